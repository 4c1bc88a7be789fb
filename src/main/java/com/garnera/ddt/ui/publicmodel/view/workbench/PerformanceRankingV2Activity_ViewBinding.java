/*
 * Binds PerformanceRankingV2Activity's annotated fields to views in its layout, and routes four
 * clickable areas to the activity's single onClick. The constructor assigns the ten view fields,
 * then attaches a listener to the back button and to the date, area and MOB filter areas. unbind
 * reverses both steps and clears the target. A repeated unbind therefore throws, and the views no
 * longer call into the activity afterwards.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PerformanceRankingV2Activity_ViewBinding<T extends PerformanceRankingV2Activity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here only so that unbind can detach their listeners.
   */
  private View viewTitleLeftCustom;

  private View viewRankingDateLayout;

  private View viewRankingAreaLayout;

  private View viewRankingDanLayout;

  @UiThread
  public PerformanceRankingV2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local view variable is reused for each of the four click targets in turn.
    View view;
    // findRequiredViewAsType throws if an id is missing from the layout, so binding fails fast
    // instead of leaving a field null.
    target.rankingDateText = Utils.findRequiredViewAsType(source, R.id.ranking_date_text, "field 'rankingDateText'", TextView.class);
    target.rankingAreaText = Utils.findRequiredViewAsType(source, R.id.ranking_area_text, "field 'rankingAreaText'", TextView.class);
    target.rankingDanText = Utils.findRequiredViewAsType(source, R.id.ranking_dan_text, "field 'rankingDanText'", TextView.class);
    target.tableContain = Utils.findRequiredViewAsType(source, R.id.table_contain, "field 'tableContain'", LinearLayout.class);
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", LinearLayout.class);
    target.alphaBg = Utils.findRequiredViewAsType(source, R.id.alpha_bg, "field 'alphaBg'", RelativeLayout.class);
    target.myRanking = Utils.findRequiredViewAsType(source, R.id.my_ranking, "field 'myRanking'", TextView.class);
    target.myRankingLayout = Utils.findRequiredViewAsType(source, R.id.my_ranking_layout, "field 'myRankingLayout'", LinearLayout.class);
    target.myRankingNotice = Utils.findRequiredViewAsType(source, R.id.my_ranking_notice, "field 'myRankingNotice'", TextView.class);
    // The description string names the onClick method and is used only in the error that
    // findRequiredView throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in too quickly after one
    // another. Every handler forwards to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_date_layout, "method 'onClick'");
    viewRankingDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_area_layout, "method 'onClick'");
    viewRankingAreaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_dan_layout, "method 'onClick'");
    viewRankingDanLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankingDateText = null;
    target.rankingAreaText = null;
    target.rankingDanText = null;
    target.tableContain = null;
    target.titleTextCustom = null;
    target.selectView = null;
    target.alphaBg = null;
    target.myRanking = null;
    target.myRankingLayout = null;
    target.myRankingNotice = null;

    // Removing the listeners stops anonymous listeners that capture target from calling into the
    // activity after unbind.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewRankingDateLayout.setOnClickListener(null);
    viewRankingDateLayout = null;
    viewRankingAreaLayout.setOnClickListener(null);
    viewRankingAreaLayout = null;
    viewRankingDanLayout.setOnClickListener(null);
    viewRankingDanLayout = null;

    // Cleared last, so that the null check above can detect a second call.
    this.target = null;
  }
}
