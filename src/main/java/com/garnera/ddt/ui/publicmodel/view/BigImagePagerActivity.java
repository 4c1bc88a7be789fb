/*
 * Shows one or more remote images full screen in a swipeable pager, opened through either launch
 * method, which pass the url list and starting index as intent extras. initParams reads those
 * extras, feeds the list to ImagePagerAdapter, moves the pager to the start page and builds one
 * indicator dot per url. The page-change listener then keeps the dot at the current page index
 * selected. Each page inflates a zoomable PhotoView, lays a spinner over it and loads the url with
 * Glide, hiding the spinner when loading succeeds or fails. A tap on a photo finishes the
 * activity.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图查看Activity
 * 
 */
public class BigImagePagerActivity extends BaseActivity {

    /**
     * Intent extra keys shared by launch and initParams; if only one side changes, initParams
     * reads no urls or falls back to position 0.
     */
    public static final String EXTRA_IMAGE_URLS = "imgurls";
    public static final String EXTRA_POSITION = "position";
    /**
     * One dot per url, in url order, so a dot's index equals its page index; filled by
     * addGuideDots and read by the page listener.
     */
    private List<View> dotViews = new ArrayList<>();
    private LinearLayout guideGroup;

    /**
     * 查看单张大图
     * @param context
     * @param url 大图url
     */
    public static void launch(Activity context, String url){
        // Wraps the single url in a one-element list and opens it at index 0.
        List<String> urls = new ArrayList<String>();
        urls.add(url);
        launch(context, urls, 0);
    }
    /**
     * 
     * @param context
     * @param urls 大图url集合
     * @param currentPosition 当前指定显示图片的位置
     */
    public static void launch(Activity context, List<String> urls, int currentPosition){
        Intent intent = new Intent(context, BigImagePagerActivity.class);
        // Copies into an ArrayList because putStringArrayListExtra accepts only ArrayList, so
        // callers may pass any List.
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, currentPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initParams finds R.id.pager and R.id.guideGroup with findViewById, which only works once
        // this layout is the content view.
        setContentView(R.layout.activity_bigimagepager);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        ViewPagerFixed mPager = (ViewPagerFixed) findViewById(R.id.pager);
        guideGroup = (LinearLayout) findViewById(R.id.guideGroup);
        // Falls back to page 0 when no position extra was sent.
        int pagerPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(this);
        // A null url list is ignored by setImages, leaving an empty pager; addGuideDots then adds
        // no dots either.
        mAdapter.setImages(urls);
        mPager.setAdapter(mAdapter);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                
            }
            
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                
            }
            
            @Override
            public void onPageSelected(int page) {
                // Selects only the dot whose index equals the new page; e.g. with three urls and
                // page 2, dots 0 and 1 are deselected and dot 2 is selected.
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(i).setSelected(i == page);
                }
                
            }
        });
        
        mPager.setCurrentItem(pagerPosition);
        // Dots are built after setCurrentItem, so any selection callback from that call finds
        // dotViews empty; addGuideDots therefore marks the start dot itself.
        addGuideDots(guideGroup, pagerPosition, urls);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {
        
    }

    /**
     * Builds each page on demand from the url list, removes it again in destroyItem, and keeps no
     * state of its own across a restore.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> images = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

        public ImagePagerAdapter(Context context){
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the given list itself rather than a copy, and ignores null so getCount never sees
         * a null list.
         */
        public void setImages(List<String> array){
            if(array != null){
                images = array;
            }
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with attachToRoot false because the page is added to the pager explicitly
            // below, at index 0.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view,
                    false);
            if (imageLayout != null) {
                PhotoView imageView = (PhotoView) imageLayout
                        .findViewById(R.id.image);
                imageView
                        .setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                            @Override
                            public void onPhotoTap(View arg0, float arg1, float arg2) {
                                // A tap on the photo closes the viewer.
                                finish();
                            }
                        });
                
                // The item layout's root must be a FrameLayout for the cast below; the gravity
                // setting centers the spinner over the image.
                final ProgressBar spinner = new ProgressBar(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                spinner.setLayoutParams(params);
                ((FrameLayout)imageLayout).addView(spinner);
                
                String imageUrl = images.get(position);
      	    	// Sends the third entry of ApiUrls.getBaseUrls() as the referer header with the
      	    	// image request.
      	    	GlideUrl urlGlide=new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("referer",ApiUrls.getBaseUrls().get(2).toString()).build());
                spinner.setVisibility(View.VISIBLE);
                // Caches both the source and the resized image on disk, shows ic_empty_picture on
                // failure, and first shows a thumbnail at 10% of the full size.
                Glide.with(context)
                		.load(urlGlide)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.ic_empty_picture)
                        .thumbnail(0.1f)
                        .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, GlideUrl model,
                            		Target<GlideDrawable> target, boolean isFirstResource) {
                            	spinner.setVisibility(View.GONE);//去掉加载的圈圈
                                // Returning false lets Glide still apply the error drawable to the
                                // view; the listener only hides the spinner.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource,
                            		GlideUrl model, Target<GlideDrawable> target,
                                    boolean isFromMemoryCache, boolean isFirstResource) {
                                 spinner.setVisibility(View.GONE);
                                // Returning false lets Glide place the loaded image into the
                                // PhotoView as usual.
                                return false;
                            }

                        }) .into(imageView);

                view.addView(imageLayout, 0);
                
            }
            // The returned view is the key that isViewFromObject compares and destroyItem removes.
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Nothing is saved, so page content comes only from the url list given to setImages.
            return null;
        }

    }
    
    
    
    
    
    
    /**
     * 增加引导小点
     *
     * @param fragmentInitPosition 当前选中的指引点位置
     */
    private void addGuideDots(LinearLayout guideType, int fragmentInitPosition, ArrayList<String> datas) {
        // Does nothing for a null or empty list. Otherwise it adds one dot per url, each 10 px
        // from the previous one and sized by the gudieview dimensions, with only the dot at
        // fragmentInitPosition selected.
        if (datas != null && datas.size() > 0) {
            dotViews.clear();
            for (int i = 0; i < datas.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.selector_guide_bg);
                view.setSelected(i == fragmentInitPosition);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.gudieview_width),
                        getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
                layoutParams.setMargins(10, 0, 0, 0);
                guideType.addView(view, layoutParams);// 指引页父container
                dotViews.add(view);// 收集指引页
            }
        }
    }
}
