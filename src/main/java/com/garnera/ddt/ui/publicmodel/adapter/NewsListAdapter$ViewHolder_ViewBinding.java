/*
 * Binds the four views of a NewsListAdapter.ViewHolder by id when constructed, and clears them in
 * unbind, which may run only once.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class NewsListAdapter$ViewHolder_ViewBinding<T extends NewsListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public NewsListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and puts the field name in the message.
        target.ivBannerPic = Utils.findRequiredViewAsType(source, R.id.iv_bannerPic, "field 'ivBannerPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Since target is nulled at the end of the first unbind, a second call fails here instead
        // of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBannerPic = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvComment = null;

        this.target = null;
    }
}
