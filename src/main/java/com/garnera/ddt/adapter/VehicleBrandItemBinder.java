/*
 * Tells a BaseHeaderAdapter how to lay out and fill a vehicle brand list grouped under string
 * headers. Header rows show their string in tv_headitem. Item rows are
 * QueryVehicleBrandListBean.DataBean records: the brand goes into tv_item, the divider is hidden
 * for the record marked last, and the whole record is stored as the tag for the shared click
 * listener.
 */
package com.garnera.ddt.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleBrandListBean;
import com.zenvevik.headerrecycle.header.BaseHeaderAdapter;
import com.zenvevik.headerrecycle.header.ItemViewHolder;

public class VehicleBrandItemBinder implements BaseHeaderAdapter.ItemCallback {
    private View.OnClickListener clickListener;
    private Drawable drawable;

    @Override
    public void setHeaderHolder(int groupIndex, Object headerGroup, @NonNull ItemViewHolder holder) {
        bindHeader(groupIndex, (String) headerGroup, holder);
    }

    @Override
    public void setViewHolder(int groupIndex, int position, int childCount, Object itemData, @NonNull ItemViewHolder holder) {
        // Item data must be a DataBean and header data a String, or the casts throw
        // ClassCastException.
        bindItem(groupIndex, position, childCount, (QueryVehicleBrandListBean.DataBean) itemData, holder);
    }

    public VehicleBrandItemBinder(View.OnClickListener clickListener, Drawable drawable) {
        this.clickListener = clickListener;
        this.drawable = drawable;
    }

    // header rows use view type -1, content rows 0
    @Override
    public int getHeaderViewType(int height, int groupIndex) {
        return -1;
    }

    @Override
    public int getItemViewType(int position, int groupIndex, int childCount, boolean haveGroup, boolean isLastChild) {
        // A row with haveGroup gets -1 and the header layout, and every other row gets 0 and the
        // content layout; the arguments passed on do not change the header value.
        return haveGroup ? getHeaderViewType(groupIndex, position) : 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == -1 ? R.layout.item_rcv_header : R.layout.item_rcv_content;
    }

    public void bindHeader(int position, String object, @NonNull ItemViewHolder holder) {
        TextView  headTv= (TextView) holder.getView(R.id.tv_headitem);
        if(null!=headTv){
            headTv.setText(object);
        }
    }

    public void bindItem(int position, int one, int two, QueryVehicleBrandListBean.DataBean object, @NonNull ItemViewHolder holder) {
        View view = holder.getView(R.id.v_break);
        if(null!=view){
            // The divider follows isLast on each bind, so a recycled row whose new record is not
            // last shows it again.
            view.setVisibility(object.isLast() ? View.GONE : View.VISIBLE);
        }
        TextView itemTv = (TextView) holder.getView(R.id.tv_item);
        if(null!=itemTv){
            itemTv.setText(object.getBrand());
            // The tag holds the whole record, so the listener can read the brand and any other
            // field of the tapped entry from the view.
            itemTv.setTag(object);
            itemTv.setOnClickListener(clickListener);
        }
    }
}
