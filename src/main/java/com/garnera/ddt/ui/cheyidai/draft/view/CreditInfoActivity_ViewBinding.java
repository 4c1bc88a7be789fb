/*
 * Connects a CreditInfoActivity to its inflated layout. The constructor fills five of the
 * activity's view fields by id and sends clicks from five rows to the activity's onViewClicked. It
 * keeps each clickable view in a private field so unbind can remove its listener. unbind clears
 * those fields and listeners and may succeed only once, because a second call throws.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CreditInfoActivity_ViewBinding<T extends CreditInfoActivity> implements Unbinder {
  /**
   * unbind nulls target at its end, and the null check at the top of unbind relies on this.
   */
  protected T target;

  private View viewTitleLeftCustom;

  private View viewCreditAuthorization;

  private View viewCentralBankCredit;

  private View viewFieldSurveyData;

  private View viewNextStep;

  /**
   * Required lookups throw IllegalStateException when an id is absent from the layout or its view
   * has an incompatible class, so the layout and the activity's field types must agree.
   */
  @UiThread
  public CreditInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.infoAuth = Utils.findRequiredViewAsType(source, R.id.info_auth, "field 'infoAuth'", ImageView.class);
    target.creditAuthorizationText = Utils.findRequiredViewAsType(source, R.id.credit_authorization_text, "field 'creditAuthorizationText'", TextView.class);
    target.centralBankCreditText = Utils.findRequiredViewAsType(source, R.id.central_bank_credit_text, "field 'centralBankCreditText'", TextView.class);
    target.fieldSurveyDataText = Utils.findRequiredViewAsType(source, R.id.field_survey_data_text, "field 'fieldSurveyDataText'", TextView.class);
    // All five rows, next_step included, forward to onViewClicked, where a switch on the view id
    // picks the action. A new row whose id is not in that switch reaches its default branch and
    // does nothing.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeftCustom = view;
    // The debouncing listener drops clicks that arrive before the next frame after a handled
    // click. Its gate is shared with the other rows' listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_authorization, "method 'onViewClicked'");
    viewCreditAuthorization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.central_bank_credit, "method 'onViewClicked'");
    viewCentralBankCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.field_survey_data, "method 'onViewClicked'");
    viewFieldSurveyData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.infoAuth = null;
    target.creditAuthorizationText = null;
    target.centralBankCreditText = null;
    target.fieldSurveyDataText = null;

    // Each listener captures target, so a view left holding one would keep the activity reachable
    // after unbind.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewCreditAuthorization.setOnClickListener(null);
    viewCreditAuthorization = null;
    viewCentralBankCredit.setOnClickListener(null);
    viewCentralBankCredit = null;
    viewFieldSurveyData.setOnClickListener(null);
    viewFieldSurveyData = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;

    this.target = null;
  }
}
