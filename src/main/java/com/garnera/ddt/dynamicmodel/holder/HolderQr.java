/*
 * Renders a form row whose value is drawn as a QR code. onFieldChanged shows the label, toggles
 * the refresh button by the editor style, reads the first dynamic value of the first data source
 * entry, and draws the code. setPlaceholder stores and commits a new value and redraws it. Any
 * failure while drawing falls back to a default image.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.QrCodeUtils;

import java.util.List;
import java.util.Map;

public class HolderQr extends DynamicFieldBaseHolder implements View.OnClickListener {
    @BindView(R.id.fieldName)
    TextView mFieldName;
    @BindView(R.id.info_auth)
    ImageView mInfoAuth;
    @BindView(R.id.refresh_qr)
    TextView mRefreshQr;
    private FieldsBean fieldsBean;
    /**
     * First dynamic value of the first data source entry. It is left unchanged when that lookup
     * throws.
     */
    private DataSourceBean.DynamicValuesBean dynamicValue;

    public HolderQr(View itemView, Fragment activity, Map<String, CommitBean> commitMap, BaseAdapter2 baseAdapter2) {
        super(itemView, activity, commitMap, baseAdapter2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onFieldChanged(FieldsBean fieldsBean, List<FieldsBean> fields) {
        this.fieldsBean = fieldsBean;
        this.fieldList = fields;
        this.mFieldName.setText(fieldsBean.getFieldName());
        // The refresh button shows only when the editor style equals ""; a null style hides it,
        // because TextUtils.equals treats null and "" as different.
        if (TextUtils.equals(fieldsBean.getEditorStyle(), ""))
            mRefreshQr.setVisibility(View.VISIBLE);
        else
            mRefreshQr.setVisibility(View.GONE);
        // A missing data source or dynamic value list throws here and is ignored, and the refresh
        // button then gets no listener.
        try {
            dynamicValue = fieldsBean.getDataSource().get(0).getDynamicValues().get(0);
            if (!TextUtils.isEmpty(this.dynamicValue.getUrl()))
                mRefreshQr.setOnClickListener(this);
        } catch (Exception e) {
        }
        showQrCode();
    }

    private void showQrCode() {
        try {
            // Renders the field value at 150dp. A null or unencodable value throws and is caught
            // below.
            Bitmap qrBmp = QrCodeUtils.createQrBitmap(fieldsBean.getFieldValue(), AppUtils.dpToPx(150f));
            mInfoAuth.setImageBitmap(qrBmp);
        } catch (Exception e) {
            mInfoAuth.setImageResource(R.drawable.default_photo);
        }
    }

    @Override
    public void setPlaceholder(String v) {
        fieldsBean.setFieldValue(v);
        // Commits the raw value before redrawing, so the commit map matches the new code.
        putCommitField(commitMap, fieldsBean, v);
        showQrCode();
    }

    @Override
    public void onClick(View v) {

    }
}
