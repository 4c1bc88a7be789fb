/*
 * Shows a packet's activity rules in a WebView, taking the markup from the "content" intent extra.
 * It implements the common contract through showData and showError, both of which are empty here.
 */
package com.garnera.ddt.ui.redpacket.view;

import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.redpacket.presenter.RedPacketInfoPresenter;
import com.garnera.ddt.ui.redpacket.model.RedPacketInfoModel;
import com.garnera.ddt.ui.redpacket.contract.RedPacketCommonContract;

public class RedPacketRegularActivity extends BaseActivity<RedPacketInfoPresenter, RedPacketInfoModel> implements RedPacketCommonContract.CommonView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.red_packet_regular_view)
    WebView redPacketRegularView;

    private String htmlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_regular);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        titleTextCustom.setText("活动规则");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        htmlContent = getIntent().getStringExtra("content");
        // fromHtml(...).toString() keeps only the decoded text of the parsed string, so
        // entity-escaped markup such as &lt;p&gt; becomes a real p tag, and the WebView renders it
        // as HTML. The charset is given in the MIME type, so the encoding argument is null.
        redPacketRegularView.loadData(Html.fromHtml(htmlContent).toString(), "text/html; charset=UTF-8", null);
    }

    @Override
    public void initParams() {
        presenter.setVM(this, model);
    }

    @OnClick({R.id.title_left_custom})
    public void onClick() {
        finish();
    }

    @Override
    public void showData(BaseBean bean) {

    }

    @Override
    public void showError(String msg, int error_code) {

    }
}
