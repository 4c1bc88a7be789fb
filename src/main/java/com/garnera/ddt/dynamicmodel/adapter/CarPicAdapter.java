/*
 * Binds a RecyclerView list of FieldValuesBean rows, each showing the option value as text, a
 * reference example image, and the image held in the row's first default value. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which forward to createHolder and bindHolder. Clicks go
 * to the inherited itemListener in two forms. The example image reports its reference value with
 * true. The other image reports the row position with false. A listener tells the two apart by the
 * boolean and the argument.
 */
package com.garnera.ddt.dynamicmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;
import com.garnera.ddt.util.DebugLog;

import java.util.List;

public class CarPicAdapter extends BaseAdapter2<RecyclerView.ViewHolder, DataSourceBean.FieldValuesBean> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns a BaseViewHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CarPicAdapter(Context context, List<DataSourceBean.FieldValuesBean> items) {
        super(context, items);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_carpic_dynamic,parent,false));
    }

    public void bindHolder(BaseViewHolder holder, final int position) {
        // position is final so both click listeners capture the row index it was bound at; if
        // items shift without a rebind, a click still reports the old index.
        final DataSourceBean.FieldValuesBean fieldValue = items.get(position);
        holder.setText2(R.id.tv_car,fieldValue.getOptionValue());
        ImageView ivEg = holder.findImageView(R.id.iv_car_eg);
        DynamicModelUtil.loadImage(appContext,ivEg,fieldValue.getReferenceValue(),R.drawable.upload_div);
        ivEg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener!=null){
                    itemListener.onItemChecked(fieldValue.getReferenceValue(),true);
                }
            }
        });

        ImageView iv = holder.findImageView(R.id.iv_car);
        // Any exception in this block lands in the catch, which shows upload_div and logs the
        // position. For example, an empty default value list makes get(0) throw
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        try {
            List<DataSourceBean.FieldValuesBean.DefaultValuesBean> defaultValues = fieldValue.getDefaultValues();
            // Only the first default value is displayed; any further entries are ignored here.
            DataSourceBean.FieldValuesBean.DefaultValuesBean defaultValuesBean = defaultValues.get(0);
            DynamicModelUtil.loadImage(appContext,iv,defaultValuesBean.getDefaultValue(),R.drawable.upload_div);
        } catch (Exception e) {
            Glide.with(appContext).load(R.drawable.upload_div).into(iv);
            DebugLog.error(getClass().getName(),"onBindViewHolder##position="+position+"##"+e.toString());
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener!=null){
                    itemListener.onItemChecked(position,false);
                }
            }
        });
    }
}
