/*
 * Frame layout that shows an error view with a retry area and calls back only when the network is
 * reachable. The constructor inflates and adds the error view, and setOnRetryListener then
 * attaches the click handler to the retry area.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garnera.ddt.R;
import com.garnera.ddt.util.AppUtils;

/**
 * 显示错误的自定义layout
 */

public class ErrorLayout extends FrameLayout {

    private LinearLayout retryArea;
    private FrameLayout errorView;
    private LayoutInflater inflater;
    private Context context;

    public ErrorLayout(Context context) {
        this(context, null);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        // Inflated without attaching so that its own layout params are kept, then added once as
        // the only child.
        errorView = (FrameLayout) inflater.inflate(R.layout.activity_error, this, false);
        retryArea = (LinearLayout) errorView.findViewById(R.id.error_linearlayout);
        addView(errorView);
    }

    /**
     * Each call replaces the previous click handler. When offline the listener is not called, and
     * a short toast asks the user to try again later.
     */
    public void setOnRetryListener(final OnRetryListener listener){
        retryArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkConnected(context))
                    listener.onRetry();
                else
                    Toast.makeText(context, "网络出错,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface OnRetryListener{
        void onRetry();

    }
}
