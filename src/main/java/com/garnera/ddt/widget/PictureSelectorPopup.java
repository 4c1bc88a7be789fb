/*
 * Shows a bottom sheet of media source choices with a cancel button: camera and album rows for
 * photos, and two other rows for video. All four choice rows share the caller's click listener,
 * which receives the clicked row view and does not close the popup. showAtLocationWithMode decides
 * which pair of rows is visible, and the plain show path keeps the layout's own visibility.
 * Showing dims the host activity window, and the popup closes on a tap above the sheet or on
 * cancel.
 */
package com.garnera.ddt.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.callback2.RefreshListener;
import com.garnera.ddt.util.AppUtils;

/**
 * 照片选择器
 */

public class PictureSelectorPopup extends PopupWindow {
    private View contentView;
    private TextView cancelButton;
    private LinearLayout albumItem;
    private LinearLayout cameraItem;
    private LinearLayout videoItem;
    private LinearLayout videoFileItem;
    private Activity activity;
    /**
     * Called only after the cancel button closes the popup, not on any other dismissal.
     */
    private RefreshListener dismissCallback;

    /**
     * Passes empty labels, which leaves the layout's own texts on the camera and album rows.
     */
    public PictureSelectorPopup(Activity activity,
                                View.OnClickListener itemClick, boolean videoMode) {
        super(activity);
        initView(activity, itemClick, videoMode, "", "");
    }

    public PictureSelectorPopup(Activity activity,
                                View.OnClickListener itemClick, boolean videoMode, String tackPhotoLabel,
                                String photoAlbumLabel) {
        super(activity);
        initView(activity, itemClick, videoMode, tackPhotoLabel, photoAlbumLabel);
    }

    private void initView(Activity activity, View.OnClickListener itemClick,
                          boolean videoMode, String takePhotoLabel, String photoAlbumLabel) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popwindow_picture_selector,
                null);

        cameraItem = (LinearLayout) contentView.findViewById(R.id.popup_camera);
        albumItem = (LinearLayout) contentView.findViewById(R.id.popup_album);
        videoItem = (LinearLayout) contentView.findViewById(R.id.popup_video);
        videoFileItem = (LinearLayout) contentView.findViewById(R.id.video_file);

        cancelButton = (TextView) contentView.findViewById(R.id.popup_cancel);

        //修改标签文字
        if (!AppUtils.isBlank(takePhotoLabel)) {
            // The label is the row's second child, at index 1, so the layout must keep that child
            // order for this cast to hold.
            TextView tvLabel = (TextView) cameraItem.getChildAt(1);
            tvLabel.setText(takePhotoLabel);
        }
        if (!AppUtils.isBlank(photoAlbumLabel)) {
            TextView tvLabel = (TextView) albumItem.getChildAt(1);
            tvLabel.setText(photoAlbumLabel);
        }
        // 取消按钮
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (dismissCallback != null) {
                    dismissCallback.onRefresh();
                }
            }
        });

        // 设置按钮监听
        albumItem.setOnClickListener(itemClick);
        // One listener handles all four rows, so it must tell them apart by the clicked view. The
        // popup stays open unless that listener dismisses it.
        cameraItem.setOnClickListener(itemClick);
        videoItem.setOnClickListener(itemClick);
        videoFileItem.setOnClickListener(itemClick);

        // 设置弹出窗口的特性
        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The sheet's top within the full content view. An ACTION_UP above that line
                // closes the popup.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }

                // Every touch on the content view is consumed, whether or not it closes the popup.
                return true;
            }
        });
    }

    /**
     * Video mode shows the two video rows and hides camera and album, and the other mode does the
     * reverse.
     */
    private void setVideoMode(boolean videoMode) {
        if (videoMode) {
            videoItem.setVisibility(View.VISIBLE);
            videoFileItem.setVisibility(View.VISIBLE);
            cameraItem.setVisibility(View.GONE);
            albumItem.setVisibility(View.GONE);
        } else {
            videoItem.setVisibility(View.GONE);
            videoFileItem.setVisibility(View.GONE);
            cameraItem.setVisibility(View.VISIBLE);
            albumItem.setVisibility(View.VISIBLE);
        }
    }

    public void setDismissCallback(RefreshListener listener) {
        this.dismissCallback = listener;
    }

    /**
     * Sets which rows show and then shows the popup. This is the only path that applies a mode.
     */
    public void showAtLocationWithMode(View parent, boolean videoMode, int gravity,
                                       int x, int y) {
        setVideoMode(videoMode);
        showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims after showing, and dismiss restores alpha to 1.
        setBackgroundAlpha(0.6f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1f);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        lp.alpha = bgAlpha;

        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 0x00000002
        }

        activity.getWindow().setAttributes(lp);
    }
}
