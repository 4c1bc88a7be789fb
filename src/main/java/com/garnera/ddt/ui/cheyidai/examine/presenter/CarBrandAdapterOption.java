/*
 * Row binder for a grouped brand list: tells the header-aware adapter which view type and layout
 * each position uses and fills header and brand rows. Headers use view type -1 with the header
 * layout, every other row type 0 with the content layout. Brand rows carry their BrandBean as the
 * view tag, so the single click listener passed in can tell which brand was tapped.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.BrandListBean;
import com.zenvevik.headerrecycle.header.BaseHeaderAdapter;
import com.zenvevik.headerrecycle.header.ItemViewHolder;

/*
 * 文件说明： 品牌选择类
 */
public class CarBrandAdapterOption implements BaseHeaderAdapter.ItemCallback<BrandListBean.BrandBean, String> {
    private static final String TAG = "CarBrandAdapterOption~~";
    /**
     * Shared by every brand row; each row sets it on its text view.
     */
    private View.OnClickListener onClickListener;
    private Drawable itemdivider;

    public CarBrandAdapterOption(View.OnClickListener onClickListener, Drawable itemdivider) {
        this.onClickListener = onClickListener;
        this.itemdivider = itemdivider;
    }

    @Override
    public int getHeaderViewType(int realitem, int itemcount) {
        // 返回标题布局的viewtype
        return -1;
    }

    @Override
    public int getItemViewType(int realitem, int itemcount, int viewcount, boolean isHead, boolean isGroupHead) {
        // 返回对应内容的viewtype 的值
        return isHead ? getHeaderViewType(itemcount, realitem) : 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // 返回对应的布局，注意 -1 的值是题头
        int viewId = R.layout.item_rcv_content;
        // Case -1 falls into an empty default, so the header layout stays selected; any other type
        // keeps the content layout.
        switch (viewType) {
            case -1:
                viewId = R.layout.item_rcv_header;
            default:
        }
        return viewId;
    }

    @Override
    public void setHeaderHolder(int group, String headTag, @NonNull ItemViewHolder holder) {
        // 设置题头holder
        TextView tv_headitem = (TextView) holder.getView(R.id.tv_headitem);
        // The null check lets a header layout without this TextView bind without error.
        if (tv_headitem != null) {
            tv_headitem.setText(headTag);
        }
    }

    @Override
    public void setViewHolder(int group, int realitem, int viewnum, BrandListBean.BrandBean data, @NonNull ItemViewHolder holder) {
        // 设置内容holder
        View break_view = holder.getView(R.id.v_break);
        // Hides the divider below the last brand of a group (isLast true) and shows it for every
        // other row.
        if (null != break_view)
            break_view.setVisibility(data.isLast() ? View.GONE : View.VISIBLE);
        TextView textView = (TextView) holder.getView(R.id.tv_item);
        if (null != textView) {
            textView.setText(data.getBrand_name());
            // Attaches the bound BrandBean so the click listener can get it back from the clicked
            // view.
            textView.setTag(data);
            textView.setOnClickListener(onClickListener);
        }
    }
}
