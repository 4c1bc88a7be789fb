/*
 * Lets the user edit a block of text passed in through the "content" extra, capped at maxLength
 * characters with a live remaining-count label. It sends the text back as the "result" extra with
 * RESULT_OK when the right title button is pressed. initParams fills the field and the counter,
 * and initData then attaches the length watcher.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.util.AppUtils;

public class RepmentResourceActivity extends BaseActivity {
   @BindView(R.id.et_info)
    EditText etInfo;
   @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Character cap enforced by LengthLimitWatcher and shown by the remaining-count label.
     */
    private int maxLength=500;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repment_resource);
        super.onCreate(savedInstanceState);
        onPause2();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        setTitleBarFull(R.id.titlebar, "返回", "还款来源", "保存", this);
        String content=getIntent().getStringExtra("content");
        etInfo.setText(content);
        // Shows the characters left, e.g. 120 incoming characters give "380字".
        tvLeft.setText(maxLength-content.length()+"字");
    }

    @Override
    public void initData() {
        etInfo.addTextChangedListener(new LengthLimitWatcher());
    }

    @Override
    public void initListener() {

    }

    /**
     * Enforces the cap after every edit: it either refreshes the counter or trims the text back to
     * maxLength.
     */
    public class LengthLimitWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content=etInfo.getText().toString();
            // A paste that takes 480 characters to 520 fails this test and is trimmed to 500.
            // setText fires this watcher again, and on that pass the length is 500, so the counter
            // updates to "0字".
            if (content.length() <= maxLength) {
                tvLeft.setText(maxLength-content.length()+"字");
            } else {
                etInfo.setText(content.substring(0,maxLength));
                // setText moves the cursor to the start, so this puts it back at the end of the
                // trimmed text.
                etInfo.setSelection(content.substring(0,maxLength).length());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_custom:
                // Leaves without setting a result, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.title_right_custom:
                // Blank text keeps the screen open with a toast instead of returning an empty
                // result.
                if(!AppUtils.isBlank(etInfo.getText().toString())){
                    Intent intent=new Intent();
                    intent.putExtra("result",etInfo.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    showToast("请输入详细信息！");
                }
                break;
        }
    }
}
