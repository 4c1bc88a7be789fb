/*
 * Base view holder for rows of a dynamic form. Each holder keeps the hosting fragment, its
 * adapter, its context and activity, and a map of commit values. Subclasses react to edits through
 * onFieldChanged and record values through putCommitField. handleRelativeConditions evaluates each
 * linkage condition's inputs against the map and combines them with "and" or "or". When a
 * condition holds, applyRelativeOutput gets the matched output, either for the current field or
 * for each target field found by key in the field list. Outputs that change other rows refresh the
 * whole adapter.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.bean.OutBean;
import com.garnera.ddt.dynamicmodel.bean.RelativeConditionBean;
import com.garnera.ddt.dynamicmodel.helper.FieldRuleUtil;
import com.garnera.ddt.widget.CustomToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class DynamicFieldBaseHolder extends BaseAdapter2.BaseViewHolder {
    public Fragment fragment;
    public BaseAdapter2 adapter;
    public final Context context;
    public final Activity activity;
    public List<FieldsBean> fieldList;
    /**
     * Map handed in by the constructor; while it is null, handleRelativeConditions evaluates no
     * rule at all.
     */
    public Map<String, CommitBean> commitMap;

    public static final int IMPACTED_MODE = 1;    //使用当前字段被影响的条件
    public static final int IMPACT_MODE = 2;  //使用当前字段影响其他字段的条件

    /**
     * context and activity are read from the fragment only here, so the fragment must already be
     * attached, or both stay null for the holder's life.
     */
    public DynamicFieldBaseHolder(View itemView, Fragment fragment, Map<String, CommitBean> map, BaseAdapter2 adapter) {
        super(itemView);
        this.adapter = adapter;
        this.fragment = fragment;
        this.commitMap = map;
        context = fragment.getContext();
        activity = fragment.getActivity();
    }

    public abstract void onFieldChanged(FieldsBean currentField, List<FieldsBean> fieldList);


    //提交字段数据的事件
    public final void putCommitField(Map<String, CommitBean> map, FieldsBean field, String fieldCode) {
        // With a null map nothing is collected and no error is raised, so the field's value is not
        // recorded.
        if (map != null) {
            FieldRuleUtil.collectField(map, field, fieldCode);
        }
    }

    //根据联动条件更新当前字段或目标字段
    public void handleRelativeConditions(int mode, FieldsBean currentField, List<FieldsBean> fieldsList, Map<String, CommitBean> map) {
        if (commitMap != null) {
            List<RelativeConditionBean> conditionBeans;
            // Any mode other than IMPACTED_MODE takes the IMPACT_MODE path.
            if(mode == IMPACTED_MODE){
                conditionBeans = currentField.getRelativeImpactedCondition();
            }else{//IMPACT_MODE
                conditionBeans = currentField.getRelativeImpactCondition();
            }
            if (conditionBeans != null && conditionBeans.size() > 0) {
                List<Boolean> items = new ArrayList<>();
                //items可以直接复用变量
                for (RelativeConditionBean con : conditionBeans) {
                    if(!items.isEmpty())items.clear();
                    for (RelativeConditionBean.MultiInBean in : con.getMultiIn()) {
                        if (in == null) continue;
                        // Inputs whose key is absent from the map add no result rather than a
                        // false one. An "and" condition with no present inputs therefore passes on
                        // an empty list, while an "or" condition with none present fails.
                        if (map.containsKey(in.getRelativeFieldKey())) {
                            items.add(FieldRuleUtil.checkCondition(in.getOperator(), map.get(in.getRelativeFieldKey()), in.getValue()));
                        }
                    }

                    // Example: inputs giving true and false make "and" fail and "or" pass. A
                    // relation other than "and" or "or" applies nothing.
                    if ("and".equals(con.getRelation())) {
                        boolean isOk = true;
                        for (boolean b : items) {
                            if (!b) {
                                isOk = false;
                                break;
                            }
                        }
                        if (isOk && con != null) {
                            //取out属性
                            if(mode == IMPACTED_MODE){
                                applyRelativeOutput(currentField, mode, con.getType(), con.getOut());
                            }else{//IMPACT_MODE
                                // Each non-null target is looked up by key in fieldsList; an
                                // unknown key yields null, which applyRelativeOutput ignores.
                                for (RelativeConditionBean.TargetBean target : con.getTarget()) {
                                    if (target == null) continue;
                                    //取目标字段和out属性
                                    applyRelativeOutput(findTargetField(fieldsList, target), mode, target.getType(), target.getOut());
                                }
                            }
                        }
                    } else if ("or".equals(con.getRelation())) {
                        boolean isOk = false;
                        for (boolean b : items) {
                            if (b) {
                                isOk = true;
                                break;
                            }
                        }
                        if (isOk && con != null) {
                            //取out属性
                            if(mode == IMPACTED_MODE){
                                applyRelativeOutput(currentField, mode, con.getType(), con.getOut());
                            }else{//IMPACT_MODE
                                for (RelativeConditionBean.TargetBean target : con.getTarget()) {
                                    if (target == null) continue;
                                    //取目标字段和out属性
                                    applyRelativeOutput(findTargetField(fieldsList, target), mode, target.getType(), target.getOut());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //从列表中查询目标字段
    public FieldsBean findTargetField(List<FieldsBean> fieldsList, RelativeConditionBean.TargetBean target) {
        // Linear scan that returns the first field whose key equals the target's. It returns null
        // for a null target, a target with a null key, or no match.
        for (FieldsBean field : fieldsList) {
            if (field == null) continue;
            if (target == null) continue;
            if (target.getRelativeFieldKey() == null) continue;
            if (target.getRelativeFieldKey().equals(field.getFieldKey())) {
                return field;
            }
        }
        return null;
    }

    //处理底层联动字段属性
    public void applyRelativeOutput(FieldsBean field, int mode, String key, Object o) {
        // The key selects one of three outputs, and any other key does nothing.
        if (field == null || o == null) return;
        // The output text is parsed into an OutBean for its data source. Only in IMPACT_MODE,
        // where the field was found in the list, is its value cleared and the whole adapter
        // refreshed.
        if ("dataSrc".equals(key)) {//修改数据源地址
            OutBean out = OutBean.objectFromData(o.toString());
            field.setDataSource(out.getDataSource());
            if(mode == IMPACT_MODE){
                field.setFieldValue("");
                adapter.notifyDataSetChanged();
            }
        } else if ("alertMsg".equals(key)) {
            // The output's "message" entry is shown as a toast, then both value and code are
            // cleared and the adapter is refreshed in either mode. A parse failure is only logged
            // and leaves the field as it was.
            try {
                JSONObject obj = new JSONObject(o.toString());
                if (obj != null) {
                    CustomToast.getInstance().showMessage(obj.optString("message"));
                    field.setFieldValue("");
                    field.setFieldCode("");
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("style".equals(key)) {
            //需反射判空处理
            try {

                // Each JSON key is compared with the fields declared on the bean's own class, not
                // its superclasses. On a match, the string value is written by reflection; for
                // example, key k with value "v" sets a declared field named k to "v". A match on a
                // non-String field makes set throw, and the catch below then skips all remaining
                // keys.
                JSONObject obj = new JSONObject(o.toString());
                if (obj != null) {
                    Field[] fieldSrt = field.getClass().getDeclaredFields();
                    String filedKey;
                    String filedValue;
                    for(Iterator<?> it = obj.keys();it.hasNext();){
                        filedKey = (String)it.next();
                        filedValue = obj.optString(filedKey);
                        if(filedKey == null) continue;
                        for(Field f : fieldSrt){
                            if(filedKey.equals(f.getName())){
                                f.setAccessible(true);
                                f.set(field, filedValue);
                            }
                        }
                    }
                    if(mode == IMPACT_MODE){
                        adapter.notifyDataSetChanged();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
