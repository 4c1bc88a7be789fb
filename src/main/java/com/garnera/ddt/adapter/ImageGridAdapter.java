/*
 * Shows a list of image path strings as a RecyclerView grid, with one item_column_images cell per
 * entry and a sentinel entry drawn as an add button. onCreateViewHolder and onBindViewHolder hand
 * off to createItemViewHolder and bindItem. bindItem picks one of three paths: the add button, a
 * remote load through Glide, or a local-file load through Glide. Clicks reach the hosting Context
 * only when it is a CustomerAddActivity. setImagePaths must run before the grid is laid out,
 * because imagePaths is null until then and getItemCount reads its size.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garnera.ddt.R;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.view.workbench.CustomerAddActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Feature: 展示影像资料grid adapter
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setImagePaths is called. Each entry is a URL (starts with "http"), a local file
     * path, or AppConstants.ADD_MORE_IMAGE_MARKER.
     */
    private ArrayList<String> imagePaths;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns what createItemViewHolder builds,
        // which is always an ImageViewHolder.
        bindItem((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * itemView的引用
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * 展示的图片
         */
        ImageView image;

        /**
         * 右上角标志位
         */
        ImageView cornerImage;

        /**
         * 构造函数
         * @param view itemView 的实例
         */
        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image_one);
            cornerImage = (ImageView) view.findViewById(R.id.corner_one);
        }
    }

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置imagePaths
     * @param imagePaths 数据集合
     */
    public void setImagePaths(ArrayList<String> imagePaths) {
        // The list is stored by reference, not copied, so later edits by the caller show only
        // after another notify call.
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    /**
     * 初始化的 ImageViewHolder 实例
     * @param parent parent
     * @param viewType viewType
     * @return ImageViewHolder
     */
    public ImageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_images, parent, false);

        return new ImageViewHolder(view);
    }

    /**
     * @param holder 本adapter的itemView
     * @param position 位置索引
     */
    public void bindItem(ImageViewHolder holder, final int position) {
        String path = imagePaths.get(position);

        // This is an exact equals test, so a real path with exactly the marker text would also
        // render as the add button.
        if (path.equals(AppConstants.ADD_MORE_IMAGE_MARKER)) {
            holder.image.setImageResource(R.drawable.increase_ic_btn);
            holder.cornerImage.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the Context is not a CustomerAddActivity, the click does nothing.
                    if (context instanceof CustomerAddActivity) {
                        Navigator.pickImages((CustomerAddActivity) context, true, AppConstants.ACTION_SINGLE,
                                false, AppConstants.MAX_IMAGE_REQUEST_CODE, AppConstants.ACTION_SELECT);
                    }
                }
            });
        } else {
            // This is a prefix test only, so "https" also matches, and every other string is
            // treated as a local file path.
            if (path.startsWith("http")) {
                Glide.with(context).load(path).centerCrop().into(holder.image);
            } else {
                Glide.with(context).load(new File(imagePaths.get(position))).centerCrop().into(holder.image);
            }

            holder.cornerImage.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed when the row is bound, not read from the holder when the
                    // click happens.
                    if (context instanceof CustomerAddActivity) {
                        ((CustomerAddActivity) context).showPictureMenu(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }
}
