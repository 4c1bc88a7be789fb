/*
 * Opened through start, which puts three extras on the Intent: the house as Gson JSON, the
 * customer id, and the option data as a JSON string. initListener parses them into houseInfo and
 * options and fills the two text views from them. houseInfo is then the single working copy: the
 * address picker result and the status dialog both write into it, and the save button hands it to
 * the presenter. The presenter answers through onSaveSuccess or onSaveError.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.contract.form.HouseContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerHouseModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerHousePresenter;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import org.json.JSONArray;

/**
 * The customer's house: its address (from the address picker) and its status (option list
 * P20100015), saved through customerHouse.
 */
public class CustomerHouseActivity extends BaseActivity<CustomerHousePresenter, CustomerHouseModel> implements HouseContract.HouseView, View.OnClickListener {
    /**
     * Marks the address picker request so onActivityResult ignores results for any other request.
     */
    private static final int REQUEST_HOUSE_ADDR = 998;

    private TextView mHouseAddrstrText;
    private TextView mHouseStatusText;
    /**
     * The bean that is saved. After initListener it is never null, since a missing extra gives a
     * fresh bean.
     */
    private BaseHouseBean houseInfo;
    private OptionBean.DataBean options;

    /**
     * customerHouse may be null; Gson then writes "null", which reads back as null and leads to a
     * new bean. option is passed through unchanged and must be JSON for OptionBean.DataBean.
     */
    public static void start(Context context, BaseHouseBean customerHouse, long customerId, String option) {
        Intent intent = new Intent(context, CustomerHouseActivity.class);
        intent.putExtra("customerHouse", new Gson().toJson(customerHouse));
        intent.putExtra("customerId", customerId);
        intent.putExtra("optionData", option);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, since initView and initListener look up and
        // fill views by id and need it in place.
        setContentView(R.layout.activity_customer_house);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
        mHouseAddrstrText = (TextView) findViewById(R.id.house_addrstr_text);
        mHouseStatusText = (TextView) findViewById(R.id.house_status_text);
        // These four views share onClick below, which switches on the view id.
        int[] clickable = {R.id.title_left_custom, R.id.house_addrstr, R.id.house_status, R.id.customer_save};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initParams() {
        ((TextView) findViewById(R.id.title_text_custom)).setText("房产信息");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        // options can end up null. In that case the status text is not filled and tapping the
        // status row does nothing.
        options = GsonUtil.fromJson(intent.getStringExtra("optionData"), OptionBean.DataBean.class);
        houseInfo = new Gson().fromJson(intent.getStringExtra("customerHouse"), BaseHouseBean.class);
        // Gson returns null for a null string, so an activity started without the house extra
        // edits an empty bean.
        if (houseInfo == null) {
            houseInfo = new BaseHouseBean();
        } else {
            if (!AppUtils.isBlank(houseInfo.getHouseAddrStr())) {
                mHouseAddrstrText.setText(houseInfo.getHouseAddrStr());
            }
            if (!AppUtils.isBlank(houseInfo.getHouseStatus()) && options != null) {
                // The bean stores the status as a key, while the screen shows the matching value
                // from list P20100015.
                mHouseStatusText.setText(DraftImageHelper.getInstance().findValueByKey(houseInfo.getHouseStatus(), options.getP20100015()));
            }
        }
        // The customer id always comes from the extra, even when the house JSON had one, and
        // defaults to 0 when the extra is absent.
        houseInfo.setCustomerId(intent.getLongExtra("customerId", 0));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.house_addrstr:
                Intent addr = new Intent(this, AddrPickerActivity.class);
                addr.putExtra("title", "房产地址");
                addr.putExtra("ifcheck", false);
                // The current address text and code are passed so the picker can open on the
                // existing choice.
                addr.putExtra("addr", houseInfo.getHouseAddrStr());
                addr.putExtra("addrcode", houseInfo.getHouseAddr());
                startActivityForResult(addr, REQUEST_HOUSE_ADDR);
                break;
            case R.id.house_status:
                if (options != null) {
                    new SinglePickerDialog(this, options.getP20100015(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String value) {
                            mHouseStatusText.setText(value);
                            // The shown text is the chosen value, and the bean gets the key found
                            // for it by reverse lookup in the same list.
                            houseInfo.setHouseStatus(DraftImageHelper.getInstance().findKeyByValue(value, options.getP20100015()));
                        }
                    }).show();
                }
                break;
            case R.id.customer_save:
                presenter.saveHouseInfo(houseInfo, new JSONArray());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request, or an empty reply changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_HOUSE_ADDR && data != null) {
            String result = data.getStringExtra("result");
            mHouseAddrstrText.setText(result);
            houseInfo.setHouseAddrStr(result);
            // The address code is replaced only when the reply carries a codekey extra; otherwise
            // the text changes and the earlier code stays.
            if (data.getStringExtra("codekey") != null) {
                houseInfo.setHouseAddr(data.getStringExtra("code"));
            }
        }
    }

    @Override
    public void onSaveSuccess(ModelBean modelBean) {
        showToast("保存成功");
        // Also finishes any tracked CustomerDetailsActivity through ActivityStack, so leaving this
        // screen does not return to that details page.
        ActivityStack.getInstance().finishActivity(CustomerDetailsActivity.class.getName());
        finish();
    }

    @Override
    public void onSaveError(String msg, int code) {
        showToast(msg);
    }
}
