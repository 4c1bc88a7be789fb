/*
 * Links the activity's annotated fields to views in the layout by id. The back and date icons get
 * listeners that pass taps to the activity's onClick and ignore rapid repeated taps. unbind nulls
 * every field and removes both listeners, and calling it a second time throws.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.garnera.ddt.R;

public class CommissionPieChartActivity_ViewBinding<T extends CommissionPieChartActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View viewTitleLeftCustom;

  private View viewDateSelect;

  @UiThread
  public CommissionPieChartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    View view;
    // The same view fills the field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_select, "field 'dateSelect' and method 'onClick'");
    target.dateSelect = Utils.castView(view, R.id.date_select, "field 'dateSelect'", ImageView.class);
    viewDateSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commissionNotice = Utils.findRequiredViewAsType(source, R.id.commission_notice, "field 'commissionNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.pieChart = null;
    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.dateText = null;
    target.commission = null;
    target.dateSelect = null;
    target.commissionNotice = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewDateSelect.setOnClickListener(null);
    viewDateSelect = null;

    this.target = null;
  }
}
