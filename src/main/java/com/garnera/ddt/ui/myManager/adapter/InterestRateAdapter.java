/*
 * Shows a list of interest rate strings, highlights those contained in selectedRates, and forwards
 * taps to a RateClickListener. updateData replaces both lists in place and redraws, so each row's
 * highlight comes from selectedRates as it stands when the row is bound.
 */
package com.garnera.ddt.ui.myManager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.BaseAdapter2.BaseViewHolder;

import java.util.List;

public class InterestRateAdapter extends BaseAdapter2<BaseViewHolder, String> {

    /**
     * This is held by reference: updateData clears and refills this same list, so the list the
     * caller gave the constructor changes too.
     */
    private List<String> selectedRates;
    private RateClickListener listener;

    public InterestRateAdapter(Context context, List<String> rates, List<String> selectedRates) {
        super(context, rates);
        this.selectedRates = selectedRates;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.commission_plan_setlilv_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final String rate = items.get(position);
        final TextView tvRate = holder.findTextView(R.id.lilv);
        tvRate.setText(rate);

        // Matching uses String equality, so "5.0" and "5" count as different rates.
        if (selectedRates.contains(rate)) {
            tvRate.setBackgroundResource(R.drawable.bg_blue_dp2);
            tvRate.setTextColor(Color.WHITE);
        } else {
            tvRate.setBackgroundResource(R.drawable.et_frame_gray);
            tvRate.setTextColor(appContext.getResources().getColor(R.color.xf_title_color));
        }

        // The listener must be set through setListener before any tap; it receives the tapped
        // TextView and its rate string.
        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRateClick(tvRate, rate);
            }
        });
    }

    /**
     * Copies into the existing lists rather than swapping references, then redraws every row.
     */
    public void updateData(List<String> ratesList, List<String> selectedRates) {
        items.clear();
        items.addAll(ratesList);
        this.selectedRates.clear();
        this.selectedRates.addAll(selectedRates);
        notifyDataSetChanged();
    }

    public void setListener(RateClickListener listener) {
        this.listener = listener;
    }

    public interface RateClickListener<T> {
        void onRateClick(TextView tv, String rate);
    }
}
