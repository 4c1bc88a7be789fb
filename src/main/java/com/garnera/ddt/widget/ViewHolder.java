/*
 * Inflates one adapter item layout and caches lookups of its child views, so repeated binding does
 * not search the view tree again. get() creates a holder for a null convertView, or recovers the
 * one stored in the recycled view's tag and updates its position. getView fills the SparseArray
 * cache on first use, and every setter goes through it. The image setters hand loading to Glide
 * and apply rounded corners, a circle or a transformation on the way.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.garnera.ddt.R;

import butterknife.ButterKnife;

/**
 * 自定义ViewHolder类
 */
public class ViewHolder {
	/**
	 * 要显示内容的view对象
	 */
	private final SparseArray<View> views;
	/**
	 * ListView的一个Item
	 */
	private View convertView;
	private Context context;
	/**
	 * ListView某一项的索引
	 */
	private int position;
	/**
	 * Item XML布局的ID
	 */
	private int layoutId;

	/**
	 * Private so holders come only from get(); the inflated view's tag points back at this holder,
	 * which is how get() finds it again for a recycled row.
	 */
	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.views = new SparseArray<>();

		// Passing parent with attachToRoot false lets the item layout's own layout parameters
		// apply without adding the view to the parent.
		this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.convertView.setTag(this);
		this.context = context;
		this.position = position;
		this.layoutId = layoutId;
	}

	/**
	 * 获取一个ViewHolder
	 */
	public static ViewHolder get(Context context,View convertView,ViewGroup parent,int layoutId,int position) {
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder(context, parent, layoutId, position);
		} else {
			// Assumes every non-null convertView was created here, since its tag is cast straight
			// to ViewHolder.
			holder = (ViewHolder) convertView.getTag();
			// The recycled holder keeps its view cache; only the index changes.
			holder.position = position;
		}
		return holder;
	}

	/**
	 * 获取Item的布局
	 */
	public int getLayoutId() {
		return layoutId;
	}

	/**
	 * 获取Item的索引
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * 获取一个View
	 * @param viewId 要获取的View的Id
	 * @return 获取到的View
	 */
	public <T extends View> T getView(int viewId) {
		// The cache is keyed by view id: the first call for an id searches the item tree, and
		// later calls return the stored view.
		View view = views.get(viewId);
		if(view == null) {
			view = ButterKnife.findById(convertView,viewId);
			views.put(viewId,view);
		}
		return (T) view;
	}

	/**
	 * 用Tag来标识View
	 */
	public <T extends View> T getViewByTag(int viewId,Object tag) {
		// Shares the cache with getView but keys entries by tag.hashCode() instead of view id. A
		// cached entry is reused only when its current tag is the very same object (reference
		// comparison). Otherwise the view is searched again, retagged and stored under the hash.
		View view = views.get(tag.hashCode());
		if(view == null || view.getTag() == null || view.getTag() != tag) {
			view = ButterKnife.findById(convertView,viewId);
			view.setTag(tag);
			views.put(tag.hashCode(),view);
		}
		return (T) view;
	}

	public View getConvertView() {
		return convertView;
	}
	/*####################ViewHolder包含的常用方法#############################*/

	/**
	 * 设置某个TextView的text
	 */
	public void setText(int viewId,CharSequence text) {
		((TextView) getView(viewId)).setText(text);
	}

	/**
	 * 设置某个View是否Visible
	 */
	public void setVisibleOrGone(int viewId,boolean isVisible) {
		TextView tv = (TextView) getView(viewId);
		if(isVisible) {
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置文字颜色
	 * @param colorId 颜色资源id
	 */
	public void setTextColorRes(int viewId, int colorId) {
		((TextView) getView(viewId)).setTextColor(context.getResources().getColor(colorId));
	}

	/**
	 * 设置是否可以点击
	 */
	public void setClickable2(int viewId, boolean checked) {
		TextView tv = (TextView) getView(viewId);
		tv.setClickable(checked);
	}

	/**
	 * 播放视频
	 */
	public void setVideoSource(int viewId,String videoName) {
		VideoView view = (VideoView) getView(viewId);
		// Any string containing "http" is parsed as a URI; everything else is treated as a local
		// file path.
		if (videoName.contains("http")) {
			view.setVideoURI(Uri.parse(videoName));
		}else {
			view.setVideoPath(videoName);//播放本地视频
		}
	}

	/**
	 * 设置View的Tag
	 */
	public void setTag2(int viewId, Object tag) {
		getView(viewId).setTag(tag);
	}

	public void setRoundImage(int viewId, int url) {
		final ImageView imageView = (ImageView) getView(viewId);
		// The view is fetched once and captured by the anonymous target, so setResource can draw
		// into it.
		Glide.with(this.context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
			@Override
			protected void setResource(Bitmap resource) {
				//设置圆角
				RoundedBitmapDrawable circularBitmapDrawable =
						RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				// The radius is in pixels, so the rounding looks smaller on dense screens.
				circularBitmapDrawable.setCornerRadius(5);
				imageView.setImageDrawable(circularBitmapDrawable);
				
			}
		});
	}

	/**
	 * 设置ImageView的图片
	 * 项目中用到了Glide，在不同的项目中可根据不同的需求换成Picasso,imageLoader等
	 */
	public void setImageUrl(int viewId,String imagePath) {
		ImageView img = (ImageView) getView(viewId);
		// The default photo shows both while loading and on failure; centerCrop runs before the
		// CircleTransformation is applied.
		Glide.with(context).load(imagePath).placeholder(R.drawable.default_photo).error(R.drawable.default_photo).centerCrop().transform(new CircleTransformation(context)).into(img);
	}

	public void setImageResId(int viewId,int id) {
		ImageView img = (ImageView) getView(viewId);
		Glide.with(context).load(id).placeholder(R.drawable.default_photo).error(R.drawable.default_photo).centerCrop().transform(new CircleTransformation(context)).into(img);
	}

	public void setImageUrlStub(int viewId,String url) {
		ImageView img = (ImageView) getView(viewId);
	}

	public void setImageUrlAt(int viewId,int tag,String url) {
		ImageView img = (ImageView) getView(viewId);
	}

	public void setImageUrlHolder(int viewId,String url) {
		ImageView img = (ImageView) getView(viewId);
	}

	public void setRoundImageUrl(int viewId,int tag,String url) {
		final ImageView imageView = (ImageView) getView(viewId);
		ImageView img = (ImageView) getView(viewId);
		Glide.with(this.context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
			@Override
			protected void setResource(Bitmap resource) {
				RoundedBitmapDrawable circularBitmapDrawable =
						RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				circularBitmapDrawable.setCornerRadius(5);
				imageView.setImageDrawable(circularBitmapDrawable);
			}
		});
	}

	public void setCircleImageUrlAt(int viewId,int tag,String url) {
		ImageView img = (ImageView) getView(viewId);
	}

	/**
	 * 设置ImageView图片
	 */
	public void setImageResource2(int viewId,int resId) {
		((ImageView)getView(viewId)).setImageResource(resId);
	}

	/**
	 * 设置Img
	 */
	public void setImageDrawable2(int viewId,BitmapDrawable drawable) {
		((ImageView) getView(viewId)).setImageDrawable(drawable);
	}

	/**
	 * 设置背景图片
	 */
	public void setBackgroundRes(int viewId, int resId) {
		View view = getView(viewId);
		view.setBackgroundResource(resId);
	}

	public void setImageScaleType(int viewId, int value, ImageView.ScaleType type) {
		ImageView img = (ImageView) getView(viewId);
	}

	/**
	 * GONE掉某个View
	 */
	public void setGone(int viewId) {
		View view = getView(viewId);
		// getView can return null when the id is not in this item's layout, so these visibility
		// helpers check before use.
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * INVISIBLE掉某个View
	 */
	public void setInvisible(int viewId) {
		View view = getView(viewId);
		if (view != null) {
			view.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Visible掉某个View
	 */
	public void setVisible(int viewId) {
		View view = getView(viewId);
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 为某个控件设置点击事件
	 */
	public void setOnClickListener2(int viewId, View.OnClickListener listener) {
		View view = getView(viewId);
		view.setOnClickListener(listener);
	}

	/**
	 * 选中某个控件
	 */
	public void setSelected2(int viewId, boolean selected) {
		getView(viewId).setSelected(selected);
	}
	
	
	/**
	 * 设置圆形图片
	 * @param viewId 控件id
	 * @param url 图片地址
	 */
	public void setCircleImageUrl(int viewId, int tag, String url) {
		final ImageView imageView = (ImageView) getView(viewId);
		// Loads as a Bitmap so the custom target can wrap it in a RoundedBitmapDrawable;
		// setCircular clips it to a circle instead of rounding the corners.
		Glide.with(this.context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
			@Override
			protected void setResource(Bitmap resource) {
				RoundedBitmapDrawable circularBitmapDrawable =
						RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				circularBitmapDrawable.setCircular(true);
				imageView.setImageDrawable(circularBitmapDrawable);
				
			}
		});
	}
	
}
