/*
 * Builds and sends the requests behind a sectioned loan application form, plus a few lookups such
 * as interest rates, options, draft counts and card recognition. submit* methods build a section
 * bean's body with DraftImageHelper.calculateCompleteness and post it through a postPayload*
 * helper. save*Info methods turn the caller's flat string map into a JSON body for the draft or
 * "regular" endpoint. load*Draft methods write a fetched draft back into that map under the keys
 * the save path reads. Most requests carry their JSON as one "data" pair, and save*Info share the
 * static count as their completeness tally.
 */
package com.garnera.ddt.ui.cheyidai.codes;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.InterestRateBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.UserSourceEnum;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.callback.NetworkService;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.AppVersionUtil;
import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.ui.cheyidai.bean.DraftCarPhotoInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftCompanyInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftCreditInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftEnterpriseInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftHouseInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftIncomeInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftPersonalInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftRelativesInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftVehicleInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.GetDraftCountInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftBoxContact;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftBoxActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftRecordActivity;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ExamineContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PersonalInfoContact;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.SharedPrefsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance hands out one shared instance, yet the constructor is public. Each instance holds
 * its own networkService reference, while count is static, so all instances and all sections share
 * one counter.
 */
public class DraftRequest {
    private static final String TAG = "CheYiDaiDraftRequest";
    /**
     * Created during class initialization, which also runs the networkService field initializer,
     * so the HTTP bridge is looked up from BridgeManager as soon as this class is first used.
     */
    private static DraftRequest draftRequest = new DraftRequest();

    /**
     * Running tally of values stored by putIfPresent, plus media groups or photos added directly.
     * Each save*Info sets it to 0 first and reads it after building the body, so two saves
     * interleaving on different threads would mix their tallies. The submit and load methods leave
     * it untouched.
     */
    private static int count = 0;

    public DraftRequest() {

    }

    public static DraftRequest getInstance() {
        return draftRequest;
    }
    /**
     * Looked up by a fixed bridge name and cast. If the registered bridge is not a NetworkService,
     * the cast throws ClassCastException while the instance is built, which for the static
     * instance happens during class initialization.
     */
    private NetworkService networkService = (NetworkService) BridgeManager.getBridge("com.focustech.electronicbrand.HTTP");

    /**
     * Adds value under key only when it is neither blank by AppUtils.isBlank nor the literal text
     * "null", which is the text String.valueOf produces for a null object. Each stored value
     * raises the shared count, and that is how the save*Info methods score a section; a skipped
     * value scores nothing. Example: loanMoney "5" adds one, loanMoney "null" adds none.
     */
    public void putIfPresent(JSONObject jsonObject, String key, String value) {
        if (AppUtils.isBlank(value) || "null".equals(value))
            return;
        try {
            jsonObject.put(key, value);
            // Counted only after put returns, so a value that makes put throw is neither stored
            // nor scored.
            count++;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Map counterpart of putIfPresent without any scoring. A null, blank or "null" value is left
     * out of params and only logged as a warning that names the key.
     */
    public void putIfNotNull(Map<String, String> params, String key, String value) {
        if (value == null || AppUtils.isBlank(value) || "null".equals(value)) {
            DebugLog.warn(TAG, key + " is null value");
            return;
        }
        params.put(key, value);
    }

    /**
     * Unlike the other put helpers, this always writes the key, storing "" for a blank value. The
     * load*Draft methods use it, so a field that is blank on the server also replaces any earlier
     * value of the same key in the caller's map.
     */
    public void putOrEmpty(Map<String, String> params, String key, String value) {
        if (AppUtils.isBlank(value)) {
            params.put(key, "");
        } else {
            params.put(key, value);
        }
    }

    /**
     * 提交个人信息草稿
     */
    public void postPayloadOne(String loginToken, JSONObject params, HttpCallback<ModelBean> callback) {
        // Sends the caller-built body, as params.toString(), as the single "data" pair to
        // ApiUrls.draftCustomerInfo with loginToken, and parses the reply as ModelBean.
        // postPayloadTwo to postPayloadSeven repeat this shape and differ only in the endpoint
        // constant.
        networkService.delete(ApiUrls.draftCustomerInfo, loginToken, callback, ModelBean.class,
                new KeyValuePair("data", params.toString()));
    }

    /**
     * 提交房产草稿
     */
    public void postPayloadTwo(String loginToken, JSONObject params, HttpCallback<ModelBean> callback) {
        networkService.delete(ApiUrls.draftHouseInfo, loginToken, callback, ModelBean.class,
                new KeyValuePair("data", params.toString()));
    }

    /**
     * 提交亲属联系人信息
     */
    public void postPayloadThree(String loginToken, JSONObject params, HttpCallback<ModelBean> callback) {
        networkService.delete(ApiUrls.draftRelativeInfo, loginToken, callback, ModelBean.class,
                new KeyValuePair("data", params.toString()));
    }

    /**
     * 车辆信息
     */
    public void postPayloadFour(String loginUrl, JSONObject params, HttpCallback<ModelBean> callback) {
        // The second argument is named loginUrl here and in the next two helpers, but it sits in
        // the same position as loginToken above, so the submit methods pass their token into it.
        networkService.delete(ApiUrls.draftVehicleInfo, loginUrl, callback, ModelBean.class,
                new KeyValuePair("data", params.toString()));
    }

    /**
     * 工作状态信息
     */
    public void postPayloadFive(String loginUrl, JSONObject params, HttpCallback<ModelBean> callback) {
        networkService.delete(ApiUrls.draftCompanyInfo, loginUrl, callback, ModelBean.class,
                new KeyValuePair("data", params.toString()));
    }

    /**
     * 工商信息
     */
    public void postPayloadSix(String loginUrl, JSONObject params, HttpCallback<ModelBean> callback) {
        networkService.delete(ApiUrls.draftEnterpriseInfo, loginUrl, callback, ModelBean.class,
                new KeyValuePair("data", params.toString()));
    }

    /**
     * 征信信息
     */
    public void postPayloadSeven(String loginUrl, JSONObject params, HttpCallback<ModelBean> callback) {
        networkService.delete(ApiUrls.draftCreditInfo, loginUrl, callback, ModelBean.class,
                new KeyValuePair("data", params.toString()));
    }

    /**
     * Posts the personal section from a BasePersonalBean rather than a form map. The bean's image
     * lists feed both the completeness call and jobReq, the resulting completeness is written back
     * onto item, and the reply from postPayloadOne is relayed to the caller.
     */
    public void submitPersonalInfo(String token, Activity activity, BasePersonalBean item, final RequestCallback callback) {
        try {
            // Each non-empty image list becomes one JSONArray. A null path map or empty lists
            // leave jobList empty, so no jobReq is added and the completeness call receives an
            // empty list.
            List<JSONArray> jobList = new ArrayList<>();
            BasePersonalBean.PathMapEntity entity = item.getPathMap();
            if (entity != null) {
                if (entity.get_$201_12() != null && entity.get_$201_12().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_12()));
                }
                if (entity.get_$201_13() != null && entity.get_$201_13().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_13()));
                }
            }
            JSONObject jsonObject;
            // The third argument depends on the user source: 17 when getUserSource() is "1", and
            // 18 for any other value, including null, because the constant is the receiver of
            // equals.
            if ("1".equals(AppUtils.getInstance().getUserStatusData().getUserSource())) {
                jsonObject = DraftImageHelper.getInstance().calculateCompleteness(item, DraftFormConstants.LOAN_FIELD_KEYS, 17, jobList);
            } else {
                jsonObject = DraftImageHelper.getInstance().calculateCompleteness(item, DraftFormConstants.LOAN_FIELD_KEYS, 18, jobList);
            }
            if (jobList.size() > 0) {
                // Wraps each image array in its own object under borrowerDraftJobDTOList. Two
                // lists yield jobReq = [{borrowerDraftJobDTOList:[..]},
                // {borrowerDraftJobDTOList:[..]}]. The key is fixed here because this method
                // always posts to the draft endpoint.
                JSONArray jsonArray = new JSONArray();
                for (JSONArray jsonArray1 : jobList) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("borrowerDraftJobDTOList", jsonArray1);
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("jobReq", jsonArray);
            }
            // The bean is updated before the request is made, so it keeps the new completeness
            // even if the post later fails.
            item.setCompleteness(jsonObject.optString("completeness"));
            // Each outcome is passed straight to callback; no other state is touched on success.
            postPayloadOne(token, jsonObject, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean modelBean) {
                    callback.onSuccessful(modelBean);
                }

                @Override
                public void onFailure(String error, int code) {
                    callback.onFailure(error, code);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCompleted();
        }
    }

    /**
     * This is the draft-path entry point for the personal section.
     */
    public void savePersonalDraft(String token, Map<String, String> params, final RequestCallback callback) {
        savePersonalInfo(token, params, "draft", callback);
    }

    /**
     * Saves the personal section from the form map. The answer's data is the id of the draft
     * (draft path) or of the loan (regular path); a new draft box draft ("examine_draft") is
     * cached under it and the regular path keeps it as "loanId" for the later pages.
     */
    public void savePersonalInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        // The body starts empty and completion starts at "0%". That value is sent if a
        // JSONException stops the build before the percentage is worked out.
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        String jobKey;
        JSONArray jsonJobArray = new JSONArray();
        // Resets the shared tally. Every putIfPresent and media group below adds to it, and the
        // total is read a few steps later to compute completion.
        count = 0;
        try {
            // from is dereferenced here with no null handling, so it must not be null. "regular"
            // selects the loan endpoint and job key; every other value selects the draft endpoint.
            if (from.equals("regular")) {
                apiUrl = ApiUrls.regularCustomerInfo;
                jobKey = "borrowerRegularJobDTOs";
                // Regular saves identify the loan by loanId and send the map's startAuditTime as
                // startTime. Both go through putIfNotBlank, so they never score.
                putIfNotBlank(jsonObject, "loanId", params.get("loanId"));
                putIfNotBlank(jsonObject, "startTime", params.get("startAuditTime"));
            } else {
                apiUrl = ApiUrls.draftCustomerInfo;
                jobKey = "borrowerDraftJobDTOList";
                // The personal draft is keyed by "id", as in loadPersonalDraft. A new draft has none.
                if (!"examine_draft".equals(params.get("draftId")))
                    putIfNotBlank(jsonObject, "id", params.get("draftId"));
            }
            // orgId 1 and prodType "201" are put directly in every save*Info body and never score.
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");

            putIfPresent(jsonObject, "loanMoney", params.get("loanMoney"));
            // convertFormValue receives the field name, the raw map value and the whole map. Its
            // result, not the raw value, is what putIfPresent tests, sends and scores.
            putIfPresent(jsonObject, "installment", FormValueConverter.convertFormValue("installment", params.get("installment"), params));
            putIfPresent(jsonObject, "loanType", params.get("loanType"));
            putIfPresent(jsonObject, "job", FormValueConverter.convertFormValue("job", params.get("job"), params));
            putIfPresent(jsonObject, "loanPurposes", params.get("loanPurposes"));
            // loanPurposesType is derived from the same loanPurposes value and put without
            // scoring, and only when loanPurposes is non-blank. loadPersonalDraft reads
            // loanPurposesType back into the map.
            if (!AppUtils.isBlank(params.get("loanPurposes")))
                jsonObject.put("loanPurposesType", FormValueConverter.convertFormValue("loanPurposesType", params.get("loanPurposes"), params));
            putIfNotBlank(jsonObject, "loanPurposesOther", params.get("loanPurposesOther"));
            // Maps the display answer: "否" is sent as "0", and any other non-blank text as "1".
            // loadPersonalDraft turns "0" back into "否" and every other value into "是", so the
            // round trip holds. This value does not score.
            if (!AppUtils.isBlank(params.get("isChanganInsure")))
                jsonObject.put("isChanganInsure", "否".equals(params.get("isChanganInsure")) ? "0" : "1");
            putIfPresent(jsonObject, "cardName", params.get("cardName"));
            putIfPresent(jsonObject, "sex", FormValueConverter.convertFormValue("sex", params.get("sex"), params));
            putIfPresent(jsonObject, "age", params.get("age"));
            putIfPresent(jsonObject, "birthday", params.get("birthday"));
            putIfPresent(jsonObject, "cardNo", params.get("cardNo"));
            putIfPresent(jsonObject, "cardExpireDateShow", params.get("cardExpireDateShow"));
            // The map keeps display text and code under different keys. cardAddr holds the text,
            // sent as cardAddrStr and scored, while cardAddrcode holds the code, sent as cardAddr
            // without scoring. address and addresscode follow the same split.
            putIfPresent(jsonObject, "cardAddrStr", params.get("cardAddr"));
            putIfNotBlank(jsonObject, "cardAddr", params.get("cardAddrcode"));
            putIfPresent(jsonObject, "maritalStatus", FormValueConverter.convertFormValue("maritalStatus", params.get("maritalStatus"), params));
            putIfPresent(jsonObject, "addressStr", params.get("address"));
            putIfNotBlank(jsonObject, "address", params.get("addresscode"));
            putIfPresent(jsonObject, "mobileNo", params.get("mobileNo"));
            putIfPresent(jsonObject, "phoneServicePwd", params.get("phoneServicePwd"));
            putIfPresent(jsonObject, "phone", params.get("phone"));
            putIfPresent(jsonObject, "email", params.get("email"));
            putIfPresent(jsonObject, "im1", params.get("im1"));
            putIfPresent(jsonObject, "education", FormValueConverter.convertFormValue("education", params.get("education"), params));
            putIfPresent(jsonObject, "moveToDateStr", params.get("moveToDateStr"));
            putIfPresent(jsonObject, "settledFromStr", params.get("settledFromStr"));
            putIfPresent(jsonObject, "livingType", FormValueConverter.convertFormValue("livingType", params.get("livingType"), params));
            // The card photos are sent as loadPersonalDraft reads them back; they do not count.
            putIfNotBlank(jsonObject, "cardFrontUrl", params.get("cardFrontUrl"));
            // Remote URLs are stored in the map under cardFrontRemoteUrl and cardBackRemoteUrl but
            // sent as cardFrontUrlOrig and cardBackUrlOrig, the names loadPersonalDraft reads
            // back.
            putIfNotBlank(jsonObject, "cardFrontUrlOrig", params.get("cardFrontRemoteUrl"));
            putIfNotBlank(jsonObject, "cardFrontSize", params.get("cardFrontSize"));
            putIfNotBlank(jsonObject, "cardFrontSuccess", params.get("cardFrontSuccess"));
            putIfNotBlank(jsonObject, "cardBackUrl", params.get("cardBackUrl"));
            putIfNotBlank(jsonObject, "cardBackUrlOrig", params.get("cardBackRemoteUrl"));
            putIfNotBlank(jsonObject, "cardBackSize", params.get("cardBackSize"));
            putIfNotBlank(jsonObject, "cardBackSuccess", params.get("cardBackSuccess"));

            // Each media key holds a JSON array as text. A non-empty array adds one group to
            // jobReq and scores one whatever its length, so three images under media-12 still add
            // 1. Text that is not a JSON array throws JSONException, which skips everything after
            // it, including completeness and action.
            for (String mediaKey : new String[]{"media-12", "media-13"}) {
                if (!AppUtils.isBlank(params.get(mediaKey))) {
                    JSONArray array = new JSONArray(params.get(mediaKey));
                    if (array.length() > 0) {
                        JSONObject job = new JSONObject();
                        job.put(jobKey, array);
                        count += 1;
                        jsonJobArray.put(job);
                    }
                }
            }
            // jobReq is sent only when at least one media group was added.
            if (jsonJobArray.length() > 0)
                jsonObject.put("jobReq", jsonJobArray);

            // Same totals as submitPersonalInfo: 17 items for user source "1", 18 otherwise.
            int total = "1".equals(AppUtils.getInstance().getUserStatusData().getUserSource()) ? 17 : 18;
            // Integer division truncates: 9 scored values against 18 give 900 / 18 = 50, so "50%";
            // 7 of 18 give 700 / 18 = 38, so "38%". Up to 23 text fields and 2 media groups can
            // score, more than either total, so the >= test caps the result at "100%".
            completion = count >= total ? "100%" : count * 100 / total + "%";
            jsonObject.put("completeness", completion);
            // action "U" closes every save*Info body. It is set after completeness, so a
            // JSONException earlier leaves both out.
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            // A JSONException is only printed. The request below is still sent with whatever the
            // body held when it was thrown.
            e.printStackTrace();
        }

        // completion is reassigned above, so the anonymous callback cannot capture it. This final
        // copy is the value the success handler stores.
        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<UploadPersonalInfoToSerBean>() {

            @Override
            public void onSuccessful(UploadPersonalInfoToSerBean bean) {
                // The reply's data field is an id string, whose meaning depends on the path as the
                // method comment describes.
                String id = bean.getData();
                if (from.equals("regular")) {
                    if (!AppUtils.isBlank(id)) params.put("loanId", id);
                } else {
                    // The caller's map gets the new personalProgress only after a successful
                    // non-regular save; a failed request leaves the old value.
                    params.put("personalProgress", finalCompletion);
                    if ("examine_draft".equals(params.get("draftId")) && !AppUtils.isBlank(id)) {
                        DraftBoxActivity.cacheDraft(id, params);
                    } else if (!AppUtils.isBlank(params.get("draftId"))) {
                        FormValueConverter.reportHawkState(params.get("draftId"), params);
                    }
                    // Asks ActivityStack to finish DraftBoxActivity after every successful
                    // non-regular save, whether or not a draft was cached or reported.
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(bean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, UploadPersonalInfoToSerBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Like putIfPresent, but the value does not count towards completeness.
     */
    private void putIfNotBlank(JSONObject jsonObject, String key, String value) throws JSONException {
        // Unlike putIfPresent, a JSONException from put is thrown to the caller; in
        // savePersonalInfo that stops the rest of the body build.
        if (!AppUtils.isBlank(value) && !"null".equals(value))
            jsonObject.put(key, value);
    }

    /**
     * Posts the enterprise section from a BaseEnterpriseBean. action is set to "U" on the bean
     * first, image lists are gathered and partly scored, and the completeness call's JSON is sent
     * through postPayloadSix.
     */
    public void submitEnterpriseInfo(String token, BaseEnterpriseBean item, final RequestCallback callback) {
        try {
            item.setAction("U");
            List<JSONArray> jobList = new ArrayList<>();
            BaseEnterpriseBean.PathMapEntity entity = item.getPathMap();
            int keyCount = 0;
            // getMustKeyCount decides both which image lists are read and the third argument to
            // calculateCompleteness. Only the value 9 brings in the 24, 25 and 26 lists.
            int param = item.getMustKeyCount();
            if (entity != null) {
                // The 19 list is read for any must-key count and scores one when it is non-empty.
                if (entity.get$201_19() != null && entity.get$201_19().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get$201_19()));
                    keyCount += 1;
                }
                if (param == 9) {
                    if (entity.get_$201_24() != null && entity.get_$201_24().size() > 0) {
                        jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_24()));
                        keyCount += 1;
                    }
                    if (entity.get_$201_25() != null && entity.get_$201_25().size() > 0) {
                        jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_25()));
                        keyCount += 1;
                    }
                    // The 26 list is sent in jobReq but does not add to keyCount. Example:
                    // must-key count 9 with the 19, 24 and 26 lists filled gives three groups in
                    // jobReq but a keyCount of 2.
                    if (entity.get_$201_26() != null && entity.get_$201_26().size() > 0) {
                        jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_26()));
                    }
                }
            }
            // This overload takes the int keyCount, where submitPersonalInfo passes the job list
            // itself.
            JSONObject jsonObject = DraftImageHelper.getInstance().calculateCompleteness(item, DraftFormConstants.ENTERPRISE_FIELD_KEYS, param, keyCount);
            if (jobList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (JSONArray array : jobList) {
                    JSONObject job = new JSONObject();
                    job.put("borrowerDraftJobDTOList", array);
                    jsonArray.put(job);
                }
                jsonObject.put("jobReq", jsonArray);
            }
            item.setCompleteness(jsonObject.optString("completeness"));
            postPayloadSix(token, jsonObject, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean modelBean) {
                    callback.onSuccessful(modelBean);
                }

                @Override
                public void onFailure(String error, int code) {
                    callback.onFailure(error, code);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            });
        } catch (Exception e) {
            // As in the other submit methods, a thrown exception means no request is made and the
            // caller gets only onCompleted.
            e.printStackTrace();
            callback.onCompleted();
        }
    }

    public void saveEnterpriseDraft(String token, Map<String, String> params, final RequestCallback callback) {
        saveEnterpriseInfo(token, params, "draft", callback);
    }

    /**
     * Builds the enterprise body from the form map. The scored items are four text fields plus the
     * media-19 and media-22 groups, six in all, which matches the divisor below.
     */
    public void saveEnterpriseInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        String jobKey;
        JSONArray jsonJobArray = new JSONArray();
        count = 0;
        try {
            if (from.equals("regular")) {
                jobKey = "borrowerRegularJobDTOs";
                apiUrl = ApiUrls.regularEnterpriseInfo;
                // loanId or draftId is put directly. org.json's put with a null value removes the
                // key, so a missing id simply leaves the key out of the body.
                jsonObject.put("loanId", params.get("loanId"));
            } else {
                jobKey = "borrowerDraftJobDTOList";
                apiUrl = ApiUrls.draftEnterpriseInfo;
                jsonObject.put("draftId", params.get("draftId"));
            }
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");
            putIfPresent(jsonObject, "enterpriseName", params.get("enterpriseName"));
            putIfPresent(jsonObject, "enterpriseAddrStr", params.get("enterpriseAddr"));
            // The address code is put directly and does not score, while the display text above
            // does. A null code leaves the key out.
            jsonObject.put("enterpriseAddr", params.get("enterpriseAddrcode"));
            putIfPresent(jsonObject, "enterprisePhone", params.get("enterprisePhone"));
            putIfPresent(jsonObject, "enterpriseRegDateStr", params.get("enterpriseRegDateStr"));


            // media-19 is the group submitEnterpriseInfo reads from the 19 list and
            // loadEnterpriseDraft restores.
            if (!AppUtils.isBlank(params.get("media-19"))) {
                JSONArray array = new JSONArray(params.get("media-19"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }

            // media-22 is filled by loadEnterpriseDraft from the server's 22 list.
            if (!AppUtils.isBlank(params.get("media-22"))) {
                JSONArray array = new JSONArray(params.get("media-22"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (jsonJobArray.length() > 0)
                jsonObject.put("jobReq", jsonJobArray);

            // Example: name, phone and media-19 present give a count of 3, and 300 / 6 = 50, so
            // "50%". All six give "100%".
            if (count >= 6) {
                completion = "100%";
            } else {
                completion = count * 100 / 6 + "%";
            }
            jsonObject.put("completeness", completion);
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {

                // Only "draft" triggers bookkeeping: enterpriseProgress is stored in the caller's
                // map, the map is reported under its draftId, and DraftBoxActivity is finished. A
                // "regular" save, or any other from value that still went to the draft endpoint,
                // only relays the result.
                if (from.equals("draft")) {
                    params.put("enterpriseProgress", finalCompletion);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Posts the company section from a BaseCompanyBean with action "U". The completeness call
     * receives the company field keys, the fixed 6 and a keyCount of 0, and its JSON goes out
     * through postPayloadFive.
     */
    public void submitCompanyInfo(String token, BaseCompanyBean item, final RequestCallback callback) {
        try {
            item.setAction("U");
            List<JSONArray> jobList = new ArrayList<>();
            item.getPathMap();
            int keyCount = 0;
            JSONObject jsonObject = DraftImageHelper.getInstance().calculateCompleteness(item, DraftFormConstants.COMPANY_FIELD_KEYS, 6, keyCount);
            if (jobList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (JSONArray array : jobList) {
                    JSONObject job = new JSONObject();
                    job.put("borrowerDraftJobDTOList", array);
                    jsonArray.put(job);
                }
                jsonObject.put("jobReq", jsonArray);
            }
            DebugLog.warn("draft.debug", jsonObject.toString());
            item.setCompleteness(jsonObject.optString("completeness"));
            postPayloadFive(token, jsonObject, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean modelBean) {
                    callback.onSuccessful(modelBean);
                }

                @Override
                public void onFailure(String error, int code) {
                    callback.onFailure(error, code);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCompleted();
        }
    }

    public void saveCompanyDraft(String token, Map<String, String> params, final RequestCallback callback) {
        saveCompanyInfo(token, params, "draft", callback);
    }

    /**
     * Builds the company body from the form map. Six text fields and the media-5 group can score,
     * seven in all, which matches the divisor.
     */
    public void saveCompanyInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        String jobKey;
        JSONArray jsonJobArray = new JSONArray();
        count = 0;
        try {
            if (from.equals("regular")) {
                apiUrl = ApiUrls.regularCompanyInfoAlt;
                jobKey = "borrowerRegularJobDTOs";
                jsonObject.put("loanId", params.get("loanId"));
            } else {
                jobKey = "borrowerDraftJobDTOList";
                apiUrl = ApiUrls.draftCompanyInfo;
                jsonObject.put("draftId", params.get("draftId"));
            }
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");
            // Here the address code, companyAddrcode, is scored as companyAddr, and the display
            // text, companyAddr, is put unscored as companyAddrStr. This is the opposite split
            // from the enterprise section.
            putIfPresent(jsonObject, "companyName", params.get("companyName"));
            putIfPresent(jsonObject, "companyAddr", params.get("companyAddrcode"));
            putIfPresent(jsonObject, "companyPhone", params.get("companyPhone"));
            jsonObject.put("companyAddrStr", params.get("companyAddr"));
            // companyJob goes through convertFormValue before it is tested and scored.
            putIfPresent(jsonObject, "companyJob", FormValueConverter.convertFormValue("companyJob", params.get("companyJob"), params));
            putIfPresent(jsonObject, "companyDepartment", params.get("companyDepartment"));
            putIfPresent(jsonObject, "companyJoinDateStr", params.get("companyJoinDate"));

            if (!AppUtils.isBlank(params.get("media-5"))) {
                JSONArray array = new JSONArray(params.get("media-5"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (jsonJobArray.length() > 0)
                jsonObject.put("jobReq", jsonJobArray);

            // Example: five text fields and no media give 500 / 7 = 71, so "71%".
            if (count >= 7) {
                completion = "100%";
            } else {
                completion = count * 100 / 7 + "%";
            }
            jsonObject.put("completeness", completion);
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                // A successful draft save stores companyProgress, reports the map under draftId
                // and finishes DraftBoxActivity; other from values only relay.
                if (from.equals("draft")) {
                    params.put("companyProgress", finalCompletion);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    public void saveIncomeDraft(String token, Map<String, String> params, final RequestCallback callback) {
        saveIncomeInfo(token, params, "draft", callback);
    }

    /**
     * Builds the income body. freelanceSource, freelanceSalary and the media-6 and media-8 groups
     * are the four scored items.
     */
    public void saveIncomeInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        String jobKey;
        JSONArray jsonJobArray = new JSONArray();
        count = 0;
        try {

            if (from.equals("regular")) {
                jobKey = "borrowerRegularJobDTOs";
                apiUrl = ApiUrls.regularIncomeInfo;
                jsonObject.put("loanId", params.get("loanId"));
            } else {
                jobKey = "borrowerDraftJobDTOList";
                apiUrl = ApiUrls.draftIncomeInfo;
                jsonObject.put("draftId", params.get("draftId"));
            }
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");
            putIfPresent(jsonObject, "freelanceSource", params.get("freelanceSource"));
            putIfPresent(jsonObject, "freelanceSalary", params.get("freelanceSalary"));

            if (!AppUtils.isBlank(params.get("media-6"))) {
                JSONArray array = new JSONArray(params.get("media-6"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (!AppUtils.isBlank(params.get("media-8"))) {
                JSONArray array = new JSONArray(params.get("media-8"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (jsonJobArray.length() > 0)
                jsonObject.put("jobReq", jsonJobArray);

            // Example: both text fields and media-6 give 300 / 4 = 75, so "75%".
            if (count >= 4) {
                completion = "100%";
            } else {
                completion = count * 100 / 4 + "%";
            }
            jsonObject.put("completeness", completion);
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                // incomeProgress is written only for draft saves, after which the map is reported
                // and DraftBoxActivity finished.
                if (from.equals("draft")) {
                    params.put("incomeProgress", finalCompletion);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Posts the house section from a BaseHouseBean with action "U". Only the 1 list is gathered;
     * it goes into the completeness call, together with the empty field key set and 1, and into
     * the jobReq sent through postPayloadTwo.
     */
    public void submitHouseInfo(String token, BaseHouseBean item, final RequestCallback callback) {
        try {
            item.setAction("U");
            List<JSONArray> jobList = new ArrayList<>();
            BaseHouseBean.PathMapEntity entity = item.getPathMap();

            if (entity != null) {
                if (entity.get_$201_1() != null && entity.get_$201_1().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_1()));
                }
            }
            JSONObject jsonObject = DraftImageHelper.getInstance().calculateCompleteness(item, DraftFormConstants.EMPTY_FIELD_KEYS, 1, jobList);
            if (jobList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (JSONArray array : jobList) {
                    JSONObject job = new JSONObject();
                    job.put("borrowerDraftJobDTOList", array);
                    jsonArray.put(job);
                }
                jsonObject.put("jobReq", jsonArray);
            }
            DebugLog.warn("draft.debug", jsonObject.toString());
            item.setCompleteness(jsonObject.optString("completeness"));
            postPayloadTwo(token, jsonObject, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean modelBean) {
                    callback.onSuccessful(modelBean);
                }

                @Override
                public void onFailure(String error, int code) {
                    callback.onFailure(error, code);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCompleted();
        }
    }

    public void saveHouseDraft(String token, Map<String, String> params, final RequestCallback callback) {
        saveHouseInfo(token, params, "draft", callback);
    }

    /**
     * Builds the house body. The scored items are the address text, houseStatus and the media-1
     * group, three in all.
     */
    public void saveHouseInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        String jobKey;
        JSONArray jsonJobArray = new JSONArray();
        count = 0;
        try {
            if (from.equals("regular")) {
                apiUrl = ApiUrls.regularHouseInfo;
                jobKey = "borrowerRegularJobDTOs";
                jsonObject.put("loanId", params.get("loanId"));
            } else {
                jobKey = "borrowerDraftJobDTOList";
                apiUrl = ApiUrls.draftHouseInfo;
                jsonObject.put("draftId", params.get("draftId"));
            }
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");
            putIfPresent(jsonObject, "houseAddrStr", params.get("houseAddr"));
            // The address code is put directly, does not score, and drops out when null.
            jsonObject.put("houseAddr", params.get("houseAddrcode"));

            // houseStatus is converted only when the map has a non-null value, and the converted
            // result must still pass putIfPresent to score.
            if (params.get("houseStatus") != null)
                putIfPresent(jsonObject, "houseStatus", FormValueConverter.convertFormValue("houseStatus", params.get("houseStatus"), params));

            // The percentage is computed only inside this branch. Example: address text and
            // media-1 give 200 / 3 = 66, so "66%".
            if (!AppUtils.isBlank(params.get("media-1"))) {
                JSONArray array = new JSONArray(params.get("media-1"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    jsonJobArray.put(job);
                    count += 1;
                }

                if (jsonJobArray.length() > 0)
                    jsonObject.put("jobReq", jsonJobArray);

                if (count >= 3) {
                    completion = "100%";
                } else {
                    completion = count * 100 / 3 + "%";
                }
            } else {
                // With no media-1, the counted text fields do not set completion: it becomes
                // "100%" when hasHouse is "否" and otherwise stays at "0%". In the "否" case the
                // media-1 entry is also removed from the caller's map.
                if ("否".equals(params.get("hasHouse"))) {
                    completion = "100%";
                    params.remove("media-1");
                }
            }

            jsonObject.put("completeness", completion);
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean modelBean) {
                if (from.equals("draft")) {
                    params.put("houseProgress", finalCompletion);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Posts the credit section from a BaseCreditBean. The bean supplies the key count, the two
     * flags supply the fourth argument, and five possible image lists feed the jobReq sent through
     * postPayloadSeven.
     */
    public void submitCreditInfo(String token, BaseCreditBean item, boolean isCarLoan, final RequestCallback callback) {
        try {
            List<JSONArray> jobList = new ArrayList<>();
            BaseCreditBean.PathMapEntity entity = item.getPathMap();
            int keyCount = item.getKeyCount();
            // param counts the flags: a car loan adds 1 and credit authorization adds 1. A car
            // loan with authorization gives 2, and neither gives 0.
            int param = isCarLoan ? 1 : 0;
            if (item.getCreditAuth()) {
                param++;
            }

            // The 6, 17, 18, 21 and 23 lists are added to jobReq when non-empty; none of them
            // changes keyCount or param.
            if (entity != null) {
                if (entity.get_$201_6() != null && entity.get_$201_6().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_6()));
                }
                if (entity.get_$201_17() != null && entity.get_$201_17().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_17()));
                }
                if (entity.get_$201_18() != null && entity.get_$201_18().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_18()));
                }
                if (entity.get_$201_21() != null && entity.get_$201_21().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_21()));
                }
                if (entity.get_$201_23() != null && entity.get_$201_23().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_23()));
                }
            }
            // The bean's keyCount goes third and the flag total fourth. The returned object is the
            // body sent below.
            JSONObject jsonObject = DraftImageHelper.getInstance().calculateCompleteness(item, DraftFormConstants.INFO_TYPE_KEYS, keyCount, param);
            jsonObject.put("completeness", jsonObject.optString("completeness"));
            if (jobList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (JSONArray array : jobList) {
                    JSONObject job = new JSONObject();
                    job.put("borrowerDraftJobDTOList", array);
                    jsonArray.put(job);
                }
                jsonObject.put("jobReq", jsonArray);
            }
            item.setCompleteness(jsonObject.optString("completeness"));
            postPayloadSeven(token, jsonObject, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean modelBean) {
                    callback.onSuccessful(modelBean);
                }

                @Override
                public void onFailure(String error, int code) {
                    callback.onFailure(error, code);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCompleted();
        }
    }

    public void saveCreditDraft(String token, Map<String, String> params, final RequestCallback callback) {
        saveCreditInfo(token, params, "draft", callback);
    }

    /**
     * Builds the credit body. infoType and the media-6, media-21 and media-23 groups are the four
     * scored items.
     */
    public void saveCreditInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        String jobKey;
        JSONArray jsonJobArray = new JSONArray();
        count = 0;
        try {

            if (from.equals("regular")) {
                apiUrl = ApiUrls.regularCreditInfo;
                jobKey = "borrowerRegularJobDTOs";
                jsonObject.put("loanId", params.get("loanId"));
            } else {
                apiUrl = ApiUrls.draftCreditInfo;
                jobKey = "borrowerDraftJobDTOList";
                jsonObject.put("draftId", params.get("draftId"));
            }
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");

            // infoType is converted only when present in the map, and it scores only if the
            // converted value passes putIfPresent.
            if (params.get("infoType") != null)
                putIfPresent(jsonObject, "infoType", FormValueConverter.convertFormValue("infoType", params.get("infoType"), params));


            if (!AppUtils.isBlank(params.get("media-6"))) {
                JSONArray array = new JSONArray(params.get("media-6"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }

            if (!AppUtils.isBlank(params.get("media-21"))) {
                JSONArray array = new JSONArray(params.get("media-21"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }

            if (!AppUtils.isBlank(params.get("media-23"))) {
                JSONArray array = new JSONArray(params.get("media-23"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (jsonJobArray.length() > 0)
                jsonObject.put("jobReq", jsonJobArray);

            // Example: infoType plus media-21 give 200 / 4 = 50, so "50%".
            if (count >= 4) {
                completion = "100%";
            } else {
                completion = count * 100 / 4 + "%";
            }
            jsonObject.put("completeness", completion);
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean modelBean) {
                // creditProgress is stored, the map reported and DraftBoxActivity finished only
                // after a successful draft save.
                if (from.equals("draft")) {
                    params.put("creditProgress", finalCompletion);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Posts the vehicle section from a BaseVehicleBean with action "U". Image lists raise
     * keyCount, the 4 list also sets fileCount, and the loan amount then picks the completeness
     * call's arguments before postPayloadFour sends the result.
     */
    public void submitVehicleInfo(String token, BaseVehicleBean item, final RequestCallback callback) {
        try {
            item.setAction("U");
            List<JSONArray> jobList = new ArrayList<>();
            BaseVehicleBean.PathMapEntity entity = item.getPathMap();
            int keyCount = 0;
            int fileCount = 0;
            if (entity != null) {
                if (entity.get_$201_2() != null && entity.get_$201_2().size() > 0) {
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_2()));
                    keyCount += 1;
                }
                if (entity.get_$201_3() != null && entity.get_$201_3().size() > 0) {
                    keyCount += 1;
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_3()));
                }
                // fileCount only records that the 4 list was present. It is read once, to lower
                // the count passed for small loans.
                if (entity.get_$201_4() != null && entity.get_$201_4().size() > 0) {
                    keyCount += 1;
                    fileCount = 1;
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_4()));
                }

                if (entity.get_$201_9() != null && entity.get_$201_9().size() > 0) {
                    // The 9 list is sent whenever it is non-empty but scores only with exactly 12
                    // entries; with 11 entries it adds a group to jobReq and nothing to keyCount.
                    if (entity.get_$201_9().size() == 12) {
                        keyCount += 1;
                    }
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_9()));
                }


                if (entity.get_$201_11() != null && entity.get_$201_11().size() > 0) {
                    keyCount += 1;
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_11()));
                }

                if (entity.get_$201_14() != null && entity.get_$201_14().size() > 0) {
                    keyCount += 1;
                    jobList.add(DraftImageHelper.getInstance().toJsonArray(entity.get_$201_14()));
                }

            }
            JSONObject jsonObject;


            // For a loan amount of 30 or less, the call gets 24 and, when the 4 list was present,
            // a keyCount lowered by one. Example: lists 2, 3 and 4 with amount 20 give keyCount 3
            // and fileCount 1, so 2 is passed with 24. The same lists with amount 40 pass 3 with
            // 25.
            if (item.getLoanMoney() <= 30) {
                int total = fileCount > 0 ? keyCount - 1 : keyCount;
                jsonObject = DraftImageHelper.getInstance().calculateCompleteness(0, item, DraftFormConstants.VEHICLE_FIELD_KEYS, 24, total);
            } else {
                jsonObject = DraftImageHelper.getInstance().calculateCompleteness(0, item, DraftFormConstants.VEHICLE_FIELD_KEYS, 25, keyCount);
            }

            if (jobList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (JSONArray array : jobList) {
                    JSONObject job = new JSONObject();
                    job.put("borrowerDraftJobDTOList", array);
                    jsonArray.put(job);
                }
                jsonObject.put("jobReq", jsonArray);
            }
            DebugLog.warn("draft.debug", jsonObject.toString());
            item.setCompleteness(jsonObject.optString("completeness"));
            postPayloadFour(token, jsonObject, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean modelBean) {
                    callback.onSuccessful(modelBean);
                }

                @Override
                public void onFailure(String error, int code) {
                    callback.onFailure(error, code);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCompleted();
        }
    }

    public void saveVehicleDraft(String token, Map<String, String> params, final RequestCallback callback) {
        saveVehicleInfo(token, params, "draft", callback);
    }

    /**
     * Builds the vehicle body from the form map. Fifteen text fields and five media groups can
     * score, twenty in all, against a divisor of 17, so the >= test caps the result.
     */
    public void saveVehicleInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        String jobKey;
        JSONArray jsonJobArray = new JSONArray();
        count = 0;
        try {
            if (from.equals("regular")) {
                apiUrl = ApiUrls.regularVehicleInfo;
                jobKey = "borrowerRegularJobDTOs";
                jsonObject.put("loanId", params.get("loanId"));
            } else {
                apiUrl = ApiUrls.draftVehicleInfo;
                jobKey = "borrowerDraftJobDTOList";
                jsonObject.put("draftId", params.get("draftId"));
            }
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");

            putIfPresent(jsonObject, "carCardPlateNo", params.get("carCardPlateNo"));
            putIfPresent(jsonObject, "carCardBrand", params.get("carCardBrand"));
            putIfPresent(jsonObject, "carCardRegDateStr", params.get("carCardRegDateStr"));
            putIfPresent(jsonObject, "carCardPublishDateStr", params.get("carCardPublishDateStr"));
            putIfPresent(jsonObject, "carCardVin", params.get("carCardVin"));
            putIfPresent(jsonObject, "carCardVen", params.get("carCardVen"));
            putIfPresent(jsonObject, "carCardType", params.get("carCardType"));
            // carCardUrl is taken from the map's vehicleRemoteUrl key and scores like the other
            // text fields.
            putIfPresent(jsonObject, "carCardUrl", params.get("vehicleRemoteUrl"));
            // carCardSize, carBrand and carCardSuccess are put directly. They never score, and a
            // null value leaves the key out.
            jsonObject.put("carCardSize", params.get("carCardSize"));

            jsonObject.put("carBrand", params.get("carBrand"));
            jsonObject.put("carCardSuccess", params.get("carCardSuccess"));

            putIfPresent(jsonObject, "carSeries", params.get("carSeries"));
            // carOwnership scores only when chosen. A blank choice passes "" to putIfPresent,
            // which stores nothing; "个人名下" is sent as "1" and any other text as "2".
            if (AppUtils.isBlank(params.get("carOwnership")))
                putIfPresent(jsonObject, "carOwnership", "");
            else
                putIfPresent(jsonObject, "carOwnership", "个人名下".equals(params.get("carOwnership")) ? "1" : "2");

            putIfPresent(jsonObject, "carPurchaseDateStr", params.get("carPurchaseDateStr"));
            putIfPresent(jsonObject, "car1stRegDateStr", params.get("car1stRegDateStr"));
            putIfPresent(jsonObject, "carPurchasePrice", params.get("carPurchasePrice"));
            putIfPresent(jsonObject, "carTimes", params.get("carTimes"));
            putIfPresent(jsonObject, "carInsurancePolicyNo", params.get("carInsurancePolicyNo"));


            // The five media groups are checked in the order 14, 11, 2, 3, 4, so jobReq lists them
            // in that order. A malformed group stops the ones after it.
            if (!AppUtils.isBlank(params.get("media-14"))) {
                JSONArray array = new JSONArray(params.get("media-14"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (!AppUtils.isBlank(params.get("media-11"))) {
                JSONArray array = new JSONArray(params.get("media-11"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (!AppUtils.isBlank(params.get("media-2"))) {
                JSONArray array = new JSONArray(params.get("media-2"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (!AppUtils.isBlank(params.get("media-3"))) {
                JSONArray array = new JSONArray(params.get("media-3"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (!AppUtils.isBlank(params.get("media-4"))) {
                JSONArray array = new JSONArray(params.get("media-4"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    count += 1;
                    jsonJobArray.put(job);
                }
            }
            if (jsonJobArray.length() > 0)
                jsonObject.put("jobReq", jsonJobArray);


            // Example: ten scored items give 1000 / 17 = 58, so "58%"; seventeen or more give
            // "100%".
            if (count >= 17) {
                completion = "100%";
            } else {
                completion = count * 100 / 17 + "%";
            }
            jsonObject.put("completeness", completion);
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean modelBean) {
                if (from.equals("draft")) {
                    params.put("vehicleProgress", finalCompletion);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    // Unlike the other sections, a successful vehicle draft save finishes
                    // DraftRecordActivity as well as DraftBoxActivity.
                    ActivityStack.getInstance().finishActivities(new String[]{DraftBoxActivity.class.getName(), DraftRecordActivity.class.getName()});
                }
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Posts every contact in recommendList as the relative array, serialized with GsonUtil and
     * reparsed as a JSONArray, under the given draft id, and sends it through postPayloadThree.
     */
    public void submitRelativeContacts(String token, ArrayList<BaseContactBean> recommendList, String id, final RequestCallback callback) {
        try {
            // Every contact in the list is sent, but completeness is worked out from the first
            // entry only. An empty list throws at get(0), which is caught below, so no request is
            // made and the callback only gets onCompleted.
            JSONArray recommendJsonArray = new JSONArray(GsonUtil.toJson(recommendList));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("draftId", id);
            jsonObject.put("prodType", "201");
            // orgId is sent as the text "1" here, while the save*Info bodies put the number 1.
            jsonObject.put("orgId", "1");
            jsonObject.put("relative", recommendJsonArray);

            //计算完成度的部分
            BaseContactBean bean = recommendList.get(0);
            JSONObject object = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftFormConstants.RELATIVE_FIELD_KEYS, bean.getMustKeyCount(), 0);
            // getString, unlike the optString the other submit methods use, throws when
            // completeness is absent. That lands in the catch below and skips the request.
            bean.setCompleteness(object.getString("completeness"));
            jsonObject.put("completeness", object.getString("completeness"));
            postPayloadThree(token, jsonObject, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean modelBean) {
                    callback.onSuccessful(modelBean);
                }

                @Override
                public void onFailure(String error, int code) {
                    callback.onFailure(error, code);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onCompleted();
        }
    }

    public void saveRelativeDraft(String token, Map<String, String> params, final RequestCallback callback) {
        saveRelativeInfo(token, params, "draft", callback);
    }

    /**
     * Builds the relative contact body. It has no media groups; the four scored items are the
     * name, phone, work unit and known answer.
     */
    public void saveRelativeInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        count = 0;
        try {
            if (from.equals("regular")) {
                apiUrl = ApiUrls.regularRelativeInfo;
                jsonObject.put("loanId", params.get("loanId"));
            } else {
                apiUrl = ApiUrls.draftRelativeInfo;
                jsonObject.put("draftId", params.get("draftId"));
            }
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");
            putIfPresent(jsonObject, "relativeName", params.get("relativeName"));
            putIfPresent(jsonObject, "relativePhone", params.get("relativePhone"));
            putIfPresent(jsonObject, "relativeWorkUnit", params.get("relativeWorkUnit"));
            // The known answer is sent as "0" for "是" and "1" for any other non-blank text. With
            // "是", relativeRemarks is sent empty; otherwise it takes the map's remarks and is left
            // out when they are null. A blank answer sends neither key.
            if (!AppUtils.isBlank(params.get("relativeKnown"))) {
                putIfPresent(jsonObject, "relativeKnown", "是".equals(params.get("relativeKnown")) ? "0" : "1");
                if ("是".equals(params.get("relativeKnown"))) {
                    jsonObject.put("relativeRemarks", "");
                } else {
                    jsonObject.put("relativeRemarks", params.get("relativeRemarks"));
                }
            }
            // Example: name, phone and work unit give 300 / 4 = 75, so "75%".
            if (count >= 4) {
                completion = "100%";
            } else {
                completion = count * 100 / 4 + "%";
            }
            jsonObject.put("completeness", completion);
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean modelBean) {
                // relativeProgress is stored, the map reported and DraftBoxActivity finished only
                // for a successful draft save.
                if (from.equals("draft")) {
                    params.put("relativeProgress", finalCompletion);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    public void saveCarPhotoDraft(String token, Map<String, String> params, final RequestCallback callback) {
        saveCarPhotoInfo(token, params, "draft", callback);
    }

    /**
     * Builds the car photo body from the single media-9 group. The score is the number of photos,
     * not one per group, out of 12.
     */
    public void saveCarPhotoInfo(String token, final Map<String, String> params, final String from, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        String apiUrl = "";
        String completion = "0%";
        String jobKey;
        JSONArray jsonJobArray = new JSONArray();
        count = 0;
        try {
            if (from.equals("regular")) {
                jobKey = "borrowerRegularJobDTOs";
                apiUrl = ApiUrls.regularCarInfo;
                jsonObject.put("loanId", params.get("loanId"));
            } else {
                jobKey = "borrowerDraftJobDTOList";
                apiUrl = ApiUrls.draftCarInfo;
                jsonObject.put("draftId", params.get("draftId"));
            }
            jsonObject.put("orgId", 1);
            jsonObject.put("prodType", "201");

            // 车辆信息
            if (!AppUtils.isBlank(params.get("media-9"))) {
                JSONArray array = new JSONArray(params.get("media-9"));
                if (array.length() > 0) {
                    JSONObject job = new JSONObject();
                    job.put(jobKey, array);
                    // count is assigned, not added to, so it equals the photo count. Example: 7
                    // photos give 700 / 12 = 58, so "58%"; 12 or more give "100%".
                    count = array.length();
                    jsonJobArray.put(job);
                }
            }

            if (jsonJobArray.length() > 0)
                jsonObject.put("jobReq", jsonJobArray);

            if (count >= 12) {
                completion = "100%";
            } else {
                completion = count * 100 / 12 + "%";
            }
            jsonObject.put("completeness", completion);
            jsonObject.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalCompletion = completion;
        networkService.delete(apiUrl, token, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                if (from.equals("draft")) {
                    params.put("carPhotoProgress", finalCompletion);
                    // The cache flag set by loadCarPhotoDraft is dropped before the map is
                    // reported, so reportHawkState sees the map without it.
                    params.remove("carphoto_cache_flag");  // 移除图片缓存标记
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Asks the server to sync one draft by sending {"id": draftId}, and relays the result to the
     * sync listener unchanged.
     */
    public void syncRedisData(String token, String draftId, final DraftBoxContact.IModel.SyncRedisListener callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        networkService.delete(ApiUrls.syncDraftToRedis, token, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }


    /**
     * Sends an empty JSON object, "{}", as data to the audit time endpoint and relays the
     * AuditTimeBean.
     */
    public void fetchAuditTime(String token, final RequestCallback<AuditTimeBean> callback) {
        JSONObject jsonObject = new JSONObject();
        networkService.delete(ApiUrls.startAuditTime, token, new HttpCallback<AuditTimeBean>() {
            @Override
            public void onSuccessful(AuditTimeBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, AuditTimeBean.class, new KeyValuePair("data", jsonObject.toString()));
    }


    /**
     * 虚拟渠道经理
     */
    public void fetchVirtualManager(String token, final RequestCallback<VirtualManagerBean> callback) {
        // Same empty-body request as fetchAuditTime, aimed at the virtual channel manager endpoint
        // and parsed as VirtualManagerBean.
        JSONObject jsonObject = new JSONObject();
        networkService.delete(ApiUrls.virtualChannelManager, token, new HttpCallback<VirtualManagerBean>() {
            @Override
            public void onSuccessful(VirtualManagerBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, VirtualManagerBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * 虚拟渠道经理
     */
    public void fetchVirtualManagerById(String token, String id, final RequestCallback<VirtualManagerBean> callback) {
        JSONObject jsonObject = new JSONObject();
        // The endpoint is the base URL with id appended as is; Java string concatenation turns a
        // null id into the text "null".
        networkService.delete(ApiUrls.getBaseUrl() + id, token, new HttpCallback<VirtualManagerBean>() {
            @Override
            public void onSuccessful(VirtualManagerBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, VirtualManagerBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * 拉取利率区间
     */
    public void fetchInterestRates(String token, Context context, final RequestCallback<BaseBean> callback) {
        // Requests the rate range with an empty body. The listener is typed for BaseBean, and it
        // receives the InterestRateBean reply on success.
        JSONObject jsonObject = new JSONObject();
        networkService.delete(ApiUrls.lendingRateRange, token, new HttpCallback<InterestRateBean>() {
            @Override
            public void onSuccessful(InterestRateBean data) {
                // For the user source tested by UserSourceEnum.isRongShu, the reply is passed on
                // as it is, without the emptiness check or caching below.
                if (UserSourceEnum.isRongShu()) {
                    callback.onSuccessful(data);
                    return;
                }
                // Otherwise, a non-empty rate list is saved to SharedPrefsStore for the given
                // context before success is reported. An empty or absent list becomes onFailure
                // with the bean's own message and status.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    SharedPrefsStore.getInstance(context).saveInterestRates(data.getData());
                    callback.onSuccessful(data);
                } else {
                    callback.onFailure(data.getMessage(), data.getStatus());
                }

            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, InterestRateBean.class, new KeyValuePair("data", jsonObject.toString()));
    }


    /**
     * 个人信息草稿 拉取
     */
    public void loadPersonalDraft(String token, String id, String action, int orgId, String prodType, final Map<String, String> params, final RequestCallback callback) {
        // Fetches the personal draft by the id argument; the other load methods read draftId from
        // the map. action, orgId and prodType come from the arguments.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        networkService.delete(ApiUrls.draftCustomerInfo, token, new HttpCallback<DraftPersonalInfoBean>() {
            @Override
            public void onSuccessful(DraftPersonalInfoBean data) {
                // When the reply or its payload is null, nothing is written to params and
                // onSuccessful is not passed on.
                if (data != null && data.getData() != null) {
                    BasePersonalBean base = data.getData();
                    // String.valueOf turns a null object into the text "null". putIfPresent checks
                    // for that text separately, so on the next save such a value is dropped rather
                    // than sent.
                    DraftRequest.this.putOrEmpty(params, "loanMoney", String.valueOf(base.getLoanMoney()));
                    DebugLog.warn(token, "job = " + base.getJob());
                    DraftRequest.this.putOrEmpty(params, "loanPurposesType", String.valueOf(base.getLoanPurposesType()));
                    DraftRequest.this.putOrEmpty(params, "loanPurposesOther", String.valueOf(base.getLoanPurposesOther()));
                    DraftRequest.this.putOrEmpty(params, "cardName", base.getCardName());
                    DraftRequest.this.putOrEmpty(params, "loanType", base.getLoanType());
                    DraftRequest.this.putOrEmpty(params, "cardFrontRemoteUrl", base.getCardFrontUrlOrig());
                    DraftRequest.this.putOrEmpty(params, "cardFrontUrl", base.getCardFrontUrl());
                    DraftRequest.this.putOrEmpty(params, "cardFrontSize", base.getCardFrontSize());
                    // Recognition flags become "1" when the server says "1", and "2" for anything
                    // else, including null.
                    DraftRequest.this.putOrEmpty(params, "cardFrontSuccess", "1".equals(base.getCardFrontSuccess()) ? "1" : "2");
                    DraftRequest.this.putOrEmpty(params, "cardBackRemoteUrl", base.getCardBackUrlOrig());
                    DraftRequest.this.putOrEmpty(params, "cardBackUrl", base.getCardBackUrl());
                    DraftRequest.this.putOrEmpty(params, "cardBackSize", base.getCardBackSize());
                    DraftRequest.this.putOrEmpty(params, "cardBackSuccess", "1".equals(base.getCardBackSuccess()) ? "1" : "2");
                    DraftRequest.this.putOrEmpty(params, "age", String.valueOf(base.getAge()));
                    DraftRequest.this.putOrEmpty(params, "birthday", base.getBirthday());
                    DraftRequest.this.putOrEmpty(params, "cardNo", base.getCardNo());
                    DraftRequest.this.putOrEmpty(params, "cardExpireDateShow", base.getCardExpireDateShow());
                    // Server names are swapped into the map's keys: cardAddrStr becomes cardAddr
                    // and cardAddr becomes cardAddrcode, the reverse of savePersonalInfo. address
                    // and addresscode follow the same pattern.
                    DraftRequest.this.putOrEmpty(params, "cardAddr", base.getCardAddrStr());
                    DraftRequest.this.putOrEmpty(params, "cardAddrcode", base.getCardAddr());
                    // Reverses the save mapping: "0" becomes "否", and anything else, including
                    // null, becomes "是".
                    DraftRequest.this.putOrEmpty(params, "isChanganInsure", "0".equals(base.getIsChanganInsure()) ? "否" : "是");
                    DraftRequest.this.putOrEmpty(params, "address", base.getAddressStr());
                    DraftRequest.this.putOrEmpty(params, "addresscode", base.getAddress());
                    DraftRequest.this.putOrEmpty(params, "mobileNo", base.getMobileNo());
                    DraftRequest.this.putOrEmpty(params, "phoneServicePwd", base.getPhoneServicePwd());
                    DraftRequest.this.putOrEmpty(params, "phone", base.getPhone());
                    DraftRequest.this.putOrEmpty(params, "email", base.getEmail());
                    DraftRequest.this.putOrEmpty(params, "personalProgress", base.getCompleteness());
                    DraftRequest.this.putOrEmpty(params, "personal_cache_flag", "true");   // 标记有持久化数据


                    DraftRequest.this.putOrEmpty(params, "cardFrontSuccess", "1".equals(base.getCardFrontSuccess()) ? "1" : "2");
                    DraftRequest.this.putOrEmpty(params, "cardBackSuccess", "1".equals(base.getCardBackSuccess()) ? "1" : "2");

                    // Image lists come back as Gson JSON text under media-12 and media-13, the
                    // keys savePersonalInfo parses with new JSONArray. An empty list writes
                    // nothing, so an older value stays.
                    if (data.getData().getPathMap() != null) {
                        Gson gson = new Gson();
                        List<ImageBaseBean> list12 = data.getData().getPathMap().get_$201_12();
                        List<ImageBaseBean> list13 = data.getData().getPathMap().get_$201_13();
                        if (list12 != null && list12.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-12", gson.toJson(list12));
                        }
                        if (list13 != null && list13.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-13", gson.toJson(list13));
                        }
                    }
                    callback.onSuccessful(data);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftPersonalInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }


    /**
     * Fetches the company draft by the map's draftId and copies the fields back under the keys
     * saveCompanyInfo reads, including the code/text split for the address.
     */
    public void loadCompanyDraft(String token, final Map<String, String> params, String action, int orgId, String prodType, final RequestCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", params.get("draftId"));
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.draftCompanyInfo, token, new HttpCallback<DraftCompanyInfoBean>() {
            @Override
            public void onSuccessful(DraftCompanyInfoBean data) {
                if (data != null && data.getData() != null) {
                    BaseCompanyBean bean = data.getData();
                    DraftRequest.this.putOrEmpty(params, "companyName", bean.getCompanyName());
                    DraftRequest.this.putOrEmpty(params, "companyAddrcode", bean.getCompanyAddr());
                    DraftRequest.this.putOrEmpty(params, "companyAddr", bean.getCompanyAddrStr());
                    DraftRequest.this.putOrEmpty(params, "companyPhone", bean.getCompanyPhone());
                    DraftRequest.this.putOrEmpty(params, "companyDepartment", bean.getCompanyDepartment());
                    DraftRequest.this.putOrEmpty(params, "companyJoinDate", bean.getCompanyJoinDateStr());
                    DraftRequest.this.putOrEmpty(params, "companyProgress", bean.getCompleteness());
                    if (data.getData().getPathMap() != null) {
                        Gson gson = new Gson();

                        if (data.getData().getPathMap().get_$201_17() != null) {
                            List<Map<String, String>> tmpList = new ArrayList<>();
                            for (ImageBaseBean file : data.getData().getPathMap().get_$201_17()) {
                                Map<String, String> mp = new HashMap<>();
                                mp.put("image", file.getPath());
                                mp.put("index", String.valueOf(file.getIdx()));
                                tmpList.add(mp);
                            }
                            Map<String, String> mp = new HashMap<>();
                            mp.put("image", "uploadmore");
                            tmpList.add(mp);
                            // The server's 17 list is stored as JSON text under media-5, the key
                            // saveCompanyInfo scores. An empty list writes "[]", which the save
                            // path parses but does not score.
                            DraftRequest.this.putOrEmpty(params, "media-5", gson.toJson(data.getData().getPathMap().get_$201_17()));
                        }
                        callback.onSuccessful(data);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftCompanyInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }


    /**
     * Fetches the enterprise draft by draftId and fills the keys saveEnterpriseInfo reads. The 19
     * and 22 lists are stored as JSON text under media-19 and media-22.
     */
    public void loadEnterpriseDraft(String token, final Map<String, String> params, String action, int orgId, String prodType, final RequestCallback callback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", params.get("draftId"));
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.draftEnterpriseInfo, token, new HttpCallback<DraftEnterpriseInfoBean>() {
            @Override
            public void onSuccessful(DraftEnterpriseInfoBean data) {
                if (data != null && data.getData() != null) {
                    BaseEnterpriseBean bean = data.getData();
                    DraftRequest.this.putOrEmpty(params, "enterpriseName", bean.getEnterpriseName());
                    DraftRequest.this.putOrEmpty(params, "enterpriseAddrcode", bean.getEnterpriseAddr());
                    DraftRequest.this.putOrEmpty(params, "enterpriseAddr", bean.getEnterpriseAddrStr());
                    DraftRequest.this.putOrEmpty(params, "enterprisePhone", bean.getEnterprisePhone());
                    DraftRequest.this.putOrEmpty(params, "enterpriseRegDateStr", bean.getEnterpriseRegDateStr());
                    DraftRequest.this.putOrEmpty(params, "enterpriseProgress", bean.getCompleteness());
                    if (data.getData().getPathMap() != null) {
                        Gson gson = new Gson();
                        if (data.getData().getPathMap().get$201_19() != null) {
                            List<Map<String, String>> tmpList = new ArrayList<>();
                            for (ImageBaseBean file : data.getData().getPathMap().get$201_19()) {
                                Map<String, String> mp = new HashMap<>();
                                mp.put("image", file.getPath());
                                mp.put("index", String.valueOf(file.getIdx()));
                                tmpList.add(mp);
                            }
                            Map<String, String> mp = new HashMap<>();
                            mp.put("image", "uploadmore");
                            tmpList.add(mp);
                            DraftRequest.this.putOrEmpty(params, "media-19", gson.toJson(data.getData().getPathMap().get$201_19()));
                        }

                        if (data.getData().getPathMap().get_$201_22() != null) {
                            List<Map<String, String>> tmpList = new ArrayList<>();
                            for (ImageBaseBean file : data.getData().getPathMap().get_$201_22()) {
                                Map<String, String> mp = new HashMap<>();
                                mp.put("image", file.getPath());
                                mp.put("index", String.valueOf(file.getIdx()));
                                tmpList.add(mp);
                            }
                            Map<String, String> mp = new HashMap<>();
                            mp.put("image", "uploadmore");
                            tmpList.add(mp);
                            DraftRequest.this.putOrEmpty(params, "media-22", gson.toJson(data.getData().getPathMap().get_$201_22()));
                        }
                        callback.onSuccessful(data);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftEnterpriseInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }


    /**
     * Fetches the income draft and fills freelanceSource, freelanceSalary and incomeProgress, plus
     * media-6 and media-8 from the 6 and 8 lists.
     */
    public void loadIncomeDraft(String token, final Map<String, String> params, String action, int orgId, String prodType, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", params.get("draftId"));
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.draftIncomeInfo, token, new HttpCallback<DraftIncomeInfoBean>() {
            @Override
            public void onSuccessful(DraftIncomeInfoBean data) {
                if (data != null && data.getData() != null) {
                    DraftIncomeInfoBean.DataEntity bean = data.getData();
                    DraftRequest.this.putOrEmpty(params, "freelanceSource", bean.getFreelanceSource());
                    DraftRequest.this.putOrEmpty(params, "incomeProgress", bean.getCompleteness());
                    DraftRequest.this.putOrEmpty(params, "freelanceSalary", String.valueOf(bean.getFreelanceSalary()));
                    if (data.getData().getPathMap() != null) {
                        Gson gson = new Gson();
                        if (data.getData().getPathMap().get_$201_6() != null) {
                            List<Map<String, String>> tmpList = new ArrayList<>();
                            for (DraftIncomeInfoBean.DataEntity.PathMapEntity._2016Entity file : data.getData().getPathMap().get_$201_6()) {
                                Map<String, String> mp = new HashMap<>();
                                mp.put("image", file.getPath());
                                mp.put("index", String.valueOf(file.getIdx()));
                                tmpList.add(mp);
                            }
                            Map<String, String> mp = new HashMap<>();
                            mp.put("image", "uploadmore");
                            tmpList.add(mp);
                            DraftRequest.this.putOrEmpty(params, "media-6", gson.toJson(data.getData().getPathMap().get_$201_6()));
                        }
                        if (data.getData().getPathMap().get_$201_8() != null) {
                            List<Map<String, String>> tmpList = new ArrayList<>();
                            for (DraftIncomeInfoBean.DataEntity.PathMapEntity._2018Entity file : data.getData().getPathMap().get_$201_8()) {
                                Map<String, String> mp = new HashMap<>();
                                mp.put("image", file.getPath());
                                mp.put("index", String.valueOf(file.getIdx()));
                                tmpList.add(mp);
                            }
                            Map<String, String> mp = new HashMap<>();
                            mp.put("image", "uploadmore");
                            tmpList.add(mp);
                            DraftRequest.this.putOrEmpty(params, "media-8", gson.toJson(data.getData().getPathMap().get_$201_8()));
                        }
                        callback.onSuccessful(data);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftIncomeInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Fetches the house draft. The address code and text, the progress and a cache flag are
     * restored, and a non-empty 1 list becomes media-1.
     */
    public void loadHouseDraft(String token, final Map<String, String> params, String action, int orgId, String prodType, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", params.get("draftId"));
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.draftHouseInfo, token, new HttpCallback<DraftHouseInfoBean>() {
            @Override
            public void onSuccessful(DraftHouseInfoBean data) {
                if (data != null && data.getData() != null) {
                    BaseHouseBean bean = data.getData();
                    DraftRequest.this.putOrEmpty(params, "houseAddrcode", bean.getHouseAddr());
                    DraftRequest.this.putOrEmpty(params, "houseAddr", bean.getHouseAddrStr());
                    DraftRequest.this.putOrEmpty(params, "houseProgress", bean.getCompleteness());
                    DraftRequest.this.putOrEmpty(params, "house_cache_flag", "true");  // 标记有持久化数据
                    if (data.getData().getPathMap() != null) {
                        Gson gson = new Gson();
                        List files = data.getData().getPathMap().get_$201_1();
                        if (files != null && files.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-1", gson.toJson(files));
                        }
                    }
                    callback.onSuccessful(data);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftHouseInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Fetches the credit draft. infoType, the progress and a cache flag are restored, and each
     * non-empty 6, 21 or 23 list becomes the matching media key.
     */
    public void loadCreditDraft(String token, final Map<String, String> params, String action, int orgId, String prodType, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", params.get("draftId"));
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.draftCreditInfo, token, new HttpCallback<DraftCreditInfoBean>() {
            @Override
            public void onSuccessful(DraftCreditInfoBean data) {
                if (data != null && data.getData() != null) {
                    BaseCreditBean bean = data.getData();
                    DraftRequest.this.putOrEmpty(params, "infoType", bean.getInfoType());
                    DraftRequest.this.putOrEmpty(params, "creditProgress", bean.getCompleteness());
                    DraftRequest.this.putOrEmpty(params, "credit_cache_flag", "true");  // 标记有持久化数据
                    if (data.getData().getPathMap() != null) {
                        Gson gson = new Gson();
                        List files6 = data.getData().getPathMap().get_$201_6();
                        List files21 = data.getData().getPathMap().get_$201_21();
                        List files23 = data.getData().getPathMap().get_$201_23();
                        if (files6 != null && files6.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-6", gson.toJson(files6));
                        }
                        if (files21 != null && files21.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-21", gson.toJson(files21));
                        }
                        if (files23 != null && files23.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-23", gson.toJson(files23));
                        }
                    }
                    callback.onSuccessful(data);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftCreditInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Fetches the vehicle draft and restores its text fields, progress, cache flag and up to five
     * image groups under the media keys saveVehicleInfo reads.
     */
    public void loadVehicleDraft(String token, final Map<String, String> params, String action, int orgId, String prodType, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", params.get("draftId"));
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.draftVehicleInfo, token, new HttpCallback<DraftVehicleInfoBean>() {
            @Override
            public void onSuccessful(DraftVehicleInfoBean data) {
                if (data != null && data.getData() != null) {
                    BaseVehicleBean bean = data.getData();

                    // 如果车辆识别数据不为空则进行数据回显
                    if (!AppUtils.isBlank(bean.getCarCardUrl())){
                        // The recognition URL and success flag are restored only when the server
                        // has a recognition image URL; otherwise any earlier values in the map
                        // stay.
                        DraftRequest.this.putOrEmpty(params, "vehicleUrl", bean.getCarCardUrl());
                        DraftRequest.this.putOrEmpty(params, "carCardSuccess", bean.getCarCardSuccess()+"");
                    }
                    DraftRequest.this.putOrEmpty(params, "carCardPlateNo", bean.getCarCardPlateNo());
                    DraftRequest.this.putOrEmpty(params, "carCardBrand", bean.getCarCardBrand());
                    DraftRequest.this.putOrEmpty(params, "carCardRegDateStr", bean.getCarCardRegDateStr());
                    DraftRequest.this.putOrEmpty(params, "carCardPublishDateStr", bean.getCarCardPublishDateStr());
                    DraftRequest.this.putOrEmpty(params, "carCardVin", bean.getCarCardVin());
                    DraftRequest.this.putOrEmpty(params, "carCardVen", bean.getCarCardVen());
                    DraftRequest.this.putOrEmpty(params, "carCardType", bean.getCarCardType());

                    DraftRequest.this.putOrEmpty(params, "carBrand", bean.getCarBrand());
                    DraftRequest.this.putOrEmpty(params, "carSeries", bean.getCarSeries());
                    DraftRequest.this.putOrEmpty(params, "carPurchaseDateStr", bean.getCarPurchaseDateStr());
                    DraftRequest.this.putOrEmpty(params, "car1stRegDateStr", bean.getCar1stRegDateStr());
                    DraftRequest.this.putOrEmpty(params, "carPurchasePrice", bean.getCarPurchasePrice());
                    // carTimes goes through String.valueOf, so it is stored as text.
                    DraftRequest.this.putOrEmpty(params, "carTimes", String.valueOf(bean.getCarTimes()));
                    DraftRequest.this.putOrEmpty(params, "carInsurancePolicyNo", bean.getCarInsurancePolicyNo());
                    DraftRequest.this.putOrEmpty(params, "vehicleProgress", bean.getCompleteness());
                    DraftRequest.this.putOrEmpty(params, "vehicle_cache_flag", "true");  // 标记有持久化数据
                    if (data.getData().getPathMap() != null) {
                        Gson gson = new Gson();
                        List files2 = data.getData().getPathMap().get_$201_2();
                        List files3 = data.getData().getPathMap().get_$201_3();
                        List files4 = data.getData().getPathMap().get_$201_4();
                        List files11 = data.getData().getPathMap().get_$201_11();
                        List files14 = data.getData().getPathMap().get_$201_14();

                        // Each list is written only when non-empty, so an empty list leaves the
                        // earlier media value in the map.
                        if (files2 != null && files2.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-2", gson.toJson(files2));
                        }
                        if (files3 != null && files3.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-3", gson.toJson(files3));
                        }
                        if (files4 != null && files4.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-4", gson.toJson(files4));
                        }
                        if (files11 != null && files11.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-11", gson.toJson(files11));
                        }
                        if (files14 != null && files14.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-14", gson.toJson(files14));
                        }
                    }
                    callback.onSuccessful(data);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftVehicleInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Fetches the relative contact draft and restores the name, phone and work unit; the known
     * answer and remarks are not restored. onSuccessful reaches the caller even when the payload
     * is null.
     */
    public void loadRelativesDraft(String token, final Map<String, String> params, String action, int orgId, String prodType, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", params.get("draftId"));
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.draftRelativeInfo, token, new HttpCallback<DraftRelativesInfoBean>() {
            @Override
            public void onSuccessful(DraftRelativesInfoBean data) {
                BaseContactBean bean = data.getData();
                if (bean != null) {
                    DraftRequest.this.putOrEmpty(params, "relativeName", bean.getRelativeName());
                    DraftRequest.this.putOrEmpty(params, "relativePhone", String.valueOf(bean.getRelativePhone()));
                    DraftRequest.this.putOrEmpty(params, "relativeWorkUnit", String.valueOf(bean.getRelativeWorkUnit()));
                    DraftRequest.this.putOrEmpty(params, "relativies_cache_flag", "true");  // 标记有持久化数据
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftRelativesInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Fetches the car photo draft. Each photo is spread into per-slot keys, and the progress is
     * recomputed locally from the photo count.
     */
    public void loadCarPhotoDraft(String token, final Map<String, String> params, String action, int orgId, String prodType, final RequestCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", params.get("draftId"));
            jsonObject.put("action", action);
            jsonObject.put("orgId", orgId);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.draftCarInfo, token, new HttpCallback<DraftCarPhotoInfoBean>() {
            @Override
            public void onSuccessful(DraftCarPhotoInfoBean data) {
                if (data.getData() != null) {
                    DraftCarPhotoInfoBean.DataEntity bean = data.getData();
                    if (bean.getPathMap() != null) {
                        Gson gson = new Gson();
                        List img9 = data.getData().getPathMap().get_$201_9();

                        if (img9 != null && img9.size() > 0) {
                            DraftRequest.this.putOrEmpty(params, "media-9", gson.toJson(img9));
                            for (ImageBaseBean img : bean.getPathMap().get_$201_9()) {
                                // Slots are numbered from subType minus 1: a photo with subType 1
                                // fills car0 and carOK0, and subType 12 fills car11 and carOK11.
                                DraftRequest.this.putOrEmpty(params, "car" + (img.getSubType() - 1), img.getPath());
                                DraftRequest.this.putOrEmpty(params, "carOK" + (img.getSubType() - 1), "true");
                            }
                            // Example: 6 photos give 600 / 12 = 50, so "50%"; with no photos the
                            // progress is "0%". The server's own completeness is not used here.
                            DraftRequest.this.putOrEmpty(params, "carPhotoProgress", bean.getPathMap().get_$201_9().size() * 100 / 12 + "%");
                        } else {
                            DraftRequest.this.putOrEmpty(params, "carPhotoProgress", "0%");
                        }
                        DraftRequest.this.putOrEmpty(params, "carphoto_cache_flag", "true");  // 标记有持久化数据
                    }
                }
                // onSuccessful is reached whether or not the payload or its path map was present.
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftCarPhotoInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * 拉取草稿数量
     */
    public void fetchDraftCount(String token, String prodType, final ExamineContact.IModel.GetDraftCountInfoListener callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        networkService.delete(ApiUrls.countDrafts, token, new HttpCallback<GetDraftCountInfoBean>() {
            @Override
            public void onSuccessful(GetDraftCountInfoBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, GetDraftCountInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * 从服务器清除可编辑状态
     */
    @Deprecated
    public void clearServerEditData(final ExamineContact.IModel.ClearSeverEditDataListener callback) {
        // Sends an empty JSON object to the cancel-edit endpoint and relays the ModelBean reply.
        JSONObject jsonObject = new JSONObject();
        networkService.delete(ApiUrls.cancelEdit, TAG, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                callback.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }


    /**
     * Uploads one image for card recognition and echoes logName and imagePath back with the
     * result. Alongside the token argument given to uploadFiles, it sends the app version, logName
     * as cardType, platform "android" and the token from AppUtils.
     */
    public void recognizeCard(String token, String logName, String imagePath, final PersonalInfoContact.IModel.RecognizeCardListener listener) {

        File[] filepaths = {new File(imagePath)};
        // One-element names array whose entry is left null, one entry per uploaded file.
        String[] names = new String[1];
        // Unlike most requests here, this goes through uploadFiles, so the extra values travel as
        // separate KeyValuePairs rather than inside one "data" JSON string.
        networkService.uploadFiles(ApiUrls.cardRecognitionV2, token, filepaths, names, new HttpCallback<CardRecognitionBean>() {

            @Override
            public void onSuccessful(CardRecognitionBean data) {
                listener.onSuccessful(logName, imagePath, data);
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, CardRecognitionBean.class, new KeyValuePair("app_version", AppVersionUtil.getAppVersion(com.garnera.ddt.AppContext.getInstance())),
                new KeyValuePair("cardType", logName), new KeyValuePair("platform", "android"),
                new KeyValuePair("session_token", AppUtils.getInstance().getToken()));

    }

    /**
     * Sends the same upload and extra values as recognizeCard and reports to the same listener
     * type.
     */
    public void recognizeCardFile(String token, String extra, String logName, String imagePath, final PersonalInfoContact.IModel.RecognizeCardListener listener) {

        File[] filepaths = {new File(imagePath)};
        String[] names = new String[1];
        networkService.uploadFiles(ApiUrls.cardRecognitionV2, token, filepaths, names, new HttpCallback<CardRecognitionBean>() {

            @Override
            public void onSuccessful(CardRecognitionBean data) {
                listener.onSuccessful(logName, imagePath, data);
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, CardRecognitionBean.class, new KeyValuePair("app_version", AppVersionUtil.getAppVersion(com.garnera.ddt.AppContext.getInstance())),
                new KeyValuePair("cardType", logName), new KeyValuePair("platform", "android"),
                new KeyValuePair("session_token", AppUtils.getInstance().getToken()));

    }

    /**
     * 证件识别 - 带识别回调
     */
    public void recognizeCardWithCallback(String token, String cardType, String fileKey, final CardRecognitionView listener) {

        // fileKey is used as the local path of the file to upload, and it is echoed back to the
        // view together with the card type and result.
        File[] filepaths = {new File(fileKey)};
        String[] names = new String[1];
        networkService.uploadFiles(ApiUrls.cardRecognitionV2, token, filepaths, names, new HttpCallback<CardRecognitionBean>() {
            @Override
            public void onSuccessful(CardRecognitionBean data) {
                listener.onSuccessful(cardType, fileKey, data);
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, CardRecognitionBean.class, new KeyValuePair("app_version", AppVersionUtil.getAppVersion(com.garnera.ddt.AppContext.getInstance())),
                new KeyValuePair("cardType", cardType), new KeyValuePair("platform", "android"),
                new KeyValuePair("session_token", AppUtils.getInstance().getToken()));
    }

    /**
     * Requests options by sending {"id", "prodType"} as data and relays the OptionBean.
     */
    public void fetchOption(String token, String id, String prodType, final RequestCallback<OptionBean> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        networkService.delete(ApiUrls.options, token, new HttpCallback<OptionBean>() {
            @Override
            public void onSuccessful(OptionBean data) {
                listener.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, OptionBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * Sends {"key": key} to the repayment method list endpoint and relays the raw ModelBean.
     */
    public void fetchByKey(String token, String key, final RequestCallback<ModelBean> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        networkService.delete(ApiUrls.repaymentMethodList, token, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                listener.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * 通过车牌查询车型
     */
    public void fetchCarInfoByPlate(String token, String plateNo, String prodType, final RequestCallback<CarInfoBean> listener) {
        // Queries car details by plate number and product type. The NetworkService is fetched from
        // BridgeManager again here rather than read from the networkService field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("plateNo", plateNo);
            jsonObject.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((NetworkService) BridgeManager.getBridge("com.focustech.electronicbrand.HTTP")).delete(ApiUrls.checkPlateNoV2, token, new HttpCallback<CarInfoBean>() {
            @Override
            public void onSuccessful(CarInfoBean data) {
                listener.onSuccessful(data);
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onFailure(error, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, CarInfoBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

}
