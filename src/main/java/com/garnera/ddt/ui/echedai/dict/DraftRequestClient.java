/*
 * Builds and sends the JSON request bodies that load and save the sections of a draft: order info,
 * personal, vehicle, professional/company, enterprise, credit and contacts. Each fetch method
 * starts from a fresh template from buildCommonParams and adds the draft key. It passes the
 * serialized object as a single "data" pair to BaseModel.httpService.delete, together with the
 * bean class the reply should be mapped to. The submit methods send a caller-built JSONObject the
 * same way. The update methods change the caller's bean, bundle earlier image groups into a
 * "jobReq" array and route through the submit methods, relaying the network HttpCallback to the
 * caller's RequestCallback.
 */
package com.garnera.ddt.ui.echedai.dict;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.echedai.bean.ContactsBean;
import com.garnera.ddt.ui.echedai.bean.CreditBean;
import com.garnera.ddt.ui.echedai.bean.EnterpriseBean;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.bean.ProfessionalBean;
import com.garnera.ddt.ui.echedai.bean.VehicleBean;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no mutable state; each method builds its own payload, so separate calls share no JSON
 * object.
 */
public class DraftRequestClient {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static DraftRequestClient instance = new DraftRequestClient();
    /**
     * Only submitContacts reads this field, because it is the one request method without a tag
     * parameter; in every other method the tag argument shadows it.
     */
    private final String tag = "ErequestUitl";

    /**
     * Private, so the eager instance above is the only one.
     */
    private DraftRequestClient() {
    }

    public static DraftRequestClient getInstance() {
        return instance;
    }

    // Returns a fresh request template, so keys one fetch puts (id, draftId, prodType) are not
    // sent with the next one.
    private JSONObject buildCommonParams() {
        JSONObject commonParams = new JSONObject();
        try {
            //common params
            commonParams.put("orgId", "1");
            commonParams.put("action", "Q");
            // Default product type; fetchOrderInfo and fetchOrderInfo203 overwrite it, every other
            // fetch keeps "203", and action "Q" stays on every fetch payload.
            commonParams.put("prodType", "203");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonParams;
    }


    /**
     * Uses the same endpoint and reply type as fetchOrderInfo203 and differs only in product type.
     * The draft key goes under "id", so draftId "88" yields a body holding orgId "1", action "Q",
     * prodType "201" and id "88".
     */
    public void fetchOrderInfo(String tag, String draftId, HttpCallback<CommonOrderInfoBean> callback) {
        JSONObject commonParams = buildCommonParams();
        try {
            commonParams.put("id", draftId);
            // Replaces the template's "203", since a JSONObject keeps one value per key.
            commonParams.put("prodType", "201");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.delete(
                ApiUrls.draftInfo,
                tag,
                callback,
                CommonOrderInfoBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    public void fetchOrderInfo203(String tag, String draftId, HttpCallback<CommonOrderInfoBean> callback) {
        JSONObject commonParams = buildCommonParams();
        try {
            commonParams.put("id", draftId);
            // Put as an int, not the String from the template, so the serialized body carries 203
            // unquoted while the other fetches send "203" in quotes.
            commonParams.put("prodType", 203);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.delete(
                ApiUrls.draftInfo,
                tag,
                callback,
                CommonOrderInfoBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }


    /**
     * Unlike the other section fetches, the personal section sends the draft key under "id" rather
     * than "draftId", and prodType stays "203".
     */
    public void fetchPersonal(String tag, String draftId, HttpCallback<PersonalBean> callback) {
        JSONObject commonParams = buildCommonParams();

        try {
            commonParams.put("id", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.delete(
                ApiUrls.draftCustomerInfo,
                tag,
                callback,
                PersonalBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    /**
     * The vehicle, professional, enterprise, credit and contacts fetches share this shape: the
     * template plus "draftId", differing only in endpoint and reply bean class.
     */
    public void fetchVehicle(String tag, String draftId, HttpCallback<VehicleBean> callback) {
        JSONObject commonParams = buildCommonParams();
        try {
            // JSONObject.put with a null value removes the key, so a null draftId sends no
            // "draftId" at all instead of throwing.
            commonParams.put("draftId", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.delete(
                ApiUrls.draftVehicleInfo,
                tag,
                callback,
                VehicleBean.class,
                new KeyValuePair("data", commonParams.toString()));
    }

    /**
     * Reads the professional section from draftCompanyInfo; updateCompany saves it to the same URL
     * through submitProfessional.
     */
    public void fetchProfessional(String tag, String draftId, HttpCallback<ProfessionalBean> callback) {
        JSONObject commonParams = buildCommonParams();
        try {
            commonParams.put("draftId", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.delete(
                ApiUrls.draftCompanyInfo,
                tag,
                callback,
                ProfessionalBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }


    public void fetchEnterprise(String tag, String draftId, HttpCallback<EnterpriseBean> callback) {
        JSONObject commonParams = buildCommonParams();
        try {
            commonParams.put("draftId", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.delete(
                ApiUrls.draftEnterpriseInfo,
                tag,
                callback,
                EnterpriseBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    public void fetchCredit(String tag, String draftId, HttpCallback<CreditBean> callback) {
        JSONObject commonParams = buildCommonParams();
        try {
            commonParams.put("draftId", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.delete(
                ApiUrls.draftCreditInfo,
                tag,
                callback,
                CreditBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    /**
     * The reply maps to ContactsBean; saving goes through uploadContacts or submitContacts, both
     * aimed at draftRelativeInfo.
     */
    public void fetchContacts(String tag, String draftId, HttpCallback<ContactsBean> callback) {
        JSONObject commonParams = buildCommonParams();
        try {
            commonParams.put("draftId", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.delete(
                ApiUrls.draftRelativeInfo,
                tag,
                callback,
                ContactsBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    /**
     * Sends commonParams unchanged, with no template keys added, so the caller must already have
     * put every key the endpoint needs; the reply maps to ModelBean.
     */
    public void submitPersonal(String tag, JSONObject commonParams, HttpCallback<ModelBean> callback) {
        BaseModel.httpService.delete(
                ApiUrls.draftCustomerInfo,
                tag,
                callback,
                ModelBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    public void submitVehicle(String tag, JSONObject commonParams, HttpCallback<ModelBean> callback) {
        BaseModel.httpService.delete(
                ApiUrls.draftVehicleInfo,
                tag,
                callback,
                ModelBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    public void submitProfessional(String tag, JSONObject commonParams, HttpCallback<ModelBean> callback) {
        BaseModel.httpService.delete(
                ApiUrls.draftCompanyInfo,
                tag,
                callback,
                ModelBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }


    public void submitEnterprise(String tag, JSONObject commonParams, HttpCallback<ModelBean> callback) {
        BaseModel.httpService.delete(
                ApiUrls.draftEnterpriseInfo,
                tag,
                callback,
                ModelBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    public void submitCredit(String tag, JSONObject commonParams, HttpCallback<ModelBean> callback) {
        BaseModel.httpService.delete(
                ApiUrls.draftCreditInfo,
                tag,
                callback,
                ModelBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    /**
     * Takes no tag argument, so its requests go out under the class field tag; uploadContacts does
     * not call this method and posts to the same URL itself with the caller's tag.
     */
    public void submitContacts(JSONObject commonParams, HttpCallback<ModelBean> callback) {
        BaseModel.httpService.delete(
                ApiUrls.draftRelativeInfo,
                tag,
                callback,
                ModelBean.class,
                new KeyValuePair("data", commonParams.toString()));

    }

    /**
     * Saves the personal section: bumps the bean's version and marks it "U", bundles two earlier
     * image groups from oldPath, asks DraftImageHelper for the payload and completeness, then
     * sends through submitPersonal. Results and failures reach callback unchanged.
     */
    public void updatePersonal(String tag, final RequestCallback<ModelBean> callback, BasePersonalBean bean, final BasePersonalBean.PathMapEntity oldPath) {
        try {
            // The bean is changed before the request goes out and is never rolled back, so a
            // failed send leaves it one version ahead. Because this precedes
            // calculateCompleteness, whatever that helper reads from the bean already sees the new
            // version and "U".
            bean.setVersionCode(bean.getVersionCode() + 1);
            bean.setAction("U");

            // Each entry later becomes one {"borrowerDraftJobDTOList": [...]} element of jobReq;
            // null or empty groups are skipped and add no element.
            ArrayList<JSONArray> arrays = new ArrayList<>();

            // A null oldPath leaves arrays empty, so the payload gets no jobReq key.
            if (oldPath != null) {
                if (oldPath.get_$203_12() != null && oldPath.get_$203_12().size() > 0) {
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_12()));
                }
                if (oldPath.get_$203_13() != null && oldPath.get_$203_13().size() > 0) {
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_13()));

                }
            }


            // This is the only update that hands the helper the image arrays themselves; the other
            // update methods pass a count of filled groups instead.
            JSONObject params = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftConstants.LOAN_FIELD_KEYS, 15, arrays);

            // Example: if only _$203_13 holds images, jobReq is a one-element array whose single
            // object wraps those images.
            if (arrays.size() > 0) {
                JSONArray jobReqArray = new JSONArray();

                for (JSONArray array : arrays) {
                    JSONObject object1 = new JSONObject();
                    object1.put("borrowerDraftJobDTOList", array);
                    jobReqArray.put(object1);
                }
                params.put("jobReq", jobReqArray);
            }
            // optString returns "" when the helper's result has no "completeness", so the bean
            // then gets an empty string rather than null.
            bean.setCompleteness(params.optString("completeness"));


            // getInstance() returns this same object, so this is a plain call to submitPersonal.
            getInstance().submitPersonal(
                    tag,
                    params,
                    new HttpCallback() {

                        @Override
                        public void onSuccessful(Object result) {
                            // The raw HttpCallback hands over an Object, and the cast throws
                            // ClassCastException for anything that is not a ModelBean; this runs
                            // on the callback path, outside this method's try.
                            handleSuccessful((ModelBean) result);
                        }

                        public void handleSuccessful(ModelBean result) {
                            callback.onSuccessful(result);
                        }

                        @Override
                        public void onFailure(String msg, int errorCode) {
                            callback.onFailure(msg, errorCode);
                        }

                        @Override
                        public void onCompleted() {
                            callback.onCompleted();
                        }
                    }

            );
        } catch (Exception e) {
            // Catches JSONException from the puts and anything the helper or bean throws; a
            // failure before submitPersonal means no request is made and callback is never called.
            e.printStackTrace();
        }
    }

    /**
     * Follows updatePersonal's flow for the vehicle section, but the helper gets a count of filled
     * image groups instead of the arrays, and the payload is logged before sending.
     */
    public void updateVehicle(String tag, final RequestCallback callback, BaseVehicleBean bean, final BaseVehicleBean.PathMapEntity oldPath) {
        try {
            bean.setVersionCode(bean.getVersionCode() + 1);
            bean.setAction("U");

            List<JSONArray> arrays = new ArrayList<>();

            // number of image groups already filled in
            int originalData = 0;
            if (oldPath != null) {


                // _$203_9 joins jobReq whenever it is non-empty but adds to originalData only with
                // exactly 4 entries. Example: 3 entries here and 2 in _$203_11 give two jobReq
                // elements and originalData 1.
                if (oldPath.get_$203_9() != null && oldPath.get_$203_9().size() > 0) {
                    if (oldPath.get_$203_9().size() == 4) {
                        originalData += 1;
                    }

                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_9()));
                }
                // The remaining four groups each count once when non-empty, whatever their size,
                // so originalData runs from 0 to 5.
                if (oldPath.get_$203_11() != null && oldPath.get_$203_11().size() > 0) {
                    originalData += 1;
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_11()));
                }
                if (oldPath.get_$203_14() != null && oldPath.get_$203_14().size() > 0) {
                    originalData += 1;
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_14()));
                }
                if (oldPath.get_$203_15() != null && oldPath.get_$203_15().size() > 0) {
                    originalData += 1;
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_15()));
                }
                if (oldPath.get_$203_16() != null && oldPath.get_$203_16().size() > 0) {
                    originalData += 1;
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_16()));
                }
            }


            // CAR_FIELD_KEYS and 14 go to the helper unchanged along with originalData; the helper
            // alone decides how they yield "completeness".
            JSONObject params = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftConstants.CAR_FIELD_KEYS, 14, originalData);

            if (arrays.size() > 0) {
                JSONArray jobReqArray = new JSONArray();

                for (JSONArray array : arrays) {
                    JSONObject object1 = new JSONObject();
                    object1.put("borrowerDraftJobDTOList", array);
                    jobReqArray.put(object1);
                }
                params.put("jobReq", jobReqArray);
            }
            // Logs the full payload, image lists included, under "dev.log" before it is sent.
            DebugLog.warn("dev.log", params.toString());

            bean.setCompleteness(params.optString("completeness"));


            getInstance().submitVehicle(
                    tag,
                    params,
                    new HttpCallback() {

                        @Override
                        public void onSuccessful(Object result) {
                            handleSuccessful((ModelBean) result);
                        }

                        public void handleSuccessful(ModelBean result) {
                            callback.onSuccessful(result);
                        }

                        @Override
                        public void onFailure(String msg, int errorCode) {
                            callback.onFailure(msg, errorCode);
                        }

                        @Override
                        public void onCompleted() {
                            callback.onCompleted();
                        }
                    }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the professional section through submitProfessional to draftCompanyInfo, in the same
     * order of steps as updateVehicle.
     */
    public void updateCompany(String tag, final RequestCallback callback, BaseCompanyBean bean, final BaseCompanyBean.PathMapEntity oldPath) {
        try {
            bean.setVersionCode(bean.getVersionCode() + 1);
            bean.setAction("U");


            List<JSONArray> arrays = new ArrayList<>();

            int originalData = 0;
            if (oldPath != null) {
                // _$203_18 is sent in jobReq but never counted; only _$203_17 raises originalData,
                // so it is 0 or 1. Example: both non-empty give two jobReq elements, 18 first, and
                // originalData 1.
                if (oldPath.get_$203_18() != null && oldPath.get_$203_18().size() > 0) {
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_18()));
                }
                if (oldPath.get_$203_17() != null && oldPath.get_$203_17().size() > 0) {
                    originalData += 1;
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_17()));
                }
            }


            // COMPANY_FIELD_KEYS and 7 pass through with that 0-or-1 count.
            JSONObject params = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftConstants.COMPANY_FIELD_KEYS, 7, originalData);

            if (arrays.size() > 0) {
                JSONArray jobReqArray = new JSONArray();

                for (JSONArray array : arrays) {
                    JSONObject object1 = new JSONObject();
                    object1.put("borrowerDraftJobDTOList", array);
                    jobReqArray.put(object1);
                }
                params.put("jobReq", jobReqArray);
            }

            DebugLog.warn("dev.log", params.toString());

            bean.setCompleteness(params.optString("completeness"));


            getInstance().submitProfessional(
                    tag,
                    params,
                    new HttpCallback() {

                        @Override
                        public void onSuccessful(Object result) {
                            handleSuccessful((ModelBean) result);
                        }

                        public void handleSuccessful(ModelBean result) {
                            callback.onSuccessful(result);
                        }

                        @Override
                        public void onFailure(String msg, int errorCode) {
                            callback.onFailure(msg, errorCode);
                        }

                        @Override
                        public void onCompleted() {
                            callback.onCompleted();
                        }
                    }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the enterprise section through submitEnterprise with the same steps over three image
     * groups.
     */
    public void updateEnterprise(String tag, final RequestCallback callback, BaseEnterpriseBean bean, final BaseEnterpriseBean.PathMapEntity oldPath) {
        try {
            bean.setVersionCode(bean.getVersionCode() + 1);
            bean.setAction("U");


            List<JSONArray> arrays = new ArrayList<>();

            int originalData = 0;
            if (oldPath != null) {

                // Only _$203_19 counts; _$203_18 and _$203_20 join jobReq without raising
                // originalData. Example: all three non-empty give three jobReq elements in the
                // order 18, 19, 20 and originalData 1.
                if (oldPath.get_$203_18() != null && oldPath.get_$203_18().size() > 0) {
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_18()));
                }
                if (oldPath.get_$203_19() != null && oldPath.get_$203_19().size() > 0) {
                    originalData += 1;
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_19()));
                }
                if (oldPath.get_$203_20() != null && oldPath.get_$203_20().size() > 0) {
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_20()));
                }

            }


            // ENTERPRISE_FIELD_KEYS and 5 pass through with the count.
            JSONObject params = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftConstants.ENTERPRISE_FIELD_KEYS, 5, originalData);
            if (arrays.size() > 0) {
                JSONArray jobReqArray = new JSONArray();

                for (JSONArray array : arrays) {
                    JSONObject object1 = new JSONObject();
                    object1.put("borrowerDraftJobDTOList", array);
                    jobReqArray.put(object1);
                }
                params.put("jobReq", jobReqArray);
            }

            DebugLog.warn("dev.log", params.toString());

            bean.setCompleteness(params.optString("completeness"));


            getInstance().submitEnterprise(
                    tag,
                    params,
                    new HttpCallback() {

                        @Override
                        public void onSuccessful(Object result) {
                            handleSuccessful((ModelBean) result);
                        }

                        public void handleSuccessful(ModelBean result) {
                            callback.onSuccessful(result);
                        }

                        @Override
                        public void onFailure(String msg, int errorCode) {
                            callback.onFailure(msg, errorCode);
                        }

                        @Override
                        public void onCompleted() {
                            callback.onCompleted();
                        }
                    }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the credit section through submitCredit with the same steps.
     */
    public void updateCredit(String tag, final RequestCallback callback, BaseCreditBean bean, final BaseCreditBean.PathMapEntity oldPath) {
        try {
            bean.setVersionCode(bean.getVersionCode() + 1);
            bean.setAction("U");

            List<JSONArray> arrays = new ArrayList<>();

            int originalData = 0;
            if (oldPath != null) {
                // _$203_6 is both counted and sent; _$203_21 below is sent without counting, so
                // originalData is 0 or 1.
                if (oldPath.get_$203_6() != null && oldPath.get_$203_6().size() > 0) {
                    originalData += 1;
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_6()));
                }

                if (oldPath.get_$203_21() != null && oldPath.get_$203_21().size() > 0) {
                    arrays.add(DraftImageHelper.getInstance().toJsonArray(oldPath.get_$203_21()));
                }
            }


            // An empty key list is passed, so apart from the bean the helper receives only 1 and
            // originalData for this section.
            JSONObject params = DraftImageHelper.getInstance().calculateCompleteness(bean, DraftConstants.EMPTY_STRING_ARRAY, 1, originalData);

            if (arrays.size() > 0) {
                JSONArray jobReqArray = new JSONArray();
                for (JSONArray array : arrays) {
                    JSONObject object1 = new JSONObject();
                    object1.put("borrowerDraftJobDTOList", array);
                    jobReqArray.put(object1);
                }
                params.put("jobReq", jobReqArray);
            }

            DebugLog.warn("dev.log", params.toString());

            bean.setCompleteness(params.optString("completeness"));


            getInstance().submitCredit(
                    tag,
                    params,
                    new HttpCallback() {

                        @Override
                        public void onSuccessful(Object result) {
                            handleSuccessful((ModelBean) result);
                        }

                        public void handleSuccessful(ModelBean result) {
                            callback.onSuccessful(result);
                        }

                        @Override
                        public void onFailure(String msg, int errorCode) {
                            callback.onFailure(msg, errorCode);
                        }

                        @Override
                        public void onCompleted() {
                            callback.onCompleted();
                        }
                    }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the contacts list and, unlike the update methods, bumps no version and sends no
     * images. It posts straight to draftRelativeInfo with the caller's tag instead of going
     * through submitContacts. An exception while building the payload prints a stack trace and
     * callback is never called.
     */
    public void uploadContacts(String tag, List<BaseContactBean> beans, String draftId, String id, final RequestCallback callback) {

        try {

            // The payload is built fresh rather than from the shared template. It carries draftId,
            // prodType "203", orgId "1", action "U" (a save, as in the other sections) and the relative list.
            JSONArray relative = new JSONArray(com.garnera.ddt.capabilities.commission.JsonHelper.toJson(beans));
            JSONObject params = new JSONObject();
            params.put("action", "U");
            params.put("draftId", draftId);
            params.put("prodType", "203");
            params.put("orgId", "1");
            params.put("relative", relative);
            // "2".equals(id) cannot throw, so a null id takes the else branch. Example: id "2"
            // passes 11 to calculateListCompleteness, while any other id, null included, passes 7;
            // the leading 0, the list and the key set stay the same.
            if ("2".equals(id)) {
                params.put("completeness", DraftImageHelper.getInstance().calculateListCompleteness(0, beans, com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants.RELATIVE_FIELD_KEYS, 11));
            } else {
                params.put("completeness", DraftImageHelper.getInstance().calculateListCompleteness(0, beans, com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants.RELATIVE_FIELD_KEYS, 7));
            }

            // Arguments follow the same order as the submit methods: URL, tag, callback, reply
            // class, then the "data" pair.
            BaseModel.httpService.delete(
                    ApiUrls.draftRelativeInfo,
                    tag,
                    new HttpCallback() {

                        @Override
                        public void onSuccessful(Object result) {
                            // As in the update methods, this cast runs when the reply arrives,
                            // outside the try below.
                            handleSuccessful((ModelBean) result);
                        }

                        public void handleSuccessful(ModelBean result) {
                            callback.onSuccessful(result);
                        }

                        @Override
                        public void onFailure(String msg, int errorCode) {
                            callback.onFailure(msg, errorCode);
                        }

                        @Override
                        public void onCompleted() {
                            callback.onCompleted();
                        }
                    },
                    ModelBean.class,
                    new KeyValuePair("data", params.toString()));

        } catch (Exception e) {
            // Besides the puts, this catches the JSONException thrown when JsonHelper.toJson's
            // output cannot be parsed as a JSON array.
            e.printStackTrace();
        }


    }

}
