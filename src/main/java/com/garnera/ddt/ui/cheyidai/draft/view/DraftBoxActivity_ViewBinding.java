/*
 * Connects DraftBoxActivity's bound fields and click handler to its layout. The constructor looks
 * up each required view and assigns the ten TextView fields. It also attaches a debouncing
 * listener to ten clickable views, all of which forward to target.onClick. unbind reverses this by
 * nulling the fields, detaching the listeners and dropping the target; calling it a second time
 * throws IllegalStateException.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * The type parameter lets the same binder serve subclasses of DraftBoxActivity.
 */
public class DraftBoxActivity_ViewBinding<T extends DraftBoxActivity> implements Unbinder {
  /**
   * Stays non-null until unbind runs; null marks that the bindings have been cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View titleLeftCustomView;

  private View draftPersonalView;

  private View draftHouseView;

  private View draftVehicleView;

  private View draftCompanyView;

  private View draftEnterpriseView;

  private View draftIncomeView;

  private View draftRelativesView;

  private View draftCarPhotoView;

  private View officialRecordView;

  @UiThread
  public DraftBoxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type;
    // the description string names the field in that error.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.draftPersonalProgress = Utils.findRequiredViewAsType(source, R.id.draft_personal_progress, "field 'draftPersonalProgress'", TextView.class);
    target.draftHouseProgress = Utils.findRequiredViewAsType(source, R.id.draft_house_progress, "field 'draftHouseProgress'", TextView.class);
    target.draftVehicleProgress = Utils.findRequiredViewAsType(source, R.id.draft_vehicle_progress, "field 'draftVehicleProgress'", TextView.class);
    target.draftCompanyProgress = Utils.findRequiredViewAsType(source, R.id.draft_company_progress, "field 'draftCompanyProgress'", TextView.class);
    target.draftEnterpriseProgress = Utils.findRequiredViewAsType(source, R.id.draft_enterprise_progress, "field 'draftEnterpriseProgress'", TextView.class);
    target.draftIncomeProgress = Utils.findRequiredViewAsType(source, R.id.draft_income_progress, "field 'draftIncomeProgress'", TextView.class);
    target.draftRelativesProgress = Utils.findRequiredViewAsType(source, R.id.draft_relatives_progress, "field 'draftRelativesProgress'", TextView.class);
    target.draftCarPhotoProgress = Utils.findRequiredViewAsType(source, R.id.draft_car_photo_progress, "field 'draftCarPhotoProgress'", TextView.class);
    target.user_no = Utils.findRequiredViewAsType(source, R.id.user_no, "field 'user_no'", TextView.class);
    // The local view is reused for each clickable id in turn.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start an
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view, and onClick's switch on its id chooses the
        // action.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_personal, "method 'onClick'");
    draftPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_house, "method 'onClick'");
    draftHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_vehicle, "method 'onClick'");
    draftVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_company, "method 'onClick'");
    draftCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_enterprise, "method 'onClick'");
    draftEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_income, "method 'onClick'");
    draftIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_relatives, "method 'onClick'");
    draftRelativesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_car_photo, "method 'onClick'");
    draftCarPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The official-record button leads to ExamineActivity and closes the draft box.
    view = Utils.findRequiredView(source, R.id.official_record, "method 'onClick'");
    officialRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and checking it for null makes a second unbind fail loudly
    // instead of dereferencing null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views.
    target.titleTextCustom = null;
    target.draftPersonalProgress = null;
    target.draftHouseProgress = null;
    target.draftVehicleProgress = null;
    target.draftCompanyProgress = null;
    target.draftEnterpriseProgress = null;
    target.draftIncomeProgress = null;
    target.draftRelativesProgress = null;
    target.draftCarPhotoProgress = null;
    target.user_no = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    draftPersonalView.setOnClickListener(null);
    draftPersonalView = null;
    draftHouseView.setOnClickListener(null);
    draftHouseView = null;
    draftVehicleView.setOnClickListener(null);
    draftVehicleView = null;
    draftCompanyView.setOnClickListener(null);
    draftCompanyView = null;
    draftEnterpriseView.setOnClickListener(null);
    draftEnterpriseView = null;
    draftIncomeView.setOnClickListener(null);
    draftIncomeView = null;
    draftRelativesView.setOnClickListener(null);
    draftRelativesView = null;
    draftCarPhotoView.setOnClickListener(null);
    draftCarPhotoView = null;
    officialRecordView.setOnClickListener(null);
    officialRecordView = null;

    // The target is cleared last, which marks this binder as unbound.
    this.target = null;
  }
}
