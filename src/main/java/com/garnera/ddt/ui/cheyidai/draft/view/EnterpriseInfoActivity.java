/*
 * Edits the enterprise part of a draft: name, address, phone, registration date, monthly turnover
 * and one uploaded image. cachedInfo is the draft map from DraftBoxActivity.getDraftData().
 * enterpriseInfo is a working copy without the freelance* and company* keys, and every edit writes
 * to it. When the draft map lacks enterprise_cache_flag set to "true", the presenter queries the
 * server and onQueryEnterpriseInfoSuccess redraws the views. Saving replaces cachedInfo's contents
 * with the working copy plus that flag and uploads it; the screen closes only when the upload
 * succeeds.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.model.EnterpriseInfoAManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.EnterpriseInfoACompl;
import com.garnera.ddt.ui.cheyidai.draft.presenter.EnterpriseInfoAContact;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 草稿盒-企业信息
 */
public class EnterpriseInfoActivity extends BaseActivity<EnterpriseInfoACompl, EnterpriseInfoAManager>
        implements EnterpriseInfoAContact.IView {
    /**
     * Request codes that tell onActivityResult which launched screen returned; each must stay
     * distinct.
     */
    private static final int REQUEST_NAME = 997;//回调常量，单位名称
    private static final int REQUEST_ADDRESS = 998;//回调常量，单位地址

    @BindView(R.id.enterprise_name_text)
    TextView enterpriseNameText;
    @BindView(R.id.enterprise_address_text)
    TextView enterpriseAddressText;
    @BindView(R.id.enterprise_phone_edit)
    EditText enterprisePhoneEdit;
    @BindView(R.id.registration_date_text)
    TextView registrationDateText;
    @BindView(R.id.monthly_turnover_edit)
    EditText monthlyTurnoverEdit;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.user_info)//显示顶部标注
            TextView user_info;
    @BindView(R.id.credit_report_text)
    TextView creditReportText;
    /**
     * Only REQUEST_CREDIT_REPORT is used to start a screen, but onActivityResult also accepts
     * REQUEST_UPLOAD and REQUEST_EXTRA_TEXT results.
     */
    private static final int REQUEST_CREDIT_REPORT = 994;
    private static final int REQUEST_UPLOAD = 993;
    private static final int REQUEST_EXTRA_TEXT = 992;
    private static final int REQUEST_RESERVED = 991;
    /**
     * A new dialog is created on each click on the registration date.
     */
    private DatePickerDialog datePicker;
    /**
     * cachedInfo is written only in saveEnterprise, so leaving without saving keeps it unchanged.
     */
    public Map<String, String> cachedInfo;//草稿信息
    public Map<String, String> enterpriseInfo;//单位信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_examine_enterprise_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("企业信息");
        // fillViews reads enterpriseInfo, so the copy and the key removal must come before it.
        cachedInfo = DraftBoxActivity.getDraftData();
        enterpriseInfo = new HashMap<String, String>();
        enterpriseInfo.putAll(cachedInfo);
        removeStaleKeys();
        if (!cachedInfo.isEmpty()) {
            fillViews();
        }
        // saveEnterprise sets this flag, so a draft saved from this screen skips the server query
        // and shows only the cached values.
        if (!cachedInfo.containsKey("enterprise_cache_flag")
                || !"true".equals(cachedInfo.get("enterprise_cache_flag"))) {
            //从服务端重新拉取
            presenter.queryEnterpriseInfo(enterpriseInfo, "Q", 1, "201");
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 为输入框，文本框绑定信息
     */
    private void fillViews() {
        // Each view is set only when its key exists, so absent keys leave the view as it is. The
        // presence of media-19 alone decides the uploaded label.
        if (enterpriseInfo.containsKey("enterpriseName"))
            enterpriseNameText.setText(enterpriseInfo.get("enterpriseName"));
        if (enterpriseInfo.containsKey("enterpriseAddr"))
            enterpriseAddressText.setText(enterpriseInfo.get("enterpriseAddr"));
        if (enterpriseInfo.containsKey("enterprisePhone"))
            enterprisePhoneEdit.setText(enterpriseInfo.get("enterprisePhone"));
        if (enterpriseInfo.containsKey("enterpriseRegDateStr"))
            registrationDateText.setText(enterpriseInfo.get("enterpriseRegDateStr"));
        if (enterpriseInfo.containsKey("enterpriseMonthlyTurnover")) {
            String enterpriseMonthlyTurnover = enterpriseInfo.get("enterpriseMonthlyTurnover");
            monthlyTurnoverEdit.setText(enterpriseMonthlyTurnover);
            if (!AppUtils.isBlank(enterpriseMonthlyTurnover)) {
                // Moves the cursor to the end, but only for non-blank turnover text.
                monthlyTurnoverEdit.setSelection(monthlyTurnoverEdit.length());//设置光标尾部
            }
        }
        if (enterpriseInfo.containsKey("media-19")) {
            creditReportText.setText("已上传");
        } else {
            creditReportText.setText("");
        }
    }

    /**
     * 将副本Map中以freelance,company 开头的数据移除，原始的Map不受影响。
     */
    private void removeStaleKeys() {
        // Removes through the iterator, since removing through the map while iterating its entry
        // set would throw ConcurrentModificationException. For example, with keys companyName,
        // freelanceType and enterpriseName, only enterpriseName survives.
        Iterator<Map.Entry<String, String>> iterator = enterpriseInfo.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entryItem = iterator.next();
            String key = entryItem.getKey();
            if (!key.startsWith("freelance") && !key.startsWith("company")) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * 保存企业信息
     */
    private void saveEnterprise() {
        //没有必输项，直接提交。
        String enterpriseMonthlyTurnover = monthlyTurnoverEdit.getText().toString();
        // Phone and turnover are read from the edit boxes only at save time; the other fields were
        // written into enterpriseInfo as they were picked.
        String enterprisePhone = enterprisePhoneEdit.getText().toString();

        enterpriseInfo.put("enterpriseMonthlyTurnover", enterpriseMonthlyTurnover);
        enterpriseInfo.put("enterprisePhone", enterprisePhone);

        //刷新缓存,提交服务端
        cachedInfo.clear();
        enterpriseInfo.put("enterprise_cache_flag", "true");
        cachedInfo.putAll(enterpriseInfo);
        // The activity finishes only in onUploadEnterpriseToServerSuccess; a failure reported
        // through gotDataFail just shows a toast.
        presenter.uploadEnterpriseToServer(cachedInfo);
    }

    @OnClick({R.id.title_left_custom, R.id.enterprise_name, R.id.enterprise_address, R.id.draft_save, R.id.registration_date,R.id.credit_report})
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.credit_report:
                // imageType "19" matches the media-19 key the result is stored under, and the
                // current media-19 value is sent as uploadImage.
                intent = new Intent(this, MultiImageUploadActivity.class);
                intent.putExtra("title", "营业执照");
                intent.putExtra("draftId",enterpriseInfo.get("draftId"));
                intent.putExtra("uploadImage", enterpriseInfo.get("media-19"));
                intent.putExtra("imageType", "19");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CREDIT_REPORT);
                break;
            case R.id.title_left_custom:
                confirmExit();
                break;
            case R.id.enterprise_name:
                intent = new Intent(this, GetTextActivity.class);
                intent.putExtra("maxlen", 100);
                // The placeholder text is sent as an empty default, so the input screen does not
                // start with it.
                intent.putExtra("defvalue", "请输入".equals(enterpriseNameText.getText().toString()) ? "" : enterpriseNameText.getText().toString());
                intent.putExtra("title", "单位名称 ");
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.enterprise_address:
                intent = new Intent(this, AddrPickerActivity.class);
                intent.putExtra("title", "单位地址 ");
                intent.putExtra("ifcheck", false);
                intent.putExtra("addr", "请输入".equals(enterpriseAddressText.getText().toString()) ? "" : enterpriseAddressText.getText().toString());
                // Sends all but the last #-separated segment of the stored address code.
                intent.putExtra("addrcode", buildAddressCode("单位地址 "));
                //地址code用于地址回显
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.draft_save:
                saveEnterprise();
                break;
            case R.id.registration_date:
                //日期选择
                datePicker = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Joins year, month and day with hyphens without zero padding; the result
                        // of DateUtil.isValidDate decides whether the text and map change.
                        String date = year + "-" + month + "-" + day;
                        if (!DateUtil.isValidDate(EnterpriseInfoActivity.this, date)) {
                            registrationDateText.setText(date);
                            enterpriseInfo.put("enterpriseRegDateStr", date);
                        }
                    }
                });
                datePicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * 解析地址的CODE,基于缓存查找
     */
    public String buildAddressCode(String fieldCaption) {
        // Reads from DraftBoxActivity.draftData, using the converted caption plus "code" as the
        // key. For example, "a#b#c" gives "a#b#", and "a#b#" gives "a#" because split drops
        // trailing empty parts. A missing value or a single segment gives "".
        String address_code = DraftBoxActivity.draftData.get(FormValueConverter.toFieldKey(fieldCaption) + "code");
        if (address_code == null) address_code = "";
        String[] codes = address_code.split("#");
        String addrcode = "";
        for (int i = 0; i < codes.length - 1; i++) {
            addrcode += codes[i] + "#";
        }
        return addrcode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Text and address screens return result, and may also return codekey, in which case code
        // is stored under that key.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_ADDRESS || requestCode == REQUEST_NAME || requestCode == REQUEST_EXTRA_TEXT)) {
            String result = data.getStringExtra("result");
            String codeKey = data.getStringExtra("codekey");
            if (codeKey != null) {
                String code = data.getStringExtra("code");
                enterpriseInfo.put(codeKey, code);
            }
            // A REQUEST_EXTRA_TEXT result stores only its optional code.
            if (requestCode == REQUEST_NAME) {
                enterpriseNameText.setText(result);
                enterpriseInfo.put("enterpriseName", result);
            } else if (requestCode == REQUEST_ADDRESS) {
                enterpriseAddressText.setText(result);
                enterpriseInfo.put("enterpriseAddr", result);
            }
        } else if (resultCode == RESULT_OK && (requestCode == REQUEST_UPLOAD || requestCode == REQUEST_CREDIT_REPORT)) {
            // 上传图片回调
            String value = data.getStringExtra("uploadImage");
            if (requestCode == REQUEST_CREDIT_REPORT) {
                // A blank upload result clears the label and removes media-19, so fillViews and
                // the next upload both see no image.
                if (!AppUtils.isBlank(value)) {
                    creditReportText.setText("已上传");
                    enterpriseInfo.put("media-19", value);
                } else {
                    creditReportText.setText("");
                    enterpriseInfo.remove("media-19");
                }
            }
        }
    }

    @Override
    public void onUploadEnterpriseToServerSuccess() {
        // Finishing here rather than in saveEnterprise keeps the screen open until the upload
        // succeeds.
        finish();
    }

    @Override
    public void onQueryEnterpriseInfoSuccess() {
        // Redraws from enterpriseInfo after the query; only keys that are present change their
        // views.
        fillViews();
    }

    @Override
    public void gotDataFail(String message, int code) {
        showToast(message);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void confirmExit() {
        // Confirming finishes without saving: edits live only in enterpriseInfo, so cachedInfo
        // stays as it was.
        CommonUtils.showConfirmDialogForActivity(this, new DialogView() {

            @Override
            public void onDialogDismiss(int btn_type) {
            }

            @Override
            public void onDialogConfirm(int btn_type) {
                EnterpriseInfoActivity.this.finish();
            }
        }, "提示", "是否放弃本次编辑内容？", "确定", "取消", 1, true);
    }
}
