/*
 * Builds and sends the save requests for each section of a loan draft (personal, company,
 * enterprise, income, house, credit, vehicle, relatives and car photos), and loads saved drafts
 * back into a flat String map. There are two ways to submit. The submit*Bean methods take a bean
 * and ask DraftImageHelper for a draft object with its completeness. The map-based submit*Draft
 * methods count filled fields in the static filledCount and turn that count into a percentage. The
 * fetch*Draft methods write server values into the same params map under the keys the submit*Draft
 * methods read, storing image lists as JSON text under media-N keys. Apart from the card uploads,
 * each request goes through the bridged NetworkService with its JSON body as the "data" pair, and
 * results are forwarded to the caller's callback.
 */
package com.garnera.ddt.ui.cheyidainew.draft;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.callback.NetworkService;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.InterestRateBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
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
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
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
 * Eager singleton reached through getInstance. The constructor is public, so more instances can
 * exist, but all of them share the static filledCount and therefore the same field counter.
 */
public class DraftRequestUtil {
    /**
     * Used only by the warning in putNonNullMap. The request methods take their own logTag
     * parameter, which shadows this field inside them, so their log output and request tags come
     * from the caller.
     */
    private final String logTag;
    /**
     * Resolved once in the constructor from BridgeManager and cast to NetworkService. Every
     * request and upload in this class goes through it, so a bridge object of another type fails
     * with ClassCastException while the singleton is being built.
     */
    private NetworkService httpClient;
    /**
     * Built when the class is first initialised, so the bridge lookup in the constructor runs at
     * that point and not on the first getInstance call.
     */
    private static DraftRequestUtil instance = new DraftRequestUtil();
    /**
     * Field counter for the map-based submit*Draft methods. Each of them resets it to 0,
     * putNonEmptyJson and the media checks raise it, and the total becomes a completeness
     * percentage before the request goes out. It is static, so every instance and every outside
     * caller of putNonEmptyJson changes the same value.
     */
    private static int filledCount = 0;

    public DraftRequestUtil() {
        logTag = "CYDnewRequestUtil";
        httpClient = (NetworkService) BridgeManager.getBridge("com.focustech.electronicbrand.HTTP");
    }

    /**
     * Returns the instance created during class initialisation; there is no lazy creation and no
     * locking.
     */
    public static DraftRequestUtil getInstance() {
        return instance;
    }

    /**
     * Adds value under key only when it is neither blank nor the literal text "null", and counts
     * each stored entry in filledCount. Example: "" and "null" are skipped and leave the count
     * unchanged, while "ABC123" is stored and adds 1.
     */
    public void putNonEmptyJson(JSONObject json, String key, String value) {
        // The extra "null" comparison drops text that String.valueOf produced from a null object,
        // as the fetch*Draft methods can store in params through putOrEmptyMap.
        if (AppUtils.isBlank(value) || "null".equals(value)) {
            return;
        }
        try {
            json.put(key, value);
            // Raised only after put succeeds, so an entry that fails to be added never inflates
            // the section's percentage; the exception is only printed.
            filledCount++;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores value only when it is non-null, non-blank and not the text "null". Otherwise the map
     * is left untouched and a warning naming the key is logged under this class's own tag.
     */
    public void putNonNullMap(Map<String, String> map, String key, String value) {
        // The null check comes first, so isBlank is never reached with a null value on this path.
        if (value != null && !AppUtils.isBlank(value) && !"null".equals(value)) {
            map.put(key, value);
        } else {
            DebugLog.warn(logTag, key + " is null value");
        }
    }

    /**
     * Always writes the key: a blank value becomes "" and anything else is stored as given,
     * including the text "null". The fetch*Draft methods rely on this so that each field they copy
     * overwrites whatever an earlier draft left in params.
     */
    public void putOrEmptyMap(Map<String, String> map, String key, String value) {
        if (AppUtils.isBlank(value)) {
            map.put(key, "");
        } else {
            map.put(key, value);
        }
    }

    /**
     * Sends a ready personal draft object as the "data" pair to draftCustomerInfo and has the
     * service parse the reply as ModelBean. The six methods below do the same for their own
     * section URLs.
     */
    public void submitPersonalInfo(String logTag, JSONObject draftObj, HttpCallback<ModelBean> callback) {
        httpClient.delete(ApiUrls.draftCustomerInfo, logTag, callback, ModelBean.class, new KeyValuePair("data", draftObj.toString()));
    }

    public void submitHouseInfo(String logTag, JSONObject draftObj, HttpCallback<ModelBean> callback) {
        httpClient.delete(ApiUrls.draftHouseInfo, logTag, callback, ModelBean.class, new KeyValuePair("data", draftObj.toString()));
    }

    public void submitRelativesInfo(String logTag, JSONObject draftObj, HttpCallback<ModelBean> callback) {
        // Used by submitRelativesList, whose body carries the whole contact list under "relative"
        // rather than one contact's fields.
        httpClient.delete(ApiUrls.draftRelativeInfo, logTag, callback, ModelBean.class, new KeyValuePair("data", draftObj.toString()));
    }

    public void submitVehicleInfo(String logTag, JSONObject draftObj, HttpCallback<ModelBean> callback) {
        httpClient.delete(ApiUrls.draftVehicleInfo, logTag, callback, ModelBean.class, new KeyValuePair("data", draftObj.toString()));
    }

    public void submitCompanyInfo(String logTag, JSONObject draftObj, HttpCallback<ModelBean> callback) {
        httpClient.delete(ApiUrls.draftCompanyInfo, logTag, callback, ModelBean.class, new KeyValuePair("data", draftObj.toString()));
    }

    public void submitEnterpriseInfo(String logTag, JSONObject draftObj, HttpCallback<ModelBean> callback) {
        httpClient.delete(ApiUrls.draftEnterpriseInfo, logTag, callback, ModelBean.class, new KeyValuePair("data", draftObj.toString()));
    }

    public void submitCreditInfo(String logTag, JSONObject draftObj, HttpCallback<ModelBean> callback) {
        httpClient.delete(ApiUrls.draftCreditInfo, logTag, callback, ModelBean.class, new KeyValuePair("data", draftObj.toString()));
    }

    /**
     * Builds the personal draft from bean: image lists go into jobReq, and completeness comes from
     * DraftImageHelper with 18 required keys. Any exception while building is printed, and the
     * callback then only gets onCompleted.
     */
    public void submitPersonalBean(String logTag, Activity act, BasePersonalBean bean, com.garnera.ddt.base.RequestCallback callback) {

        // Any exception from here on, including one from DraftImageHelper, lands in the catch
        // below, and no request is sent in that case.
        try {
            // One JSONArray per non-empty image group, later wrapped into jobReq. Groups that are
            // null or empty are left out completely rather than sent as empty arrays.
            ArrayList<JSONArray> jsonArrayList = new ArrayList<>();
            BasePersonalBean.PathMapEntity pathMap = bean.getPathMap();
            if (pathMap != null) {
                // Only get_$201_12 and get_$201_13 are collected for this section;
                // fetchPersonalDraft maps the same two groups to media-12 and media-13.
                if (pathMap.get_$201_12() != null && pathMap.get_$201_12().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_12()));
                }
                if (pathMap.get_$201_13() != null && pathMap.get_$201_13().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_13()));
                }
            }
            JSONObject draftObj;
            // Role type 2 selects LOAN_FIELD_KEYS and any other value selects
            // LOAN_FORM_FIELD_KEYS. Both pass 18 as the required count together with the same
            // image arrays, so only the field key list differs.
            if (bean.getRoleType() == 2) {
                draftObj = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftFormConstants.LOAN_FIELD_KEYS, 18, jsonArrayList);
            } else {
                draftObj = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftFormConstants.LOAN_FORM_FIELD_KEYS, 18, jsonArrayList);
            }

            // Each image group becomes its own element {"borrowerDraftJobDTOList": [...]} in
            // jobReq, and the key is left out when nothing was collected. Example: with both
            // groups present, jobReq holds two objects.
            if (jsonArrayList.size() > 0) {
                JSONArray jsArray = new JSONArray();
                for (JSONArray jsonArray : jsonArrayList) {
                    JSONObject abc = new JSONObject();
                    abc.put("borrowerDraftJobDTOList", jsonArray);
                    jsArray.put(abc);
                }
                draftObj.put("jobReq", jsArray);
            }
            // The bean keeps the completeness the helper computed, so the caller can read it
            // without waiting for the reply. optString yields "" when the helper set none.
            bean.setCompleteness(draftObj.optString("completeness"));
            // All three callbacks are passed straight through; the wrapper adds no handling of its
            // own.
            submitPersonalInfo(logTag, draftObj, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean data) {
                    callback.onSuccessful(data);
                }

                @Override
                public void onFailure(String message, int status) {
                    callback.onFailure(message, status);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            });

        } catch (Exception e) {
            // The caller gets onCompleted with no onSuccessful or onFailure before it, so any UI
            // waiting for a result should be closed in onCompleted.
            e.printStackTrace();
            callback.onCompleted();
        }
    }

    /**
     * Marks the bean as an update, collects the enterprise image groups and asks DraftImageHelper
     * for completeness. The helper gets the bean's own required-key count and the number of image
     * groups that count, not the arrays themselves.
     */
    public void submitEnterpriseBean(String logTag, BaseEnterpriseBean bean, com.garnera.ddt.base.RequestCallback callback) {
        try {
            bean.setAction("U");
            ArrayList<JSONArray> jsonArrayList = new ArrayList<>();
            BaseEnterpriseBean.PathMapEntity pathMap = bean.getPathMap();
            // Number of image groups that count toward completeness. It can be smaller than
            // jsonArrayList.size(), because get_$201_26 is sent without being counted.
            int totalImageKey = 0;
            int mustKeyCount = bean.getMustKeyCount();
            if (pathMap != null) {
                if (pathMap.get$201_19() != null && pathMap.get$201_19().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get$201_19()));
                    totalImageKey++;
                }
                // The three extra groups are looked at only when the bean reports 9 required keys;
                // with any other count only get$201_19 is collected. Example: mustKeyCount 9 with
                // groups 19, 24 and 26 present gives totalImageKey 2 and three jobReq entries.
                if (mustKeyCount == 9) {
                    if (pathMap.get_$201_24() != null && pathMap.get_$201_24().size() > 0) {
                        jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_24()));
                        totalImageKey++;
                    }
                    if (pathMap.get_$201_25() != null && pathMap.get_$201_25().size() > 0) {
                        jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_25()));
                        totalImageKey++;
                    }
                    if (pathMap.get_$201_26() != null && pathMap.get_$201_26().size() > 0) {
                        jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_26()));
                    }
                }
            }
            // The enterprise path uses the overload that takes a count of images, unlike the
            // personal and house paths, which pass the arrays.
            JSONObject draftObj = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftFormConstants.ENTERPRISE_FIELD_KEYS, mustKeyCount, totalImageKey);

            if (jsonArrayList.size() > 0) {
                JSONArray jsArray = new JSONArray();
                for (JSONArray jsonArray : jsonArrayList) {
                    JSONObject abc = new JSONObject();
                    abc.put("borrowerDraftJobDTOList", jsonArray);
                    jsArray.put(abc);
                }
                draftObj.put("jobReq", jsArray);
            }
            // Same as the other bean submits: the bean takes the helper's completeness before the
            // request is sent.
            bean.setCompleteness(draftObj.optString("completeness"));
            submitEnterpriseInfo(logTag, draftObj, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean data) {
                    callback.onSuccessful(data);
                }

                @Override
                public void onFailure(String message, int status) {
                    callback.onFailure(message, status);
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
     * Submits in "draft" mode, so the draft URL and draftId are used and a success also updates
     * params.
     */
    public void submitEnterpriseDraft(String logTag, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        submitEnterpriseDraft(logTag, params, "draft", callback);
    }

    /**
     * Builds the enterprise request from the flat params map. Mode "regular" selects the regular
     * URL, loanId and the borrowerRegularJobDTOs key. Any other mode uses the draft URL and
     * draftId, but only "draft" runs the extra steps on success. A null mode throws
     * NullPointerException, which the JSONException catch does not handle.
     */
    public void submitEnterpriseDraft(String logTag, final Map<String, String> params, final String mode, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        JSONArray jobReq = new JSONArray();
        // Stays "0%" if a JSONException cuts the building short. The request is still sent with
        // the fields added so far, and that body then has no completeness or action entries.
        String progress = "0%";
        String url = "";
        // Reset before counting, because the counter is static and still holds the previous
        // submit's total.
        filledCount = 0;
        try {
            String idxString = "borrowerDraftJobDTOList";
            if (mode.equals("regular")) {
                url = ApiUrls.regularEnterpriseInfo;
                reqData.put("loanId", params.get("loanId"));
                idxString = "borrowerRegularJobDTOs";
            } else {
                url = ApiUrls.draftEnterpriseInfo;
                reqData.put("draftId", params.get("draftId"));
            }
            // orgId 1 and prodType "99201" are fixed values sent with every section submit in this
            // class.
            reqData.put("orgId", 1);
            reqData.put("prodType", "99201");

            // Four countable text fields plus the two media groups make six possible points, which
            // is the divisor used below.
            putNonEmptyJson(reqData, "enterpriseName", params.get("enterpriseName"));
            // The params key enterpriseAddr holds the readable address and is sent as
            // enterpriseAddrStr; fetchEnterpriseDraft fills both keys the same way.
            putNonEmptyJson(reqData, "enterpriseAddrStr", params.get("enterpriseAddr"));
            // Put directly, so it never counts. When the code is null, JSONObject.put removes the
            // key instead of sending a null value.
            reqData.put("enterpriseAddr", params.get("enterpriseAddrcode"));
            putNonEmptyJson(reqData, "enterprisePhone", params.get("enterprisePhone"));
            putNonEmptyJson(reqData, "enterpriseRegDateStr", params.get("enterpriseRegDateStr"));

            // media-19 holds JSON array text, as fetchEnterpriseDraft writes it with Gson.
            // Malformed text throws JSONException and stops the rest of the building. An empty
            // array "[]" is not added and earns no point.
            if (!AppUtils.isBlank(params.get("media-19"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-19"));
                if (jsonArray.length() > 0) {
                    filledCount++;
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                }
            }
            if (!AppUtils.isBlank(params.get("media-22"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-22"));
                if (jsonArray.length() > 0) {
                    filledCount++;
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                }
            }

            if (jobReq.length() > 0) {
                reqData.put("jobReq", jobReq);
            }

            // Integer percentage out of six, truncated rather than rounded. Example: name, phone
            // and media-19 give filledCount 3 and 3*100/6 = "50%"; a count of 4 gives 400/6 =
            // "66%".
            if (filledCount >= 6) {
                progress = "100%";
            } else {
                progress = filledCount * 100 / 6 + "%";
            }
            reqData.put("completeness", progress);
            reqData.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied into a final local because the anonymous callback captures it, while progress is
        // reassigned above.
        final String finalProgress = progress;
        // The map is read again inside the callback, so the caller's params must stay valid until
        // the reply arrives.
        httpClient.delete(url, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                // Only plain draft submits record the progress in params, report the whole map
                // through FormValueConverter.reportHawkState keyed by draftId, and close
                // DraftBoxActivity before the caller is told. Regular submits only forward the
                // result.
                if (mode.equals("draft")) {
                    params.put("enterpriseProgress", finalProgress);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Sets action "U" and asks DraftImageHelper for company completeness with COMPANY_FIELD_KEYS,
     * a required count of 6 and no image groups.
     */
    public void submitCompanyBean(String logTag, BaseCompanyBean bean, com.garnera.ddt.base.RequestCallback callback) {
        try {
            bean.setAction("U");
            ArrayList<JSONArray> jsonArrayList = new ArrayList<>();
            bean.getPathMap();
            JSONObject draftObj = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftFormConstants.COMPANY_FIELD_KEYS, 6, 0);

            if (jsonArrayList.size() > 0) {
                JSONArray jsArray = new JSONArray();
                for (JSONArray jsonArray : jsonArrayList) {
                    JSONObject abc = new JSONObject();
                    abc.put("borrowerDraftJobDTOList", jsonArray);
                    jsArray.put(abc);
                }
                draftObj.put("jobReq", jsArray);
            }
            // Logs the whole draft object under the "draft.debug" tag before sending.
            DebugLog.warn("draft.debug", draftObj.toString());
            bean.setCompleteness(draftObj.optString("completeness"));
            submitCompanyInfo(logTag, draftObj, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean data) {
                    callback.onSuccessful(data);
                }

                @Override
                public void onFailure(String message, int status) {
                    callback.onFailure(message, status);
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
     * Draft-mode shortcut for the company section; see the four-argument overload for how the mode
     * is used.
     */
    public void submitCompanyDraft(String logTag, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        submitCompanyDraft(logTag, params, "draft", callback);
    }

    /**
     * Builds the company request from params, with the same mode rules as submitEnterpriseDraft:
     * "regular" switches URL, id key and job list key, and only "draft" updates params on success.
     */
    public void submitCompanyDraft(String logTag, final Map<String, String> params, final String mode, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        JSONArray jobReq = new JSONArray();
        String progress = "0%";
        String url = "";
        // Cleared first; without this, counts left over from another section's submit would add to
        // the company percentage.
        filledCount = 0;
        try {
            String idxString = "borrowerDraftJobDTOList";
            if (mode.equals("regular")) {
                url = ApiUrls.regularCompanyInfo;
                reqData.put("loanId", params.get("loanId"));
                idxString = "borrowerRegularJobDTOs";
            } else {
                url = ApiUrls.draftCompanyInfo;
                reqData.put("draftId", params.get("draftId"));
            }
            reqData.put("orgId", 1);
            reqData.put("prodType", "99201");

            putNonEmptyJson(reqData, "companyName", params.get("companyName"));
            // The address code comes from companyAddrcode and counts. The readable address from
            // companyAddr is put as companyAddrStr without counting. fetchCompanyDraft writes
            // these two params keys in the same way.
            putNonEmptyJson(reqData, "companyAddr", params.get("companyAddrcode"));
            putNonEmptyJson(reqData, "companyPhone", params.get("companyPhone"));
            reqData.put("companyAddrStr", params.get("companyAddr"));

            // companyJob is first mapped by FormValueConverter using the whole params map. A blank
            // or "null" result is skipped and not counted.
            putNonEmptyJson(reqData, "companyJob", FormValueConverter.convertFormValue("companyJob", params.get("companyJob"), params));
            putNonEmptyJson(reqData, "companyDepartment", params.get("companyDepartment"));
            // The params key companyJoinDate is sent as companyJoinDateStr; fetchCompanyDraft
            // stores the server's date string under that shorter key.
            putNonEmptyJson(reqData, "companyJoinDateStr", params.get("companyJoinDate"));
            // media-5 is the only image group for this section and counts as one point however
            // many images it lists.
            if (!AppUtils.isBlank(params.get("media-5"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-5"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }

            if (jobReq.length() > 0) {
                reqData.put("jobReq", jobReq);
            }
            // Seven countable points: six text fields and media-5. Example: name, phone, job and
            // media-5 give 4*100/7 = "57%".
            if (filledCount >= 7) {
                progress = "100%";
            } else {
                progress = filledCount * 100 / 7 + "%";
            }
            reqData.put("completeness", progress);
            reqData.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalProgress = progress;
        httpClient.delete(url, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                if (mode.equals("draft")) {
                    // Stored under companyProgress, the same key fetchCompanyDraft fills from the
                    // server's completeness.
                    params.put("companyProgress", finalProgress);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Draft-mode shortcut for the income section.
     */
    public void submitIncomeDraft(String logTag, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        submitIncomeDraft(logTag, params, "draft", callback);
    }

    /**
     * Builds the income request from params, with the same mode rules as the other map-based
     * submits.
     */
    public void submitIncomeDraft(String logTag, final Map<String, String> params, final String mode, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        JSONArray jobReq = new JSONArray();
        String progress = "0%";
        String url = "";
        filledCount = 0;
        try {
            String idxString = "borrowerDraftJobDTOList";
            if (mode.equals("regular")) {
                url = ApiUrls.regularIncomeInfo;
                reqData.put("loanId", params.get("loanId"));
                idxString = "borrowerRegularJobDTOs";
            } else {
                url = ApiUrls.draftIncomeInfo;
                reqData.put("draftId", params.get("draftId"));
            }
            reqData.put("orgId", 1);
            reqData.put("prodType", "99201");

            // Only these two text fields and the media-6 and media-8 groups count, so the divisor
            // below is 4.
            putNonEmptyJson(reqData, "freelanceSource", params.get("freelanceSource"));
            putNonEmptyJson(reqData, "freelanceSalary", params.get("freelanceSalary"));

            // Each group counts one point when its array is non-empty; its images go into jobReq
            // as one element.
            if (!AppUtils.isBlank(params.get("media-6"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-6"));
                if (jsonArray.length() > 0) {
                    filledCount++;
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                }
            }
            if (!AppUtils.isBlank(params.get("media-8"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-8"));
                if (jsonArray.length() > 0) {
                    filledCount++;
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                }
            }

            if (jobReq.length() > 0) {
                reqData.put("jobReq", jobReq);
            }
            // Example: freelanceSource and media-8 give 2*100/4 = "50%"; all four give "100%".
            if (filledCount >= 4) {
                progress = "100%";
            } else {
                progress = filledCount * 100 / 4 + "%";
            }
            reqData.put("completeness", progress);
            reqData.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalProgress = progress;
        httpClient.delete(url, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                if (mode.equals("draft")) {
                    // Written under incomeProgress, the key fetchIncomeDraft fills from the
                    // server.
                    params.put("incomeProgress", finalProgress);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Sets action "U", collects the house image group and asks DraftImageHelper for completeness
     * using EMPTY_FIELD_KEYS, a required count of 1 and the collected arrays.
     */
    public void submitHouseBean(String logTag, BaseHouseBean bean, com.garnera.ddt.base.RequestCallback callback) {
        try {
            bean.setAction("U");
            ArrayList<JSONArray> jsonArrayList = new ArrayList<>();
            BaseHouseBean.PathMapEntity pathMap = bean.getPathMap();
            if (pathMap != null) {
                // Only get_$201_1 is collected; fetchHouseDraft maps the same group to media-1.
                if (pathMap.get_$201_1() != null && pathMap.get_$201_1().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_1()));
                }
            }
            JSONObject draftObj = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftFormConstants.EMPTY_FIELD_KEYS, 1, jsonArrayList);

            if (jsonArrayList.size() > 0) {
                JSONArray jsArray = new JSONArray();
                for (JSONArray jsonArray : jsonArrayList) {
                    JSONObject abc = new JSONObject();
                    abc.put("borrowerDraftJobDTOList", jsonArray);
                    jsArray.put(abc);
                }
                draftObj.put("jobReq", jsArray);
            }
            // Logs the draft object under "draft.debug" before sending.
            DebugLog.warn("draft.debug", draftObj.toString());
            bean.setCompleteness(draftObj.optString("completeness"));
            submitHouseInfo(logTag, draftObj, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean data) {
                    callback.onSuccessful(data);
                }

                @Override
                public void onFailure(String message, int status) {
                    callback.onFailure(message, status);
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
     * Draft-mode shortcut for the house section.
     */
    public void submitHouseDraft(String logTag, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        submitHouseDraft(logTag, params, "draft", callback);
    }

    /**
     * Builds the house request from params, with the same mode rules as the other map-based
     * submits. It also has a separate path for a borrower with no house.
     */
    public void submitHouseDraft(String logTag, final Map<String, String> params, final String mode, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        JSONArray jobReq = new JSONArray();
        String progress = "0%";
        String url = "";
        filledCount = 0;
        try {
            String idxString = "borrowerDraftJobDTOList";
            if (mode.equals("regular")) {
                url = ApiUrls.regularHouseInfo;
                reqData.put("loanId", params.get("loanId"));
                idxString = "borrowerRegularJobDTOs";
            } else {
                url = ApiUrls.draftHouseInfo;
                reqData.put("draftId", params.get("draftId"));
            }
            reqData.put("orgId", 1);
            reqData.put("prodType", "99201");
            // houseAddrStr is filled from the params key houseAddr and counts. houseAddr is filled
            // directly from houseAddrcode without counting, and is left out of the body when that
            // code is null.
            putNonEmptyJson(reqData, "houseAddrStr", params.get("houseAddr"));
            reqData.put("houseAddr", params.get("houseAddrcode"));
            // The status is converted only when present. The converted value still goes through
            // putNonEmptyJson, so an empty conversion earns no point.
            if (params.get("houseStatus") != null) {
                putNonEmptyJson(reqData, "houseStatus", FormValueConverter.convertFormValue("houseStatus", params.get("houseStatus"), params));
            }

            // Progress is computed only inside this branch. Without media-1, any filled text
            // fields are still sent, but completeness stays "0%" unless hasHouse says no. Example:
            // media-1 plus houseAddrStr gives 2*100/3 = "66%".
            if (!AppUtils.isBlank(params.get("media-1"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-1"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
                // jobReq can only hold an entry once media-1 was added, so the key is attached
                // inside this branch.
                if (jobReq.length() > 0) {
                    reqData.put("jobReq", jobReq);
                }
                if (filledCount >= 3) {
                    progress = "100%";
                } else {
                    progress = filledCount * 100 / 3 + "%";
                }

            } else {
                //没有房产的情况
                if ("否".equals(params.get("hasHouse"))) {
                    // hasHouse "否" (no) marks the section complete at "100%" and drops the blank
                    // media-1 entry from params, so the map reported on success has no empty image
                    // key.
                    progress = "100%";
                    params.remove("media-1");
                }

            }
            // Written in both branches, so the body always carries a completeness value unless a
            // JSONException cut the building short.
            reqData.put("completeness", progress);
            reqData.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalProgress = progress;
        httpClient.delete(url, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                if (mode.equals("draft")) {
                    // Stored under houseProgress, the key fetchHouseDraft fills from the server.
                    params.put("houseProgress", finalProgress);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Collects the credit image groups and asks DraftImageHelper for completeness with
     * INFO_TYPE_KEYS and the bean's own key count. The image count comes from hasBlacklisted and
     * the credit-auth flag, not from the groups found.
     */
    public void submitCreditBean(String logTag, BaseCreditBean bean, boolean hasBlacklisted, com.garnera.ddt.base.RequestCallback callback) {
        try {
            ArrayList<JSONArray> jsonArrayList = new ArrayList<>();
            BaseCreditBean.PathMapEntity pathMap = bean.getPathMap();
            // Example: hasBlacklisted true and getCreditAuth true give totalImageKey 2 even if no
            // image list is present; both false give 0.
            int keyCount = bean.getKeyCount();
            int totalImageKey = 0;
            if (hasBlacklisted) {
                totalImageKey++;
            }
            if (bean.getCreditAuth()) {
                totalImageKey++;
            }
            // Five groups are sent when non-empty: get_$201_6, _17, _18, _21 and _23, each as its
            // own jobReq element.
            if (pathMap != null) {
                if (pathMap.get_$201_6() != null && pathMap.get_$201_6().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_6()));
                }
                if (pathMap.get_$201_17() != null && pathMap.get_$201_17().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_17()));
                }
                if (pathMap.get_$201_18() != null && pathMap.get_$201_18().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_18()));
                }
                if (pathMap.get_$201_21() != null && pathMap.get_$201_21().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_21()));
                }
                if (pathMap.get_$201_23() != null && pathMap.get_$201_23().size() > 0) {
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_23()));
                }
            }
            JSONObject draftObj = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftFormConstants.INFO_TYPE_KEYS, keyCount, totalImageKey);
            draftObj.put("completeness", draftObj.optString("completeness"));
            if (jsonArrayList.size() > 0) {
                JSONArray jsArray = new JSONArray();
                for (JSONArray jsonArray : jsonArrayList) {
                    JSONObject abc = new JSONObject();
                    abc.put("borrowerDraftJobDTOList", jsonArray);
                    jsArray.put(abc);
                }
                draftObj.put("jobReq", jsArray);
            }
            // The bean keeps the completeness the helper produced, for the caller to read without
            // waiting for the reply.
            bean.setCompleteness(draftObj.optString("completeness"));

            submitCreditInfo(logTag, draftObj, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean data) {
                    callback.onSuccessful(data);
                }

                @Override
                public void onFailure(String message, int status) {
                    callback.onFailure(message, status);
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
     * Draft-mode shortcut for the credit section.
     */
    public void submitCreditDraft(String logTag, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        submitCreditDraft(logTag, params, "draft", callback);
    }

    /**
     * Builds the credit request from params. In regular mode loanId and the borrowerRegularJobDTOs
     * key are used; otherwise draftId and borrowerDraftJobDTOList.
     */
    public void submitCreditDraft(String logTag, final Map<String, String> params, final String mode, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        JSONArray jobReq = new JSONArray();
        String progress = "0%";
        String url = "";
        filledCount = 0;
        try {
            String idxString = "borrowerDraftJobDTOList";
            if (mode.equals("regular")) {
                url = ApiUrls.draftCreditInfo;
                reqData.put("loanId", params.get("loanId"));
                idxString = "borrowerRegularJobDTOs";
            } else {
                url = ApiUrls.draftCreditInfo;
                reqData.put("draftId", params.get("draftId"));
            }
            reqData.put("orgId", 1);
            reqData.put("prodType", "99201");
            // infoType is converted only when present, and with media-6, media-21 and media-23 it
            // makes four countable points. Example: infoType and media-21 give 2*100/4 = "50%".
            if (params.get("infoType") != null) {
                putNonEmptyJson(reqData, "infoType", FormValueConverter.convertFormValue("infoType", params.get("infoType"), params));
            }
            // The three media groups match the ones fetchCreditDraft copies into params, so a
            // loaded draft can be sent back unchanged.
            if (!AppUtils.isBlank(params.get("media-6"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-6"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }
            if (!AppUtils.isBlank(params.get("media-21"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-21"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }
            if (!AppUtils.isBlank(params.get("media-23"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-23"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }

            if (jobReq.length() > 0) {
                reqData.put("jobReq", jobReq);
            }

            if (filledCount >= 4) {
                progress = "100%";
            } else {
                progress = filledCount * 100 / 4 + "%";
            }
            reqData.put("completeness", progress);
            reqData.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalProgress = progress;
        httpClient.delete(url, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                if (mode.equals("draft")) {
                    // Stored under creditProgress, the key fetchCreditDraft fills from the server.
                    params.put("creditProgress", finalProgress);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Builds the vehicle form from bean. Each of six image groups is counted once when present,
     * subject to the get_$201_9 and get_$201_4 rules below. Any exception while building is
     * printed, and the callback then only gets onCompleted.
     */
    public void submitVehicleBean(String logTag, BaseVehicleBean bean, com.garnera.ddt.base.RequestCallback callback) {
        // Marks the bean as an update; an exception anywhere in building skips the request and
        // only onCompleted is delivered.
        try {
            bean.setAction("U");
            ArrayList<JSONArray> jsonArrayList = new ArrayList<>();
            BaseVehicleBean.PathMapEntity pathMap = bean.getPathMap();
            int totalImageKey = 0;
            // Set when get_$201_4 is present, so that its point can be taken back for small loans
            // below.
            boolean useVehicleInsurance = false;
            if (pathMap != null) {
                if (pathMap.get_$201_2() != null && pathMap.get_$201_2().size() > 0) {
                    totalImageKey++;
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_2()));
                }
                if (pathMap.get_$201_3() != null && pathMap.get_$201_3().size() > 0) {
                    totalImageKey++;
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_3()));
                }
                if (pathMap.get_$201_4() != null && pathMap.get_$201_4().size() > 0) {
                    totalImageKey++;
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_4()));
                    useVehicleInsurance = true;
                }

                // only a full set of 12 photos counts towards completeness
                if (pathMap.get_$201_9() != null && pathMap.get_$201_9().size() > 0) {
                    // Example: 12 photos add one point, while 11 photos add none.
                    if (pathMap.get_$201_9().size() == 12) {
                        totalImageKey++;
                    }
                    // The photo group is sent whatever its size; only the count depends on
                    // reaching 12. Example: 11 photos still go into jobReq.
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_9()));
                }
                if (pathMap.get_$201_11() != null && pathMap.get_$201_11().size() > 0) {
                    totalImageKey++;
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_11()));
                }
                if (pathMap.get_$201_14() != null && pathMap.get_$201_14().size() > 0) {
                    totalImageKey++;
                    jsonArrayList.add(DraftImageHelper.getInstance().toJsonArray(pathMap.get_$201_14()));
                }
            }
            JSONObject draftObj;
            // A loan money of 30 or less uses 24 required keys and does not count the get_$201_4
            // group; above 30, 25 required keys are used. Example: loanMoney 20 with all six
            // groups and 12 photos gives totalImageKey 6, reduced to 5, against 24.
            if (bean.getLoanMoney() <= 30) {
                if (useVehicleInsurance) {
                    totalImageKey--;
                }
                // This overload takes a leading 0, which the other sections' calls do not pass.
                draftObj = DraftImageHelper.getInstance().calculateCompleteness(0, bean, DraftFormConstants.VEHICLE_FIELD_KEYS, 24, totalImageKey);
            } else {
                draftObj = DraftImageHelper.getInstance().calculateCompleteness(0, bean, DraftFormConstants.VEHICLE_FIELD_KEYS, 25, totalImageKey);
            }

            // Each collected group becomes its own element in jobReq, always under
            // borrowerDraftJobDTOList on the bean path.
            if (jsonArrayList.size() > 0) {
                JSONArray jsArray = new JSONArray();
                for (JSONArray jsonArray : jsonArrayList) {
                    JSONObject abc = new JSONObject();
                    abc.put("borrowerDraftJobDTOList", jsonArray);
                    jsArray.put(abc);
                }
                draftObj.put("jobReq", jsArray);
            }
            DebugLog.warn("draft.debug", draftObj.toString());
            bean.setCompleteness(draftObj.optString("completeness"));
            submitVehicleInfo(logTag, draftObj, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean data) {
                    callback.onSuccessful(data);
                }

                @Override
                public void onFailure(String message, int status) {
                    callback.onFailure(message, status);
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
     * Draft-mode shortcut for the vehicle section.
     */
    public void submitVehicleDraft(String logTag, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        submitVehicleDraft(logTag, params, "draft", callback);
    }

    /**
     * Builds the vehicle request from params, with the same mode rules as the other map-based
     * submits. On a draft save it closes two screens instead of one.
     */
    public void submitVehicleDraft(String logTag, final Map<String, String> params, final String mode, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        JSONArray jobReq = new JSONArray();
        String progress = "0%";
        String url = "";
        filledCount = 0;
        try {
            String idxString = "borrowerDraftJobDTOList";
            if (mode.equals("regular")) {
                url = ApiUrls.regularVehicleInfo;
                reqData.put("loanId", params.get("loanId"));
                idxString = "borrowerRegularJobDTOs";
            } else {
                url = ApiUrls.draftVehicleInfo;
                reqData.put("draftId", params.get("draftId"));
            }
            reqData.put("orgId", 1);
            reqData.put("prodType", "99201");
            // Fifteen countable text fields plus five media groups can reach 20 points, while 17
            // already counts as complete.
            putNonEmptyJson(reqData, "carCardPlateNo", params.get("carCardPlateNo"));
            putNonEmptyJson(reqData, "carCardBrand", params.get("carCardBrand"));
            putNonEmptyJson(reqData, "carCardRegDateStr", params.get("carCardRegDateStr"));
            putNonEmptyJson(reqData, "carCardPublishDateStr", params.get("carCardPublishDateStr"));
            putNonEmptyJson(reqData, "carCardVin", params.get("carCardVin"));
            putNonEmptyJson(reqData, "carCardVen", params.get("carCardVen"));
            putNonEmptyJson(reqData, "carCardType", params.get("carCardType"));
            // carCardUrl is read from the params key vehicleRemoteUrl.
            putNonEmptyJson(reqData, "carCardUrl", params.get("vehicleRemoteUrl"));
            // These three are put directly. They never count, and each is left out of the body
            // when its params value is null.
            reqData.put("carCardSize", params.get("carCardSize"));
            reqData.put("carBrand", params.get("carBrand"));
            reqData.put("carCardSuccess", params.get("carCardSuccess"));
            putNonEmptyJson(reqData, "carSeries", params.get("carSeries"));
            // A blank ownership goes through putNonEmptyJson as "", which is skipped. "个人名下" maps
            // to "1" and any other non-blank text maps to "2", and either one counts a point.
            if (AppUtils.isBlank(params.get("carOwnership"))) {
                putNonEmptyJson(reqData, "carOwnership", "");
            } else {
                putNonEmptyJson(reqData, "carOwnership", "个人名下".equals(params.get("carOwnership")) ? "1" : "2");
            }

            putNonEmptyJson(reqData, "carPurchaseDateStr", params.get("carPurchaseDateStr"));
            putNonEmptyJson(reqData, "car1stRegDateStr", params.get("car1stRegDateStr"));
            putNonEmptyJson(reqData, "carPurchasePrice", params.get("carPurchasePrice"));
            putNonEmptyJson(reqData, "carTimes", params.get("carTimes"));
            putNonEmptyJson(reqData, "carInsurancePolicyNo", params.get("carInsurancePolicyNo"));
            // Each of media-14, media-11, media-2, media-3 and media-4 counts one point when its
            // array is non-empty, matching the five groups fetchVehicleDraft writes.
            if (!AppUtils.isBlank(params.get("media-14"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-14"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }
            if (!AppUtils.isBlank(params.get("media-11"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-11"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }
            if (!AppUtils.isBlank(params.get("media-2"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-2"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }
            if (!AppUtils.isBlank(params.get("media-3"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-3"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }
            if (!AppUtils.isBlank(params.get("media-4"))) {
                JSONArray jsonArray = new JSONArray(params.get("media-4"));
                if (jsonArray.length() > 0) {
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                    filledCount++;
                }
            }

            if (jobReq.length() > 0) {
                reqData.put("jobReq", jobReq);
            }

            // Example: 8 text fields and 2 media groups give 10*100/17 = "58%"; any total of 17 or
            // more gives "100%".
            if (filledCount >= 17) {
                progress = "100%";
            } else {
                progress = filledCount * 100 / 17 + "%";
            }
            reqData.put("completeness", progress);
            reqData.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalProgress = progress;
        httpClient.delete(url, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                if (mode.equals("draft")) {
                    params.put("vehicleProgress", finalProgress);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    // A vehicle draft save closes both DraftBoxActivity and DraftRecordActivity;
                    // the other sections close only the first.
                    ActivityStack.getInstance().finishActivities(new String[]{DraftBoxActivity.class.getName(), DraftRecordActivity.class.getName()});
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Sends the whole contact list as one relatives draft. The completeness sent and stored comes
     * from the first contact alone.
     */
    public void submitRelativesList(String logTag, ArrayList<BaseContactBean> contactList, String draftId, com.garnera.ddt.base.RequestCallback callback) {
        try {
            // The list is serialised with JsonHelper and parsed back with JSONArray, so the body
            // carries every contact as a JSON array under "relative".
            String relativeListString = JsonHelper.toJson(contactList);
            JSONArray jsonArray = new JSONArray(relativeListString);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("draftId", draftId);
            jsonObject.put("prodType", "99201");
            // orgId is sent as the string "1" here, while the other submits put the integer 1.
            jsonObject.put("orgId", "1");
            jsonObject.put("relative", jsonArray);

            // An empty list throws IndexOutOfBoundsException here. The catch turns that into a
            // lone onCompleted, and no request is sent.
            BaseContactBean baseContactBean = contactList.get(0);
            // Uses RELATIVE_FIELD_KEYS with the first contact's own required-key count and no
            // image groups.
            JSONObject draftObj = DraftImageHelper.getInstance().calculateCompleteness(baseContactBean, DraftFormConstants.RELATIVE_FIELD_KEYS, baseContactBean.getMustKeyCount(), 0);
            // getString throws JSONException if calculateCompleteness returned no completeness. It
            // is caught below, and the callback only gets onCompleted.
            baseContactBean.setCompleteness(draftObj.getString("completeness"));
            jsonObject.put("completeness", draftObj.getString("completeness"));

            submitRelativesInfo(logTag, jsonObject, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean data) {
                    callback.onSuccessful(data);
                }

                @Override
                public void onFailure(String message, int status) {
                    callback.onFailure(message, status);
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
     * Draft-mode shortcut for the relatives section.
     */
    public void submitRelativesDraft(String logTag, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        submitRelativesDraft(logTag, params, "draft", callback);
    }

    /**
     * Builds a single-contact relatives request from params. There are no images, so this path has
     * no jobReq and no switch of job list key between modes.
     */
    public void submitRelativesDraft(String logTag, final Map<String, String> params, final String mode, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        String progress = "0%";
        String url = "";
        // Reset before the text fields are counted, as in the other map-based submits.
        filledCount = 0;
        try {
            if (mode.equals("regular")) {
                url = ApiUrls.regularRelativeInfo;
                reqData.put("loanId", params.get("loanId"));
            } else {
                url = ApiUrls.draftRelativeInfo;
                reqData.put("draftId", params.get("draftId"));
            }
            reqData.put("orgId", 1);
            reqData.put("prodType", "99201");
            // Countable points: relativeName, relativePhone, relativeWorkUnit and relativeKnown,
            // four in all.
            putNonEmptyJson(reqData, "relativeName", params.get("relativeName"));
            putNonEmptyJson(reqData, "relativePhone", params.get("relativePhone"));
            putNonEmptyJson(reqData, "relativeWorkUnit", params.get("relativeWorkUnit"));
            // relativeKnown "是" (yes) is sent as "0" with empty remarks. Any other non-blank
            // answer is sent as "1" with the remarks from params, which do not count. A blank
            // answer sends neither field.
            if (!AppUtils.isBlank(params.get("relativeKnown"))) {
                putNonEmptyJson(reqData, "relativeKnown", "是".equals(params.get("relativeKnown")) ? "0" : "1");
                if ("是".equals(params.get("relativeKnown"))) {
                    reqData.put("relativeRemarks", "");
                } else {
                    reqData.put("relativeRemarks", params.get("relativeRemarks"));
                }
            }
            // Example: name and phone only give 2*100/4 = "50%"; all four give "100%".
            if (filledCount >= 4) {
                progress = "100%";
            } else {
                progress = filledCount * 100 / 4 + "%";
            }
            reqData.put("completeness", progress);
            reqData.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalProgress = progress;
        httpClient.delete(url, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                if (mode.equals("draft")) {
                    // Stored under relativeProgress before the map is reported.
                    params.put("relativeProgress", finalProgress);
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Draft-mode shortcut for the car photo section.
     */
    public void submitCarPhotoDraft(String logTag, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        submitCarPhotoDraft(logTag, params, "draft", callback);
    }

    /**
     * Builds the car photo request from params. Completeness counts photos in media-9, not filled
     * text fields.
     */
    public void submitCarPhotoDraft(String logTag, final Map<String, String> params, final String mode, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        JSONArray jobReq = new JSONArray();
        String progress = "0%";
        String url = "";
        filledCount = 0;
        try {
            String idxString = "borrowerDraftJobDTOList";
            if (mode.equals("regular")) {
                url = ApiUrls.regularCarInfo;
                reqData.put("loanId", params.get("loanId"));
                idxString = "borrowerRegularJobDTOs";
            } else {
                url = ApiUrls.draftCarInfo;
                reqData.put("draftId", params.get("draftId"));
            }
            reqData.put("orgId", 1);
            reqData.put("prodType", "99201");

            //汽车照片拍照
            if (!AppUtils.isBlank(params.get("media-9"))) {
                // Malformed media-9 text throws JSONException, and the request then goes out with
                // no jobReq, completeness or action.
                JSONArray jsonArray = new JSONArray(params.get("media-9"));
                if (jsonArray.length() > 0) {
                    // The counter is set to the number of photos rather than raised by one, so
                    // each photo counts separately.
                    filledCount = jsonArray.length();
                    jobReq.put(new JSONObject().put(idxString, jsonArray));
                }
            }

            if (jobReq.length() > 0) {
                reqData.put("jobReq", jobReq);
            }

            // Twelve or more photos count as complete. Example: 7 photos give 700/12 = "58%".
            if (filledCount >= 12) {
                progress = "100%";
            } else {
                progress = filledCount * 100 / 12 + "%";
            }
            reqData.put("completeness", progress);
            reqData.put("action", "U");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String finalProgress = progress;
        httpClient.delete(url, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                if (mode.equals("draft")) {
                    params.put("carPhotoProgress", finalProgress);
                    // carphoto_cache_flag, set by fetchCarPhotoDraft, is removed before the map is
                    // reported, so the reported params no longer carry it.
                    params.remove("carphoto_cache_flag");
                    FormValueConverter.reportHawkState(params.get("draftId"), params);
                    ActivityStack.getInstance().finishActivity(DraftBoxActivity.class.getName());
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Sends only the draft id as {"id": ...} to syncDraftToRedis and passes the ModelBean result,
     * failures and completion to the draft-box listener.
     */
    public void syncDraftToRedis(String logTag, String draftId, DraftBoxContact.IModel.SyncRedisListener callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("id", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpClient.delete(ApiUrls.syncDraftToRedis, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * 获取审核时间
     */
    public void getAuditTime(String logTag, final com.garnera.ddt.base.RequestCallback<AuditTimeBean> callback) {
        // The body is an empty JSON object, sent as "{}" in the data pair.
        JSONObject reqData = new JSONObject();

        httpClient.delete(ApiUrls.startAuditTime, logTag, new HttpCallback<AuditTimeBean>() {
            @Override
            public void onSuccessful(AuditTimeBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, AuditTimeBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * 获取虚拟账户经理
     */
    public void getVirtualManager(String logTag, final com.garnera.ddt.base.RequestCallback<VirtualManagerBean> callback) {
        // Like getAuditTime, sends an empty JSON body and forwards the parsed VirtualManagerBean
        // unchanged.
        JSONObject reqData = new JSONObject();

        httpClient.delete(ApiUrls.virtualChannelManager, logTag, new HttpCallback<VirtualManagerBean>() {
            @Override
            public void onSuccessful(VirtualManagerBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, VirtualManagerBean.class, new KeyValuePair("data", reqData.toString()));
    }


    /**
     * 获取虚拟账户经理，路径拼接在基础地址之后
     */
    public void getVirtualManagerByPath(String logTag, String imgPath, final com.garnera.ddt.base.RequestCallback<VirtualManagerBean> callback) {
        JSONObject reqData = new JSONObject();

        // The URL is ApiUrls.getBaseUrl() followed directly by imgPath with nothing added between
        // them, so any separator has to come from imgPath.
        httpClient.delete(ApiUrls.getBaseUrl() + imgPath, logTag, new HttpCallback<VirtualManagerBean>() {
            @Override
            public void onSuccessful(VirtualManagerBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, VirtualManagerBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * 获取借款利率
     */
    public void fetchInterestRates(String logTag, final Context context, final com.garnera.ddt.base.RequestCallback<BaseBean> callback) {
        // Loads the loan rate range, stores a non-empty result in SharedPrefsStore for the given
        // context, and only then reports success.
        JSONObject reqData = new JSONObject();

        httpClient.delete(ApiUrls.lendingRateRange, logTag, new HttpCallback<InterestRateBean>() {
            @Override
            public void onSuccessful(InterestRateBean data) {
                // A null bean ends here without onSuccessful or onFailure being passed on to the
                // caller.
                if (data == null) {
                    return;
                }
                // A missing or empty rate list is reported as a failure with the bean's own
                // message and status, and nothing is saved.
                if (data.getData() == null || data.getData().size() <= 0) {
                    callback.onFailure(data.getMessage(), data.getStatus());
                    return;
                }
                // Saved before the callback, so a caller reading the store from onSuccessful sees
                // the new rates.
                SharedPrefsStore.getInstance(context).saveInterestRates(data.getData());
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, InterestRateBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Loads a personal draft by id and copies its fields into params under the keys the personal
     * form uses. Image groups get_$201_12 and _13 become media-12 and media-13 JSON text.
     */
    public void fetchPersonalDraft(String logTag, String draftId, String action, int orgId
            , String prodType, final Map<String, String> params, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            // The draft is addressed by "id" here, while the other section fetches send "draftId"
            // taken from params.
            reqData.put("id", draftId);
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.draftCustomerInfo, logTag, new HttpCallback<DraftPersonalInfoBean>() {
            @Override
            public void onSuccessful(DraftPersonalInfoBean data) {
                // With no data the method returns quietly: params stay as they were and no success
                // is forwarded.
                if (data == null || data.getData() == null) {
                    return;
                }
                BasePersonalBean dataBean = data.getData();
                // If a getter returns null, String.valueOf stores the text "null", which
                // putOrEmptyMap keeps; putNonEmptyJson drops that text again when values are sent
                // back.
                putOrEmptyMap(params, "loanMoney", String.valueOf(dataBean.getLoanMoney()));
                DebugLog.warn(logTag, "job = " + dataBean.getJob());
                putOrEmptyMap(params, "loanPurposesType", String.valueOf(dataBean.getLoanPurposesType()));
                putOrEmptyMap(params, "loanPurposesOther", String.valueOf(dataBean.getLoanPurposesOther()));
                putOrEmptyMap(params, "cardName", dataBean.getCardName());
                putOrEmptyMap(params, "loanType", dataBean.getLoanType());
                putOrEmptyMap(params, "cardFrontRemoteUrl", dataBean.getCardFrontUrlOrig());
                putOrEmptyMap(params, "cardFrontUrl", dataBean.getCardFrontUrl());
                putOrEmptyMap(params, "cardFrontSize", dataBean.getCardFrontSize());
                // Recognition flags are normalised: "1" stays "1" and any other value, null
                // included, becomes "2".
                putOrEmptyMap(params, "cardFrontSuccess", "1".equals(dataBean.getCardFrontSuccess()) ? "1" : "2");
                putOrEmptyMap(params, "cardBackRemoteUrl", dataBean.getCardBackUrlOrig());
                putOrEmptyMap(params, "cardBackUrl", dataBean.getCardBackUrl());
                putOrEmptyMap(params, "cardBackSize", dataBean.getCardBackSize());
                putOrEmptyMap(params, "cardBackSuccess", "1".equals(dataBean.getCardBackSuccess()) ? "1" : "2");
                putOrEmptyMap(params, "age", String.valueOf(dataBean.getAge()));
                putOrEmptyMap(params, "birthday", dataBean.getBirthday());
                putOrEmptyMap(params, "cardNo", dataBean.getCardNo());
                putOrEmptyMap(params, "cardExpireDateShow", dataBean.getCardExpireDateShow());
                // The readable address goes to cardAddr and the code to cardAddrcode, the same
                // text and code split the other sections use.
                putOrEmptyMap(params, "cardAddr", dataBean.getCardAddrStr());
                putOrEmptyMap(params, "cardAddrcode", dataBean.getCardAddr());
                putOrEmptyMap(params, "isChanganInsure", "0".equals(dataBean.getIsChanganInsure()) ? "否" : "是");
                putOrEmptyMap(params, "address", dataBean.getAddressStr());
                putOrEmptyMap(params, "addresscode", dataBean.getAddress());
                putOrEmptyMap(params, "mobileNo", dataBean.getMobileNo());
                putOrEmptyMap(params, "phoneServicePwd", dataBean.getPhoneServicePwd());
                putOrEmptyMap(params, "phone", dataBean.getPhone());
                putOrEmptyMap(params, "email", dataBean.getEmail());
                // The server's completeness becomes personalProgress, and the cache flag written
                // next is the text "true".
                putOrEmptyMap(params, "personalProgress", dataBean.getCompleteness());
                putOrEmptyMap(params, "personal_cache_flag", "true");
                putOrEmptyMap(params, "cardFrontSuccess", "1".equals(dataBean.getCardFrontSuccess()) ? "1" : "2");
                putOrEmptyMap(params, "cardBackSuccess", "1".equals(dataBean.getCardBackSuccess()) ? "1" : "2");
                // pathMap
                if (data.getData().getPathMap() == null) {
                    // A draft with no pathMap still counts as a success once the text fields are
                    // copied.
                    callback.onSuccessful(data);
                    return;
                }
                Gson gson = new Gson();
                List<ImageBaseBean> bankList = data.getData().getPathMap().get_$201_12();
                List<ImageBaseBean> creditList = data.getData().getPathMap().get_$201_13();
                if (bankList != null && bankList.size() > 0) {
                    // Stored as Gson JSON text, and only when the list is non-empty. An empty list
                    // leaves any earlier media-12 value in params.
                    putOrEmptyMap(params, "media-12", gson.toJson(bankList));
                }
                if (creditList != null && creditList.size() > 0) {
                    putOrEmptyMap(params, "media-13", gson.toJson(creditList));
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftPersonalInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Reads draftId from params, so the key must be set before the call. Writes the company fields
     * back under the keys submitCompanyDraft reads.
     */
    public void fetchCompanyDraft(String logTag, final Map<String, String> params, String action, int orgId
            , String prodType, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("draftId", params.get("draftId"));
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.draftCompanyInfo, logTag, new HttpCallback<DraftCompanyInfoBean>() {
            @Override
            public void onSuccessful(DraftCompanyInfoBean data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                BaseCompanyBean dataBean = data.getData();
                putOrEmptyMap(params, "companyName", dataBean.getCompanyName());
                // The server's companyAddr code goes to companyAddrcode and its readable string to
                // companyAddr.
                putOrEmptyMap(params, "companyAddrcode", dataBean.getCompanyAddr());
                putOrEmptyMap(params, "companyAddr", dataBean.getCompanyAddrStr());
                putOrEmptyMap(params, "companyPhone", dataBean.getCompanyPhone());
                putOrEmptyMap(params, "companyDepartment", dataBean.getCompanyDepartment());
                // The server's join-date string is stored as companyJoinDate, which
                // submitCompanyDraft sends as companyJoinDateStr.
                putOrEmptyMap(params, "companyJoinDate", dataBean.getCompanyJoinDateStr());
                putOrEmptyMap(params, "companyProgress", dataBean.getCompleteness());
                // pathMap; without it no success callback is delivered
                if (data.getData().getPathMap() == null) {
                    return;
                }
                Gson gson = new Gson();

                if (data.getData().getPathMap().get_$201_17() != null) {
                    List<Map<String, String>> imageList = new ArrayList<>();
                    Map<String, String> image;
                    for (ImageBaseBean imageBaseBean : data.getData().getPathMap().get_$201_17()) {
                        image = new HashMap<>();
                        image.put("image", imageBaseBean.getPath());
                        image.put("index", String.valueOf(imageBaseBean.getIdx()));
                        imageList.add(image);
                    }
                    image = new HashMap<>();
                    image.put("image", "uploadmore");
                    imageList.add(image);
                    // The raw get_$201_17 list is serialised by Gson under media-5, which
                    // submitCompanyDraft parses back as its single image group.
                    putOrEmptyMap(params, "media-5", gson.toJson(data.getData().getPathMap().get_$201_17()));
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftCompanyInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Reads draftId from params and copies the enterprise text fields and two image groups back
     * under the keys submitEnterpriseDraft reads.
     */
    public void fetchEnterpriseDraft(String logTag, final Map<String, String> params, String action, int orgId
            , String prodType, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("draftId", params.get("draftId"));
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.draftEnterpriseInfo, logTag, new HttpCallback<DraftEnterpriseInfoBean>() {
            @Override
            public void onSuccessful(DraftEnterpriseInfoBean data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                BaseEnterpriseBean dataBean = data.getData();
                putOrEmptyMap(params, "enterpriseName", dataBean.getEnterpriseName());
                putOrEmptyMap(params, "enterpriseAddrcode", dataBean.getEnterpriseAddr());
                putOrEmptyMap(params, "enterpriseAddr", dataBean.getEnterpriseAddrStr());
                putOrEmptyMap(params, "enterprisePhone", dataBean.getEnterprisePhone());
                putOrEmptyMap(params, "enterpriseRegDateStr", dataBean.getEnterpriseRegDateStr());
                putOrEmptyMap(params, "enterpriseProgress", dataBean.getCompleteness());
                // As in the company and income fetches, a missing pathMap ends here without
                // forwarding success, after the text fields are already in params.
                if (data.getData().getPathMap() == null) {
                    return;
                }
                Gson gson = new Gson();
                if (data.getData().getPathMap().get$201_19() != null) {
                    List<Map<String, String>> imageList = new ArrayList<>();
                    Map<String, String> image;
                    for (ImageBaseBean imageBaseBean : data.getData().getPathMap().get$201_19()) {
                        image = new HashMap<>();
                        image.put("image", imageBaseBean.getPath());
                        image.put("index", String.valueOf(imageBaseBean.getIdx()));
                        imageList.add(image);
                    }
                    image = new HashMap<>();
                    image.put("image", "uploadmore");
                    imageList.add(image);
                    // get$201_19 becomes media-19, and get_$201_22 below becomes media-22: the two
                    // groups submitEnterpriseDraft counts.
                    putOrEmptyMap(params, "media-19", gson.toJson(data.getData().getPathMap().get$201_19()));
                }

                if (data.getData().getPathMap().get_$201_22() != null) {
                    List<Map<String, String>> imageList = new ArrayList<>();
                    Map<String, String> image;
                    for (ImageBaseBean imageBaseBean : data.getData().getPathMap().get_$201_22()) {
                        image = new HashMap<>();
                        image.put("image", imageBaseBean.getPath());
                        image.put("index", String.valueOf(imageBaseBean.getIdx()));
                        imageList.add(image);
                    }
                    image = new HashMap<>();
                    image.put("image", "uploadmore");
                    imageList.add(image);
                    putOrEmptyMap(params, "media-22", gson.toJson(data.getData().getPathMap().get_$201_22()));
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftEnterpriseInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Reads draftId from params and copies the income fields and the two income image groups back
     * into params.
     */
    public void fetchIncomeDraft(String logTag, final Map<String, String> params, String action, int orgId
            , String prodType, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("draftId", params.get("draftId"));
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.draftIncomeInfo, logTag, new HttpCallback<DraftIncomeInfoBean>() {
            @Override
            public void onSuccessful(DraftIncomeInfoBean data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                DraftIncomeInfoBean.DataEntity dataBean = data.getData();
                putOrEmptyMap(params, "freelanceSource", dataBean.getFreelanceSource());
                putOrEmptyMap(params, "incomeProgress", dataBean.getCompleteness());
                // If the salary getter returns null, String.valueOf stores "null", which
                // putNonEmptyJson skips when the section is submitted.
                putOrEmptyMap(params, "freelanceSalary", String.valueOf(data.getData().getFreelanceSalary()));
                // pathMap
                if (data.getData().getPathMap() == null) {
                    // Returns without forwarding success when there is no pathMap, after the text
                    // fields are already copied.
                    return;
                }

                Gson gson = new Gson();
                if (data.getData().getPathMap().get_$201_6() != null) {
                    List<Map<String, String>> imageList = new ArrayList<>();
                    Map<String, String> image;
                    // Income images use their own entity types from DraftIncomeInfoBean rather
                    // than ImageBaseBean, but they are stored the same way under media-6 and
                    // media-8.
                    for (DraftIncomeInfoBean.DataEntity.PathMapEntity._2016Entity _2016Entity : data.getData().getPathMap().get_$201_6()) {
                        image = new HashMap<>();
                        image.put("image", _2016Entity.getPath());
                        image.put("index", String.valueOf(_2016Entity.getIdx()));
                        imageList.add(image);
                    }
                    image = new HashMap<>();
                    image.put("image", "uploadmore");
                    imageList.add(image);
                    putOrEmptyMap(params, "media-6", gson.toJson(data.getData().getPathMap().get_$201_6()));
                }

                if (data.getData().getPathMap().get_$201_8() != null) {
                    List<Map<String, String>> imageList = new ArrayList<>();
                    Map<String, String> image;
                    for (DraftIncomeInfoBean.DataEntity.PathMapEntity._2018Entity _2018Entity : data.getData().getPathMap().get_$201_8()) {
                        image = new HashMap<>();
                        image.put("image", _2018Entity.getPath());
                        image.put("index", String.valueOf(_2018Entity.getIdx()));
                        imageList.add(image);
                    }
                    image = new HashMap<>();
                    image.put("image", "uploadmore");
                    imageList.add(image);
                    putOrEmptyMap(params, "media-8", gson.toJson(data.getData().getPathMap().get_$201_8()));
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftIncomeInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Reads draftId from params and copies the house address fields and image group back under the
     * keys submitHouseDraft reads.
     */
    public void fetchHouseDraft(String logTag, final Map<String, String> params, String action, int orgId
            , String prodType, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("draftId", params.get("draftId"));
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.draftHouseInfo, logTag, new HttpCallback<DraftHouseInfoBean>() {
            @Override
            public void onSuccessful(DraftHouseInfoBean data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                BaseHouseBean dataBean = data.getData();
                putOrEmptyMap(params, "houseAddrcode", dataBean.getHouseAddr());
                putOrEmptyMap(params, "houseAddr", dataBean.getHouseAddrStr());
                putOrEmptyMap(params, "houseProgress", dataBean.getCompleteness());
                // house_cache_flag is written whenever data is present, even if pathMap is
                // missing.
                putOrEmptyMap(params, "house_cache_flag", "true");

                // pathMap
                if (data.getData().getPathMap() == null) {
                    // A draft with no pathMap still counts as a success here.
                    callback.onSuccessful(data);
                    return;
                }
                Gson gson = new Gson();

                List<ImageBaseBean> _2001List = data.getData().getPathMap().get_$201_1();
                // Only a non-empty get_$201_1 list replaces media-1; otherwise any earlier media-1
                // text stays in params.
                if (_2001List != null && _2001List.size() > 0) {
                    putOrEmptyMap(params, "media-1", gson.toJson(_2001List));
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftHouseInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Reads draftId from params and copies infoType and three image groups back under the keys
     * submitCreditDraft reads.
     */
    public void fetchCreditDraft(String logTag, final Map<String, String> params, String action, int orgId
            , String prodType, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("draftId", params.get("draftId"));
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.draftCreditInfo, logTag, new HttpCallback<DraftCreditInfoBean>() {
            @Override
            public void onSuccessful(DraftCreditInfoBean data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                BaseCreditBean dataBean = data.getData();
                // infoType is stored as the server sends it; submitCreditDraft converts it again
                // through FormValueConverter before sending.
                putOrEmptyMap(params, "infoType", dataBean.getInfoType());
                putOrEmptyMap(params, "creditProgress", dataBean.getCompleteness());
                putOrEmptyMap(params, "credit_cache_flag", "true");

                if (data.getData().getPathMap() == null) {
                    callback.onSuccessful(data);
                    return;
                }

                Gson gson = new Gson();

                // Only groups 6, 21 and 23 are copied, matching the three media keys
                // submitCreditDraft reads.
                List<ImageBaseBean> _2006List = data.getData().getPathMap().get_$201_6();

                List<ImageBaseBean> _2021List = data.getData().getPathMap().get_$201_21();

                List<ImageBaseBean> _2023List = data.getData().getPathMap().get_$201_23();

                if (_2006List != null && _2006List.size() > 0) {
                    putOrEmptyMap(params, "media-6", gson.toJson(_2006List));
                }
                if (_2021List != null && _2021List.size() > 0) {
                    putOrEmptyMap(params, "media-21", gson.toJson(_2021List));
                }
                if (_2023List != null && _2023List.size() > 0) {
                    putOrEmptyMap(params, "media-23", gson.toJson(_2023List));
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftCreditInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Reads draftId from params and copies the vehicle fields and five image groups back under the
     * keys submitVehicleDraft reads.
     */
    public void fetchVehicleDraft(String logTag, final Map<String, String> params, String action, int orgId
            , String prodType, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("draftId", params.get("draftId"));
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.draftVehicleInfo, logTag, new HttpCallback<DraftVehicleInfoBean>() {
            @Override
            public void onSuccessful(DraftVehicleInfoBean data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                BaseVehicleBean dataBean = data.getData();
                //车辆行驶证图片
                if (!AppUtils.isBlank(dataBean.getCarCardUrl())) {
                    // Copied only when the card URL is non-blank, so a draft without one leaves
                    // earlier vehicleUrl and carCardSuccess values in params.
                    putOrEmptyMap(params, "vehicleUrl", dataBean.getCarCardUrl());
                    putOrEmptyMap(params, "carCardSuccess", "" + dataBean.getCarCardSuccess());
                }
                putOrEmptyMap(params, "carCardPlateNo", dataBean.getCarCardPlateNo());
                putOrEmptyMap(params, "carCardBrand", dataBean.getCarCardBrand());
                putOrEmptyMap(params, "carCardRegDateStr", dataBean.getCarCardRegDateStr());
                putOrEmptyMap(params, "carCardPublishDateStr", dataBean.getCarCardPublishDateStr());
                putOrEmptyMap(params, "carCardVin", dataBean.getCarCardVin());
                putOrEmptyMap(params, "carCardVen", dataBean.getCarCardVen());
                putOrEmptyMap(params, "carCardType", dataBean.getCarCardType());

                putOrEmptyMap(params, "carBrand", dataBean.getCarBrand());
                putOrEmptyMap(params, "carSeries", dataBean.getCarSeries());
                putOrEmptyMap(params, "carPurchaseDateStr", dataBean.getCarPurchaseDateStr());
                putOrEmptyMap(params, "car1stRegDateStr", dataBean.getCar1stRegDateStr());
                putOrEmptyMap(params, "carPurchasePrice", dataBean.getCarPurchasePrice());
                // carTimes goes through String.valueOf, so a null object becomes "null", which
                // putNonEmptyJson skips on submit.
                putOrEmptyMap(params, "carTimes", String.valueOf(dataBean.getCarTimes()));
                putOrEmptyMap(params, "carInsurancePolicyNo", dataBean.getCarInsurancePolicyNo());
                putOrEmptyMap(params, "vehicleProgress", dataBean.getCompleteness());
                putOrEmptyMap(params, "vehicle_cache_flag", "true");

                // pathMap
                if (data.getData().getPathMap() == null) {
                    // A draft with no pathMap still counts as a success once the text fields are
                    // copied.
                    callback.onSuccessful(data);
                    return;
                }
                Gson gson = new Gson();

                // get_$201_9 is not read here; the car photos are loaded into media-9 by
                // fetchCarPhotoDraft.
                List<ImageBaseBean> _2002List = data.getData().getPathMap().get_$201_2();

                List<ImageBaseBean> _2003List = data.getData().getPathMap().get_$201_3();

                List<ImageBaseBean> _2004List = data.getData().getPathMap().get_$201_4();

                List<ImageBaseBean> _2011List = data.getData().getPathMap().get_$201_11();

                List<ImageBaseBean> _2014List = data.getData().getPathMap().get_$201_14();

                // Each non-empty group goes to the media key with the same number, and together
                // they are the five groups submitVehicleDraft counts.
                if (_2002List != null && _2002List.size() > 0) {
                    putOrEmptyMap(params, "media-2", gson.toJson(_2002List));
                }

                if (_2003List != null && _2003List.size() > 0) {
                    putOrEmptyMap(params, "media-3", gson.toJson(_2003List));
                }

                if (_2004List != null && _2004List.size() > 0) {
                    putOrEmptyMap(params, "media-4", gson.toJson(_2004List));
                }

                if (_2011List != null && _2011List.size() > 0) {
                    putOrEmptyMap(params, "media-11", gson.toJson(_2011List));
                }

                if (_2014List != null && _2014List.size() > 0) {
                    putOrEmptyMap(params, "media-14", gson.toJson(_2014List));
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftVehicleInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Reads draftId from params and copies one contact's fields into params for the relatives
     * form.
     */
    public void fetchRelativesDraft(String logTag, final Map<String, String> params, String action, int orgId
            , String prodType, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("draftId", params.get("draftId"));
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpClient.delete(ApiUrls.draftRelativeInfo, logTag, new HttpCallback<DraftRelativesInfoBean>() {
            @Override
            public void onSuccessful(DraftRelativesInfoBean data) {
                // Success is forwarded even when the server returns no contact, and params are
                // then left as they were.
                BaseContactBean dataBean = data.getData();
                if (null != dataBean) {
                    putOrEmptyMap(params, "relativeName", dataBean.getRelativeName());
                    // Phone and work unit go through String.valueOf, so null values become "null",
                    // which putNonEmptyJson drops when the draft is submitted.
                    putOrEmptyMap(params, "relativePhone", String.valueOf(dataBean.getRelativePhone()));
                    putOrEmptyMap(params, "relativeWorkUnit", String.valueOf(dataBean.getRelativeWorkUnit()));
                    putOrEmptyMap(params, "relativies_cache_flag", "true");
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftRelativesInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Reads draftId from params and spreads the saved car photos over params: the full list, one
     * slot per photo and a progress value.
     */
    public void fetchCarPhotoDraft(String logTag, final Map<String, String> params, String action, int orgId
            , String prodType, final com.garnera.ddt.base.RequestCallback callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("draftId", params.get("draftId"));
            reqData.put("action", action);
            reqData.put("orgId", orgId);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.draftCarInfo, logTag, new HttpCallback<DraftCarPhotoInfoBean>() {
            @Override
            public void onSuccessful(DraftCarPhotoInfoBean data) {
                // A missing data or pathMap still counts as a success, and params are left
                // untouched.
                if (data.getData() == null) {
                    callback.onSuccessful(data);
                    return;
                }
                DraftCarPhotoInfoBean.DataEntity dataBean = data.getData();
                if (data.getData().getPathMap() == null) {
                    callback.onSuccessful(data);
                    return;
                }
                Gson gson = new Gson();
                List<ImageBaseBean> carPhotoList = data.getData().getPathMap().get_$201_9();

                if (carPhotoList != null && carPhotoList.size() > 0) {
                    putOrEmptyMap(params, "media-9", gson.toJson(carPhotoList));

                    // Each photo is also stored under a slot key built from its subType minus one,
                    // with a matching carOK flag. Example: subType 1 writes car0 and carOK0 =
                    // "true", and subType 12 writes car11.
                    for (ImageBaseBean imageBaseBean : dataBean.getPathMap().get_$201_9()) {
                        putOrEmptyMap(params, "car" + (imageBaseBean.getSubType() - 1), imageBaseBean.getPath());
                        putOrEmptyMap(params, "carOK" + (imageBaseBean.getSubType() - 1), "true");
                    }
                    // Uses the same divisor as submitCarPhotoDraft. Example: 6 photos give 600/12
                    // = "50%".
                    putOrEmptyMap(params, "carPhotoProgress", dataBean.getPathMap().get_$201_9().size() * 100 / 12 + "%");
                } else {
                    // An empty or missing photo list sets the progress to "0%".
                    putOrEmptyMap(params, "carPhotoProgress", "0%");
                }
                // Set on each load that has data and pathMap; submitCarPhotoDraft removes it after
                // a successful draft save.
                putOrEmptyMap(params, "carphoto_cache_flag", "true");
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, DraftCarPhotoInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * 获取草稿箱数量
     */
    public void getDraftCount(String logTag, String prodType, final ExamineContact.IModel.GetDraftCountInfoListener callback) {
        // Only prodType is sent, so the count covers the current user's drafts of that product
        // type as the server defines them.
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.countDrafts, logTag, new HttpCallback<GetDraftCountInfoBean>() {
            @Override
            public void onSuccessful(GetDraftCountInfoBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, GetDraftCountInfoBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * 清除服务器上的待处理数据
     */
    @Deprecated
    public void clearServerEditData(String logTag, final ExamineContact.IModel.ClearSeverEditDataListener callback) {
        // Sends an empty body to cancelEdit and forwards the ModelBean result, failures and
        // completion to the listener.
        JSONObject reqData = new JSONObject();

        httpClient.delete(ApiUrls.cancelEdit, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * 提交证件照片给服务器识别
     */
    public void recognizeCard(String logTag, final String cardType, final String imgType
            , final PersonalInfoContact.IModel.RecognizeCardListener callback) {
        // imgType is used as the path of the single file to upload. It is handed back to the
        // listener along with cardType, so the caller can tell which upload a result belongs to.
        File[] photoFile = new File[]{new File(imgType)};
        String[] fileName = new String[1];
        // Besides the file, the form carries the app version, cardType, the platform text
        // "android" and the current session token from AppUtils.
        httpClient.uploadFiles(ApiUrls.cardRecognitionV2, logTag, photoFile, fileName,
                new HttpCallback<CardRecognitionBean>() {
                    @Override
                    public void onSuccessful(CardRecognitionBean data) {
                        callback.onSuccessful(cardType, imgType, data);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    @Override
                    public void onFailure(String message, int status) {
                        callback.onFailure(message, status);
                    }
                }, CardRecognitionBean.class, new KeyValuePair("app_version", AppVersionUtil.getAppVersion(AppContext.getInstance())),
                new KeyValuePair("cardType", cardType), new KeyValuePair("platform", "android"),
                new KeyValuePair("session_token", AppUtils.getInstance().getToken()));
    }

    /**
     * Builds the same upload and form fields as the overload above and reports to the same
     * listener type.
     */
    public void recognizeCard(String logTag, String cardFlag, final String cardType, final String imgType
            , final PersonalInfoContact.IModel.RecognizeCardListener callback) {
        File[] photoFile = new File[]{new File(imgType)};
        String[] fileName = new String[1];
        httpClient.uploadFiles(ApiUrls.cardRecognitionV2, logTag, photoFile, fileName,
                new HttpCallback<CardRecognitionBean>() {
                    @Override
                    public void onSuccessful(CardRecognitionBean data) {
                        callback.onSuccessful(cardType, imgType, data);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    @Override
                    public void onFailure(String message, int status) {
                        callback.onFailure(message, status);
                    }
                }, CardRecognitionBean.class, new KeyValuePair("app_version", AppVersionUtil.getAppVersion(AppContext.getInstance())),
                new KeyValuePair("cardType", cardType), new KeyValuePair("platform", "android"),
                new KeyValuePair("session_token", AppUtils.getInstance().getToken()));
    }

    /**
     * 提交证件照片给服务器识别
     */
    public void recognizeCard(String logTag, final String cardType, final String imgType
            , final CardRecognitionView callback) {
        // Same upload, reporting to a CardRecognitionView instead of the personal-info listener.
        File[] photoFile = new File[]{new File(imgType)};
        String[] fileName = new String[1];
        httpClient.uploadFiles(ApiUrls.cardRecognitionV2, logTag, photoFile, fileName,
                new HttpCallback<CardRecognitionBean>() {
                    @Override
                    public void onSuccessful(CardRecognitionBean data) {
                        callback.onSuccessful(cardType, imgType, data);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    @Override
                    public void onFailure(String message, int status) {
                        callback.onFailure(message, status);
                    }
                }, CardRecognitionBean.class, new KeyValuePair("app_version", AppVersionUtil.getAppVersion(AppContext.getInstance())),
                new KeyValuePair("cardType", cardType), new KeyValuePair("platform", "android"),
                new KeyValuePair("session_token", AppUtils.getInstance().getToken()));
    }

    /**
     * get hard code options from server
     */
    public void fetchOption(String logTag, final String id, final String prodType
            , final com.garnera.ddt.base.RequestCallback<OptionBean> callback) {
        // Sends the option id and prodType to ApiUrls.options and returns the parsed OptionBean. A
        // null id is left out of the body by JSONObject.put.
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("id", id);
            reqData.put("prodType", prodType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.options, logTag, new HttpCallback<OptionBean>() {
            @Override
            public void onSuccessful(OptionBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, OptionBean.class, new KeyValuePair("data", reqData.toString()));
    }

    /**
     * Sends the key to ApiUrls.repaymentMethodList and forwards the ModelBean result unchanged. A
     * null key is left out of the body by JSONObject.put.
     */
    public void fetchModelByKey(String logTag, String key, final com.garnera.ddt.base.RequestCallback<ModelBean> callback) {
        JSONObject reqData = new JSONObject();
        try {
            reqData.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpClient.delete(ApiUrls.repaymentMethodList, logTag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(String message, int status) {
                callback.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", reqData.toString()));
    }

}
