/*
 * Screen that shows a product's introduction: start() passes a product id, initListener asks the
 * presenter to load it, and the presenter answers through showIntroduction or showError. The name,
 * when present, becomes the title, and the introduction HTML is wrapped in a full page and shown
 * in a WebView.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.dynamicmodel.bean.IntroductionBean;
import com.garnera.ddt.dynamicmodel.contract.IntroductionContract;
import com.garnera.ddt.dynamicmodel.model.IntroductionRemote;
import com.garnera.ddt.dynamicmodel.presenter.IntroductionPresenter;

public class ProductIntroductionActivity extends BaseActivity<IntroductionPresenter, IntroductionRemote> implements IntroductionContract.IntroductionView {
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Uses the caller's context as given, with no task flags added.
     */
    public static void start(Context context, String productId) {
        context.startActivity(new Intent(context, ProductIntroductionActivity.class).putExtra("productId", productId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so they exist when the base class's onCreate
        // runs.
        setContentView(R.layout.activity_product_introduction);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The load starts here, with the id from the intent extra, which is null if start() was
        // not used.
        String productId = getIntent().getStringExtra("productId");
        presenter.loadIntroduction(productId);
    }

    @Override
    protected void initView() {
        // Links presenter to this view and model so the load results come back to the methods
        // below.
        presenter.setVM(this, model);
    }

    @OnClick({R.id.title_left_custom, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Only the back button has a case; any other click does nothing.
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showIntroduction(IntroductionBean result) {
        IntroductionBean.DataBean data = result.getData();
        String productName = data.getProductName();
        String introduction = data.getIntroduction();
        // An empty name leaves the title that is already shown.
        if (!TextUtils.isEmpty(productName)) {
            mTitleTextCustom.setText(productName);
        }
        if (!TextUtils.isEmpty(introduction)) {
            // The fragment is wrapped in a UTF-8 page whose style limits images to the page width
            // and scales their height to match.
            StringBuffer wrappedSpanned = new StringBuffer()
                    .append("<!DOCTYPE html>\n")
                    .append("<html lang=\"en\" >\n")
                    .append("<head>")
                    .append("<meta charset=\"utf-8\" />")
                    .append("<style>\n" + " \n" +
                            "img{\n" +
                            " max-width:100%;\n" +
                            " height:auto;\n" +
                            "}\n" +
                            " \n" +
                            "</style>")
                    .append("</head><body>")
                    .append(introduction)
                    .append("</body></html>");
            // Loaded with an empty base URL and declared as UTF-8 HTML.
            mWebView.loadDataWithBaseURL("", wrappedSpanned.toString(), "text/html", "UTF-8", "");
        }
    }

    @Override
    public void showError(String error, int errorCode) {
        // Only the message is shown, as a toast; the error code is not used.
        showToast(error);
    }
}
