/*
 * Lists red packets. Each row shows a picture loaded through AppUtils.loadImage with default_photo
 * passed alongside the URL, a title, a status text and an opening-time range, and the status text
 * is coloured by the record's status. Rows reuse the holder stored in a recycled view's tag.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.ui.redpacket.bean.RedPacketListBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CircleImageView;

import java.util.List;

/**
 * 我的红包lv
 *
 */

public class RedPacketAdapter extends BaseAdapter {


    private Context context;
    private List<RedPacketListBean.DataEntity> packetList;

    public RedPacketAdapter(Context context, List<RedPacketListBean.DataEntity> packetList) {
        this.context = context;
        this.packetList = packetList;

    }

    @Override
    public int getCount() {

        return packetList.size();
    }

    @Override
    public Object getItem(int position) {
        return packetList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RedPacketListBean.DataEntity dataEntity = packetList.get(position);
        ViewHolder viewHolder;
        // The row is inflated and bound only when no view is recycled; otherwise the holder saved
        // in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_red_packet_list, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AppUtils.loadImage(context, viewHolder.packetItemIcon, dataEntity.getPic(), R.drawable.default_photo);
        viewHolder.packetItemName.setText(dataEntity.getTitle());
        viewHolder.packetItemStatus.setText(dataEntity.getStatusStr());
        // Built as the fixed label, the start time, a separator and the end time, joined in that
        // order.
        viewHolder.packetItemDate.setText("开放时间：" + dataEntity.getStartTime() + " 至 " + dataEntity.getEndTime());
        // The colour is chosen from getStatus, while the text shown comes from getStatusStr. Only
        // three status strings are matched, and any other status leaves whatever colour the
        // recycled row already had.
        if("未开放".equals(dataEntity.getStatus())){
            viewHolder.packetItemStatus.setTextColor(Color.parseColor("#328EFD"));
        }else if ("发放中".equals(dataEntity.getStatus())){
            viewHolder.packetItemStatus.setTextColor(Color.parseColor("#FB7725"));
        }else if ("已结束".equals(dataEntity.getStatus())){
            viewHolder.packetItemStatus.setTextColor(Color.parseColor("#CBCBCB"));
        }

        return convertView;
    }


    /**
     * Static, so a holder keeps no reference to the adapter; its fields are filled by the
     * generated binding.
     */
    static class ViewHolder {
        @BindView(R.id.packet_item_icon)
        CircleImageView packetItemIcon;
        @BindView(R.id.packet_item_name)
        TextView packetItemName;
        @BindView(R.id.packet_item_status)
        TextView packetItemStatus;
        @BindView(R.id.packet_item_date)
        TextView packetItemDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
