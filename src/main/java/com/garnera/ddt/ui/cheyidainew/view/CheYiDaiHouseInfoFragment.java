/*
 * Binds a house-information form to the house record held by the hosting CheYiDaiOrderActivity and
 * saves it through the presenter. initListener loads the record from the activity's orderData, and
 * showHouseInfo turns its stored keys into display text using the activity's option lists. The two
 * pickers write keys back into the record, and the image screen's result replaces the image list
 * under pathMap. The next-step button stamps draft and product fields, stores the record back into
 * orderData and hands it to the presenter, whose onHouseInfoSaved callback refreshes tab 3's
 * completeness. initParams must run before initListener or setUserVisibleHint, because both read
 * orderActivity, which only initParams sets.
 */
package com.garnera.ddt.ui.cheyidainew.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidainew.model.HouseInfoContract;
import com.garnera.ddt.ui.cheyidainew.model.HouseInfoPresenterImpl;
import com.garnera.ddt.ui.cheyidainew.presenter.HouseDelegate;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:房产信息
 *
 */
public class CheYiDaiHouseInfoFragment extends BaseFragment<HouseInfoPresenterImpl, HouseDelegate> implements HouseInfoContract.HouseInfoView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.house_status_text)
    TextView houseStatusText;
    @BindView(R.id.house_type_text)
    TextView houseTypeText;
    @BindView(R.id.house_images_text)
    TextView houseImagesText;


    /**
     * Request code for the image upload screen; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_IMAGES = 998;
    private static final int REQUEST_CODE_ALT = 999;


    /**
     * A new dialog is built on every tap, so these fields only hold the most recent one.
     */
    private SinglePickerDialog houseStatusDialog;
    private SinglePickerDialog houseTypeDialog;

    /**
     * Host activity, shared with the other tabs; it supplies draftId, orderData, optionData and
     * personalInfo.
     */
    private CheYiDaiOrderActivity orderActivity;

    /**
     * Working house record; once showHouseInfo has run it and its pathMap are non-null, which
     * onClick and onActivityResult depend on.
     */
    private BaseHouseBean houseInfo;
    /**
     * Copied from the activity's personal info each time this page becomes visible; empty strings
     * until then.
     */
    private String cardAddrStr = "";
    private String cardAddr = "";

    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    private Gson gson = new Gson();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_house_info;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and its model so that later save calls can report
        // back here.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        orderActivity = (CheYiDaiOrderActivity) getActivity();
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("房产信息");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the address whenever the page is shown, so edits made on the personal-info tab
        // are picked up; skipped while no personal info exists.
        if (isVisibleToUser && orderActivity.personalInfo != null) {
            cardAddrStr = orderActivity.personalInfo.getCardAddrStr();
            cardAddr = orderActivity.personalInfo.getCardAddr();

        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Fills the form from the order data once the listeners are in place.
        showHouseInfo(orderActivity.orderData.getCustomerHouse());
    }


    /**
     * A null argument gives a fresh empty bean and leaves the tab percentage alone; otherwise the
     * same object from orderData is kept, so later edits change orderData directly.
     */
    public void showHouseInfo(BaseHouseBean houseInfo) {
        if (houseInfo == null) {
            this.houseInfo = new BaseHouseBean();
        } else {
            this.houseInfo = houseInfo;
            orderActivity.setTabPercent(3, this.houseInfo.getCompleteness());

        }
        // The draft id is always replaced with the activity's current one, even on a loaded
        // record.
        this.houseInfo.setDraftId(orderActivity.draftId);
        // Ensures pathMap exists so the image button and the image result can call get_$201_1 and
        // set_$201_1 without a null check.
        if (this.houseInfo.getPathMap() == null) this.houseInfo.setPathMap(new BaseHouseBean.PathMapEntity());
        if (this.houseInfo != null) {
            if (this.houseInfo.getPathMap() != null) {
                // Shows "已上传" only for a list with at least one entry; a null or empty list clears
                // the label.
                if (this.houseInfo.getPathMap().get_$201_1() != null && this.houseInfo.getPathMap().get_$201_1().size() > 0)
                    houseImagesText.setText("已上传");
                else houseImagesText.setText("");

            }
            //数据字典状态
            if (orderActivity.optionData != null) houseTypeText.setText(DraftImageHelper.getInstance().findValueByKey(this.houseInfo.getHouseType(), orderActivity.optionData.getP20100018()));
            // A blank status key or missing option data shows an empty status; otherwise the key
            // is looked up in the getP20100015 list.
            if (AppUtils.isBlank(this.houseInfo.getHouseStatus()) || orderActivity.optionData == null) {
                houseStatusText.setText("");
            } else {
                houseStatusText.setText(DraftImageHelper.getInstance().findValueByKey(this.houseInfo.getHouseStatus(), orderActivity.optionData.getP20100015()));
            }


        }
    }


    /**
     * Refuses with a toast while the draft has no id; the record is put into orderData before the
     * presenter call, so orderData keeps the edits even if the save fails.
     */
    private void saveHouseInfo() {
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return;
        }
        houseInfo.setDraftId(orderActivity.draftId);
        houseInfo.setAction("U");
        houseInfo.setOrgId("1");// 组织机构Id
        houseInfo.setProdType("99201");// 产品类型
        orderActivity.orderData.setCustomerHouse(houseInfo);
        presenter.saveHouseInfo(houseInfo);
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.house_type, R.id.house_status, R.id.house_images, R.id.next_step})
    public void onClick(View v) {
        // One handler serves all five bound views and dispatches on the view id.
        switch (v.getId()) {
            case R.id.house_images:
                // The current image list is passed in, and the screen returns its result as JSON
                // under "uploadImage".
                Intent imagesIntent = new Intent(getActivity(), MultiImageUploadActivity.class);
                imagesIntent.putExtra("title", "房产资料");
                imagesIntent.putExtra("prodType", "99201");
                imagesIntent.putExtra("draftId", orderActivity.draftId);
                imagesIntent.putExtra("uploadImage", houseInfo.getPathMap().get_$201_1());
                imagesIntent.putExtra("imageType", "1");
                imagesIntent.putExtra("upload_type", "draft");
                startActivityForResult(imagesIntent, REQUEST_CODE_IMAGES);
                break;
            case R.id.house_status:
                // Choosing "不填此项" clears both the label and the stored key; any other choice is
                // converted from display text back to its key.
                houseStatusDialog = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100015(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        if (!"不填此项".equals(string)) {
                            houseStatusText.setText(string);
                            houseInfo.setHouseStatus(DraftImageHelper.getInstance().findKeyByValue(string, orderActivity.optionData.getP20100015()));
                        } else {
                            houseStatusText.setText("");
                            houseInfo.setHouseStatus("");
                        }

                    }
                });
                houseStatusDialog.show();
                break;
            case R.id.house_type:
                // The type picker has no clearing option, so the chosen text is always converted
                // to a key.
                houseTypeDialog = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100018(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        houseTypeText.setText(string);
                        houseInfo.setHouseType(DraftImageHelper.getInstance().findKeyByValue(string, orderActivity.optionData.getP20100018()));
                    }
                });
                houseTypeDialog.show();
                break;
            case R.id.next_step:
                // Pressing next is the only action here that sends the record to the presenter.
                saveHouseInfo();
                break;
            case R.id.title_left_custom:
                orderActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void showHouseImage(Bitmap bitmap) {

    }

    @Override
    public void onHouseDetailSaved() {

    }

    @Override
    public void onHouseInfoSaved() {
        // The tab percentage is taken from whatever completeness value houseInfo holds at this
        // point.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(3, houseInfo.getCompleteness());
    }

    @Override
    public void showError(String s, int code) {
        showToast(s);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the current images and label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGES:
                    String imageJson = data.getStringExtra("uploadImage");
                    // A blank or missing JSON string clears both the list and the label.
                    if (!AppUtils.isBlank(imageJson)) {
                        // Gson builds an ArrayList for the List type token, so the assignment to
                        // ArrayList holds.
                        ArrayList<ImageBaseBean> images = gson.fromJson(imageJson, new TypeToken<List<ImageBaseBean>>() {
                        }.getType());
                        houseImagesText.setText("已上传");
                        houseInfo.getPathMap().set_$201_1(images);
                    } else {
                        houseImagesText.setText("");
                        houseInfo.getPathMap().set_$201_1(null);
                    }
                    break;
            }
        }
    }
}
