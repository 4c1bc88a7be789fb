/*
 * Connects PunchTheClockActivity's annotated view fields to the views in its layout and routes
 * clicks on the back, calendar and commit views to the activity's onClick. The constructor looks
 * up every view by id and throws if one is missing or of the wrong type; unbind reverses all of it
 * and may be called only once.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class PunchTheClockActivity_ViewBinding<T extends PunchTheClockActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewTitleLeftCustom;

  private View viewTitleRightCustom;

  private View viewPunchCommit;

  @UiThread
  public PunchTheClockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looking up the plain View first and casting second keeps the View for the listener while the
    // field gets the TextView.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    viewTitleLeftCustom = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on commit does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.punchDate = Utils.findRequiredViewAsType(source, R.id.punch_date, "field 'punchDate'", TextView.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employee_name, "field 'employeeName'", TextView.class);
    target.employeeCompany = Utils.findRequiredViewAsType(source, R.id.employee_company, "field 'employeeCompany'", TextView.class);
    target.employeePosition = Utils.findRequiredViewAsType(source, R.id.employee_position, "field 'employeePosition'", TextView.class);
    target.employeeIcon = Utils.findRequiredViewAsType(source, R.id.employee_icon, "field 'employeeIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    viewTitleRightCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.punch_commit, "field 'punchCommit' and method 'onClick'");
    target.punchCommit = Utils.castView(view, R.id.punch_commit, "field 'punchCommit'", TextView.class);
    viewPunchCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.punchList = Utils.findRequiredViewAsType(source, R.id.punch_list, "field 'punchList'", ListView.class);
    target.emptyRecord = Utils.findRequiredViewAsType(source, R.id.empty_record, "field 'emptyRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.punchDate = null;
    target.employeeName = null;
    target.employeeCompany = null;
    target.employeePosition = null;
    target.employeeIcon = null;
    target.titleRightCustom = null;
    target.punchCommit = null;
    target.punchList = null;
    target.emptyRecord = null;

    // Clearing each listener drops its reference to the activity, which the anonymous listeners
    // captured as target.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewTitleRightCustom.setOnClickListener(null);
    viewTitleRightCustom = null;
    viewPunchCommit.setOnClickListener(null);
    viewPunchCommit = null;

    this.target = null;
  }
}
