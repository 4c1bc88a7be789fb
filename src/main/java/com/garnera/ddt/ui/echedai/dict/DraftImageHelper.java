/*
 * Builds records for uploaded images, either as ImageBaseBean objects or as org.json objects, from
 * the DataBean an upload returns, and converts image lists between JSON and beans. It also maps
 * loan-type labels to codes and back, document group labels to titles, and option keys to values,
 * and finds a department by name. The reflection methods walk a bean's declared fields and read
 * each through its public getter via readGetterValue, which turns -1 and "" into null.
 * calculateCompleteness, calculateListCompleteness, objectToJson and isSameContent all depend on
 * that rule. The one shared instance has no per-instance fields, so calls need no order.
 */
package com.garnera.ddt.ui.echedai.dict;

import android.app.Activity;

import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.OptionBaseTypeBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.LogUtil;
import com.garnera.ddt.util.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类  公共方法
 */

public class DraftImageHelper {

    /**
     * Created once when the class loads and handed out by getInstance. It carries no instance
     * state, so all callers share one stateless object.
     */
    private static DraftImageHelper instance = new DraftImageHelper();
    /**
     * Log tag used by isSameContent when it logs each field it compares.
     */
    private static final String TAG = "EcommonMethod";

    private DraftImageHelper() {
    }

    public static DraftImageHelper getInstance() {
        return instance;
    }


    /**
     * Splits on "#" and rebuilds every part but the last, each followed by "#". "a#b#c" gives
     * "a#b#", and "a#b#" gives "a#" because split drops trailing empty parts. Input with no "#",
     * or null, yields "".
     */
    public String removeLastSegment(String input) {
        String path = input == null ? "" : input;
        String[] parts = path.split("#");
        String result = "";
        for (int i = 0; i < parts.length - 1; i++) {
            result += parts[i] + "#";
        }
        return result;
    }


    /**
     * 上传身份证json
     *
     * @param draftId
     * @param loanId
     * @param type
     * @param datasBean
     * @return
     */
    public JSONObject buildUploadJson(String draftId, String loanId, int type, CardRecognitionBean.DataBean datasBean) {
        // prodType "203", category "1", subType -1 and idx 1 are fixed. Only url, size, small url,
        // content path and type come from the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("draftId", draftId);
            jsonObject.put("loanId", loanId);
            jsonObject.put("prodType", "203");
            jsonObject.put("category", "1");
            jsonObject.put("subType", -1);
            jsonObject.put("contentUrl", datasBean.getUrl());
            jsonObject.put("contentSize", datasBean.getFileSize());
            jsonObject.put("sContentUrl", datasBean.getSmallUrl());
            jsonObject.put("idx", 1);
            jsonObject.put("type", type);
            jsonObject.put("path", datasBean.getContent());
            // Here type is an int, unlike the string codes that createImageBean compares. Only 12,
            // 13 and 14 get a mediaName; any other type leaves that key out.
            if (type == 12) {
                jsonObject.put("mediaName", "身份证正面");
            } else if (type == 13) {
                jsonObject.put("mediaName", "身份证反面");
            } else if (type == 14) {
                jsonObject.put("mediaName", "行驶证主页");
            }
        } catch (JSONException e) {
            // Only JSONException is caught, and the partly filled object is still returned. A null
            // datasBean throws NullPointerException at its first getter, which is not caught.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 通用-常量类型图片信息构造方法
     *
     * @param draftId 草稿id
     * @param type    图片类型
     * @param bean    上传成功后返回的图片信息
     * @return 图片信息封装
     */
    public ImageBaseBean buildDefaultImageBean(String draftId, String type, CardRecognitionBean.DataBean bean) {
        // Same as createImageBean with prodType "201". The examine variant below differs only in
        // using "99201".
        return createImageBean(draftId, type, bean, "201");
    }

    /**
     * 图片信息构造方法（prodType 为 99201）
     *
     * @param draftId
     * @param type
     * @param datasBean
     * @return
     */
    public ImageBaseBean buildExamineImageBean(String draftId, String type, CardRecognitionBean.DataBean datasBean) {
        return createImageBean(draftId, type, datasBean, "99201");
    }

    /**
     * 创建图片对象
     *
     * @param draftId
     * @param type
     * @param datasBean
     * @param prodType
     * @return
     */
    public ImageBaseBean createImageBean(String draftId, String type, CardRecognitionBean.DataBean datasBean, String prodType) {
        ImageBaseBean bean = new ImageBaseBean();
        // "examine_draft" is a marker value. For it the bean keeps the draftId a new ImageBaseBean
        // starts with, instead of the marker.
        if (!"examine_draft".equals(draftId)) {
            bean.setDraftId(draftId);
        }
        // Unlike buildLoanImageBean, this method does not set idx or loanId, so they keep the
        // bean's defaults.
        bean.setType(type);
        bean.setSubType(-1);
        bean.setCategory(DraftConstants.CATEGORY_1);
        bean.setProdType(prodType);
        bean.setContentSize(datasBean.getFileSize());
        bean.setContentUrl(datasBean.getUrl());
        bean.setsContentUrl(datasBean.getSmallUrl());
        bean.setPath(datasBean.getContent());
        // Compared as strings with equals, so type "12" matches MEDIA_TYPE_12 but "012" does not.
        // Other types leave mediaName unset.
        if (DraftConstants.MEDIA_TYPE_12.equals(type)) {
            bean.setMediaName("身份证正面");
        } else if (DraftConstants.MEDIA_TYPE_13.equals(type)) {
            bean.setMediaName("身份证反面");
        } else if (DraftConstants.MEDIA_TYPE_14.equals(type)) {
            bean.setMediaName("行驶证主页");
        }
        return bean;
    }

    /**
     * 将图片对象转为json数组
     *
     * @param bean
     * @return
     */
    public JSONArray toJsonArray(ImageBaseBean bean) {
        // Returns an empty array for a null bean, otherwise one object. This form writes "url" but
        // not "status"; the list overload writes "status" but not "url".
        JSONArray jsonArray = new JSONArray();
        if (bean != null) {
            JSONObject jsonObject = new JSONObject();
            try {

                // With org.json, putting a null value removes the key instead of storing JSON
                // null, so fields the bean left null are absent from the output.
                jsonObject.put("draftId", bean.getDraftId());
                jsonObject.put("subType", bean.getSubType());
                jsonObject.put("mediaName", bean.getMediaName());
                jsonObject.put("loanId", bean.getLoanId());
                jsonObject.put("type", bean.getType());
                jsonObject.put("idx", bean.getIdx());
                jsonObject.put("prodType", bean.getProdType());
                jsonObject.put("contentUrl", bean.getContentUrl());
                jsonObject.put("sContentUrl", bean.getsContentUrl());
                jsonObject.put("contentSize", bean.getContentSize());
                jsonObject.put("category", bean.getCategory());
                jsonObject.put("url", bean.getUrl());
                jsonObject.put("path", bean.getPath());

                // The object is added only after every put succeeds, so a JSONException leaves the
                // array empty.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }


    public ImageBaseBean buildLoanImageBean(String draftId, String type, CardRecognitionBean.DataBean datasBean) {
        // Logs the uploaded file's content path before building.
        DebugLog.error("EcommonMethod", datasBean.getContent());
        ImageBaseBean imageBean = new ImageBaseBean();
        // Builds the same record as createImageBean, except that draftId is always set (even to
        // "examine_draft"), prodType is "203" and idx is 1.
        imageBean.setDraftId(draftId);
        imageBean.setProdType("203");
        imageBean.setCategory("1");
        imageBean.setSubType(-1);
        imageBean.setContentUrl(datasBean.getUrl());
        imageBean.setContentSize(datasBean.getFileSize());
        imageBean.setsContentUrl(datasBean.getSmallUrl());
        imageBean.setIdx(1);
        imageBean.setType(type);
        imageBean.setPath(datasBean.getContent());
        if (DraftConstants.MEDIA_TYPE_12.equals(type)) {
            imageBean.setMediaName("身份证正面");
        } else if (DraftConstants.MEDIA_TYPE_13.equals(type)) {
            imageBean.setMediaName("身份证反面");
        } else if (DraftConstants.MEDIA_TYPE_14.equals(type)) {
            imageBean.setMediaName("行驶证主页");
        }
        return imageBean;
    }


    public int getSelectionIndex(String[] array, String text) {
        // Returns 0 when text is absent, which cannot be told apart from a match at index 0. A
        // null text throws once the array has an entry.
        int selection = 0;
        for (int i = 0; i < array.length; i++) {
            if (text.equals(array[i])) {
                selection = i;
                DebugLog.warn("dev.user", "SelectionIndex:  " + selection);
                break;
            }
        }
        return selection;
    }


    /**
     * 没有找到对应的值时返回""
     */

    public String transformLoanTypeInThread(String value) {
        // Only "20301" and "20302" have names. "20303", "20304", unknown codes and values
        // AppUtils.isBlank reports as blank all give "". For the two mortgage labels this reverses
        // transformLoanType.
        String temp = "";
        if (!AppUtils.isBlank(value)) {
            switch (value) {
                case "20301":
                    temp = DraftConstants.LOAN_TYPE_NAMES[0];
                    break;
                case "20302":
                    temp = DraftConstants.LOAN_TYPE_NAMES[1];
                    break;
                default:
                    break;
            }
        }
        return temp;
    }

    /**
     * Maps four labels to LOAN_TYPE_CODES by index: "企业贷(按揭类)" takes index 2, giving "20302".
     * Unknown labels give "". A null text throws NullPointerException because a switch on a String
     * dereferences it.
     */
    public String transformLoanType(String text) {
        String loanType = "";
        switch (text) {
            case "工薪贷(按揭类)":
                loanType = DraftConstants.LOAN_TYPE_CODES[0];
                break;
            case "工薪贷(信用卡类)":
                loanType = DraftConstants.LOAN_TYPE_CODES[1];
                break;
            case "企业贷(按揭类)":
                loanType = DraftConstants.LOAN_TYPE_CODES[2];
                break;
            case "企业贷(信用卡类)":
                loanType = DraftConstants.LOAN_TYPE_CODES[3];
                break;
        }
        return loanType;
    }


    /**
     * A null list gives an empty array. A JSONException on one bean skips only that bean, so
     * output positions can shift against the input. A null element throws NullPointerException.
     */
    public JSONArray toJsonArray(List<ImageBaseBean> imageBeans) {
        JSONArray jsonArray = new JSONArray();
        if (imageBeans != null) {
            int size = imageBeans.size();
            for (int i = 0; i < size; i++) {
                ImageBaseBean bean = imageBeans.get(i);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("draftId", bean.getDraftId());
                    jsonObject.put("prodType", bean.getProdType());
                    jsonObject.put("category", bean.getCategory());
                    jsonObject.put("subType", bean.getSubType());
                    jsonObject.put("contentUrl", bean.getContentUrl());
                    jsonObject.put("contentSize", bean.getContentSize());
                    jsonObject.put("sContentUrl", bean.getsContentUrl());
                    jsonObject.put("idx", bean.getIdx());
                    jsonObject.put("mediaName", bean.getMediaName());
                    jsonObject.put("loanId", bean.getLoanId());
                    jsonObject.put("type", bean.getType());
                    jsonObject.put("path", bean.getPath());
                    // "status" is written only by this overload.
                    jsonObject.put("status", bean.getStatus());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    public List<ImageBaseBean> parseImageBeans(JSONArray jsonArray) {
        List<ImageBaseBean> imageBeans = new ArrayList<>();
        // Each element is turned back into its JSON text and parsed by GsonUtil into an
        // ImageBaseBean. An index whose get throws JSONException is skipped. A null array throws.
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                imageBeans.add(GsonUtil.fromJson(jsonArray.get(j).toString(), ImageBaseBean.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return imageBeans;
    }

    public String mapDocumentTitle(String temp) {
        DebugLog.warn("EcommonMethod", temp);
        String title = "";
        // Keys are a group label plus a trailing number, such as "房产资料1" to "房产资料4". An unmatched
        // label gives "", and a null label throws NullPointerException in the switch.
        switch (temp) {
            case "社保/公积金明细2":
                title = "公积金明细照片";
                break;
            case "社保/公积金明细1":
                title = "社保明细照片";
                break;
            case "房产资料4":
                title = "房屋购房合同和最近3个月的抵押还款流水";
                break;
            case "房产资料3":
                title = "抵押贷款合同和最近3个月的抵押还款流水";
                break;
            case "房产资料2":
                title = "近一个月内的房产查档证明";
                break;
            case "房产资料1":
                title = "房产证和近1个月物业名下的水费单/电费单/燃气费单";
                break;
            case "账单流水2":
                title = "信用卡账单照片";
                break;
            case "账单流水1":
                title = "房产按揭流水照片";
                break;
        }
        return title;
    }


    public JSONObject calculateCompleteness(Object obj, String[] keys, int total_size, List<JSONArray> jsonArrayList) throws Exception {
        // Only the number of arrays counts, one per array whatever it holds, so three arrays add
        // 3.
        return calculateCompleteness(obj, keys, total_size, jsonArrayList.size());
    }

    public JSONObject calculateCompleteness(Object obj, String[] keys, int total_size, int size) throws Exception {
        // Starts from zero counted fields.
        return calculateCompleteness(0, obj, keys, total_size, size);
    }

    /**
     * 计算完整性
     *
     * @param result 记录
     * @return 完整性
     */
    public JSONObject calculateCompleteness(int result, Object obj, String[] keys, int total_size, int size) throws Exception {
        // result is the starting count. Fields of obj that are named in keys and hold a value are
        // added, then size. The sum becomes a percentage of total_size, stored next to a copy of
        // the object's fields.
        JSONObject JsonObject = new JSONObject();
        // 获取对象的class
        Class<?> clazz = obj.getClass();
        List<String> fieldList = Arrays.asList(keys);

        // getDeclaredFields returns only fields declared on the object's own class. Fields
        // inherited from a superclass are neither copied nor counted, even when listed in keys.
        Field[] fs = clazz.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            String key = f.getName();
            Object val = readGetterValue(clazz, key, obj);
            // pathMap and media are left out of the JSON but are still counted when they appear in
            // keys.
            if (!"pathMap".equals(key) && !"media".equals(key)) {
                JsonObject.put(key, val);
            }
            if (fieldList.size() > 0) {
                if (fieldList.contains(key)) {
                    // A field counts when its normalised value is non-null, so -1 and "" count as
                    // empty. A missing getter makes readGetterValue return "", which is non-null
                    // and counts as filled.
                    if (val != null) {
                        LogUtil.logError("key  ==============>  " + key);
                        result++;
                    }
                }
            }
        }

        // size adds items already known to be filled on top of the counted fields.
        result += size;
        // Integer division rounds down: 5 filled of 8 gives 500 / 8 = 62, so "62%". A count at or
        // above total, or a total of zero or less, gives "100%"; the total check comes first, so
        // there is no division by zero.
        if (result >= total_size || total_size <= 0)
            JsonObject.put("completeness", "100%");
        else
            JsonObject.put("completeness", result * 100 / total_size + "%");
        return JsonObject;
    }

    public <T> String calculateListCompleteness(int result, List<T> objs, String[] keys, int total_size) throws Exception {
        // Adds the filled keyed fields of all objects into one total, with no size term and no
        // JSON output. An empty list leaves only the result passed in, compared against
        // total_size.
        for (T obj : objs) {
            // 获取对象的class
            Class<?> clazz = obj.getClass();
            List<String> fieldList = Arrays.asList(keys);

            Field[] fs = clazz.getDeclaredFields();
            for (int i = 0; i < fs.length; i++) {
                Field f = fs[i];
                String key = f.getName();
                Object val = readGetterValue(clazz, key, obj);
                if (fieldList.size() > 0) {
                    if (fieldList.contains(key)) {
                        if (val != null) {
                            LogUtil.logError("key  ==============>  " + key);
                            result++;
                        }
                    }
                }
            }
        }

        // Same rounding as calculateCompleteness: two objects with 3 filled keys each, against a
        // total of 10, give "60%".
        if (result >= total_size || total_size <= 0)
            return "100%";
        else
            return result * 100 / total_size + "%";
    }

    // 弹出确认框，确认后关闭界面
    public void showConfirmDialog(final Activity activity, String title, String msg) {
        // Confirming finishes the given activity; dismissing does nothing and leaves it open.
        CommonUtils.showConfirmDialogForActivity(activity, new DialogView() {
            @Override
            public void onDialogConfirm(int from_flg) {
                activity.finish();
            }

            @Override
            public void onDialogDismiss(int i) {

            }
        }, title, msg, "确定", "取消", 1, true);
    }

    /**
     * Copies every declared field through readGetterValue, including pathMap and media, which
     * calculateCompleteness leaves out. Values normalised to null (-1 and "") are removed by put,
     * so those keys are absent.
     */
    public JSONObject objectToJson(Object obj) throws Exception {

        JSONObject JsonObject = new JSONObject();
        Class<?> clazz = obj.getClass();
        Field[] fs = clazz.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];

            // 得到属性
            String key = f.getName();

            Object val = readGetterValue(clazz, key, obj);
            JsonObject.put(key, val);
        }
        return JsonObject;
    }


    /**
     * 校验是否时有改变
     *
     * @param previous 修改之前的数据
     * @param current  修改之后的数据
     * @return true代表无变化；false代表有变化
     */
    public boolean isSameContent(Object previous, Object current) throws Exception {
        // Returns true when nothing changed. Both objects null, or previous null, count as
        // unchanged. Only String fields and fields whose previous value is an Integer are compared,
        // and the first difference ends the loop.
        boolean isSameContent = false;
        if (previous != null) {
            if (current != null) {
                isSameContent = true;

                // Each object is read through its own class, so current may be of another type. A
                // getter that current lacks yields "", which then differs from previous.
                Class previous_clazz = previous.getClass();
                Class current_clazz = current.getClass();

                Field[] fields = previous_clazz.getDeclaredFields();

                for (int i = 0; i < fields.length; i++) {

                    Field field = fields[i];
                    String key = field.getName();

                    Object previousVal = readGetterValue(previous_clazz, key, previous);
                    Object currentVal = readGetterValue(current_clazz, key, current);

                    // Fields are chosen by the declared types on previous's class. For a String
                    // field, both values null counts as unchanged and the loop goes on.
                    if (field.getType() == String.class) {
                        if (previousVal == null && currentVal != null) {
                            isSameContent = false;
                            DebugLog.warn(TAG, key + "-1:  " + isSameContent);
                            break;
                        } else if (previousVal != null && currentVal == null) {
                            isSameContent = false;
                            DebugLog.warn(TAG, key + "-2:  " + isSameContent);
                            break;
                        } else if (previousVal == null && currentVal == null) {
                            isSameContent = true;
                            DebugLog.warn(TAG, key + "-3:  " + isSameContent);
                        } else {
                            isSameContent = previousVal.equals(currentVal);
                            DebugLog.warn(TAG, key + "-4:  " + isSameContent);
                            if (!isSameContent) break;
                        }
                    } else if (previousVal instanceof Integer) {
                        // Non-String fields are compared only when previous holds an Integer after
                        // normalisation. A previous -1 (now null), and Long, Boolean or list
                        // fields, are never compared. Previous 3 and current -1 gives 3 against
                        // null, a change.
                        isSameContent = previousVal.equals(currentVal);
                        DebugLog.warn(TAG, key + "-5:  " + isSameContent);
                        if (!isSameContent) break;
                    }
                }
            } else {
                // With current null, previous counts as unchanged only when every field outside
                // the six skipped names reads as null, -1 or "".
                isSameContent = true;

                Class previous_clazz = previous.getClass();
                Field[] fields = previous_clazz.getDeclaredFields();

                for (int i = 0; i < fields.length; i++) {

                    Field field = fields[i];
                    String key = field.getName();


                    if (key.equals("draftId")
                            || key.equals("prodType")
                            || key.equals("orgId")
                            || key.equals("pathMap")
                            || key.equals("updateTime")
                            || key.equals("versionCode")) {
                        continue;
                    }
                    Object previousVal = readGetterValue(previous_clazz, key, previous);

                    // A missing getter returns "" here as well, which is non-null and marks the
                    // content as changed.
                    if (previousVal != null) {
                        DebugLog.warn(TAG, key + "-6:  " + previousVal);
                        isSameContent = false;
                        break;
                    }

                }
            }
        } else {
            isSameContent = true;
        }
        return isSameContent;
    }

    // 通过 getter 读取属性值，-1 和空字符串视为 null，读取失败返回 ""
    private Object readGetterValue(Class clazz, String key, Object obj)  {
        // Builds the getter name by upper-casing the first letter, so field "loanId" looks up
        // getLoanId and boolean "is" getters are not found. getMethod sees only public methods,
        // inherited ones included.
        String getter_method = "get" + key.substring(0, 1).toUpperCase() + key.substring(1);
        Object result = "";
        try {
            Method m = clazz.getMethod(getter_method);
            result = m.invoke(obj);
            // The check uses intValue, so any number whose int conversion is -1, such as -1.5,
            // also becomes null.
            if (result instanceof Number) {
                Number number = (Number) result;
                if (number.intValue() == -1) {
                    result = null;
                }
            } else if (result instanceof String) {
                String str = (String) result;
                if ("".equals(str)) {
                    result = null;
                }
            }
        } catch (Exception e) {
            // On any failure (a missing getter or an exception inside the getter) the stack trace
            // is printed and "" is returned, not null.
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Returns the paramValue of the first entry whose paramKey equals key. No match, or a null
     * key, gives ""; a null list throws.
     */
    public String findValueByKey(String key, List<OptionBaseTypeBean> list) {
        LogUtil.logError("key: " + key);
        String sValue = "";
        for (OptionBaseTypeBean optionBaseTypeBean : list) {
            LogUtil.logError("getParamValue: " + optionBaseTypeBean.getParamValue());
            LogUtil.logError("getParamKey: " + optionBaseTypeBean.getParamKey());
            if (key != null && key.equals(optionBaseTypeBean.getParamKey())) {
                sValue = optionBaseTypeBean.getParamValue();
                return sValue;
            }
        }

        return sValue;
    }

    /**
     * Reverse of findValueByKey: the first entry whose paramValue equals value gives its paramKey;
     * otherwise the result is "".
     */
    public String findKeyByValue(String value, List<OptionBaseTypeBean> list) {
        LogUtil.logError("value: " + value);
        String sKey = "";
        for (OptionBaseTypeBean optionBaseTypeBean : list) {
            LogUtil.logError("getParamValue: " + optionBaseTypeBean.getParamValue());
            LogUtil.logError("getParamKey: " + optionBaseTypeBean.getParamKey());
            if (value != null && value.equals(optionBaseTypeBean.getParamValue())) {
                sKey = optionBaseTypeBean.getParamKey();
                return sKey;
            }
        }

        return sKey;
    }

    /**
     * Returns the first bean whose deptName equals sDept, or null when none matches. A null sDept
     * throws NullPointerException once the list has an entry.
     */
    public VirtualManagerBean.DataBean findDeptBean(String sDept, List<VirtualManagerBean.DataBean> list) {
        for (VirtualManagerBean.DataBean dataBean : list) {
            LogUtil.logError("" + dataBean.getDeptName());
            if (sDept.equals(dataBean.getDeptName()))
                return dataBean;
        }

        return null;
    }
}
