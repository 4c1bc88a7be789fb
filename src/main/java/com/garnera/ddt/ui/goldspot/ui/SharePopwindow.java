/*
 * Full-screen popup built from the share_pop layout. Every tap on its outer area or on its buttons
 * goes through onClick, which tells the ShareCallback which target was chosen and then closes the
 * popup. Without a callback, a tap only closes it. toggleAt opens or closes it from an anchor
 * view.
 */
package com.garnera.ddt.ui.goldspot.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

public class SharePopwindow extends PopupWindow implements View.OnClickListener {
    private ShareCallback shareCallback;

    /**
     * Every clickable view uses this popup as its listener. Filling the screen lets the viewOut
     * area catch taps around the buttons, and focusable with outside touch enabled lets the popup
     * close when touched outside.
     */
    public SharePopwindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.share_pop, null);
        ViewHolder holder = new ViewHolder(view);
        holder.viewOut.setOnClickListener(this);
        holder.tvWechat.setOnClickListener(this);
        holder.tvWequ.setOnClickListener(this);
        holder.tvQq.setOnClickListener(this);
        holder.tvClose.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimAlpha);
    }

    /**
     * Showing places it at the bottom of the window that holds the given view, with no offset;
     * when it is already open it is closed instead.
     */
    public void toggleAt(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * viewOut and tvClose have no case, so tapping them just falls through to dismiss. Each branch
     * checks for a null callback before calling it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wechat:
                if (shareCallback != null) {
                    shareCallback.shareWechat();
                }
                break;
            case R.id.tv_wequ:
                if (shareCallback != null) {
                    shareCallback.shareWechatMoments();
                }
                break;
            case R.id.tv_qq:
                if (shareCallback != null) {
                    shareCallback.shareQq();
                }
                break;
        }
        SharePopwindow.this.dismiss();
    }

    /**
     * Holds the popup's views; the constructor binds them through Butter Knife, so the fields must
     * not be private.
     */
    static class ViewHolder {
        @BindView(R.id.view_out)
        View viewOut;
        @BindView(R.id.tv_wechat)
        TextView tvWechat;
        @BindView(R.id.tv_wequ)
        TextView tvWequ;
        @BindView(R.id.tv_qq)
        TextView tvQq;
        @BindView(R.id.tv_close)
        TextView tvClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
