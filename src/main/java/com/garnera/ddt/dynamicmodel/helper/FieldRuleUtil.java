/*
 * Constants and two helpers for evaluating and collecting dynamic form fields. checkCondition
 * compares a submitted field's value with an expected value under a named operator. collectField
 * records a submittable field in a map keyed by field key, creating or updating a CommitBean of
 * the kind checkCondition reads. HASH is the separator DynamicModelUtil uses to join image keys.
 */
package com.garnera.ddt.dynamicmodel.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * 处理字段规则的辅助类
 */

public class FieldRuleUtil {

    /**
     * 特殊的hash
     */
    public static final String HASH = "#";

    /**
     * 规则判断的符号
     */
    public static final String OP_AND = "and";
    public static final String OP_OR = "or";
    public static final String OP_EQ = "eq";
    public static final String OP_NEQ = "neq";
    public static final String OP_GT = "gt";
    public static final String OP_EGT = "egt";
    public static final String OP_LT = "lt";
    public static final String OP_ELT = "elt";

    /**
     * checkCondition combines booleans only under these symbol forms; the word forms OP_AND and
     * OP_OR match no branch there.
     */
    public static final String AND_SYMBOL = "&&";
    public static final String OR_SYMBOL = "||";

    public static final String DATA_SRC_KEY = "dataSrc";
    public static final String STYLE_KEY = "style";
    public static final String ALERT_MSG_KEY = "alertMsg";
    /**
     * Serves two purposes: it is the needSubmit flag value collectField checks, and the field type
     * given to plain, non-image editors.
     */
    public static final String VALUE_SUBMIT_TEXT = "1";
    public static final String VALUE_ENABLED = "1";
    public static final String VALUE_REQUIRED = "1";

    /**
     * Field type given by collectField to the five image and OCR editors.
     */
    public static final String EDITOR_TYPE_SUB = "2";

    /**
     * checkCondition treats a value whose key ends with either suffix as a yyyy-MM-dd date.
     */
    public static final String DATE_SUFFIX = "Date";
    public static final String TIME_SUFFIX = "Time";

    /**
     * 根据传进来的表达式以及字段值，来判断它的值返回真还是假
     */
    public static boolean checkCondition(String operate, CommitBean bean, String need) {
        // Picks the compared input as the bean's code if non-blank. Otherwise a non-empty date or
        // time value is converted to epoch seconds, and failing both the raw value is used; a null
        // bean compares as "". Any operator that no branch matches yields false.
        boolean isSuccess = false;
        String input = "";
        if (bean != null) {
            if (!AppUtils.isBlank(bean.getCode())) {
                input = bean.getCode();
            } else if (!TextUtils.isEmpty(bean.getValue())
                    && (bean.getKey().endsWith(DATE_SUFFIX) || bean.getKey().endsWith(TIME_SUFFIX))) {
                // The date is parsed in the default time zone and divided by 1000, so the expected
                // value must also be in seconds. Reaching this check with a null key throws.
                input = String.valueOf(TimeUtils.string2Millis(bean.getValue(), new SimpleDateFormat("yyyy-MM-dd")) / 1000L);
            } else {
                input = bean.getValue();
            }
        }
        LogUtil.logError("inputValue: " + input + "  operate: " + operate + "  needValue: " + need);
        // A null input, such as a bean with null value and blank code, or a null need makes every
        // operator false, neq included.
        if (input != null && need != null) {
            if (OP_EQ.equals(operate)) {
                // Exact, case-sensitive string match, so "1" and "1.0" are not equal here.
                isSuccess = input.equals(need);
            } else if (OP_NEQ.equals(operate)) {
                isSuccess = !input.equals(need);
            } else if (OP_GT.equals(operate)) {
                try {
                    // Both sides parse as doubles; input "12.5" against need "10" gives true. A
                    // non-numeric side throws, is caught, and leaves the result false; the other
                    // three numeric operators follow the same rule.
                    Double inputValueD = Double.parseDouble(input);
                    Double needValueD = Double.parseDouble(need);
                    isSuccess = inputValueD > needValueD;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (OP_EGT.equals(operate)) {
                try {
                    Double inputValueD = Double.parseDouble(input);
                    Double needValueD = Double.parseDouble(need);
                    isSuccess = inputValueD >= needValueD;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (OP_LT.equals(operate)) {
                try {
                    Double inputValueD = Double.parseDouble(input);
                    Double needValueD = Double.parseDouble(need);
                    isSuccess = inputValueD < needValueD;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (OP_ELT.equals(operate)) {
                try {
                    Double inputValueD = Double.parseDouble(input);
                    Double needValueD = Double.parseDouble(need);
                    isSuccess = inputValueD <= needValueD;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (OR_SYMBOL.equals(operate)) {
                try {
                    // Boolean.parseBoolean is true only for "true" in any case, so "1" counts as
                    // false and nothing here throws.
                    Boolean inputValueB = Boolean.parseBoolean(input);
                    Boolean needValueB = Boolean.parseBoolean(need);
                    isSuccess = (inputValueB || needValueB);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AND_SYMBOL.equals(operate)) {
                try {
                    Boolean inputValueB = Boolean.parseBoolean(input);
                    Boolean needValueB = Boolean.parseBoolean(need);
                    isSuccess = (inputValueB && needValueB);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    public static Map<String, CommitBean> collectField(Map<String, CommitBean> paramMap, FieldsBean fieldsBean) {
        // Passing null makes the field's own value the stored value.
        return collectField(paramMap,fieldsBean,null);
    }

    /**
     * 为字段bean设置参数
     */
    public static Map<String, CommitBean> collectField(Map<String, CommitBean> paramMap, FieldsBean fieldsBean, String value) {
        // Only fields whose needSubmit is "1" are recorded; any other field leaves the map
        // unchanged. The map is changed in place and also returned.
        if (fieldsBean != null && VALUE_SUBMIT_TEXT.equals(fieldsBean.getNeedSubmit())) {
            String fieldType = EDITOR_TYPE_SUB;
            // Every editor outside these five image and OCR editors is typed as plain text ("1").
            if (!"IDcardOCR".equals(fieldsBean.getEditor()) && !"drivingLicenseOCR".equals(fieldsBean.getEditor()) &&
                    !"imageUpload".equals(fieldsBean.getEditor()) && !"imageWithSubTypeUpload".equals(fieldsBean.getEditor()) &&
                    !"vehiclePhotos".equals(fieldsBean.getEditor())) {
                fieldType = VALUE_SUBMIT_TEXT;
            }
            CommitBean commitBean = paramMap.get(fieldsBean.getFieldKey());
            if (null == commitBean) {
                // A new entry takes the given value unless it is blank, in which case the field's
                // own value is used.
                String v = AppUtils.isBlank(value) ? fieldsBean.getFieldValue() : value;
                paramMap.put(fieldsBean.getFieldKey(), new CommitBean(fieldsBean.getFieldCode(), fieldsBean.getRequired(),
                        fieldsBean.getFieldKey(), fieldType, v, fieldsBean.getEditor(), fieldsBean.getOptionKey()));
            } else {
                // An existing entry takes any non-null value, even a blank one, unlike a new
                // entry. Its required flag, type and editor stay as first stored; only value, code
                // and option key change.
                if (value != null) {
                    commitBean.setValue(value);
                } else {
                    commitBean.setValue(fieldsBean.getFieldValue());
                }
                commitBean.setCode(fieldsBean.getFieldCode());
                commitBean.setOptionKey(fieldsBean.getOptionKey());
                paramMap.put(fieldsBean.getFieldKey(), commitBean);
            }
        }
        return paramMap;
    }
}
