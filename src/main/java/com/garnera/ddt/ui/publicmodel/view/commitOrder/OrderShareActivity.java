/*
 * Builds a shareable image card for a completed loan order and lets the user send it to WeChat or
 * save it to the device's image store. initListener fills the card's texts from a serializable
 * "data" extra and draws a QR code from shareUrl, which initView sets, so the QR code depends on
 * initView having run first. initParams sizes the card and its icon to the screen width, and
 * initData registers the WeChat client that shareToWeChat uses. Both the share path and the save
 * path draw their image from captureShareView, which snapshots the card as it is currently laid
 * out.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.NewOrderDetailBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.QrCodeUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.CircleImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.google.zxing.WriterException;

public class OrderShareActivity extends BaseActivity {

    //二维码链接
    private static final String defaultShareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.garnera.nxhd";
    //分享图片名字
    private static final String shareImageName = "share_img.png";
    //分享图片存放文件夹
    private static final String shareImageDir = Environment.getExternalStorageDirectory()
            + File.separator + "ddt" + File.separator + "share" + File.separator;


    @BindView(R.id.order_share_icon)
    CircleImageView orderShareIcon;
    @BindView(R.id.order_share_detail)
    TextView orderShareDetail;
    @BindView(R.id.order_share_money)
    TextView orderShareMoney;
    @BindView(R.id.order_share_type)
    TextView orderShareType;
    @BindView(R.id.order_share_period)
    TextView orderSharePeriod;
    @BindView(R.id.order_share_date)
    TextView orderShareDate;
    @BindView(R.id.share_view)
    LinearLayout shareView;
    @BindView(R.id.order_share_qr)
    ImageView orderShareQr;
    /**
     * WeChat client created in initData; shareToWeChat dereferences it, so it must be set before
     * any share button is handled.
     */
    private IWXAPI wxApi;

    /**
     * Content encoded into the QR image; assigned from defaultShareUrl in initView and read in
     * initListener.
     */
    private String shareUrl;
    /**
     * Order details from the launching intent; when the extra is absent this stays null and the
     * card's texts are left as the layout defines them.
     */
    private NewOrderDetailBean.DataBean.ExtraDataBean extraData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the card's views are already inflated
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_order_share);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        shareUrl=defaultShareUrl;
    }

    @Override
    public void initParams() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shareView.getLayoutParams();
        // Height keeps a 1125:1644 width-to-height ratio with integer division; a 1080 px wide
        // screen gives 1080 * 1644 / 1125 = 1578 px.
        params.width = (int) AppUtils.getScreenWidth();
        params.height = params.width * 1644 / 1125;
        shareView.setLayoutParams(params);
        int iconWidth = 0;
        int widthPixels = (int) AppUtils.getScreenWidth();
        // Three width bands choose icon and text sizes (text sizes are in sp): up to 480 px gives
        // 40dp, 14 and 20; 481 to 720 px gives 55dp, 15 and 23; above 720 px gives 70dp, 16 and
        // 26. A 720 px screen falls in the middle band.
        if (widthPixels <= 480) {
            iconWidth = AppUtils.dpToPx(40);
            orderShareDetail.setTextSize(14);
            orderShareMoney.setTextSize(20);
        } else if (widthPixels > 480 && widthPixels <= 720) {
            iconWidth = AppUtils.dpToPx(55);
            orderShareDetail.setTextSize(15);
            orderShareMoney.setTextSize(23);
        } else if (widthPixels > 720) {
            iconWidth = AppUtils.dpToPx(70);
            orderShareDetail.setTextSize(16);
            orderShareMoney.setTextSize(26);
        }
        // The params variable is reused for the icon, and width and height are given the same
        // value.
        params = (LinearLayout.LayoutParams) orderShareIcon.getLayoutParams();
        params.width = iconWidth;
        params.height = iconWidth;
        orderShareIcon.setLayoutParams(params);
    }

    @Override
    public void initData() {
        // The third argument turns on signature checking, and the same ID is passed to
        // registerApp.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initListener() {
        extraData = (NewOrderDetailBean.DataBean.ExtraDataBean) getIntent().getSerializableExtra("data");
        if(extraData !=null){
            // The last argument is the drawable shown when the icon cannot be loaded.
            AppUtils.loadImage(this, orderShareIcon, extraData.getIcon(), R.drawable.login_manager_sel);
            orderShareDetail.setText("恭喜【" + extraData.getUserName() + "】，为客户成功贷款");
            orderShareMoney.setText(extraData.getLoanQuota());
            orderShareType.setText(extraData.getLoanType());
            orderSharePeriod.setText(extraData.getLoanPeriod()+"期");
            orderShareDate.setText(extraData.getUpdateTime());
        }

        try {
            // The QR image is 70dp in size; the view is hidden both when no bitmap comes back and
            // when encoding throws WriterException, so the card never shows an empty QR slot.
            Bitmap bitmap = QrCodeUtils.createQrBitmap(shareUrl, AppUtils.getInstance().dpToPx(70));
            if (bitmap != null) {
                orderShareQr.setVisibility(View.VISIBLE);
                orderShareQr.setImageBitmap(bitmap);
            }else {
                orderShareQr.setVisibility(View.GONE);
            }
        } catch (WriterException e) {
            orderShareQr.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }


    /**
     * Switches on shareView's drawing cache, builds a bitmap from the cached image with
     * Bitmap.createBitmap, and only then switches the cache off again.
     */
    private Bitmap captureShareView() {
        shareView.setDrawingCacheEnabled(true);
        Bitmap cacheBitmap = shareView.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        shareView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Writes the snapshot as a PNG to a fixed file name, so each save replaces the last one, and
     * then adds it to the system image store. The finally block closes the stream even if compress
     * or flush throws; an IOException reaches onViewClicked.
     */
    public void saveImageToAlbum() throws IOException {
        Bitmap bitmap = captureShareView();
        if (bitmap != null) {
            File dir = new File(shareImageDir);
            // mkdirs creates the whole directory chain when any part is missing.
            if (!dir.exists()) dir.mkdirs();
            File file = new File(shareImageDir + shareImageName);//图片所在路径文件夹+share_img.png
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // The quality value has no effect on PNG output, because PNG compression is
                // lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Inserts the written file into MediaStore's images with a fixed title and
            // description.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "title", "description");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + shareImageDir));
            sendBroadcast(intent);
            showToast("图片已保存！");
        } else {
            showToast("保存图片错误！");
        }
    }


    /**
     * 分享到微信或朋友圈
     *
     * @param mTargetScene WXSceneSession/WXSceneTimeline
     */
    private void shareToWeChat(int mTargetScene) {
        // The full snapshot becomes the message's image and a 60x60 filtered copy becomes its
        // thumbnail. The thumbnail is scaled before bmp is recycled, because a recycled bitmap can
        // no longer be read.
        Bitmap bmp = captureShareView();   //获取要分享的view的Bitmap
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
        bmp.recycle();
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends to a chat and WXSceneTimeline posts to Moments; onViewClicked picks
        // which one.
        req.scene = mTargetScene;
        CustomToast.getInstance().showMessage("正在打开微信，请稍后");
        wxApi.sendReq(req);
    }


    /**
     * An IOException from saving is only printed, so a failed save shows neither toast.
     */
    @OnClick({R.id.order_share_close, R.id.order_share_wechat, R.id.order_share_friends, R.id.order_share_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_share_close:
                finish();
                break;
            case R.id.order_share_wechat:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.order_share_friends:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.order_share_album:
                try {
                    saveImageToAlbum();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
