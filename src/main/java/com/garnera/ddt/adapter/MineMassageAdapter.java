/*
 * Shows a list of messages in a ListView and reports delete taps to the hosting context. The
 * context passed in must implement OnDeleteListener because the constructor casts it. The message
 * list is kept by reference and read on each call. markAllRead rewrites every entry's status and
 * redraws, which hides all status markers on the next bind.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.MineMessageJson;

import java.util.ArrayList;

public class MineMassageAdapter extends BaseAdapter{
    private ArrayList<MineMessageJson.DataEntity> messages;
    private OnDeleteListener listener;
    private Context context;

    public MineMassageAdapter(Context context, ArrayList<MineMessageJson.DataEntity> messages) {
        // Throws ClassCastException here if the context does not implement OnDeleteListener.
        listener = (OnDeleteListener)context;
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Mutates the shared entries in place, so the caller's list also sees status "2".
     * notifyDataSetChanged then makes the visible rows rebind.
     */
    public void markAllRead() {
        for (MineMessageJson.DataEntity entity : messages) {
            entity.setStatus("2");
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup super_container) {
        MineMessageJson.DataEntity entity = messages.get(i);
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_messager_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        String content = entity.getContent();
        holder.messageContent.setText(content);
        holder.messageTitle.setText(entity.getTitle());
        holder.messageDate.setText(entity.getCreateDate());
        // Status "1" shows the marker. Any other value, including null, makes it INVISIBLE, so the
        // row keeps its layout space.
        if ("1".equals(entity.getStatus())){
            holder.messageStatus.setVisibility(View.VISIBLE);
        }else{
            holder.messageStatus.setVisibility(View.INVISIBLE);
        }
        // Icon code "1" selects the notice drawable, and every other value falls back to the
        // operate drawable.
        if("1".equals(entity.getIcon())){
            holder.messageIcon.setImageResource(R.drawable.message_list_notice_ic);
        }else{
            holder.messageIcon.setImageResource(R.drawable.message_list_operate_ic);
        }
        // A new listener on each bind captures this call's position, so a recycled row reports its
        // current index rather than an old one.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               listener.onDelete(i);
            }
        });
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.message_icon)
        ImageView messageIcon;
        @BindView(R.id.message_title)
        TextView messageTitle;
        @BindView(R.id.message_content)
        TextView messageContent;
        @BindView(R.id.message_date)
        TextView messageDate;
        @BindView(R.id.message_status)
        ImageView messageStatus;
        @BindView(R.id.delete)
        TextView delete;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDeleteListener{
        void onDelete(int position);
    }
}
