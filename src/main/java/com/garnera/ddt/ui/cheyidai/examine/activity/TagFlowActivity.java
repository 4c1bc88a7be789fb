/*
 * Lets the user pick one of the tags passed in "taglist", shown in a TagFlowLayout, and returns
 * the choice with the caller's "index". The last tag works as the free-text entry. Tapping it
 * shows a remark box and the save button instead of returning, and save returns the last tag with
 * the cleaned remark under "loanPurposesOther". A previous choice in "intimechoice" and its remark
 * decide which tag starts selected and whether the remark box starts open.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TagFlowActivity extends BaseActivity implements View.OnClickListener {
    private String title;
    private String[] tags;
    private String selectedTag;
    @BindView(R.id.tagflow)
    TagFlowLayout tagflow;
    private boolean isOtherSelected = false;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rel_remark)
    RelativeLayout relRemark;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    /**
     * This is the caller-supplied position, echoed back in every result. It is read in
     * initListener and is -1 when absent.
     */
    private int index;
    @BindView(R.id.title_right_custom)
    TextView tvRight;
    private String remarkText = "";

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
        title = getIntent().getStringExtra("title");
        // Missing extras become empty values, so later equals, length and loop calls never meet
        // null.
        title = title == null ? "" : title;
        setTitleBarFull(R.id.titlebar, "返回", title, "保存", this);
        // Save stays hidden until the last tag is in play.
        tvRight.setVisibility(View.GONE);
        tags = getIntent().getStringArrayExtra("taglist");
        tags = tags == null ? new String[0] : tags;

        selectedTag = getIntent().getStringExtra("intimechoice");
        selectedTag = selectedTag == null ? "" : selectedTag;

        remarkText = getIntent().getStringExtra("loanPurposesOther");
        remarkText = remarkText == null ? "" : remarkText;

        // With tags "A", "B", "其他": a previous choice of "B" clears the flag, while "其他" or text
        // matching no tag keeps it set. An empty previous choice leaves it false.
        if (!"".equals(selectedTag)) {
            //非初始化
            //默认其他在最后
            isOtherSelected = true;
            for (String tag : tags) {
                if (tag.equals(selectedTag)) {
                    if (!"其他".equals(selectedTag)) {
                        //在标签内
                        isOtherSelected = false;
                    }
                }
            }
        }

        tagflow.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(TagFlowActivity.this).inflate(R.layout.item_textview_tagflow, tagflow, false);
                tv.setText(s);
                return tv;
            }

            // Marks the tag equal to the previous choice and, when the other flag is set, the last
            // position. The test position >= tags.length - 1 only matches the last index.
            @Override
            public boolean setSelected(int position, String s) {
                // 选中标签 或者 其他标签选择
                return s.equals(selectedTag) || (isOtherSelected && position >= (tags.length - 1));
            }
        });
        if (isOtherSelected) {
            relRemark.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            etRemark.setText(remarkText);
            // Puts the cursor at the end of the restored text.
            etRemark.setSelection(remarkText.length());
        }
    }

    @Override
    public void initData() {

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows 20 minus the current length, e.g. 5 characters leave 15.
                int last = 20 - s.length();
                tvRemain.setText(String.valueOf(last));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tagflow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //选择标签后直接结束
                if (position == tags.length - 1) {
                    // Only the last position opens the remark box. It does not return, so the save
                    // button finishes instead.
                    relRemark.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                } else {
                    // Any other tag returns at once with its text and the caller's index.
                    setResult(RESULT_OK, new Intent().putExtra("result", tags[position]).putExtra("index", index));
                    finish();
                }
                return true;
            }
        });
    }

    @Override
    public void initListener() {
        index = getIntent().getIntExtra("index", -1);
    }

    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_right_custom:
                // Trims, then removes line breaks and tabs, e.g. " a\nb " becomes "ab".
                String remark = etRemark.getText().toString().trim().replaceAll("\\n", "").replaceAll("\\t", "");
                //其他后才会出现右边保存按钮
                if (relRemark.getVisibility() == View.VISIBLE && remark.length() < 1) {
                    // A blank remark is rejected and the field is cleared so leftover whitespace
                    // disappears.
                    Toast.makeText(TagFlowActivity.this, "请输入文字说明", Toast.LENGTH_SHORT).show();
                    etRemark.setText("");
                    return;
                }
                // Save returns a result only while the remark box is visible; otherwise the click
                // does nothing.
                if (relRemark.getVisibility() == View.VISIBLE) {
                    setResult(RESULT_OK, new Intent().putExtra("result", tags[tags.length - 1]).putExtra("loanPurposesOther", remark).putExtra("index", index));
                    finish();
                }
                break;
        }
    }
}
