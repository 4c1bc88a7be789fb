package com.garnera.ddt.ui.publicmodel.view;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;

import com.garnera.ddt.R;

public class GuideActivity$ViewHolder_ViewBinding<T extends GuideActivity.ViewHolder> implements Unbinder {
  protected T target;

  @an
  public GuideActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.guideBorrow = e.b(source, R.id.guide_borrow, "field 'guideBorrow'", TextView.class);
    target.guideManager = e.b(source, R.id.guide_manager, "field 'guideManager'", TextView.class);
    target.guideExperience = e.b(source, R.id.guide_experience, "field 'guideExperience'", TextView.class);
  }

  @Override
  @i
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.guideBorrow = null;
    target.guideManager = null;
    target.guideExperience = null;

    this.target = null;
  }
}
