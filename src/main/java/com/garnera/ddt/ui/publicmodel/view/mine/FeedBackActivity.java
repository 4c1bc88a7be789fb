/*
 * Collects free-text feedback, limited to 300 characters with a live remaining count, and submits
 * it through the presenter together with the platform "android" and the app's version name. The
 * title bar's right action sends the feedback and its left action closes the screen. The presenter
 * must receive this view and the model in initView before any submit click. On success the screen
 * shows a toast and closes; on failure it only shows the server message.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.FeedBackManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.FeedBackContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.FeedBackPresenterCompl;
import com.garnera.ddt.util.AppUtils;

public class FeedBackActivity extends BaseActivity<FeedBackPresenterCompl, FeedBackManager> implements FeedBackContact.IView {

    @BindView(R.id.et_info)
    EditText etInfo;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Hard cap on feedback length, shared by the initial counter text and TextLimitWatcher.
     */
    private int maxLength = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for any setup the
        // base class runs in onCreate.
        setContentView(R.layout.activity_feedback);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter; presenter.feedBack relies on this
        // wiring.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // This activity is passed as the listener, so the title bar's left and right buttons reach
        // onClick below.
        setTitleBarFull(R.id.titlebar, "返回", "反馈 ", "保存", this);
        // Starts the counter at the full allowance, 300, before anything has been typed.
        tvLeft.setText(maxLength + "");
    }

    @Override
    public void initData() {
        etInfo.addTextChangedListener(new TextLimitWatcher());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom://关闭界面
                finish();
                break;
            case R.id.title_right_custom:
                String content = etInfo.getText().toString();
                // Blank input never reaches the presenter; it only shows the prompt toast.
                if (!AppUtils.isBlank(content)) {
                    String versionName = "";
                    // If package info is unavailable, an empty version name is sent instead of
                    // failing.
                    PackageInfo packageInfo = AppState.getInstance().getPackageInfo();
                    if (packageInfo != null) {
                        versionName = packageInfo.versionName;
                    }
                    showLoading();
                    presenter.feedBack(content, "android", versionName);
                } else {
                    showToast("请输入反馈内容！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFeedBackSuccess(ModelBean bean) {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onFeedBackFail(String message, int code) {
        showToast(message);
    }

    /**
     * 自定义字数限制
     */
    public class TextLimitWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Within the cap, the counter shows what is left, e.g. 120 characters gives "180".
            // Over the cap, the text is cut to the first 300 characters and the cursor moves to
            // the end. Because setText fires this watcher again, that second pass sees exactly 300
            // characters and sets the counter to "0".
            String content = etInfo.getText().toString();
            if (content.length() <= maxLength) {
                tvLeft.setText((maxLength - content.length()) + "");
            } else {
                etInfo.setText(content.substring(0, maxLength));
                etInfo.setSelection(content.substring(0, maxLength).length());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always just finishes the screen.
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }
}
