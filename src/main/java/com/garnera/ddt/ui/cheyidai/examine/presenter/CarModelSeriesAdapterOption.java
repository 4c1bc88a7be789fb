/*
 * Configures a sectioned recycler list of car models grouped under string headers, answering the
 * header adapter's callbacks for view type, layout and binding. Header rows get view type -1 and
 * the header layout, and every other row gets type 0 and the content layout. Content rows hide
 * their divider on the group's last item and show the model name after its first space. Each
 * content row is tagged with its bean and wired to one shared click listener, so the listener
 * finds the tapped model through the view's tag.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.ModelSeriesBean;
import com.zenvevik.headerrecycle.header.BaseHeaderAdapter;
import com.zenvevik.headerrecycle.header.ItemViewHolder;

public class CarModelSeriesAdapterOption implements BaseHeaderAdapter.ItemCallback<ModelSeriesBean, String> {
    private static final String TAG = "CarModelSeriesAdapterOption~~";
    private Drawable itemdivider;
    private View.OnClickListener onClickListener;

    public CarModelSeriesAdapterOption(View.OnClickListener onClickListener, Drawable itemdivider) {
        this.onClickListener = onClickListener;
        this.itemdivider = itemdivider;
    }

    @Override
    public int getHeaderViewType(int position, int section) {
        // -1 marks a header row, and getLayoutId maps that value to the header layout.
        return -1;
    }

    @Override
    public int getItemViewType(int position, int section, int viewType, boolean isHeader, boolean isLastSection) {
        // A header row always resolves to -1 whatever arguments are passed, and every non-header
        // row is 0.
        if (isHeader)
            return getHeaderViewType(section, position);
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type other than -1, including the 0 used for content rows, falls back to the content
        // layout.
        int layoutId = R.layout.item_rcv_content;
        switch (viewType) {
            case -1:
                layoutId = R.layout.item_rcv_header;
                break;
        }
        return layoutId;
    }

    @Override
    public void setHeaderHolder(int position, String modelSeriesBeen, @NonNull ItemViewHolder holder) {
        TextView tv_headitem = (TextView) holder.findViewById(R.id.tv_headitem);
        if (tv_headitem != null) {
            // The header string gets a " 版" suffix, so a header of "2018" is shown as "2018 版".
            tv_headitem.setText(modelSeriesBeen + " 版");
            tv_headitem.setTextSize(14);
        }
    }

    @Override
    public void setViewHolder(int section, int position, int type, ModelSeriesBean modelBean, @NonNull ItemViewHolder holder) {

        View v_break = holder.findViewById(R.id.v_break);
        if (v_break != null) {
            // The last row of a group hides its divider.
            int i = modelBean.isLast() ? View.GONE : View.VISIBLE;
            v_break.setVisibility(i);
        }

        TextView tv_item = (TextView) holder.findViewById(R.id.tv_item);
        if (tv_item != null) {
            // Drops everything up to and including the first space: "X 1.5T Deluxe" shows as "1.5T
            // Deluxe". With no space, indexOf gives -1, so the substring starts at 0 and the whole
            // name shows. The name must be non-null.
            tv_item.setText(modelBean.getModel_name().substring(modelBean.getModel_name().indexOf(" ") + 1));
            tv_item.setTextSize(15);
            tv_item.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // The bean rides on the tag so the single shared listener can call getTag() on the
            // clicked view to learn which model was chosen.
            tv_item.setTag(modelBean);
            tv_item.setOnClickListener(onClickListener);
        }
    }
}
