/*
 * Binds a PlatformAuthActivity to views inside a source view. The constructor fills ten fields on
 * the activity with required views. It routes clicks on the title's left view and the commit
 * button to the activity's onClick. unbind clears those fields, detaches both listeners and drops
 * the activity, so a second call throws IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * 功能：机构认证 Activity的视图
 */

public class PlatformAuthActivity_ViewBinding<T extends PlatformAuthActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  private  View titleLeftCustomView;

  private View commitView;

  @UiThread
  public PlatformAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both stored as a field and given a listener. castView checks that it is a
    // TextView and fails with the description if it is not.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom =
        Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.employeeNumber = Utils.findRequiredViewAsType(source, R.id.employee_number, "field 'employeeNumber'",EditText.class);
    target.employeeCompany = Utils.findRequiredViewAsType(source, R.id.employee_company, "field 'employeeCompany'",TextView.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'companyLayout'", LinearLayout.class);
    target.noticeMsg = Utils.findRequiredViewAsType(source, R.id.notice_msg, "field 'noticeMsg'", TextView.class);
    // The commit button gets both a field and a click listener. Its clicks and the title's clicks
    // reach the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit =
        Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only stored, with no listener. Any id missing from the layout makes
    // findRequiredViewAsType throw.
    target.employeeNumberLayout = Utils.findRequiredViewAsType(source, R.id.employee_number_layout, "field 'employeeNumberLayout'", LinearLayout.class);
    target.employeeRole = Utils.findRequiredViewAsType(source, R.id.employee_role, "field 'employeeRole'", TextView.class);
    target.roleLayout = Utils.findRequiredViewAsType(source, R.id.role_layout, "field 'roleLayout'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind before it touches views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.employeeNumber = null;
    target.employeeCompany = null;
    target.companyLayout = null;
    target.noticeMsg = null;
    target.commit = null;
    target.employeeNumberLayout = null;
    target.employeeRole = null;
    target.roleLayout = null;

    // Only the two views given listeners in the constructor need detaching. The other views never
    // had a listener here.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
