/*
 * Lets the user build a vehicle plate from three parts and returns it to the activity that started
 * it for a result. The three parts are a first character picked from a province list, a second
 * letter, and a typed remainder. start packs a title, an existing licence and an index into the
 * intent, and initParams splits that licence across tv1, tv2 and etNum and fills both choice
 * lists. Tapping tv1 or tv2 loads the matching list into the one shared grid, and a grid tap
 * writes the picked item back to whichever view owns that list. Save validates the parts and
 * returns the upper-cased plate along with the unchanged index.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.typeview.SingleGridView;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LicencePickerActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LicencePicker";
    private String title;
    private int selectedIndex;
    private List<String> provinces = new ArrayList<>();
    private List<String> letters = new ArrayList<>();

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.gv_choice)
    SingleGridView gvChoice;
    private String prodType;


    /**
     * The index is not used here except to be echoed back in the result, so the caller can tell
     * which of its entries the returned plate belongs to.
     */
    public static void start(Activity activity, String title, String licence, int index, int requestCode) {
        Intent intent = new Intent(activity, LicencePickerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("licence", licence);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_licencepicker);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        String licence = intent.getStringExtra("licence");
        // Only a licence longer than two characters is split: first character to tv1, second to
        // tv2, the rest to etNum, so "京A12345" gives "京", "A" and "12345". A null or shorter value
        // leaves the three views untouched.
        if (licence != null && licence.length() > 2) {
            tv1.setText(licence.substring(0, 1));
            tv2.setText(licence.substring(1, 2));
            etNum.setText(licence.substring(2));
        }
        title = intent.getStringExtra("title");
        // Defaults to -1 when the caller passed no index; the value is returned as it is on save.
        selectedIndex = intent.getIntExtra("index", -1);
        prodType = intent.getStringExtra("prodType");
        setTitleBarFull(R.id.titlebar, "", title, "保存", this);
        // Fills both lists and sets up the grid; the lists are appended to, not replaced.
        initFilter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_1, R.id.tv_2})
    @Override
    public void onClick(View v) {
        // tv_1 and tv_2 arrive through the ButterKnife binding; the title-bar cases depend on this
        // activity being the listener given to setTitleBarFull.
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_right_custom:
                submitLicence();
                break;
            case R.id.tv_1:
                String t1 = tv1.getText().toString();
                // indexOf gives -1 when tv1 is empty or holds text not in the list, and that is
                // the position handed to the grid as the current selection.
                gvChoice.setList(provinces, provinces.indexOf(t1));
                gvChoice.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_2:
                String t2 = tv2.getText().toString();
                gvChoice.setList(letters, letters.indexOf(t2));
                gvChoice.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void submitLicence() {
        String str1 = tv1.getText().toString();
        String str2 = tv2.getText().toString();
        String str3 = etNum.getText().toString();
        // Each part must be non-empty before any other check runs.
        for (String s : new String[]{str1, str2, str3}) {
            if (s == null || "".equals(s)) {
                Toast.makeText(this, "请填充完整车牌号", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // A remainder under five characters, such as "1234", is refused even though it passed the
        // empty check.
        if (str3.length() < 5) {
            Toast.makeText(this, "请填充完整车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only ASCII letters and digits pass, so a space or a Chinese character in the remainder
        // is rejected.
        if (!RegexUtils.isMatch("^[a-zA-Z0-9]+$", str3)) {
            Toast.makeText(this, "车牌号只能是字母和数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Concatenates the parts and upper-cases them, so "京", "A" and "ab123" return "京AAB123";
        // toUpperCase leaves the province character as it is.
        Intent intent = new Intent().putExtra("result", (str1 + str2 + str3).toUpperCase()).putExtra("index", selectedIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initFilter() {
            /*车牌首位可选的省份简称*/
        for (String s : new String[]{
                "京", "皖", "闽", "甘", "粤", "桂", "贵", "琼",
                "冀", "豫", "黑", "鄂", "湘", "吉", "苏", "赣",
                "辽", "蒙", "宁", "青", "鲁", "晋", "陕", "沪",
                "川", "津", "藏", "新", "云", "浙", "渝"}) {
            provinces.add(s);
        }
            /*添加车牌第二位可选字母*/
        for (String s : new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"}) {
            letters.add(s);
        }

        // One grid serves both lists, and the adapter shows each String item as its own text.
        gvChoice.adapter(new SimpleTextAdapter(null, this) {
            @Override
            public String provideText(Object o) {
                return a((String) o);
            }

            public String a(String i) {
                return i;
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView tv) {
                // Gives each cell 10dp of vertical padding, centred text, and a selector-based
                // background and text colour.
                tv.setPadding(0, UIUtil.dp(context, 10), 0, UIUtil.dp(context, 10));
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.selector_filter_grid);
                tv.setTextSize(13f);
                tv.setTextColor(context.getResources().getColorStateList(R.color.selector_tv_filter2));
            }
        }).onItemClick(new OnFilterItemClickListener<String>() {
            @Override
            public void onItemClick(String s) {
                // The two lists share no entries, so membership alone decides which view receives
                // the tapped item.
                if (provinces.indexOf(s) >= 0) {
                    tv1.setText(s);
                } else if (letters.indexOf(s) >= 0) {
                    tv2.setText(s);
                }
            }
        });

    }
}
