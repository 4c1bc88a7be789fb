/*
 * Screen for entering an address as a region picked in a three-level dialog (province, city,
 * county) plus free-text detail. The intent supplies the previous result, a field code, picker
 * URLs and optional length bounds; initListener parses them and fills the views. Region names are
 * kept in addressParts, and the region ids build up in fieldPrefix as "id#" segments. Saving
 * checks the region and the detail text, then returns "result" as the #-joined names plus detail
 * and "fieldCode" as the prefix plus detail.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;
import com.garnera.ddt.dynamicmodel.model.AddressDataProvider;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;

import java.util.ArrayList;

public class AddrPickerActivity2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_content)
    TextView itemContent;
    @BindView(R.id.item_option)
    RelativeLayout item_option;
    @BindView(R.id.et_addr)
    EditText etAddr;

    private ArrayList<DataSourceBean.DynamicValuesBean> urlList;
    private AlertDialog dialog = null;
    /**
     * Defaults used when the intent gives no bound. minLength is checked on save with spaces
     * removed, and maxLength caps typing through an InputFilter.
     */
    private int minLength = 5;
    private int maxLength = 50;

    private String title;
    private String fieldPrefix;//所选地区的编码前缀


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place while the base class runs its
        // setup.
        super.setContentView(R.layout.activity_addr);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
    }

    @Override
    public void initParams() {
        itemTitle.setText("所在地区");
        itemContent.setHint("请选择");
        title = getIntent().getStringExtra("title");
        title = title == null ? "" : title;
        setTitleBarFull(R.id.titlebar, "返回", title, "保存", this);
    }

    @Override
    public void initData() {
        item_option.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        String result = intent.getStringExtra("result");
        String fieldCode = intent.getStringExtra("fieldCode");
        urlList = intent.getParcelableArrayListExtra("urlList");
        String minLengthStr = intent.getStringExtra("minLength");
        String maxLengthStr = intent.getStringExtra("maxLength");
        if (!TextUtils.isEmpty(minLengthStr)) {
            // parseInt throws on a non-numeric extra.
            minLength = Integer.parseInt(minLengthStr);
        }
        if (!TextUtils.isEmpty(maxLengthStr)) {
            maxLength = Integer.parseInt(maxLengthStr);
        }
        etAddr.setHint(String.format("请填写详细的地址，不少于%s个字", minLength));
        etAddr.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Keeps the code up to and including its last #, dropping the old detail; for example,
        // "a#b#c#detail" gives "a#b#c#". A code with no #, or an empty one, is kept whole.
        if (TextUtils.isEmpty(fieldCode) || !fieldCode.contains("#")) {
            fieldPrefix = fieldCode;
        } else {
            fieldPrefix = fieldCode.substring(0, fieldCode.lastIndexOf("#") + 1);
        }
        fillAddress(result);

    }

    /**
     * Always three region slots, created by fillAddress, so onClick relies on initListener having
     * run first.
     */
    private String[] addressParts;

    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom, R.id.item_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                this.finish();
                break;
            case R.id.title_right_custom:
                if (getAddressText().replace("#", "").length() < 1) {
                    showToast("请选择所在地区");
                    return;
                }
                // Length is counted with spaces removed; for example, "ab cd" counts 4.
                if (etAddr.getText().toString().replaceAll(" ", "").length() < minLength) {
                    showToast(String.format("详细地址不能少于%s个字符", minLength));
                    return;
                }
                // Detail may hold only basic CJK ideographs, ASCII letters, digits and hyphens.
                // Spaces anywhere fail here, even though the length check ignored them.
                if (!RegexUtils.isMatch("^[\\u4e00-\\u9fa5a-zA-Z0-9-]+$", etAddr.getText().toString())) {
                    showToast("地址中含有非法字符");
                    return;
                }

                // A region of exactly one character passes the first check but not this one, so
                // nothing is returned and the screen stays open.
                if (getAddressText().replace("#", "").length() > 1) {
                    Intent intent = new Intent();
                    intent.putExtra("result", getAddressText() + "#" + etAddr.getText().toString().trim());
                    // After a picker selection fieldPrefix ends with #, so this yields
                    // "id#id#id#detail".
                    intent.putExtra("fieldCode", fieldPrefix + etAddr.getText().toString().trim());
                    setResult(Activity.RESULT_OK, intent);
                    this.finish();
                    Log.i(logTag, "result = " + getAddressText() + "#" + etAddr.getText().toString().replaceAll(" ", ""));
                    Log.i(logTag, "codekey = " + FormValueConverter.toFieldKey(title) + "code");
                    Log.i(logTag, "cardAddressCode = " + fieldPrefix + etAddr.getText().toString().replaceAll(" ", ""));
                }
                break;
            case R.id.item_option:
                // A list with zero entries stops the picker from opening.
                if (urlList.size() == 0) {
                    showToast("获取地址接口错误");
                    return;
                }
                AddressSelector addressPicker = new AddressSelector(this);
                addressPicker.setAddressProvider(new AddressDataProvider(this, urlList, DynamicModelUtil.productId));
                addressPicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // Each level is read separately. A null level throws on access and records
                        // a null name and an empty "#" segment, so fieldPrefix always ends with
                        // three segments. Province assigns rather than appends, so each selection
                        // restarts the prefix.
                        try {
                            addressParts[0] = province.name;
                            fieldPrefix = province.id + "#";
                        } catch (Exception e) {
                            addressParts[0] = null;
                            fieldPrefix = "#";
                        }
                        try {
                            addressParts[1] = city.name;
                            fieldPrefix += city.id + "#";
                        } catch (Exception e) {
                            addressParts[1] = null;
                            fieldPrefix += "#";
                        }
                        try {
                            addressParts[2] = county.name;
                            fieldPrefix += county.id + "#";
                        } catch (Exception e) {
                            addressParts[2] = null;
                            fieldPrefix += "#";
                        }

                        // A null province or city makes the label empty; a null county shows only
                        // province and city.
                        itemContent.setText(getAddressText().replace("#", " "));
                        dialog.dismiss();
                    }
                });
                View view1 = addressPicker.getView();
                dialog = new AlertDialog.Builder(this)
                        .setView(view1)
                        .show();

                break;
        }

    }

    /**
     * Splits on #: every part but the last fills a region slot in order, and the last part becomes
     * the detail. For example, "A#B#C#detail" gives A, B, C and "detail". split drops trailing
     * empty parts, so "A#B#C#" puts C in the detail box. An empty string leaves all slots "".
     */
    private void fillAddress(String str) {
        if (str == null) str = "";

        addressParts = new String[]{"", "", ""};
        String[] parts = str.split("#");

        for (int i = 0; i < parts.length - 1; i++) {
            addressParts[i] = parts[i];
        }

        etAddr.setText(parts[parts.length - 1]);
        itemContent.setText(getAddressText().replace("#", " "));
    }

    /**
     * Joins the three slots with #. A null province or city returns "", while a null county turns
     * into empty text, so {"A","B",null} gives "A#B#". Every "null" substring is removed, even
     * inside a name, and the result is trimmed.
     */
    private String getAddressText() {
        String addressText = "";
        for (int i = 0; i < addressParts.length; i++) {
            if (i != addressParts.length - 1 && addressParts[i] == null) {
                return "";
            }
            if (i != 0) addressText += "#";
            addressText += addressParts[i];
        }
        return addressText.replace("null", "").trim();
    }


}
