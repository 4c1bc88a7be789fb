/*
 * Invite screen: initListener asks the presenter for invite data, and the success callback stores
 * it and shows the share URL as a QR code. The next button then shares that URL as a web link to
 * the WEIXIN platform through the Umeng share SDK. The presenter reports back through
 * onInviteColleaguesSuccess or onInviteColleaguesFail, and only success sets inviteData, which
 * sharing depends on. onActivityResult forwards results to UMShareAPI so the share SDK can finish
 * the platform's round trip.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.InviteColleaguesBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.InviteColleaguesManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.InviteColleaguesContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.InviteColleaguesPresenterCompl;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.QrCodeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import com.google.zxing.WriterException;

/**
 * 邀请同行界面
 */
public class InviteColleaguesActivity extends BaseActivity<InviteColleaguesPresenterCompl, InviteColleaguesManager> implements InviteColleaguesContact.IView {


    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.vcode)
    ImageView vcode;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.activity_invite_colleagues)
    LinearLayout activityInviteColleagues;

    /**
     * Null until the first successful load; while it is null the next button does nothing.
     */
    InviteColleaguesBean inviteData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it exists when the base class's onCreate
        // runs.
        setContentView(R.layout.activity_invite_colleagues);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        initTitle();
    }

    private void initTitle() {
        titleTextCustom.setText("邀请同行");
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.next_btn:
                // nothing to share until the invite data has loaded
                if (inviteData == null) {
                    break;
                }
                DebugLog.warn(logTag, "getShareUrl = " + inviteData.getData().getShareUrl());
                // The link thumbnail is the app's icon drawable, and the title and description
                // carry the same text.
                UMImage umImage = new UMImage(this, R.drawable.icon);
                UMWeb web = new UMWeb(inviteData.getData().getShareUrl());
                web.setDescription("我有一个价值上亿的项目想找你谈谈，赶快点我查看吧~");
                web.setThumb(umImage);
                web.setTitle("我有一个价值上亿的项目想找你谈谈，赶快点我查看吧~");
                // The outcome of the share arrives at shareListener, which only logs it.
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, which handles results coming back from the sharing
        // platform's activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every callback only writes a log line under the tag "plat", so success, error and cancel all
     * look the same to the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            DebugLog.info("plat", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            DebugLog.info("plat", "onResult" + "--platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            DebugLog.info("plat", "onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            DebugLog.info("plat", "onCancel");
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Shows a loading indicator, then requests the invite data; each result callback below
        // calls stopRefreshing first.
        showLoading();
        presenter.getInviteColleagues();
    }

    @Override
    public void onInviteColleaguesSuccess(InviteColleaguesBean data) {
        stopRefreshing();
        inviteData = data;
        String content = data.getData().getShareUrl();
        Bitmap qrcode = null;
        try {
            // Encodes the share URL as a QR bitmap of size 250. If it throws WriterException, the
            // trace is printed, qrcode stays null and the image view is given null.
            qrcode = QrCodeUtils.createQrBitmap(content, 250);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        vcode.setImageBitmap(qrcode);
    }

    @Override
    public void onInviteColleaguesFail(String msg, int code) {
        stopRefreshing();
        // On failure inviteData keeps its previous value, so if it was null, sharing stays off.
        showToast(msg);
    }

    /**
     * Fetches a URL and decodes the response as a bitmap on the calling thread. Any exception is
     * printed and null is returned; this includes the ClassCastException thrown when the
     * connection is not an HttpURLConnection.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;

        try {
            URL mURL = new URL(url);
            URLConnection connection = mURL.openConnection();
            int length = ((HttpURLConnection) connection).getContentLength();


            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                // A positive Content-Length sizes the buffer; getContentLength returns -1 when the
                // length is unknown, which falls back to the default buffer size.
                BufferedInputStream stream = length > 0
                        ? new BufferedInputStream(input, length) : new BufferedInputStream(input);
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } finally {
                // Closes the raw stream even if decoding throws. On success the buffered wrapper
                // above has already closed it, and closing it again has no effect.
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
