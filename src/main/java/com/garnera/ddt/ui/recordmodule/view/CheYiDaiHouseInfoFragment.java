/*
 * Edits the property (house) section of an order draft that the host order activity holds. On
 * start the fragment links the presenter to itself and the model, then adopts the activity's
 * customer house bean, or a new one, and fills the status, type and image labels by translating
 * stored keys through the activity's option lists. The pickers and the image upload screen change
 * houseBean and the labels in place. Next stamps draft fields onto houseBean, stores the bean on
 * the activity's order info and submits it through the presenter, and the outcome returns through
 * showSubmitSuccess or showError.
 */
package com.garnera.ddt.ui.recordmodule.view;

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
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.recordmodule.impl.AgreementQrModel;
import com.garnera.ddt.ui.recordmodule.presenter.HouseContract;
import com.garnera.ddt.ui.recordmodule.presenter.HousePresenterImpl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class CheYiDaiHouseInfoFragment extends BaseFragment<HousePresenterImpl, AgreementQrModel> implements HouseContract.HouseView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.house_status_text)
    TextView houseStatusText;
    @BindView(R.id.house_type_text)
    TextView houseTypeText;
    @BindView(R.id.house_images_text)
    TextView houseImagesText;

    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;

    /**
     * Host activity, set in initParams. It holds the shared order info, draft id, option lists and
     * tab progress that this fragment reads and updates.
     */
    private XinDiDaiOrderActivity orderActivity;

    private SinglePickerDialog statusPicker;

    private SinglePickerDialog typePicker;
    private String cardAddrStr = "";
    private String cardAddr = "";

    /**
     * Bean edited in place by the pickers and by the upload result. It is non-null once
     * showHouseInfo has run, and this same object is put on the order info when saving.
     */
    private BaseHouseBean houseBean;//房产基础信息

    private static final int REQUEST_CODE_UNUSED =999;
    /**
     * The value is 999 - 1 = 998, and onActivityResult handles image results only under this code.
     */
    private static final int REQUEST_CODE_UPLOAD_IMAGES = REQUEST_CODE_UNUSED -1;
    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_house_info;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and the model before any submit is made through it.
        presenter.setVM(this, model);
    }

    /**
     * The cast requires the host to be XinDiDaiOrderActivity, otherwise it throws
     * ClassCastException. The other callbacks dereference orderActivity, so they depend on this
     * running first.
     */
    @Override
    public void initParams() {
        //获取activity
        orderActivity = (XinDiDaiOrderActivity) getActivity();
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("房产信息");


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it copies the card address from the customer data.
        // When personalBean is null, the previous values stay.
        if (isVisibleToUser) {
            if (orderActivity.personalBean != null) {
                //客户信息存在值，则赋给cardAddrStr和cardAddr
                cardAddrStr = orderActivity.personalBean.getCardAddrStr();
                cardAddr = orderActivity.personalBean.getCardAddr();

            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        showHouseInfo(orderActivity.orderInfo.getCustomerHouse());
    }


    /**
     * 展示房产基础信息
     */
    public void showHouseInfo(BaseHouseBean houseInfo) {
        // With no saved house data a blank bean is used and the tab percentage is left unchanged.
        // Otherwise the saved bean is adopted and tab 3's percentage is set from its completeness.
        if ( houseInfo ==null) {
            houseBean = new BaseHouseBean();
        }else {
            this.houseBean = houseInfo;
            this.orderActivity.setTabPercent(3,houseBean.getCompleteness());
        }

        houseBean.setDraftId(orderActivity.draftId);
        // Guarantees a path map, so the image click and the upload result can call getPathMap()
        // without a null check.
        if (houseBean.getPathMap() == null) {
            houseBean.setPathMap(new BaseHouseBean.PathMapEntity());
        }

       if (houseBean != null) {
            if (houseBean.getPathMap() != null) {
                // The label reads as uploaded only for a non-empty image list; null or empty shows
                // blank.
                if(houseBean.getPathMap().get_$201_1() != null && houseBean.getPathMap().get_$201_1().size() > 0){
                    houseImagesText.setText("已上传");
                }else {
                    houseImagesText.setText("");
                }
            }
            // Without option lists the type label keeps its current text, whereas the status label
            // below is cleared.
            if (orderActivity.optionData != null) {
                houseTypeText.setText(DraftImageHelper.getInstance().
                        findValueByKey(houseBean.getHouseType(), orderActivity.optionData.getP20100018()));
            }

            if (!AppUtils.isBlank(houseBean.getHouseStatus())&& orderActivity.optionData != null){
                houseStatusText.setText(DraftImageHelper.getInstance().
                        findValueByKey(houseBean.getHouseStatus(), orderActivity.optionData.getP20100015()));
            }else {
                houseStatusText.setText("");
            }
        }
    }

    //提交房产信息
    private void saveHouseInfo() {

        // A house record needs a draft id; with a blank one, only the toast is shown and nothing
        // is submitted.
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
        } else {
            houseBean.setDraftId(orderActivity.draftId);
            // Fixed request values are action "U", organisation "1" and product type "201". The
            // bean goes onto the order info before the request, so the activity holds the edits
            // whatever the result.
            houseBean.setAction("U");
            houseBean.setOrgId("1");
            houseBean.setProdType("201");
            orderActivity.orderInfo.setCustomerHouse(houseBean);
            presenter.submitHouse(houseBean);

        }
    }

    @Override
    @OnClick({R.id.house_type, R.id.house_status, R.id.house_images, R.id.next_step, R.id.title_left_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.house_images: {//上传资料
                Intent intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "房产资料");
                intent.putExtra("draftId", orderActivity.draftId);
                // Passes the current image list so the upload screen starts from what is already
                // attached.
                intent.putExtra("uploadImage", houseBean.getPathMap().get_$201_1());
                intent.putExtra("imageType", "1");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_IMAGES);
            }
            break;
            case R.id.house_status: {//房产状态

                statusPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100015(), new SinglePickerDialog.OnStringSelectedListener()

                {

                    @Override
                    public void onStringSelected(String str) {
                        // Choosing the "不填此项" entry clears both the label and the stored status.
                        // Any other entry stores the key that matches the displayed text.
                        if(!"不填此项".equals(str)){
                            houseStatusText.setText(str);
                            houseBean.setHouseStatus(DraftImageHelper.getInstance().
                                    findKeyByValue(str, orderActivity.optionData.getP20100015()));
                        }else {//不填此项
                            houseStatusText.setText("");
                            houseBean.setHouseStatus("");
                        }

                    }
                });

                statusPicker.show();

            }
            break;
            case R.id.house_type: {//房产类型
                typePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100018(), new SinglePickerDialog.OnStringSelectedListener()

                {

                    @Override
                    public void onStringSelected(String str) {
                        // Every entry, whatever its text, is stored through its matching key; the
                        // type picker has no clearing entry.
                        houseTypeText.setText(str);
                        houseBean.setHouseType(DraftImageHelper.getInstance().
                                findKeyByValue(str, orderActivity.optionData.getP20100018()));
                    }
                });

                typePicker.show();
            }

            break;
            case R.id.next_step: {
                saveHouseInfo();
            }
            break;

            default:
                break;

        }
    }

    @Override
    public void showImage(Bitmap imgPreBitmap) {

    }

    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void showSubmitSuccess() {
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        // Recomputes tab 3's percentage from the submitted bean's completeness.
        orderActivity.setTabPercent(3,houseBean.getCompleteness());
    }

    @Override
    public void showError(String e, int errorCode) {
        showToast(e);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled upload leaves the images unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_UPLOAD_IMAGES) {//房产照片
                //获取上传文件集合
                String listStr = data.getStringExtra("uploadImage");
                // A non-blank result is parsed from JSON into the image list. A blank one removes
                // all images and clears the label.
                if (!AppUtils.isBlank(listStr)) {//图片数据转化
                    ArrayList<ImageBaseBean> list = gson.fromJson(listStr, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    houseImagesText.setText("已上传");
                    houseBean.getPathMap().set_$201_1(list);
                } else {
                    houseImagesText.setText("");
                    houseBean.getPathMap().set_$201_1(null);
                }
            }
        }
    }
}
