/*
 * Shows vehicles in a RecyclerView as "brand series" text rows and reports the tapped vehicle to a
 * VehicleClickListener. Binding a row stores its DataBean in the text view's tag. The holder's
 * click handler reads that tag back, so a click reports the bean most recently bound to that row.
 * The framework callbacks delegate to the public inflateViewHolder and bindViewHolder.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.QuerySpecifiedVehicleBean;

import java.util.List;

public class CarVehicleSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<QuerySpecifiedVehicleBean.DataBean> vehicles;
    private VehicleClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CarVehicleSearchAdapter(Context context, List<QuerySpecifiedVehicleBean.DataBean> vehicles,VehicleClickListener listener) {
        this.context = context;
        this.vehicles = vehicles;
        this.listener = listener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xrcv_item_vehicle,parent,false),listener);
        // A holder marked non-recyclable is not returned to the RecyclerView's pool for reuse, so
        // rows scrolled into view get new inflations.
        holder.setIsRecyclable(false);
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        // Brand "A" with series "B" shows as "A B".
        holder.tvContent.setText(vehicles.get(position).getCarBrand() + " " + vehicles.get(position).getCarSeries());
        // This tag is what onViewClicked hands to the listener, so it must be set on every bind.
        holder.tvContent.setTag(vehicles.get(position));
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        private VehicleClickListener listener;

        ViewHolder(View view, VehicleClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @OnClick(R.id.lin_jin)
        public void onViewClicked() {
            // Casts the tag set in bindViewHolder back to a DataBean before passing it on.
            listener.onVehicleClick((QuerySpecifiedVehicleBean.DataBean) tvContent.getTag());
        }
    }

    /**
     * Callers subclass this; the protected method can still be called from the holder because both
     * are in the same package.
     */
    public static abstract class VehicleClickListener{
        protected abstract void onVehicleClick(QuerySpecifiedVehicleBean.DataBean bean);
    }
}
