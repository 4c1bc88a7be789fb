/*
 * Displays a label-only row of a dynamic form: the field's name is shown, related-field conditions
 * run in mode 1 on bind, and the field's editor style decides how the name label looks. The views
 * are bound by ButterKnife in the constructor, so they exist before onFieldChanged is first
 * called.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;

import java.util.List;
import java.util.Map;

public class HolderShow extends DynamicFieldBaseHolder {

    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.layout)
    LinearLayout layout;

    public HolderShow(View itemView, Fragment fragment, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter) {
        super(itemView, fragment, commitMap, baseAdapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(FieldsBean fieldBean, List<FieldsBean> aroundFields) {
        // Assigned first because the next call passes fieldList rather than aroundFields.
        this.fieldList = aroundFields;
        mFieldName.setText(fieldBean.getFieldName());
        handleRelativeConditions(1, fieldBean, fieldList, commitMap);

        // Expects a non-null editor style, since a String switch on null throws
        // NullPointerException; styles other than the four listed leave the label's visibility,
        // gravity and colours as they were.
        switch (fieldBean.getEditorStyle()) {
            case "lgGreyItem":
                mFieldName.setVisibility(View.VISIBLE);
                break;
            case "smGreyItem":
                mFieldName.setVisibility(View.GONE);
                break;
            case "btGreyItem":
                mFieldName.setVisibility(View.VISIBLE);
                break;
            case "xxxx":
                mFieldName.setGravity(Gravity.CENTER);
                mFieldName.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
                layout.setBackgroundColor(context.getResources().getColor(R.color.xf_gold_color));
                break;
            default:
                break;
        }
    }
}
