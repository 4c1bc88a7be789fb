/*
 * Supplies one full-width ImageView per banner to a ViewPager, loading each banner's image and,
 * when the banner has a URL, opening that URL on tap. Each page view serves as its own key object.
 * That is why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.garnera.ddt.widget.scrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.bean.GoldBanner;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private List<GoldBanner.DataBean.Banner> banners;
    private Context context;

    public MyPagerAdapter(List<GoldBanner.DataBean.Banner> data) {
        this.banners = data;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        context = container.getContext();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is 18/75 of the screen width. For example, a 1080 px wide screen gives 259 px
        // (1080 × 18 / 75 = 259.2, truncated).
        layoutParams.height = (int) (AppUtils.getScreenWidth() * 18.0f / 75f);
        layoutParams.width = (int) AppUtils.getScreenWidth();
        imageView.setLayoutParams(layoutParams);

        AppUtils.loadImage(context, imageView, banners.get(position).getKey(), R.drawable.home_top_bj);

        String url = banners.get(position).getUrl();

        // Banners without a URL get no click listener, so tapping them does nothing.
        if (!StringUtils.isEmpty(url)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断是本地还是外部链接
                    if (url.contains("partner-site.example")) {
                        //  本地
                        Navigator.openWebView(context, url);
                    } else {
                        // 外部链接
                        Navigator.openOuterWebView(context, url);
                    }
                }
            });
        }
        container.addView(imageView);
        // The view itself is returned as the page key, which lets isViewFromObject match it by
        // reference.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only View keys are removed, matching the ImageView that instantiateItem returns.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
