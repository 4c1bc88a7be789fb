/*
 * Hosts a web page in a WebView with a green status bar and header, a back button and a right
 * button. onCreate configures the WebView, exposes WebAppBridge to page scripts as "app", and
 * loads the url extra or, without one, me.html from the app's files directory. Back walks the
 * WebView history before finishing, and initData registers the activity in H5ActivityStack.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.H5ActivityStack;
import com.garnera.ddt.jsbridge.AppWebViewClient;
import com.garnera.ddt.jsbridge.TitleBarHandler;
import com.garnera.ddt.jsbridge.WebAppBridge;
import com.garnera.ddt.jsbridge.WebViewConfigurator;
import com.garnera.ddt.callback.OnCompleteListener;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.StatusBarUtils;

public class HTTPActivity extends BaseActivity implements OnCompleteListener {

    private WebView webView;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_http);

        // The status bar and the header use the same color, so the two read as one bar.
        int colorResource = getResources().getColor(R.color.xf_green);
        StatusBarUtils.setStatusBarColor(this,colorResource);
        //状态栏和标题栏颜色同步
        View inFront = findViewById(R.id.headview);
        inFront.setVisibility(View.VISIBLE);
        inFront.setBackgroundColor(colorResource);
        final TextView head = (TextView) findViewById(R.id.head);
        ((TextView)findViewById(R.id.but_back)).setOnClickListener(this);
        final TextView right = (TextView) findViewById(R.id.but_right);
        right.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webView);
        WebViewConfigurator.configure(this,webView);
        webView.addJavascriptInterface(new WebAppBridge(this,new TitleBarHandler(this, webView)), "app");
        // The client receives true when the intent carries no title extra at all.
        webView.setWebViewClient(new AppWebViewClient(this, !getIntent().hasExtra("title")));

        // Title cases: a non-blank extra is shown as a fixed title; a blank extra makes the header
        // follow each page's non-empty title; no extra leaves the header as the layout sets it.
        if (getIntent().hasExtra("title")) {
            String title = getIntent().getStringExtra("title");
            if (!AppUtils.isBlank(title)) {
                head.setText(title);
            } else {
                webView.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (!TextUtils.isEmpty(title)) {
                            head.setText(title);
                        }
                    }
                });
            }
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // Without a url extra, the page is loaded from wx2/me.html under getFilesDir().
            webView.loadUrl("file://" + getFilesDir() + "/wx2/me.html");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.but_right:
            // Runs worf.web.rightClick() in the current page, so the page itself handles the right
            // button.
            webView.loadUrl("javascript:worf.web.rightClick()");
            break;
        case R.id.but_back:
            onBackPressed();
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first; the activity closes only when there is no page
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
    }

    @Override
    public void initData() {
        H5ActivityStack.getInstance().push(this);//把当前Activity压入栈
        
        
    }

  @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown, so it is released together with
        // the activity.
        webView.destroy();
    }

    /**
     * 关闭Activity
     */
    @Override
    public void onFinish() {
        // Closes this page when the completion callback fires.
        HTTPActivity.this.finish();
    }
}
