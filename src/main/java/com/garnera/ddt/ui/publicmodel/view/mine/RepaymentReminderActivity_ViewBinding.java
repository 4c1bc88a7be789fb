/*
 * Connects RepaymentReminderActivity's six view fields to the views in the source layout and sends
 * clicks on six views to its onClick. The constructor looks up each view, casts it, stores it on
 * the activity and attaches a listener. unbind nulls those fields, detaches every listener and
 * clears target, so a second unbind throws. The views that take clicks are also kept here only so
 * unbind can reach them.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class RepaymentReminderActivity_ViewBinding<T extends RepaymentReminderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second call.
   */
  protected T target;

  private View viewTitleRightCustom;

  private View viewReminderDay;

  private View viewReminderTime;

  private View viewLateDays;

  private View viewReminderDelete;

  private View viewTitleLeftCustom;

  @UiThread
  public RepaymentReminderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title text gets no listener, so it is the only field here without a matching view kept
    // for unbind.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // findRequiredView throws when the id is absent from the layout; castView then throws if the
    // view is not a TextView, naming the field from the quoted text.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    viewTitleRightCustom = view;
    // The debouncing listener ignores clicks that come before its re-enable runs on the main
    // thread, so a rapid double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_day, "field 'reminderDay' and method 'onClick'");
    target.reminderDay = Utils.castView(view, R.id.reminder_day, "field 'reminderDay'", TextView.class);
    viewReminderDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_time, "field 'reminderTime' and method 'onClick'");
    target.reminderTime = Utils.castView(view, R.id.reminder_time, "field 'reminderTime'", TextView.class);
    viewReminderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.late_days, "field 'lateDays' and method 'onClick'");
    target.lateDays = Utils.castView(view, R.id.late_days, "field 'lateDays'", TextView.class);
    viewLateDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_delete, "field 'reminderDelete' and method 'onClick'");
    target.reminderDelete = Utils.castView(view, R.id.reminder_delete, "field 'reminderDelete'", TextView.class);
    viewReminderDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title back view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.reminderDay = null;
    target.reminderTime = null;
    target.lateDays = null;
    target.reminderDelete = null;

    // Each stored view drops its listener so it no longer references the activity through the
    // captured target.
    viewTitleRightCustom.setOnClickListener(null);
    viewTitleRightCustom = null;
    viewReminderDay.setOnClickListener(null);
    viewReminderDay = null;
    viewReminderTime.setOnClickListener(null);
    viewReminderTime = null;
    viewLateDays.setOnClickListener(null);
    viewLateDays = null;
    viewReminderDelete.setOnClickListener(null);
    viewReminderDelete = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;

    this.target = null;
  }
}
