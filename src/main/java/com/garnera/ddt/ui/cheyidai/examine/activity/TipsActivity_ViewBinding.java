/*
 * Wires TipsActivity to its layout. Three views go straight into fields, iv_play is both stored as
 * ivPlay and made a click target, and the two title views also get listeners; all three forward to
 * onClick. unbind nulls the fields, detaches the three listeners and clears target, so a second
 * call throws.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class TipsActivity_ViewBinding<T extends TipsActivity> implements Unbinder {
    protected T target;

    private View viewIvPlay;
    private View viewTitleLeftCustom;
    private View viewTitleRightCustom;


    @UiThread
    public TipsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each lookup, while the View fields keep each clickable view for unbind.
        View vwin;
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
        target.linTipVideo = Utils.findRequiredViewAsType(source, R.id.lin_tip_video, "field 'linTipVideo'", LinearLayout.class);
        target.linTipPic = Utils.findRequiredViewAsType(source, R.id.lin_tip_pic, "field 'linTipPic'", LinearLayout.class);
        // The message names both the field and the method since one lookup serves both, and
        // castView checks that the view is an ImageView.
        vwin = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(vwin, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        viewIvPlay = vwin;
        // The debouncing listener makes a rapid double tap on play reach onClick once.
        vwin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        vwin = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        viewTitleLeftCustom = vwin;
        vwin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        vwin = Utils.findRequiredView(source, R.id.title_right_custom, "method 'onClick'");
        viewTitleRightCustom = vwin;
        vwin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.videoview = null;
        target.linTipVideo = null;
        target.linTipPic = null;
        target.ivPlay = null;

        // Removing the listeners drops their references to the activity before target is cleared.
        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewTitleRightCustom.setOnClickListener(null);
        viewTitleRightCustom = null;

        this.target = null;
    }
}
