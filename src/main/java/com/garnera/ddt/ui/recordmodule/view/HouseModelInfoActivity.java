/*
 * Shows and edits the house section of a draft. It reads an option set, a BaseHouseBean and a
 * draft id from the launching intent, fills three text rows from the bean, and writes picker
 * choices and uploaded image lists back into that same bean. The bean is the shared state:
 * fillForm creates it and its path map when they are absent, so later handlers can use both
 * without checks. Saving checks the draft id, then the image list, then the house type, then the
 * house status. It then hands the bean to the presenter, whose success callback returns the bean
 * to the caller under "entity" and closes the screen.
 */
package com.garnera.ddt.ui.recordmodule.view;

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
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.OptionBean;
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

public class HouseModelInfoActivity extends BaseActivity<HousePresenterImpl, AgreementQrModel> implements HouseContract.HouseView {
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.house_status_text)
    TextView houseStatusText;
    @BindView(R.id.house_type_text)
    TextView houseTypeText;
    @BindView(R.id.house_images_text)
    TextView houseImagesText;

    private SinglePickerDialog statusPicker;
    private SinglePickerDialog typePicker;

    /**
     * Read from the "draftID" extra. fillForm copies it into the bean, and saveAndNext and the
     * upload intent read it from there.
     */
    public String draftId;
    /**
     * Holds the picker option lists. When it is null the two picker rows ignore taps, fillForm
     * leaves the type row untouched and clears the status row.
     */
    public OptionBean.DataBean option;
    private BaseHouseBean houseBean;

    private String imagesLabel = "";
    private String statusLabel = "";
    private Gson gson = new Gson();

    private static final int REQUEST_CODE_IMAGES = 998;
    private static final int REQUEST_CODE_OTHER = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist when BaseActivity's
        // onCreate runs.
        setContentView(R.layout.activity_examine_house_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Wires this view and the model into the presenter, which submitHouse in saveAndNext
        // depends on.
        presenter.setVM(this, model);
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

    @Override
    public void initListener() {
        option = (OptionBean.DataBean) getIntent().getSerializableExtra("option");
        houseBean = (BaseHouseBean) getIntent().getSerializableExtra("houseBean");
        draftId = getIntent().getStringExtra("draftID");
        // fillForm runs after all three extras are read, because it copies draftId into the bean
        // and maps the bean's keys through option.
        fillForm();
    }

    @Override
    @OnClick({ R.id.title_left_custom, R.id.house_type, R.id.house_status, R.id.house_images, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.house_status:
                if (option != null) {
                    statusPicker = new SinglePickerDialog(this, option.getP20100015(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String str) {
                            // The entry 不填此项 clears the status both on screen and in the bean,
                            // after which saveAndNext refuses to submit. Any other label is stored
                            // as the key found for it in the same option list.
                            if (!"不填此项".equals(str)) {
                                houseStatusText.setText(str);
                                houseBean.setHouseStatus(DraftImageHelper.getInstance().findKeyByValue(str, option.getP20100015()));
                            } else {
                                houseStatusText.setText("");
                                houseBean.setHouseStatus("");
                            }
                        }
                    });
                    statusPicker.show();
                }

                break;
            case R.id.house_type:
                if (option != null) {
                    typePicker = new SinglePickerDialog(this, option.getP20100018(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String str) {
                            // Type has no clearing branch: the label goes on screen and its key
                            // goes into the bean.
                            houseTypeText.setText(str);
                            houseBean.setHouseType(DraftImageHelper.getInstance().findKeyByValue(str, option.getP20100018()));
                        }
                    });
                    typePicker.show();
                }
                break;
            case R.id.house_images:
                // Passes the current image list so the upload screen starts from it. The edited
                // list comes back as JSON under "uploadImage" with REQUEST_CODE_IMAGES.
                Intent intent = new Intent(this, MultiImageUploadActivity.class);
                intent.putExtra("title", "房产资料");
                intent.putExtra("draftId", houseBean.getDraftId());
                intent.putExtra("uploadImage", houseBean.getPathMap().get_$201_1());
                intent.putExtra("imageType", "1");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_IMAGES);
                break;
            case R.id.next_step:
                saveAndNext();
                break;
            case R.id.title_left_custom:
                finish();
                break;

        }
    }

    /**
     * Makes houseBean and its path map non-null, which the click and result handlers rely on. It
     * then shows 已上传 when the image list has at least one entry, followed by the type label and
     * the status label.
     */
    public void fillForm() {

        if (houseBean == null) {
            houseBean = new BaseHouseBean();
        }

        houseBean.setDraftId(draftId);
        if (houseBean.getPathMap() == null) {
            houseBean.setPathMap(new BaseHouseBean.PathMapEntity());
        }
        if (houseBean != null) {

            if (houseBean.getPathMap() != null) {
                // An empty list counts as not uploaded, so size 0 blanks the row just as null
                // does.
                if (houseBean.getPathMap().get_$201_1() != null && houseBean.getPathMap().get_$201_1().size() > 0) {
                    houseImagesText.setText("已上传");
                } else {
                    houseImagesText.setText("");
                }
            }

            if (option != null) {
                houseTypeText.setText(DraftImageHelper.getInstance().findValueByKey(houseBean.getHouseType(), option.getP20100018()));
            }
            // A blank status, or missing options, blanks the row instead of looking up a label.
            if (!AppUtils.isBlank(houseBean.getHouseStatus()) && option != null) {
                houseStatusText.setText(DraftImageHelper.getInstance().findValueByKey(houseBean.getHouseStatus(), option.getP20100015()));
            } else {
                houseStatusText.setText("");
            }
        }
    }


    /**
     * The checks stop at the first failure. A blank draft id asks for personal info to be saved
     * first, while a missing or empty image list, a blank type or a blank status all show the same
     * 请先完善信息 message. For example, with images uploaded and a type set but the status cleared via
     * 不填此项, the fourth check fails and nothing is submitted.
     */
    private void saveAndNext() {
        if (AppUtils.isBlank(houseBean.getDraftId())) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
        } else if (houseBean.getPathMap() == null || houseBean.getPathMap().get_$201_1() == null || houseBean.getPathMap().get_$201_1().size() <= 0) {
            CustomToast.getInstance().showMessage("请先完善信息！");
        } else if (AppUtils.isBlank(houseBean.getHouseType())) {
            CustomToast.getInstance().showMessage("请先完善信息！");
        }else if (AppUtils.isBlank(houseBean.getHouseStatus())) {
            CustomToast.getInstance().showMessage("请先完善信息！");
        }   else {
            houseBean.setDraftId(houseBean.getDraftId());
            // These fixed values are written on every submit and overwrite whatever the bean
            // carried in from the intent. The outcome arrives in showSubmitSuccess or showError.
            houseBean.setAction("U");
            houseBean.setOrgId("1");
            houseBean.setProdType("201");
            presenter.submitHouse(houseBean);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_CODE_IMAGES changes state. A cancelled upload screen keeps
        // the previous list.
        if (resultCode == RESULT_OK) {

            String result;

            if (requestCode == REQUEST_CODE_IMAGES) {
                result = data.getStringExtra("uploadImage");
                if (!AppUtils.isBlank(result)) {
                    // Gson builds an ArrayList for a List type token, so the assignment to
                    // ArrayList holds.
                    ArrayList<ImageBaseBean> images = gson.fromJson(result, new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
                    houseImagesText.setText("已上传");
                    houseBean.getPathMap().set_$201_1(images);
                } else {
                    houseImagesText.setText("");
                    houseBean.getPathMap().set_$201_1(null);
                }
            }

        }
    }

    @Override
    public void showImage(Bitmap pic) {

    }

    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void showSubmitSuccess() {
        CustomToast.getInstance().showMessage(this.getString(R.string.save_success));
        // The edited bean goes back to the caller with RESULT_OK under "entity".
        setResult(Activity.RESULT_OK, new Intent().putExtra("entity",houseBean));
        finish();
    }

    @Override
    public void showError(String msg, int code) {
        // On failure the bean and form stay as they are, so the user can correct them and tap next
        // again.
        showToast(msg);
    }
}
