/*
 * Connects a BusinessCardActivity to its layout. The constructor finds each required view in
 * source by id, stores it in the activity's fields, and wires five clickable views to
 * onViewClicked through debouncing listeners. Those five views are also kept here, so unbind can
 * remove their listeners. unbind sets every field to null and works only once.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class BusinessCardActivity_ViewBinding<T extends BusinessCardActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind; a null value marks the bindings as already released.
     */
    protected T target;
    /**
     * These five views are kept only so unbind can remove their click listeners.
     */
    private View titleLeftCustomView;
    private View titleRightCustomView;
    private View titleRigntIvView;
    private View loanCardPhoneView;
    private View btView;
    @UiThread
    public BusinessCardActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        View view;
        // If the id is missing, the description text, which names the field and the method, goes
        // into the exception thrown for it.
        view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'mTitleRightCustom' and method 'onViewClicked'");
        target.mTitleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'mTitleRightCustom'", TextView.class);
        titleRightCustomView = view;
        // The debouncing listener ignores a rapid repeat click, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_rignt_iv, "field 'mTitleRigntIv' and method 'onViewClicked'");
        target.mTitleRigntIv = Utils.castView(view, R.id.title_rignt_iv, "field 'mTitleRigntIv'", ImageView.class);
        titleRigntIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in a single call.
        target.mLoanCardHead = Utils.findRequiredViewAsType(source, R.id.loan_card_head, "field 'mLoanCardHead'", CircleImageView.class);
        target.mLoanCardSex = Utils.findRequiredViewAsType(source, R.id.loan_card_sex, "field 'mLoanCardSex'", ImageView.class);
        target.mLoanCardName = Utils.findRequiredViewAsType(source, R.id.loan_card_name, "field 'mLoanCardName'", TextView.class);
        target.mLoanCardYear = Utils.findRequiredViewAsType(source, R.id.loan_card_year, "field 'mLoanCardYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.loan_card_phone, "field 'mLoanCardPhone' and method 'onViewClicked'");
        target.mLoanCardPhone = Utils.castView(view, R.id.loan_card_phone, "field 'mLoanCardPhone'", TextView.class);
        loanCardPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoanCardWechat = Utils.findRequiredViewAsType(source, R.id.loan_card_wechat, "field 'mLoanCardWechat'", TextView.class);
        target.mLoanCardCompanyInfo = Utils.findRequiredViewAsType(source, R.id.loan_card_company_info, "field 'mLoanCardCompanyInfo'", LinearLayout.class);
        target.mLoanCardTaskInfo = Utils.findRequiredViewAsType(source, R.id.loan_card_work_info, "field 'mLoanCardTaskInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt, "field 'mBt' and method 'onViewClicked'");
        target.mBt = Utils.castView(view, R.id.bt, "field 'mBt'", Button.class);
        btView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title_left_custom has no field; it only gets a listener, which leads to the finish
        // branch of onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        titleLeftCustomView = view;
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
        // A second call throws, because the first call set target to null.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from holding these views after unbind.
        target.mTitleTextCustom = null;
        target.mTitleRightCustom = null;
        target.mTitleRigntIv = null;
        target.mLoanCardHead = null;
        target.mLoanCardSex = null;
        target.mLoanCardName = null;
        target.mLoanCardYear = null;
        target.mLoanCardPhone = null;
        target.mLoanCardWechat = null;
        target.mLoanCardCompanyInfo = null;
        target.mLoanCardTaskInfo = null;
        target.mBt = null;

        // Each listener holds target, so it is removed before the view reference is dropped.
        titleRightCustomView.setOnClickListener(null);
        titleRightCustomView = null;
        titleRigntIvView.setOnClickListener(null);
        titleRigntIvView = null;
        loanCardPhoneView.setOnClickListener(null);
        loanCardPhoneView = null;
        btView.setOnClickListener(null);
        btView = null;
        titleLeftCustomView.setOnClickListener(null);
        titleLeftCustomView = null;

        // Done last, so the null check above catches any later call.
        this.target = null;
    }
}
