/*
 * Renders one page of an image banner. createView builds a stretched ImageView that the holder
 * keeps. UpdateUI then fills that view from the page's data object and binds a click that reports
 * the page position to the listener given at construction. UpdateUI relies on createView having
 * run first, because it uses the stored view.
 */
package com.garnera.ddt.ui.publicmodel.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.garnera.ddt.R;
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.callback2.ItemClickListener;
import com.garnera.ddt.util.AppUtils;

/**
 * Description: 图片轮播holder
 */
public class BannerImageHolder implements Holder<Object> {
    /**
     * Assigned in createView and reused by every UpdateUI call on this holder.
     */
    private ImageView imageView;
    private ItemClickListener clickListener;

    public BannerImageHolder(ItemClickListener clickListener){
        this.clickListener=clickListener;
    }
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Object data) {

        if(data instanceof MainPageBean.DataEntity.BannerEntity){
            MainPageBean.DataEntity.BannerEntity bannerEntity= (MainPageBean.DataEntity.BannerEntity) data;
            // A non-zero src means a bundled drawable is shown directly; a src of 0 falls back to
            // loading by key, with home_top_bj passed as the drawable argument.
            if(bannerEntity.getSrc() != 0) {
                imageView.setImageResource(bannerEntity.getSrc());
            }else {
                AppUtils.loadImage(context,imageView,bannerEntity.getKey(),R.drawable.home_top_bj);
            }
        }else if(data instanceof MainPageBean.DataEntity.MiddleBanner){
            AppUtils.loadImage(context,imageView,((MainPageBean.DataEntity.MiddleBanner) data).getKey(),R.drawable.home_top_bj);
        }
        // Re-set on every update so that a click reports the position of the most recently bound
        // page. It is also set when data matches neither banner type, in which case the image left
        // from earlier stays in place.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            clickListener.onItemClick(v,position);
            }
        });
    }
}
