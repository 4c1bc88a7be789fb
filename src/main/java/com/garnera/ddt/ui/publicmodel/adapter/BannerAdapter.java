/*
 * Binds a list of middle banners to image rows: each row gets an image sized to the screen width
 * and a divider that is hidden on the last row. Tapping a row passes its banner to the item
 * listener.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

public class BannerAdapter extends BaseAdapter2<BaseAdapter2.BaseViewHolder, MainPageBean.DataEntity.MiddleBanner> {


    public BannerAdapter(Context context, List<MainPageBean.DataEntity.MiddleBanner> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_extension, null));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // Width is the screen width minus 30dp, and height keeps the image ratio. Multiplying
        // before dividing means integer division loses less. Example: a 1080px screen at density 3
        // gives 1080 - 90 = 990 wide and 990 * 303 / 997 = 301 high.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
        int height = (width * 303) / 997; //根据图片比例计算长宽比

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

        ImageView mMiddleBannerImg = holder.findImageView(R.id.iv_extension);
        mMiddleBannerImg.setLayoutParams(layoutParams);

        final MainPageBean.DataEntity.MiddleBanner banner = items.get(position);

        AppUtils.loadImage(appContext, mMiddleBannerImg, banner.getKey(), R.drawable.goldb1);

        View line = holder.findView(R.id.line);

        // Only the last row hides its divider. The else branch is needed because a recycled row
        // may still carry a hidden divider from an earlier bind.
        if (position == items.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemChecked(banner, true);
            }
        });

    }
}
