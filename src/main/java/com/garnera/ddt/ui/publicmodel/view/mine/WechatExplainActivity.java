/*
 * Shows a static explanation page for binding a WeChat account: it sets the title and stretches an
 * image to the full screen width, with height kept at a 720:1593 ratio. Both the title's left
 * button and the back key close the page.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.util.AppUtils;

public class WechatExplainActivity extends BaseActivity {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.explain_iamge)
    ImageView explainIamge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_wechatexplain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        titleTextCustom.setText("微信账户绑定");
        //对图片进行适配
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) explainIamge.getLayoutParams();
        params.width = (int) AppUtils.getInstance().getScreenWidth();
        //适配的比例是 720：1593
        //根据图片宽度的比例 来计算图片高度的比例
        params.height = params.width*1593/720;
        explainIamge.setLayoutParams(params);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.title_left_custom)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_custom:
                closeActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same close path as the title's left button.
        closeActivity();
    }

    private void closeActivity(){
        this.finish();
    }
}
