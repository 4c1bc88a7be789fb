/*
 * Configures a sectioned recycler list of car series grouped under alphabet headers, answering the
 * header adapter's callbacks for view type, layout and binding. Header rows get view type -1 and
 * the header layout, showing the letter unchanged at 13sp. Content rows get type 0, show the
 * series name at 14sp and hide their divider on the group's last item. Each content row carries
 * its bean as the view tag for the one shared click listener.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.SeriesBean;
import com.zenvevik.headerrecycle.header.BaseHeaderAdapter;
import com.zenvevik.headerrecycle.header.ItemViewHolder;

public class CarSeriesBrandAdapterOption implements BaseHeaderAdapter.ItemCallback<SeriesBean, String> {
    private static final String TAG = "CarSeriesBrandAdapterOption~~";
    private Drawable itemdivider;
    private View.OnClickListener onClickListener;

    public CarSeriesBrandAdapterOption(View.OnClickListener onClickListener, Drawable itemdivider) {
        this.onClickListener = onClickListener;
        this.itemdivider = itemdivider;
    }

    @Override
    public int getHeaderViewType(int position, int section) {
        // -1 marks a header row, and getLayoutId turns that value into the header layout.
        return -1;
    }

    @Override
    public int getItemViewType(int position, int section, int viewType, boolean isHeader, boolean isLastSection) {
        // A header row always yields -1 regardless of the swapped arguments, and content rows
        // yield 0.
        if (isHeader)
            return getHeaderViewType(section, position);
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every type except -1 gets the content layout.
        int layoutId = R.layout.item_rcv_content;
        switch (viewType) {
            case -1:
                layoutId = R.layout.item_rcv_header;
                break;
        }
        return layoutId;
    }

    @Override
    public void setHeaderHolder(int position, String alphabet, @NonNull ItemViewHolder holder) {
        TextView tv_headitem = (TextView) holder.findViewById(R.id.tv_headitem);
        if (tv_headitem != null) {
            // Unlike the model list, the header text is shown without any suffix.
            tv_headitem.setText(alphabet);
            tv_headitem.setTextSize(13);
        }
    }

    @Override
    public void setViewHolder(int section, int position, int type, SeriesBean seriesBean, @NonNull ItemViewHolder holder) {

        View v_break = holder.findViewById(R.id.v_break);
        if (v_break != null) {
            // The last row of a group hides its divider.
            int i = seriesBean.isLast() ? View.GONE : View.VISIBLE;
            // Visibility is set on every bind, so a recycled row that was last in its group
            // regains its divider when reused for a middle row.
            v_break.setVisibility(i);
        }

        TextView tv_item = (TextView) holder.findViewById(R.id.tv_item);
        if (tv_item != null) {
            tv_item.setText(seriesBean.getSeries_name());
            tv_item.setTextSize(14);
            tv_item.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // The shared listener reads this tag to find which series was tapped.
            tv_item.setTag(seriesBean);
            tv_item.setOnClickListener(onClickListener);
        }
    }
}
