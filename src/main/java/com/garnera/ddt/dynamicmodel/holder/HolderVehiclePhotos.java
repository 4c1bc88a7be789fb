/*
 * Binds a vehicle-photo upload row: on bind it builds an ImageValueBean from the field, shows
 * "已上传" when that bean reports complete, and commits the bean's value before running conditions in
 * mode 1. For read-only "2" a tap opens CarPhotosActivity2 with title, product id and data source,
 * and setPlaceholder takes a "#"-separated text and decides from it whether to show the uploaded
 * label.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.bean.ImageValueBean;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;
import com.garnera.ddt.dynamicmodel.ui.CarPhotosActivity2;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderFragment;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HolderVehiclePhotos extends DynamicFieldBaseHolder implements View.OnClickListener {

    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.fieldNameValue)
    TextView mFieldNameValue;
    private FieldsBean fieldBean;
    private String productId;

    public HolderVehiclePhotos(View itemView, Fragment fragment, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter) {
        super(itemView, fragment, commitMap, baseAdapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(FieldsBean fieldBean, List<FieldsBean> aroundFields) {
        this.fieldBean = fieldBean;
        this.fieldList = aroundFields;
        // The fragment must be a DynamicOrderFragment or this cast throws; the product id is read
        // on each bind for the tap intent.
        productId = ((DynamicOrderFragment) fragment).getPageConfig().getProductId();
        mFieldName.setText(fieldBean.getFieldName());
        mFieldNameValue.setHint(TextUtils.isEmpty(fieldBean.getRequiredDesc()) ? "请上传" : fieldBean.getRequiredDesc());
        ImageValueBean imageValueBean = DynamicModelUtil.buildImageValue(fieldBean);
        if (imageValueBean.isComplete()) {
            mFieldNameValue.setText("已上传");
        }

        // Bind itself commits the rebuilt value, so commitMap holds this field even if the photo
        // screen is never opened.
        fieldBean.setFieldValue(imageValueBean.getValue());
        putCommitField(commitMap, fieldBean, imageValueBean.getValue());
        handleRelativeConditions(1, fieldBean, fieldList, commitMap);

        if ("2".equals(fieldBean.getReadonly())) {
            mFieldNameValue.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, CarPhotosActivity2.class);
        intent.putExtra("title", fieldBean.getFieldName());
        intent.putExtra("productId", productId);
        // Cast to ArrayList so the data source can travel as a Parcelable list extra.
        intent.putParcelableArrayListExtra("dataSource", (ArrayList) fieldBean.getDataSource());
        fragment.startActivityForResult(intent, fieldBean.getFieldNo());
    }

    @Override
    public void setPlaceholder(String text) {
        String tip = fieldBean.getRequiredDesc();
        if (!AppUtils.isBlank(text)) {
            String[] values = text.split("#");
            // Counts "#"-separated parts against the first data-source entry's field values: with
            // 3 expected, "a#b#c" shows the uploaded label but "a#b" does not; split drops
            // trailing empty parts, so "a#b#" also counts 2.
            int fieldCount = fieldBean.getDataSource().get(0).getFieldValues().size();
            if (values.length >= fieldCount) {
                tip = "已上传";
            }
        }
        // A tip still equal to the required description means incomplete, so the text is cleared
        // and the hint shows instead.
        if (TextUtils.equals(tip, fieldBean.getRequiredDesc())) {
            mFieldNameValue.setText("");
        } else {
            mFieldNameValue.setText(tip);
        }
        fieldBean.setFieldValue(text);
        putCommitField(commitMap, fieldBean, text);
    }
}
