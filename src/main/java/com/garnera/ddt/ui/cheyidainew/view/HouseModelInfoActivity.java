/*
 * Screen for editing a property (house) record kept in one BaseHouseBean: a house type and house
 * status picked from option lists, plus a list of uploaded images. initListener reads the option
 * lists, the bean and the draft id from the launching Intent, then refreshDisplay fills the three
 * rows. The pickers and the image-upload screen write their results back into both the bean and
 * the rows. next_step validates the bean and hands it to the presenter, and onHouseInfoSaved
 * returns it to the caller as the "entity" extra.
 */
package com.garnera.ddt.ui.cheyidainew.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.OptionBean;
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

public class HouseModelInfoActivity extends BaseActivity<HouseInfoPresenterImpl,HouseDelegate> implements HouseInfoContract.HouseInfoView {
    private static final int REQUEST_CODE_SAVE = 999;
    /**
     * Request code for the image-upload screen; it is the only code onActivityResult acts on.
     */
    private static final int REQUEST_CODE_IMAGES = 998;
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
    private SinglePickerDialog statusPicker;
    private SinglePickerDialog typePicker;
    /**
     * Record being edited. refreshDisplay replaces a null bean with an empty one and adds an empty
     * path map, and the click and result handlers assume both are non-null.
     */
    private BaseHouseBean houseBean;
    /**
     * Option lists from the Intent. When null, the type and status pickers do nothing and neither
     * row gets a label.
     */
    public OptionBean.DataBean optionData;
    private String houseTypeCode = "";
    private String houseStatusCode = "";
    /**
     * Used only to parse the image list returned by the upload screen.
     */
    private Gson gson = new Gson();


    /**
     * Copied into houseBean on every refreshDisplay; a blank value makes submitHouseInfo stop at
     * its first check.
     */
    public String draftId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_examine_house_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {

        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("房产信息");
    }

    @Override
    public void initData() {

    }

    /**
     * refreshDisplay must come after all three reads, since it copies draftId into the bean and
     * looks up labels in optionData.
     */
    @Override
    public void initListener() {
        optionData =  (OptionBean.DataBean)getIntent().getSerializableExtra("option");
        houseBean  =   (BaseHouseBean) getIntent().getSerializableExtra("houseBean");
        draftId = getIntent().getStringExtra("draftID");
        refreshDisplay();
    }

    @Override
    protected void initView() {
        presenter.setVM(this,model);
    }

    /**
     * First normalises houseBean: it creates the bean and path map if absent and overwrites the
     * draft id with the Intent's. Then it derives each row's label. The images row shows the
     * uploaded marker only when the _$201_1 list is non-empty, and the type and status rows show
     * the option value stored for the bean's key.
     */
    public void refreshDisplay(){
        if(houseBean == null){
            houseBean = new BaseHouseBean();
        }
        houseBean.setDraftId(draftId);
        if(houseBean.getPathMap()==null){
            houseBean.setPathMap(new BaseHouseBean.PathMapEntity());
        }
        if(null != houseBean){
            if(houseBean.getPathMap()!=null){
                if(houseBean.getPathMap().get_$201_1()!= null && houseBean.getPathMap().get_$201_1().size()>0){
                    houseImagesText.setText("已上传");
                }else {
                    houseImagesText.setText("");
                }
            }
            // The type label is looked up even when the bean has no type. The status row checks
            // for a blank key first and clears its label instead.
            if(optionData !=null)
                houseTypeText.setText(DraftImageHelper.getInstance().findValueByKey(houseBean.getHouseType(),optionData.getP20100018()));
            if(!AppUtils.isBlank(houseBean.getHouseStatus())&&optionData !=null)
                houseStatusText.setText(DraftImageHelper.getInstance().findValueByKey(houseBean.getHouseStatus(),optionData.getP20100015()));
            else {
                houseStatusText.setText("");
            }
        }
    }

    /**
     * Checks run in this order: draft id, at least one image, house type, house status. The first
     * failure shows a toast and returns without calling the presenter. For example, a bean with a
     * draft id and images but a blank status passes three checks and stops at the fourth.
     */
    private void submitHouseInfo() {
        if(AppUtils.isBlank(houseBean.getDraftId())){
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return;
        }
        if(houseBean.getPathMap() == null || (houseBean.getPathMap().get_$201_1()==null || houseBean.getPathMap().get_$201_1().size()<=0)){
            CustomToast.getInstance().showMessage("请先完善信息！");
            return;
        }
        if(AppUtils.isBlank(houseBean.getHouseType())){
            CustomToast.getInstance().showMessage("请先完善信息！");
            return;
        }
        if(AppUtils.isBlank(houseBean.getHouseStatus())){
            CustomToast.getInstance().showMessage("请先完善信息！");
            return;
        }
        houseBean.setDraftId(houseBean.getDraftId());
        // Constant values are set on the bean just before submit; the presenter receives this same
        // bean object, which onHouseInfoSaved later returns.
        houseBean.setAction("U");
        houseBean.setOrgId("1");
        houseBean.setProdType("99201");
        presenter.saveHouseInfo(houseBean);
    }

    /**
     * One handler for all five ids. Each case must keep matching an id that the binding class sets
     * a listener on.
     */
    @OnClick({R.id.title_left_custom, R.id.house_type, R.id.house_status, R.id.house_images, R.id.next_step})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.house_type:
                // With no option list the click is ignored and no picker appears.
                if(optionData==null) {
                    break;
                }
                // A new dialog is built on every click. Its listener shows the chosen label and
                // maps it back to a key with findKeyByValue on the same list.
                typePicker = new SinglePickerDialog(this, optionData.getP20100018(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String houseType) {
                        houseTypeText.setText(houseType);
                        houseBean.setHouseType(DraftImageHelper.getInstance().findKeyByValue(houseType,optionData.getP20100018()));
                    }
                });
                typePicker.show();
                break;
            case R.id.house_status:
                if(optionData!=null) {
                    statusPicker = new SinglePickerDialog(this, optionData.getP20100015(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String houseStatus) {
                            // This one option value acts as a "clear" choice: it empties both the
                            // label and the stored status, so submitHouseInfo rejects the form
                            // until another status is picked.
                            if(!"不填此项".equals(houseStatus)){
                                houseStatusText.setText(houseStatus);
                                houseBean.setHouseStatus(DraftImageHelper.getInstance().findKeyByValue(houseStatus,optionData.getP20100015()));
                            }else {
                                houseStatusText.setText("");
                                houseBean.setHouseStatus("");
                            }
                        }
                    });
                    statusPicker.show();
                }
                break;
            case R.id.house_images:
                // Passes the current image list and draft id to the upload screen. It relies on
                // refreshDisplay having already created the path map.
                intent =  new Intent(HouseModelInfoActivity.this, MultiImageUploadActivity.class);
                intent.putExtra("title", "房产资料");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", houseBean.getDraftId());
                intent.putExtra("uploadImage", houseBean.getPathMap().get_$201_1());
                intent.putExtra("imageType", "1");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent,REQUEST_CODE_IMAGES);
                break;
            case R.id.next_step:
                submitHouseInfo();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result leaves the images untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGES:
                    // The upload screen returns the images as a JSON array string. A blank string
                    // clears both the list and the uploaded marker, so removing every image there
                    // empties them here too.
                    String imagesJson = data.getStringExtra("uploadImage");
                    if(!AppUtils.isBlank(imagesJson)){
                        List<ImageBaseBean> imageBases = gson.fromJson(imagesJson,
                                new com.google.gson.reflect.TypeToken<List<ImageBaseBean>>() {
                                }.getType());
                        houseImagesText.setText("已上传");
                        // The cast relies on Gson building an ArrayList when the target type is
                        // List, which is its default.
                        houseBean.getPathMap().set_$201_1((ArrayList<ImageBaseBean>) imageBases);
                    }else {
                        houseImagesText.setText("");
                        houseBean.getPathMap().set_$201_1(null);
                    }
                    break;
            }
        }
    }

    @Override
    public void showHouseImage(Bitmap image) {

    }

    @Override
    public void onHouseDetailSaved() {

    }

    @Override
    public void onHouseInfoSaved() {
        // After a successful save, the updated bean goes back to the launching screen as RESULT_OK
        // with the "entity" extra, and the screen closes.
        CustomToast.getInstance().showMessage(this.getString(R.string.save_success));
        setResult(Activity.RESULT_OK,new Intent().putExtra("entity",houseBean));
        finish();
    }

    @Override
    public void showError(String errMsg, int errorType) {
        // errorType is ignored; every error is shown the same way, as a toast.
        showToast(errMsg);
    }
}
