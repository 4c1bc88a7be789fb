/*
 * Edits one line of text. Intent extras supply the title, default text, minimum and maximum length
 * and an index. An InputFilter and a watcher cap the length and show the remaining count, and Save
 * returns the trimmed text with the index.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;

public class GetTextActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_info)
    EditText etInfo;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Sent back unchanged so the caller can match the result to its field; it is -1 when the extra
     * is absent.
     */
    private int resultIndex;
    private String title;
    private int maxLength,minLength;
    private String defaultValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gettext);
        super.onCreate(savedInstanceState);

        initAfterCreate();
    }

    /**
     * Runs once the views are bound and filled: the cursor goes after the default text.
     */
    protected void initAfterCreate() {
        etInfo.setSelection(etInfo.getText().length());
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        resultIndex = getIntent().getIntExtra("index", -1);
        title = getIntent().getStringExtra("title");
        // Defaults: at most 500 characters, no minimum.
        maxLength = getIntent().getIntExtra("maxlen", 500);
        minLength = getIntent().getIntExtra("minlen", 0);

        defaultValue = getIntent().getStringExtra("defvalue");

        setTitleBarFull(R.id.titlebar, "返回", title, "保存", this);

        etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etInfo.setHint("请输入" + title);
        etInfo.setText(defaultValue == null ? "" : defaultValue);

        // Example: maxlen 20 with defvalue "abc" shows "17字".
        tvLeft.setText(defaultValue == null ? maxLength + "字" : (maxLength - defaultValue.length()) + "字");
    }

    @Override
    public void initData() {

        etInfo.addTextChangedListener(new LengthLimitWatcher());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;

            case R.id.title_right_custom:

                String text = etInfo.getText().toString().trim();
                // Empty text skips the minimum check, so a cleared field can still be saved. With
                // minLength 5, "abc" is refused with a toast.
                if (!TextUtils.isEmpty(text) && text.length() < minLength) {
                    showToast("最少输入个"+minLength+"字");
                    return;
                }

                // Unchanged text sets no result, so the caller sees the default canceled result.
                // The default is compared untrimmed with the trimmed text.
                if (defaultValue == null || !defaultValue.equals(text)) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("result", text).putExtra("index", resultIndex));
                }
                finish();

                break;
        }
    }

    public class LengthLimitWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = etInfo.getText().toString();
            if (text.length() <= maxLength) {
                tvLeft.setText((maxLength - text.length()) + "字");
            } else {
                // Text past maxLength is cut to maxLength. The setText fires afterTextChanged
                // again, which then takes the first branch and updates the count.
                etInfo.setText(text.substring(0, maxLength));
                etInfo.setSelection(text.substring(0, maxLength).length());
            }
        }
    }

}
