/*
 * Lets the user choose one tag from a list passed in the intent and returns its text, option code
 * and option key as a RESULT_OK result. A tag whose extraEditor is 1 opens a remark box instead of
 * returning at once, and saving then returns the last tag's text, a '#', and the remark. The
 * incoming value preselects the tag with the same text. A non-empty value that matches no tag is
 * read as a remark: it selects the last tag and fills the remark box. The remark length is capped
 * by the maxLength extra (20 by default), and a counter shows the characters left.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * Description ://选择标签
 * <p>
 * <p>
 */
public class LabelSelectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tagflow)
    TagFlowLayout tagflow;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rel_remark)
    RelativeLayout relRemark;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.title_right_custom)
    TextView tvRight;

    private String title = "";
    private String fieldCode = "";
    private String selectedValue = "";
    /**
     * tagList and tagTexts are parallel by index; position i in the flow layout is entry i in
     * both.
     */
    private ArrayList<DataSourceBean.FieldValuesBean> tagList;
    private String[] tagTexts;
    /**
     * Starts true and is cleared when the incoming value is empty or equals a tag's text.
     */
    private boolean showRemark = true;
    private int maxRemarkLength = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tagflow);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        setTitleBarFull(R.id.titlebar, "返回", title, "保存", this);
        // The save button stays hidden until a remark is needed.
        tvRight.setVisibility(View.GONE);
        selectedValue = intent.getStringExtra("value");
        tagList = intent.getParcelableArrayListExtra("taglist");
        // The "taglist" extra is required; without it this line fails.
        tagTexts = new String[tagList.size()];
        for (int i = 0; i < tagList.size(); i++) {
            String optionValue = tagList.get(i).getOptionValue();
            tagTexts[i] = optionValue;
            // With tags Work, Study and Other, the value "Study" turns the remark off, while
            // "rent" keeps it on.
            if (TextUtils.equals(selectedValue, optionValue)) {
                showRemark = false;
            }
        }
        if (TextUtils.isEmpty(selectedValue)) {
            showRemark = false;
        }
        fieldCode = intent.getStringExtra("fieldCode");
        String maxString = intent.getStringExtra("maxLength");
        if (!TextUtils.isEmpty(maxString)) {
            // A non-numeric maxLength extra makes parseInt throw.
            maxRemarkLength = Integer.parseInt(maxString);
        }
        // The length filter caps typed input, and the counter starts at the full limit.
        etRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxRemarkLength)});
        tvRemain.setText(String.valueOf(maxRemarkLength));
        tagflow.setAdapter(new TagAdapter<String>(tagTexts) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textview = (TextView) LayoutInflater.from(LabelSelectActivity.this)
                        .inflate(R.layout.item_textview_tagflow, tagflow, false);
                textview.setText(o);
                return textview;
            }

            // A tag starts selected when its text equals the incoming value, or when a remark is
            // shown and it is the last tag: with four tags, position 3.
            @Override
            public boolean setSelected(int position, String s) {
                //设置默认选中项
                return s.equals(selectedValue) || (showRemark && position >= tagTexts.length - 1);
            }
        });

        if (showRemark) {
            relRemark.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            etRemark.setText(selectedValue);
        }
    }

    @Override
    public void initData() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With the limit 20 and 5 characters typed, the counter shows 15.
                int surplus = maxRemarkLength - charSequence.length();
                tvRemain.setText(String.valueOf(surplus));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tagflow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DataSourceBean.FieldValuesBean item = tagList.get(position);
                fieldCode = item.getOptionCode();
                String optionKey = item.getOptionKey();
                // A remark tag only reveals the remark box and the save button; the result is sent
                // when save is pressed.
                if (item.getExtraEditor() == 1) {
                    relRemark.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                } else {
                    setResult(RESULT_OK, new Intent()
                            .putExtra(DynamicOrderFragment.resultExtra, tagTexts[position])
                            .putExtra(DynamicOrderFragment.fieldCodeExtra, fieldCode)
                            .putExtra(DynamicOrderFragment.optionKeyExtra,optionKey));
                    finish();
                }
                return true;
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    public void onClick(View view) {
        // Save works only while the remark box is visible; otherwise it does nothing.
        switch (view.getId()) {
            case R.id.title_right_custom://有备注标签必填、保存相关判断
                // Trims the remark and removes newlines and tabs before checking it.
                String remark = etRemark.getText().toString().trim();
                remark = remark.replaceAll("\\n", "");
                remark = remark.replaceAll("\\t", "");
                if (relRemark.getVisibility() == View.VISIBLE && remark.length() < 1) {
                    Toast.makeText(LabelSelectActivity.this, "请输入文字说明", Toast.LENGTH_SHORT).show();
                    etRemark.setText("");
                } else if (relRemark.getVisibility() == View.VISIBLE) {
                    // Only CJK ideographs, letters, digits and '-' are allowed: "abc-12" passes
                    // and "a b" fails on the space. With last tag "Other" and remark "rent", the
                    // result text is "Other#rent", sent with the last tag's option key.
                    if (RegexUtils.isMatch("^[\\u4e00-\\u9fa5a-zA-Z0-9-]+$", remark)) {
                        setResult(RESULT_OK, new Intent()
                                .putExtra(DynamicOrderFragment.resultExtra, tagTexts[tagTexts.length - 1] + "#" + remark)
                                .putExtra(DynamicOrderFragment.fieldCodeExtra, fieldCode)
                                .putExtra(DynamicOrderFragment.optionKeyExtra,tagList.get(tagTexts.length - 1).getOptionKey()));
                        finish();
                    } else {
                        showToast("借款用途中含有非法字符");
                    }
                }
                break;
            case R.id.title_left_custom:
                // Closing without setResult leaves RESULT_CANCELED, which DynamicOrderFragment
                // ignores.
                finish();
                break;
        }
    }


}
