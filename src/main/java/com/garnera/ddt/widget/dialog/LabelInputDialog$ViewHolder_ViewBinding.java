/*
 * Binds the close image, label text field and save button of the label-input layout into a
 * LabelInputDialog.ViewHolder. unbind clears the three fields and then the target, so a second
 * unbind throws.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class LabelInputDialog$ViewHolder_ViewBinding<T extends LabelInputDialog.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LabelInputDialog$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type, e.g. an input_label_edittext that is not an EditText.
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
        target.inputLabelEdittext = Utils.findRequiredViewAsType(source, R.id.input_label_edittext, "field 'inputLabelEdittext'", EditText.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.closeBtn = null;
        target.inputLabelEdittext = null;
        target.saveBtn = null;

        this.target = null;
    }
}
