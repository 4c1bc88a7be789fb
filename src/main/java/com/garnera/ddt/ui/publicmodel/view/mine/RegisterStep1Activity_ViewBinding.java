/*
 * Binds RegisterStep1Activity's fields to the views of its layout and routes clicks to
 * onViewClicked. Five ids get a debouncing click listener, and title_left_custom is clickable
 * without having a field. unbind nulls the seven fields, removes the five listeners and throws if
 * it is called again.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class RegisterStep1Activity_ViewBinding<T extends RegisterStep1Activity> implements Unbinder {
    protected T target;

    /**
     * Views that carry listeners are kept here so unbind can detach them after the fields are
     * cleared.
     */
    private View viewTitleLeftCustom;
    private View viewLoanBtn;
    private View viewLenderImage;
    private View viewLenderBtn;
    private View viewRegisterNext;

    @UiThread
    public RegisterStep1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.loanImage = Utils.findRequiredViewAsType(source, R.id.loan_image, "field 'loanImage'", ImageView.class);
        // findRequiredView throws if loan_btn is not in the layout, and castView throws if it is
        // not an ImageView.
        view = Utils.findRequiredView(source, R.id.loan_btn, "field 'loanBtn' and method 'onViewClicked'");
        target.loanBtn = Utils.castView(view, R.id.loan_btn, "field 'loanBtn'", ImageView.class);
        viewLoanBtn = view;
        // Each listener forwards the clicked view to onViewClicked, which chooses its action by
        // switching on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lender_image is both a field and a click source, so it is found, cast and given a
        // listener like the buttons.
        view = Utils.findRequiredView(source, R.id.lender_image, "field 'lenderImage' and method 'onViewClicked'");
        target.lenderImage = Utils.castView(view, R.id.lender_image, "field 'lenderImage'", ImageView.class);
        viewLenderImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lender_btn, "field 'lenderBtn' and method 'onViewClicked'");
        target.lenderBtn = Utils.castView(view, R.id.lender_btn, "field 'lenderBtn'", ImageView.class);
        viewLenderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recommendPhone = Utils.findRequiredViewAsType(source, R.id.recommend_phone, "field 'recommendPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_next, "field 'registerNext' and method 'onViewClicked'");
        target.registerNext = Utils.castView(view, R.id.register_next, "field 'registerNext'", Button.class);
        viewRegisterNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // title_left_custom has no field in the activity; it is looked up only to attach the
        // listener and is stored only for unbind.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        viewTitleLeftCustom = view;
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
        // A null target means unbind already ran; the local copy is then used for clearing the
        // fields below.
        RegisterStep1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextCustom = null;
        target.loanImage = null;
        target.loanBtn = null;
        target.lenderImage = null;
        target.lenderBtn = null;
        target.recommendPhone = null;
        target.registerNext = null;

        // Listeners are removed through the saved views, which also releases the anonymous
        // listeners' hold on the activity.
        viewLoanBtn.setOnClickListener(null);
        viewLoanBtn = null;
        viewLenderImage.setOnClickListener(null);
        viewLenderImage = null;
        viewLenderBtn.setOnClickListener(null);
        viewLenderBtn = null;
        viewRegisterNext.setOnClickListener(null);
        viewRegisterNext = null;
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;

        // Clearing target last marks the binding as used up, so a second unbind hits the check
        // above.
        this.target = null;
    }
}
