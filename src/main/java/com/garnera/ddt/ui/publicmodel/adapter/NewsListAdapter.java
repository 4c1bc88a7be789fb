/*
 * Adapts a list of news items for an AdapterView, showing each item's optional picture, title,
 * creation date and comment count. Rows are recycled through the view tag, which holds a
 * ButterKnife-bound ViewHolder, so the view lookups run only when a new row is inflated.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.ui.publicmodel.bean.NewsListBean;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    private Context context;

    private List<NewsListBean.DataBean> dataList;

    public NewsListAdapter(Context context, List<NewsListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == view) {
            // Inflating with a null root means the layout's own root params are not applied
            // against the parent.
            view = LayoutInflater.from(context).inflate(R.layout.item_newslist, null);
            holder = new ViewHolder(view);
            // The holder is stored on the row, so a recycled row skips ButterKnife binding.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        NewsListBean.DataBean item = dataList.get(i);
        // The image loads only when a picture is present. Visibility is set on every bind, so a
        // recycled row that showed a picture hides it when the new item has none.
        if (!EmptyUtils.isEmpty(item.getPic())){
            AppUtils.loadImage(context, holder.ivBannerPic, item.getPic(), R.drawable.shape_gray_ring_r2);
        }
        holder.ivBannerPic.setVisibility(EmptyUtils.isEmpty(item.getPic()) ? View.GONE:View.VISIBLE);
        // The count is followed by a fixed suffix, so a quantity of 12 shows as 12 plus that
        // suffix.
        holder.tvComment.setText(item.getQuantity() + "条热评");
        holder.tvDate.setText(item.getCreateDateStr());
        holder.tvTitle.setText(item.getTitle());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_bannerPic)
        ImageView ivBannerPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
