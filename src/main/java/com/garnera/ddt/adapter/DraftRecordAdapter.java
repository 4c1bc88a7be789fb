/*
 * Lists saved application drafts in a ListView, one row per list entry. A null entry is drawn as
 * an add-draft button in place of the record fields, so a placeholder can sit among the real
 * records. Rows are inflated once and then rebound through the ViewHolder stored in their tag.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.ui.cheyidai.bean.DraftRecordJson;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

/**
 * Discription: 进件草稿适配器
 */
public class DraftRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * This list is held by reference, and every count and lookup reads it directly, so it must not
     * be null.
     */
    private List<DraftRecordJson.DataEntity> draftRecords;

    public DraftRecordAdapter(Context context, List<DraftRecordJson.DataEntity> draftRecords) {
        this.context = context;
        this.draftRecords = draftRecords;
    }

    @Override
    public int getCount() {
        return draftRecords.size();
    }

    @Override
    public Object getItem(int i) {
        return draftRecords.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever entries shift.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DraftRecordJson.DataEntity draftRecord = draftRecords.get(position);
        ViewHolder holder;
        // A fresh row keeps its holder as the tag, and a recycled row must carry a ViewHolder
        // there.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_draft_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both visibilities are set in each branch because a recycled row may last have shown the
        // other kind of entry.
        if (null != draftRecord) {
            holder.draftLayout.setVisibility(View.VISIBLE);
            holder.addDraft.setVisibility(View.GONE);
            // A blank name clears the text so that a reused row does not keep the previous
            // borrower's name.
            if (!AppUtils.isBlank(draftRecord.getBorrowerName())) {
                holder.draftItemName.setText(String.valueOf(draftRecord.getBorrowerName()));
            }else{
                holder.draftItemName.setText("");
            }
            // The save time is appended to a fixed label exactly as the getter returns it.
            holder.draftItemDate.setText("保存时间：" + draftRecord.getSavaTime());
            holder.draftItemLicense.setText(String.valueOf(draftRecord.getPlateNo()));
            holder.draftItemIdCard.setText(String.valueOf(draftRecord.getCardNo()));
        } else {
            holder.draftLayout.setVisibility(View.GONE);
            holder.addDraft.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.draft_item_name)
        TextView draftItemName;
        @BindView(R.id.draft_item_date)
        TextView draftItemDate;
        @BindView(R.id.draft_item_license)
        TextView draftItemLicense;
        @BindView(R.id.draft_item_id_card)
        TextView draftItemIdCard;
        @BindView(R.id.draft_layout)
        LinearLayout draftLayout;
        @BindView(R.id.add_draft)
        Button addDraft;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
