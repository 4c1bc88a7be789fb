/*
 * Shows one page of a server-configured form as a RecyclerView list and lets the user submit it or
 * go back a step. A page config, loaded through the presenter or handed in, is parsed from JSON
 * and rendered by onPageConfigured. Rendering builds a DynamicFormAdapter over the page's fields
 * and the activity's shared commitMap, and records the option keys of the ID-card and
 * driving-licence OCR fields in static fields. Picked images go to the presenter for recognition,
 * and showRecognition copies the recognized values back into matching fields. Other picker results
 * arrive in onActivityResult keyed by field number, and checkRequiredFields gates every submit.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.dynamicmodel.adapter.DynamicFormAdapter;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.bean.RecognitionBean;
import com.garnera.ddt.dynamicmodel.model.ModelRemoteRepository;
import com.garnera.ddt.dynamicmodel.contract.RecognitionContract;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;
import com.garnera.ddt.dynamicmodel.helper.FieldRuleUtil;
import com.garnera.ddt.dynamicmodel.presenter.DynamicPagePresenter;
import com.garnera.ddt.util.AppUtils;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Description ://动态模型页面
 * <p>
 * <p>
 */
public class DynamicOrderFragment extends BaseFragment<DynamicPagePresenter, ModelRemoteRepository>
        implements RecognitionContract.RecognitionView {
    /**
     * Key of the image most recently sent for recognition; showRecognition reads it to tell the
     * adapter which holder receives the returned image URLs. Being static, it is shared by every
     * instance of this fragment.
     */
    public static String pendingImageKey;
    /**
     * Request codes for the three image pickers; onActivityResult treats any other request code as
     * a field number.
     */
    public static int pickFrontRequest = 999;
    public static int pickBackRequest = 998;
    public static int pickLicenseRequest = 997;
    /**
     * Default option keys, overwritten in onPageConfigured by the IDcardOCR and drivingLicenseOCR
     * fields; being static, a key set by one page stays for later pages unless overwritten.
     */
    public static String idCardFrontKey = "IMAGE_IDCARD";
    public static String idCardBackKey = "IMAGE_IDCARD_BACK";
    public static String drivingLicenseKey = "IMAGE_DRIVING_LICENSE";
    /**
     * Latest page config; it may be stored before the views exist and applied later in
     * onCreateView.
     */
    private ConfigurePageBean configurePage;
    private DynamicOrderActivity activity;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pre_step)
    TextView preStep;
    private int pageType;
    private Unbinder unbinder3;
    private DynamicFormAdapter adapter;
    private List<FieldsBean> fields = new ArrayList<>();
    /**
     * Field number of the IDcardOCR field, 0 until one is seen; checkRequiredFields uses it for
     * the front/back image check.
     */
    private int idCardFieldNo = 0;
    /**
     * Intent extra keys shared with picker activities such as LabelSelectActivity, which fill them
     * in their results.
     */
    public static final String dataSourceExtra = "dataSource";
    public static final String fieldCodeExtra = "fieldCode";
    public static final String urlListExtra = "urlList";
    public static final String resultExtra = "result";
    public static final String optionKeyExtra = "optionKey";

    /**
     * Type 1 loads the page from the server and hides the previous-step button; type 2 shows it;
     * any other value does neither.
     */
    public static DynamicOrderFragment newInstance(int pageType) {
        DynamicOrderFragment fragment = new DynamicOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ConfigurePageBean getPageConfig() {
        return configurePage;
    }

    /**
     * Only stores the config; nothing is rendered until onPageConfigured runs.
     */
    @Override
    public void onPageConfigUpdated(ConfigurePageBean pageConfig) {
        this.configurePage = pageConfig;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_order;
    }

    @Override
    public void initView() {
        // Links the presenter to this view and the repository; it must run before any presenter
        // call below.
        presenter.setVM(this, model);
        //用于更新、提交动态页面输入值
    }

    @Override
    public void initParams() {
        // The fragment must be created through newInstance, otherwise there are no arguments and
        // this lookup fails.
        Bundle bundle = getArguments();
        pageType = bundle.getInt("type");
        if (pageType == 1) {
            // The loaded config comes back through showSuccess, which stores and renders it.
            presenter.loadModel(DynamicModelUtil.productId);
            preStep.setVisibility(View.GONE);
        } else if (pageType == 2) {
            preStep.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound only after the base class has inflated the layout; a config that arrived
        // earlier, when onPageConfigured found no RecyclerView, is rendered here.
        unbinder3 = ButterKnife.bind(this, view);
        if (configurePage != null) {
            onPageConfigured(configurePage);
        }
        return view;
    }

    @Override
    public void onPageConfigChanged(ConfigurePageBean pageConfig) {
        // Only refreshes the activity's header; the field list is left as it is.
        activity.onHeadersLoaded(pageConfig.getHeaderInfo());
    }

    @Override
    public void onPageConfigured(ConfigurePageBean pageConfig) {
        // Without views the config is only stored for onCreateView; a null config is stored as
        // well.
        if (pageConfig == null || mRecyclerView == null) {
            onPageConfigUpdated(pageConfig);
            return;
        }
        fields = pageConfig.getFields();
        activity.onHeadersLoaded(pageConfig.getHeaderInfo());   //为activity传头部
        //先去找到身份证等字段的fieldkey,optionKey和所处fieldNo
        for (FieldsBean fieldsBean : fields) {
            switch (fieldsBean.getEditor()) {
                case "IDcardOCR":
                    // The first field value's option key is the front side and the second is the
                    // back; for values with keys A and B, front becomes A and back becomes B.
                    idCardFrontKey = fieldsBean.getDataSource().get(0).getFieldValues().get(0).getOptionKey();
                    // A card with only its front side keeps the back key it had.
                    if (fieldsBean.getDataSource().get(0).getFieldValues().size() > 1) {
                        idCardBackKey = fieldsBean.getDataSource().get(0).getFieldValues().get(1).getOptionKey();
                    }
                    idCardFieldNo = fieldsBean.getFieldNo();
                    break;
                case "drivingLicenseOCR":
                    drivingLicenseKey = fieldsBean.getDataSource().get(0).getFieldValues().get(0).getOptionKey();
                    break;
                default:
                    break;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter and FieldRuleUtil write into the same activity.commitMap, so every page of
        // the activity contributes to a single submission map.
        adapter = new DynamicFormAdapter(this, activity.commitMap, fields);
        mRecyclerView.setAdapter(adapter);
        for (FieldsBean fieldsBean : fields) {
            FieldRuleUtil.collectField(activity.commitMap, fieldsBean);
        }
    }

    @Override
    public void initListener() {
        activity = (DynamicOrderActivity) getActivity();
    }

    @Override
    public void showRecognition(RecognitionBean bean) {
        showToast(bean.getMessage());
        RecognitionBean.DataBean data = bean.getData();
        if (data != null && !isDetached()) {
            adapter.dispatchToHolder(pendingImageKey, data.getImgUrl(), data.getOrigImgUrl());
            if (data.getFields() != null && data.getFields().size() != 0) {
                for (FieldsBean field : fields) {
                    if (field != null && !TextUtils.isEmpty(field.getFieldKey())) {
                        for (RecognitionBean.DataBean.FieldsBean recognitionField : data.getFields()) {
                            if (TextUtils.equals(recognitionField.getFieldKey(), field.getFieldKey())) {
                                adapter.setFieldValue(field.getFieldNo(), recognitionField.getFieldValue());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showError(String msg, int errorCode) {
        showToast(msg);
    }

    @Override
    public void showSuccess(Object data) {
        if (data != null) {
            onPageConfigUpdated(JsonHelper.fromJson(data.toString(), ConfigurePageBean.class));
            onPageConfigured(getPageConfig());
        }
    }

    @Override
    public void showPendingError(String msg, int errorCode) {
        showToast(msg);
    }

    @Override
    public void showPending(Object data) {
        if (data != null) {
            ConfigurePageBean bean = JsonHelper.fromJson(data.toString(), ConfigurePageBean.class);
            activity.onPageLoaded(bean);
        }
    }

    @Override
    public void showComplete(Object data) {
        if (data != null) {
            ConfigurePageBean bean = JsonHelper.fromJson(data.toString().trim(), ConfigurePageBean.class);
            activity.onPageSelected(bean);
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void showCompleteError(String msg, int errorCode) {
        showToast(msg);
    }

    @OnClick({R.id.pre_step, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                if (checkRequiredFields()) {
                    presenter.submitModel(DynamicModelUtil.productId, configurePage, activity.commitMap);
                }
                break;
            case R.id.pre_step:
                activity.onPageClosed();
                break;
        }
    }

    /**
     * Returns false at the first failure after showing a toast. Required checks run only when the
     * page's checkRequired is "1" and the field's key is not in the '#'-separated ignore list (for
     * example, "name#phone" exempts two keys). A required field with an empty value shows its own
     * message or a default one. On the ID-card field, a value starting with '#' is reported as a
     * missing front image and one ending with '#' as a missing back image. Regex rules run
     * whatever checkRequired says, but only on non-blank values.
     */
    private boolean checkRequiredFields() {
        String checkRequired = configurePage.getCheckRequired();
        String splitter = configurePage.getIgnoreCheckRequiredFields();
        List<String> ignoreList = new ArrayList<>();
        if (!TextUtils.isEmpty(splitter)) {
            ignoreList = Arrays.asList(splitter.split("#"));
        }
        for (FieldsBean field : fields) {
            // Display-only fields are skipped by every check.
            if (TextUtils.equals(field.getEditor(), "show")) {
                continue;
            }
            if ("1".equals(checkRequired)
                    && (ignoreList.size() == 0 || !ignoreList.contains(field.getFieldKey()))) {
                if ("1".equals(field.getRequired())) {
                    if (TextUtils.isEmpty(field.getFieldValue())) {
                        String msg = field.getRequiredErrMsg();
                        showToast(TextUtils.isEmpty(msg) ? "请填写完整必填项" : msg);
                        return false;
                    }
                }
                if (field.getFieldNo() == idCardFieldNo && field.getFieldValue() != null) {
                    String fieldValue = field.getFieldValue();
                    if (fieldValue.startsWith("#")) {
                        showToast("请上传身份证正面");
                        return false;
                    }
                    if (fieldValue.endsWith("#")) {
                        showToast("请上传身份证反面");
                        return false;
                    }
                }
            }
            if (AppUtils.isBlank(field.getFieldValue())) {
                continue;
            }
            if (field.getCheckRule() != null) {
                for (FieldsBean.CheckRule rule : field.getCheckRule()) {
                    if (rule != null && !AppUtils.isBlank(rule.getRegexp())) {
                        // Pattern.matches needs the whole value to match: rule \d{11} rejects the
                        // ten-digit "1380013800".
                        if (!Pattern.matches(rule.getRegexp(), field.getFieldValue())) {
                            showToast(rule.getMessage());
                            return false;
                        }
                    }
                    // After each rule that passes, or that has no regexp, the field is collected
                    // into commitMap again.
                    FieldRuleUtil.collectField(activity.commitMap, field);
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers are ignored, so the field keeps its old value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickFrontRequest) {
                // Only the first picked image is sent, together with the option key of the side
                // being recognized; an empty selection does nothing.
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                if (list.size() < 1) {
                    return;
                }
                ImageFile file = list.get(0);
                presenter.recognize(DynamicModelUtil.productId, idCardFrontKey, file.getPath());
                pendingImageKey = idCardFrontKey;
                //是识别身份证正面反面还是驾驶证别搞错！！！
            } else if (requestCode == pickBackRequest) {
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                if (list.size() < 1) {
                    return;
                }
                ImageFile file = list.get(0);
                presenter.recognize(DynamicModelUtil.productId, idCardBackKey, file.getPath());
                pendingImageKey = idCardBackKey;
            } else if (requestCode == pickLicenseRequest) {
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                if (list.size() < 1) {
                    return;
                }
                ImageFile file = list.get(0);
                presenter.recognize(DynamicModelUtil.productId, drivingLicenseKey, file.getPath());
                pendingImageKey = drivingLicenseKey;
            } else {
                // The request code is the field number that opened the picker. Each extra is
                // applied only when it is non-empty, so an empty extra keeps the field's current
                // code, option key, data source or value.
                for (FieldsBean field : fields) {
                    if (requestCode == field.getFieldNo()) {
                        String code = data.getStringExtra(fieldCodeExtra);
                        if (!TextUtils.isEmpty(code)) {
                            field.setFieldCode(code);
                        }
                        String optionKey = data.getStringExtra(optionKeyExtra);
                        if (!TextUtils.isEmpty(optionKey)) {
                            field.setOptionKey(optionKey);
                        }
                        List<DataSourceBean> sourceList = data.getParcelableArrayListExtra(dataSourceExtra);
                        if (sourceList != null && sourceList.size() > 0) {
                            field.setDataSource(sourceList);
                        }
                        String newValue = data.getStringExtra(resultExtra);
                        if (!TextUtils.isEmpty(newValue)) {
                            // The new value goes through the adapter, so the list row is updated
                            // with it.
                            adapter.setFieldValue(requestCode, newValue);
                        }
                        Log.i("refresh:result", requestCode + "/////");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references that were bound in onCreateView.
        unbinder3.unbind();
    }
}
