/*
 * Lets the user choose a region through a province-city-county selector dialog and type a street
 * detail, then hands both back to the calling screen as an activity result. Intent extras seed the
 * screen with a title, whether to show the use-default checkbox, an index to echo back, and an
 * existing address and code. Region names live in addressParts and region ids accumulate in
 * addressCode, while getAddressText joins the names for display and validation. The save button
 * checks the detail text and returns result, index, code, street and codekey, and checking the box
 * returns the caller's default address instead. setAddress, run from initListener, creates
 * addressParts, so it must run before any selection or save.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.examine.presenter.FKAddressProvider;

public class AddrPickerActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{
@BindView(R.id.item_option)
    RelativeLayout item_option;
@BindView(R.id.item_title)
TextView itemTitle;
@BindView(R.id.item_content)
TextView itemContent;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.cb_asCardAddr)
    CheckBox cbAsCardAddr;
    /**
     * The position the caller supplied under "index", returned unchanged in every result; it is -1
     * when the extra is absent.
     */
    private int selectedIndex;
    private String title;
    /**
     * Slots 0, 1 and 2 hold the province, city and county names, and null marks a level left unset
     * by the selector. Slot 3 is filled only by setAddress parsing.
     */
    private String[] addressParts;
    private boolean ifCheck;
    /**
     * Region ids joined with '#', one segment per chosen level, for example "11#1101#110105#". The
     * saved street text is appended to it in the result.
     */
    private String addressCode;
    private AlertDialog dialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_addr);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {

        title = getIntent().getStringExtra("title");
        // A missing title becomes an empty string, which is then used both as the bar title and as
        // input to the returned codekey.
        title = (title == null) ? "" : title;
        setTitleBarFull(R.id.titlebar, "返回", title, "保存", this);
        itemTitle.setText("所在地区");
        itemContent.setHint("请选择");
        ifCheck = getIntent().getBooleanExtra("ifcheck", false);
        cbAsCardAddr.setVisibility(ifCheck ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        item_option.setOnClickListener(this);
        cbAsCardAddr.setOnCheckedChangeListener(this);
    }

    @Override
    public void initListener() {
        selectedIndex = getIntent().getIntExtra("index", -1);
        String addr = getIntent().getStringExtra("addr");
        addressCode = getIntent().getStringExtra("addrcode");
        setAddress(addr);
    }

    @OnClick({R.id.title_right_custom, R.id.item_option, R.id.title_left_custom})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_option:
                // A fresh selector and dialog are built on every tap of the region row. dialog is
                // reassigned below, so the callback dismisses the one just shown.
                AddressSelector selector = new AddressSelector(
                        AddrPickerActivity.this);
                selector.setAddressProvider(new FKAddressProvider(AddrPickerActivity.this));
                selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // The region code is built as "province#city#county#"
                        try {
                            // A null province or city throws inside its try. The catch then stores
                            // null and appends an empty '#' segment, so province 11 with no city
                            // gives "11##".
                            addressParts[0] = province.name;
                            addressCode = province.id+"#";
                        } catch (Exception e) {
                            addressParts[0] = null;
                            addressCode = "#";
                        }
                        try {
                            addressParts[1] = city.name;
                            addressCode += city.id+"#";
                        } catch (Exception e) {
                            addressParts[1] = null;
                            addressCode += "#";
                        }

                        // County is optional. When it is null or has an empty name, slot 2 becomes
                        // null and no segment is added, so province 11 and city 1101 give
                        // "11#1101#".
                        if (county != null && !county.name.equals("")) {
                            try {
                                addressParts[2] = county.name;
                                addressCode += county.id+"#";
                            } catch (Exception e) {
                                addressParts[2] = null;
                                addressCode += "#";
                            }
                        } else {
                            addressParts[2] = null;
                        }
                        // getAddressText returns "" when province or city is null, and the row
                        // then shows only its hint.
                        itemContent.setText(getAddressText());
                        dialog.dismiss();
                    }
                });
                View v2 = selector.getView();
                dialog = new AlertDialog.Builder(this).setView(v2).show();
                break;
            case R.id.title_right_custom:
                // Empty text means a province or city was never chosen.
                if (getAddressText().length() < 1) {
                    showToast("请选择所在地区");
                    return;
                }
                // Both the raw length and the length without spaces must reach five. "ab cde" (6
                // raw, 5 stripped) passes this test, while "a b c" (5 raw, 3 stripped) fails it.
                if (etAddr.length() < 5|| etAddr.getText().toString().replaceAll(" ","").length() < 5) {
                    showToast("详细地址不能少于五个字符");
                    return;
                }
                if (!RegexUtils.isMatch("^[\\u4e00-\\u9fa5a-zA-Z0-9-]+$",etAddr.getText().toString())) {
                    showToast("地址中含有非法字符");
                    return;
                }
                if (getAddressText().length() > 1) {
                    Intent intent = new Intent();
                    // Spaces are stripped from the detail before it is joined to the region text,
                    // so region "P C D" and detail "Road12" give "P C D Road12".
                    intent.putExtra("result", getAddressText() + " " + etAddr.getText().toString().replaceAll(" ",""));
                    intent.putExtra("index", selectedIndex);
                    intent.putExtra("code",addressCode+etAddr.getText().toString().replaceAll(" ",""));
                    intent.putExtra("street",etAddr.getText().toString().replaceAll(" ",""));
                    // The key is the title passed through FormValueConverter.toFieldKey with
                    // "code" appended.
                    intent.putExtra("codekey",FormValueConverter.toFieldKey(title)+"code");
                    setResult(RESULT_OK, intent);
                    // finish only schedules closing, so the log lines below still run.
                    finish();
                    Log.i(logTag,"result = "+getAddressText() + " " + etAddr.getText().toString().replaceAll(" ",""));
                    Log.i(logTag,"codekey = "+FormValueConverter.toFieldKey(title)+"code");
                    Log.i(logTag,"cardAddressCode = "+addressCode+etAddr.getText().toString().replaceAll(" ",""));
                }
                break;
            case R.id.title_left_custom:
                finish();
                break;
        }
    }

    /**
     * Only checking the box acts. It returns the caller's "defaultAddr" and "defaultCode" extras
     * with the same index and codekey but no "street" extra, and unchecking does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            Intent intent = new Intent();
            intent.putExtra("result",getIntent().getStringExtra("defaultAddr"));
            intent.putExtra("index", selectedIndex);
            intent.putExtra("code", getIntent().getStringExtra("defaultCode"));
            intent.putExtra("codekey",FormValueConverter.toFieldKey(title)+"code");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Splits a stored address on single spaces. Every token but the last fills addressParts from
     * slot 0, and the last becomes the detail text, so "P C D Road12" gives parts P, C, D, "" and
     * detail "Road12". Null or empty input gives four empty parts and an empty detail. The input
     * may hold at most five tokens, since only four slots exist.
     */
    private void setAddress(String addr) {
        addr = (addr == null) ? "" : addr;
        addressParts = new String[]{"", "", "", ""};
        String[] split = addr.split(" ");
        for (int i = 0; i < split.length - 1; i++) {
            addressParts[i] = split[i];
        }
        String detailAddre = split[split.length - 1];
        etAddr.setText(detailAddre);
        itemContent.setText(getAddressText());
    }

    /**
     * Returns "" when province or city is null. Otherwise it joins all four slots with leading
     * spaces, removes the text "null" left by an unset county, and trims, so P, C, null, ""
     * becomes " P C null " and then "P C".
     */
    private String getAddressText() {
        String addr = "";
        for (int i = 0; i < addressParts.length; i++) {
            if (i < 2 && addressParts[i] == null)
                return "";

            addr += " " + addressParts[i];
        }

        addr = addr.replace("null", "").trim();
        return addr;
    }
}
