/*
 * Shows DefaultValuesBean images in a RecyclerView as tiles whose size is derived from the screen
 * width. Entries with a blank default value show an empty upload_div slot. addItems and removeItem
 * edit the list, and clearItems resets it to the single PicUploadActivity2.addPlaceholder entry.
 * Every change refreshes the whole list. A tile click reports its position with true to the
 * inherited itemListener.
 */
package com.garnera.ddt.dynamicmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;
import com.garnera.ddt.dynamicmodel.ui.PicUploadActivity2;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

public class PicUploadAdapter extends BaseAdapter2<RecyclerView.ViewHolder, DataSourceBean.FieldValuesBean.DefaultValuesBean> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns a BaseViewHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PicUploadAdapter(Context context, List<DataSourceBean.FieldValuesBean.DefaultValuesBean> items) {
        super(context, items);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_upload_pic,parent,false));
    }

    /**
     * The click listener captures position. Every list change calls notifyDataSetChanged, which
     * rebinds the rows, so the captured positions are refreshed.
     */
    public void bindHolder(BaseViewHolder holder, final int position) {
        //设置数据
        DataSourceBean.FieldValuesBean.DefaultValuesBean value = items.get(position);
        ImageView view = holder.findImageView(R.id.iv_pic);
        // For a blank value, the transparent image clears whatever picture a reused view still
        // showed, and upload_div becomes the background.
        if(AppUtils.isBlank(value.getDefaultValue())){
            view.setImageResource(R.drawable.transparent);
            view.setBackgroundResource(R.drawable.upload_div);
        }else{
            //加载图片
            DynamicModelUtil.loadImage(appContext,view,value.getDefaultValue(),R.drawable.upload_div);
            //加图片边框
            view.setBackgroundResource(R.drawable.shape_gray_ring_r2);
        }
        //设置点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener!=null){
                    itemListener.onItemChecked(position,true);
                }
            }
        });

        //设置宽高
        //按手机屏幕尺寸动态设置宽高
        int screenWidth = ScreenUtils.getScreenWidth();
        // Example: a 1080 px screen at density 3 gives 28dp = 84 px, so width = (1080 - 84) / 3 =
        // 332 px. Height is (int)(332 * 0.64) = 212 px, and the 5dp margin is 15 px on each side.
        int width = (screenWidth - SizeUtils.dp2px(28)) / 3;
        int margin = SizeUtils.dp2px(5);
        System.out.println("screenWidth = " + screenWidth);
        System.out.println("width = " + width);

        // The cast relies on the item view having been inflated with the RecyclerView as parent,
        // which gives it RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = width ;
        layoutParams.height = (int) (width*0.64);
        //设置margin
        layoutParams.setMargins(margin,margin,margin,margin);
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * insPos must lie between 0 and items.size(), or addAll throws IndexOutOfBoundsException
     * before any refresh happens.
     */
    public void addItems(int insPos, List<DataSourceBean.FieldValuesBean.DefaultValuesBean> dataSbean) {
        items.addAll(insPos,dataSbean);
        notifyDataSetChanged();
    }

    /**
     * Removes by index rather than by object; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int removePos){
        items.remove(removePos);
        notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        items.clear();
        items.add(PicUploadActivity2.addPlaceholder);
        notifyDataSetChanged();
    }
}
