/*
 * A BaseAdapter over a list that the caller passes in. The adapter keeps a reference to that list
 * rather than a copy, so later changes to it appear whenever the list widget redraws. Row views
 * are inflated once and then refilled each time the widget passes a recycled one back.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.PunchInfoBean;

import java.util.List;

/**
 * Today's punch records, one row each: its number, time and address; the time line joins a row
 * to the next one and ends at the last.
 */
public class PunchRecoderAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<PunchInfoBean> records;

    public PunchRecoderAdapter(Context context, List<PunchInfoBean> records) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built with null shows an empty list, and
        // the widget then never calls getItem or getView.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_punch_record, parent, false);
        }
        PunchInfoBean record = records.get(position);
        ((TextView) convertView.findViewById(R.id.item_punch_order)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.item_punch_date)).setText(record.getTime());
        ((TextView) convertView.findViewById(R.id.item_punch_site)).setText(record.getAddress());
        // Only the last row hides its connecting line; with 3 records, position 2 hides it.
        // INVISIBLE keeps the line's space so rows stay aligned. Visibility is set on every call
        // because convertView is recycled: a reused former last row would otherwise keep its line
        // hidden.
        convertView.findViewById(R.id.item_punch_line).setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
