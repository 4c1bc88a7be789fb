/*
 * Connects PreAuditActivityV2's annotated fields to the views in its layout and forwards clicks on
 * six views to onViewClicked. The constructor looks up each id in the source view, casts the view
 * and assigns it to the target. It also keeps each clicked view in a private field so that unbind
 * can later remove the listeners and drop every reference. unbind may run once; a second call
 * throws.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PreAuditActivityV2_ViewBinding<T extends PreAuditActivityV2> implements Unbinder {
  /**
   * Set to null in unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can detach this view's listener; the target has no field for the city,
   * type or firstPlate views.
   */
  private View viewTitleLeftCustom;

  private View viewCity;

  private View viewTitleRightCustom;

  private View viewTvNext;

  private View viewType;

  private View viewFirstPlate;

  @UiThread
  public PreAuditActivityV2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'mTitleLeftCustom' and method 'onViewClicked'");
    target.mTitleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'mTitleLeftCustom'", TextView.class);
    viewTitleLeftCustom = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // A double tap therefore cannot, for example, open two Car300Activity screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'mTitleRightCustom' and method 'onViewClicked'");
    target.mTitleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'mTitleRightCustom'", TextView.class);
    viewTitleRightCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'mTypeText'", TextView.class);
    target.mFirstPlateText = Utils.findRequiredViewAsType(source, R.id.firstPlate_text, "field 'mFirstPlateText'", TextView.class);
    target.mMileageEdit = Utils.findRequiredViewAsType(source, R.id.mileage_edit, "field 'mMileageEdit'", EditText.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'mLayoutMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTooLow = Utils.findRequiredViewAsType(source, R.id.toolow, "field 'mTooLow'", TextView.class);
    // city, type and firstPlate serve only as click targets, so they are looked up without a cast
    // or a target field.
    view = Utils.findRequiredView(source, R.id.city, "method 'onViewClicked'");
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "method 'onViewClicked'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firstPlate, "method 'onViewClicked'");
    viewFirstPlate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here rather than failing on the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftCustom = null;
    target.mTitleTextCustom = null;
    target.mTitleRightCustom = null;
    target.mCityText = null;
    target.mTypeText = null;
    target.mFirstPlateText = null;
    target.mMileageEdit = null;
    target.mTvValue = null;
    target.mLayoutMoney = null;
    target.mTvNext = null;
    target.mTooLow = null;

    // Listeners are removed before the references are dropped, so the retained views no longer
    // call into the target.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewTitleRightCustom.setOnClickListener(null);
    viewTitleRightCustom = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewFirstPlate.setOnClickListener(null);
    viewFirstPlate = null;

    this.target = null;
  }
}
