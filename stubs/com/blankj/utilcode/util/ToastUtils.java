/* Stand-in for Blankj utilcode (com.blankj:utilcode): the served build needs androidx, which cannot sit beside the support library; only the members the app calls. */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garnera.ddt.AppContext;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), text == null ? "null" : text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
