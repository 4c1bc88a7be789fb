/*
 * Lets the user fill in a loan's collateral details: four free-text instructions (registration
 * certificate, spare key, other 1, other 2) and a set of registration-form pictures. Tapping a row
 * starts a text-entry or picture-upload screen for a result. onActivityResult writes each returned
 * value into both the shared collateralInfo bean and the matching label. Saving checks the
 * required parts and hands the bean back to the caller under the "bean" extra, the same key it is
 * read from in initListener. initListener must run before any click or result handling, because
 * both read collateralInfo without a null check.
 */
package com.garnera.ddt.ui.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.order.contract.GrabRedPacketContract;
import com.garnera.ddt.ui.order.contract.GrabRedPacketPresenterImpl;
import com.garnera.ddt.ui.order.model.NoopRedPacketModel;
import com.garnera.ddt.ui.publicmodel.bean.AdditionalInfoBean;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;

import java.util.ArrayList;

/**
 * The type arguments fix the presenter and model fields that initView wires together; the four
 * GrabRedPacketView callbacks have empty bodies here.
 */
public class CollateralInformationActivity extends BaseActivity<GrabRedPacketPresenterImpl, NoopRedPacketModel> implements GrabRedPacketContract.GrabRedPacketView {

    /**
     * Each request code is a distinct value, so onActivityResult can tell results apart with plain
     * equality, for example 0x8 selects the spare-key branch.
     */
    public static final int REQUEST_REGISTRATION_PICS = 0x2;  //抵押物登记表
    public static final int REQUEST_REGISTRATION_INSTRUCTION = 0x4;  //登记证说明
    public static final int REQUEST_KEY_INSTRUCTION = 0x8;  //备用钥匙说明
    public static final int REQUEST_OTHER1_INSTRUCTION = 0x10;  //其他一说明
    public static final int REQUEST_OTHER2_INSTRUCTION = 0x20;  //其他二说明
    /**
     * Sent as the "maxNum" extra to the picture upload screen as its picture cap.
     */
    public static final int MAX_PIC_COUNT = 10;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.registration_instruction_text)
    TextView registrationInstructionText;
    @BindView(R.id.registration_text)
    TextView registrationText;
    @BindView(R.id.key_instruction_text)
    TextView keyInstructionText;
    @BindView(R.id.other1_text)
    TextView other1Text;
    @BindView(R.id.other2_text)
    TextView other2Text;

    /**
     * The one bean that every edit changes and that saveCollateralInfo returns. After initListener
     * it is never null, because a missing extra is replaced by an empty bean.
     */
    private AdditionalInfoBean.DataBean.CollateralInfoBean collateralInfo;

    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens before super.onCreate, so the bound TextView fields are already set
        // while the base class's onCreate runs.
        setContentView(R.layout.activity_collateral_information);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("上传押品资料");
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        // If the caller sent no "bean" extra, a fresh bean is used. This keeps later getters and
        // setters off null and makes every label start empty.
        collateralInfo = (AdditionalInfoBean.DataBean.CollateralInfoBean) getIntent().getSerializableExtra("bean");
        if (collateralInfo == null) {
            collateralInfo = new AdditionalInfoBean.DataBean.CollateralInfoBean();
        }
        if (!AppUtils.isBlank(collateralInfo.getRegistrationInstruction())) {
            registrationInstructionText.setText(collateralInfo.getRegistrationInstruction());
        } else {
            registrationInstructionText.setText("");
        }
        if (!AppUtils.isBlank(collateralInfo.getSpareKeyInstruction())) {
            keyInstructionText.setText(collateralInfo.getSpareKeyInstruction());
        } else {
            keyInstructionText.setText("");
        }
        if (!AppUtils.isBlank(collateralInfo.getOther1Instruction())) {
            other1Text.setText(collateralInfo.getOther1Instruction());
        } else {
            other1Text.setText("");
        }
        if (!AppUtils.isBlank(collateralInfo.getOther2Instruction())) {
            other2Text.setText(collateralInfo.getOther2Instruction());
        } else {
            other2Text.setText("");
        }
        // The registration row shows its uploaded marker only when at least one media item exists;
        // a null or empty list leaves it blank.
        if (collateralInfo.getCollateralInfoMedias() != null && collateralInfo.getCollateralInfoMedias().size() > 0) {
            registrationText.setText("已上传");
        } else {
            registrationText.setText("");
        }


    }

    @Override
    protected void initView() {
        // Connects the presenter to this activity as its view and to the model supplied by the
        // base class.
        presenter.setVM(this, model);
    }

    @OnClick({R.id.title_left_custom, R.id.registration, R.id.registration_instruction, R.id.key_instruction, R.id.other1, R.id.other2, R.id.save_info})
    public void onViewClicked(View view) {
        // Dispatch is by view id. The back arrow finishes without calling setResult, so the caller
        // gets RESULT_CANCELED and keeps its earlier data.
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;

            case R.id.registration_instruction:
                Intent registrationIntent = new Intent(CollateralInformationActivity.this, GetTextActivity.class);
                // The text screen gets a 100-character limit and the label's current text as its
                // starting value. If the label shows the placeholder "请输入", an empty string is
                // sent instead.
                registrationIntent.putExtra("maxlen", 100);
                registrationIntent.putExtra("defvalue", "请输入".equals(registrationInstructionText.getText().toString())
                        ? "" : registrationInstructionText.getText().toString());
                registrationIntent.putExtra("title", "登记证说明");
                startActivityForResult(registrationIntent, REQUEST_REGISTRATION_INSTRUCTION);

                break;
            case R.id.registration:
                // 上传抵押物登记表。
                Intent intent = new Intent(CollateralInformationActivity.this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "押品登记表");
                // The current media list, which may be null, is passed on so the upload screen
                // opens with the pictures already chosen.
                intent.putParcelableArrayListExtra("uploadImage", collateralInfo.getCollateralInfoMedias());
                intent.putExtra("imageType", "28");  // 图片类型  :imageType
                intent.putExtra("WHERE_FROM", "customer");
                intent.putExtra("maxNum", MAX_PIC_COUNT);
                startActivityForResult(intent, REQUEST_REGISTRATION_PICS);
                break;
            case R.id.key_instruction:
                Intent keyIntent = new Intent(CollateralInformationActivity.this, GetTextActivity.class);
                keyIntent.putExtra("maxlen", 100);
                keyIntent.putExtra("defvalue", "请输入".equals(keyInstructionText.getText().toString())
                        ? "" : keyInstructionText.getText().toString());
                keyIntent.putExtra("title", "备用钥匙说明");
                startActivityForResult(keyIntent, REQUEST_KEY_INSTRUCTION);

                break;
            case R.id.other1:
                Intent other1Intent = new Intent(CollateralInformationActivity.this, GetTextActivity.class);
                other1Intent.putExtra("maxlen", 100);
                other1Intent.putExtra("defvalue", "请输入".equals(other1Text.getText().toString())
                        ? "" : other1Text.getText().toString());
                other1Intent.putExtra("title", "其他1说明");
                startActivityForResult(other1Intent, REQUEST_OTHER1_INSTRUCTION);

                break;
            case R.id.other2:

                Intent other2Intent = new Intent(CollateralInformationActivity.this, GetTextActivity.class);
                other2Intent.putExtra("maxlen", 100);
                other2Intent.putExtra("defvalue", "请输入".equals(other2Text.getText().toString())
                        ? "" : other2Text.getText().toString());
                other2Intent.putExtra("title", "其他2说明");
                startActivityForResult(other2Intent, REQUEST_OTHER2_INSTRUCTION);
                break;
            case R.id.save_info:

                saveCollateralInfo();

                break;
        }
    }

    /**
     * Saving needs a non-blank registration instruction, a non-blank spare-key instruction and at
     * least one registration picture; the other-1 and other-2 texts are optional. For example,
     * with a spare-key text and two pictures but a blank registration text, a toast is shown and
     * the screen stays open.
     */
    private void saveCollateralInfo() {
        if (collateralInfo != null) {
            if (AppUtils.isBlank(collateralInfo.getSpareKeyInstruction()) || AppUtils.isBlank(collateralInfo.getRegistrationInstruction())
                    || collateralInfo.getCollateralInfoMedias() == null || collateralInfo.getCollateralInfoMedias().size() <= 0) {
                CustomToast.getInstance().showMessage("请完善资料后再保存");
                return;
            }
            // The same bean object goes back with RESULT_OK and the screen closes.
            setResult(RESULT_OK, new Intent().putExtra("bean", collateralInfo));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled edit leaves the bean and labels
        // unchanged.
        if (resultCode == RESULT_OK) {

            // Each text branch sets the bean field and the label together. Saving validates the
            // bean, not the labels, so the two must stay in step.
            if (requestCode == REQUEST_REGISTRATION_INSTRUCTION) {

                String result = data.getStringExtra("result");
                collateralInfo.setRegistrationInstruction(result);
                registrationInstructionText.setText(result);
            } else if (requestCode == REQUEST_KEY_INSTRUCTION) {

                String result = data.getStringExtra("result");
                collateralInfo.setSpareKeyInstruction(result);
                keyInstructionText.setText(result);
            } else if (requestCode == REQUEST_OTHER1_INSTRUCTION) {

                String result = data.getStringExtra("result");
                collateralInfo.setOther1Instruction(result);
                other1Text.setText(result);

            } else if (requestCode == REQUEST_OTHER2_INSTRUCTION) {

                String result = data.getStringExtra("result");
                collateralInfo.setOther2Instruction(result);
                other2Text.setText(result);

            } else if (requestCode == REQUEST_REGISTRATION_PICS) {

                // A missing or empty list sets the media to null and clears the marker, which then
                // makes saveCollateralInfo refuse to save.
                ArrayList result = data.getParcelableArrayListExtra("uploadImage");
                if (result != null && result.size() > 0) {
                    registrationText.setText("已上传");
                    collateralInfo.setCollateralInfoMedias(result);
                } else {
                    registrationText.setText("");
                    collateralInfo.setCollateralInfoMedias(null);
                }


            }
        }
    }

    @Override
    public void showGrabResult(GrabRedPacketBean grabRedPacketBean) {

    }

    @Override
    public void showGrabError(String msg, int code) {

    }

    @Override
    public void showQueryResult(GrabRedPacketBean grabRedPacketBean) {

    }

    @Override
    public void showQueryError(String msg, int code) {

    }
}
