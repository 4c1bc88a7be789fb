/*
 * Keeps one process-wide toast with a custom layout, built once with the app context from
 * AppUtils, and shows a given message in it.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garnera.ddt.R;
import com.garnera.ddt.util.AppUtils;

public class CustomToast extends Toast {

    private TextView messageView;
    private static CustomToast instance;

    private CustomToast(Context context) {
        super(context);
        initView(context);
    }
    /**
     * Synchronized so concurrent first calls create only one toast; later calls get the same
     * toast, so each showMessage rewrites its one text view.
     */
    public static synchronized CustomToast getInstance() {
        if (instance == null) {
            instance = new CustomToast(AppUtils.getInstance().getAppContext());
        }
        return instance;
    }
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.custom_toast_view, null);

        messageView = (TextView) view.findViewById(R.id.toast_custom_msg);
        setGravity(Gravity.BOTTOM, 0, AppUtils.getInstance().dpToPx(80));
        setDuration(Toast.LENGTH_SHORT);
        setView(view);
    }

    /**
     * Show a message
     */
    public void showMessage(String message) {
        // The text goes into the shared view before show, so a new message replaces whatever the
        // toast displayed last.
        messageView.setText(message);
        show();
    }
}
