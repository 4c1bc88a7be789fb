/*
 * Default BaseView built on a Context. Toasts go through the CustomToast singleton, and both
 * progress methods share a single LoadingDialog that is created on first use and then reused.
 */
package com.garnera.ddt.base;

import android.content.Context;
import android.view.View;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.dialog.LoadingDialog;

public class BaseViewImpl implements BaseView {

    /**
     * Created by showProgress or showProgressWithMessage on first call, so dismissProgress before
     * either of them does nothing.
     */
    private LoadingDialog progressDialog;
    private Context context;

    public BaseViewImpl(Context context) {
        this.context = context;
    }

    @Override
    public void showToast(String msg) {
        CustomToast.getInstance().showMessage(msg);
    }

    @Override
    public void showToast(int resId) {
        // The resource is resolved with the constructor's context, so that context must still be
        // usable.
        CustomToast.getInstance().showMessage(context.getString(resId));
    }

    @Override
    public void showProgress() {
        if (progressDialog == null)
            progressDialog = new LoadingDialog(context, R.style.CustomProgressDialog);

        progressDialog.show();
    }

    @Override
    public void showProgressWithMessage(String text) {
        if (progressDialog == null)
            progressDialog = new LoadingDialog(context, R.style.CustomProgressDialog);

        // The notice is set before show, so the dialog appears with the text already in place.
        progressDialog.showNotice(text);
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showSoftKeyboard(View anchor) {
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onResume2() {
    }

}
