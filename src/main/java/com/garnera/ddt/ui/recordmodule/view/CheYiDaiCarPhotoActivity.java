/*
 * Collects vehicle photos for a draft, one per fixed camera angle across twelve tiles, and hands
 * the list of uploaded images back to the caller. initParams ties each tile to its index, sample
 * picture and angle name, then restores any uploaded images passed in through the launching
 * intent. Tapping an empty tile opens the image picker. The picked image is shown in the tile,
 * compressed on a background thread, and passed through the handler to the presenter, which
 * uploads it with a sub-type of the tile index plus one. Presenter callbacks update uploadImages
 * and the tile's badge, and the save button returns that list. A separate video path posts a file
 * with OkGo and drives a before, loading and after progress panel.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.garnera.ddt.R;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.examine.activity.TipsActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.recordmodule.impl.DraftImageModel;
import com.garnera.ddt.ui.recordmodule.presenter.FormalOrderContract;
import com.garnera.ddt.ui.recordmodule.presenter.FormalOrderPresenterImpl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.LogUtil;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as the view for FormalOrderContract. The presenter and model come from BaseActivity's
 * type parameters and are linked in initView, so upload results come back through the
 * FormalOrderView callbacks below.
 */
public class CheYiDaiCarPhotoActivity extends BaseActivity<FormalOrderPresenterImpl, DraftImageModel>
        implements FormalOrderContract.FormalOrderView {
    /**
     * Used both in the name of the local image folder and as the product code passed to
     * presenter.uploadImages.
     */
    public static final String PRODUCT_CODE = "9";
    /**
     * Base folder on external storage for compressed copies; initImageDir appends a product and
     * angle subfolder to it.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory()
            .getPath() + "/ddt" + File.separator + "image" + File.separator;
    public final static String CACHE_FLAG = "carphoto_cache_flag";
    public final static String MEDIA_TAG = "media-9";//图片标记
    /**
     * Request codes that let onActivityResult tell image picker results apart from video picker
     * results.
     */
    public final static int REQUEST_PICK_IMAGE = 999;
    public final static int REQUEST_PICK_VIDEO = 998;
    /**
     * These values serve as handler message codes and as panel states for showUploadState, where 0
     * means the idle "before" panel.
     */
    public final static int STATE_LOADING = 1;
    public final static int STATE_DONE = 2;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.prgbar_upload)
    ProgressBar prgbarUpload;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.iv_thumbnail_badge)
    ImageView ivThumbnailBadge;
    @BindView(R.id.tv_prg)
    TextView tvPrg;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rel_before)
    RelativeLayout relBefore;
    @BindView(R.id.rel_loading)
    RelativeLayout relLoading;
    @BindView(R.id.rel_after)
    RelativeLayout relAfter;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.video_upload_layout)
    LinearLayout videoUploadLayout;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Both lists are filled in initParams in tile order, so index i here, in imagePaths,
     * carExampleResIds and carAngleNames all refers to the same angle.
     */
    private List<ImageView> carImageViews = new ArrayList<>();
    private List<ImageView> badgeImageViews = new ArrayList<>();
    @BindView(R.id.photoview)
    PhotoView photoview;

    @BindView(R.id.car0)
    LinearLayout lin_car0;
    @BindView(R.id.car1)
    LinearLayout lin_car1;
    @BindView(R.id.car2)
    LinearLayout lin_car2;
    @BindView(R.id.car3)
    LinearLayout lin_car3;
    @BindView(R.id.car4)
    LinearLayout lin_car4;
    @BindView(R.id.car5)
    LinearLayout lin_car5;
    @BindView(R.id.car6)
    LinearLayout lin_car6;
    @BindView(R.id.car7)
    LinearLayout lin_car7;
    @BindView(R.id.car8)
    LinearLayout lin_car8;
    @BindView(R.id.car9)
    LinearLayout lin_car9;
    @BindView(R.id.car10)
    LinearLayout lin_car10;
    @BindView(R.id.car11)
    LinearLayout lin_car11;

    //图片存放路径
    private String photoDir;
    /**
     * A null entry means the tile has no picture yet, so tapping it opens the picker instead of
     * the popup menu.
     */
    private String[] imagePaths = new String[12];//各角度照片路径
    private int[] carExampleResIds = new int[]{R.drawable.car_1, R.drawable.car_2,
            R.drawable.car_3, R.drawable.car_4, R.drawable.car_5, R.drawable.car_6,
            R.drawable.car_7, R.drawable.car_8, R.drawable.car_9, R.drawable.car_10,
            R.drawable.car_11, R.drawable.car_12};
    /**
     * Holds thirteen names, but initParams reads only the first twelve because its loop runs over
     * the twelve tile layouts.
     */
    private String[] carAngleNames = new String[]{"车主与车辆合照", "车前45度照", "正后照",
            "后尾厢照", "主驾门叶照", "主驾驶侧照", "主驾驶正照", "左方向盘照", "右方向盘照", "后内饰照",
            "仪表盘照", "铭牌照", "车辆视频"};

    /**
     * Records which tile the pending picker, popup and upload belong to. It is set when a tile is
     * tapped and read later by onActivityResult, the handler and the presenter callbacks, so only
     * one selection is tracked at a time.
     */
    private int currentIndex;//当前请求照片

    /**
     * Incremented before each write, so a new file is numbered one past the largest number already
     * found on disk.
     */
    private int fileIndex = 0;//图片文件序号，initImageDir()中初始化
    /**
     * Used unless the intent carries a "prodType" extra.
     */
    private String prodType = "201";
    private String draftId;//草稿的id
    private PopupWindow popupWindow;
    /**
     * The list returned to the caller. It is seeded from the intent's "uploadImage" extra and
     * changed after each successful upload.
     */
    private ArrayList<ImageBaseBean> uploadImages;//已经上传的图片

    @BindView(R.id.tv_preview)
    TextView tvPreview;//预览按钮
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_photo);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Links this view and the model to the presenter; uploads report back only after this
        // call.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        // The order of this array fixes each angle's index: lin_car0 is index 0, shows
        // carAngleNames[0], and uploads with sub-type 1.
        LinearLayout[] carlayouts = {lin_car0, lin_car1, lin_car2, lin_car3, lin_car4,
                lin_car5, lin_car6, lin_car7, lin_car8, lin_car9, lin_car10, lin_car11};

        photoview.enable();
        photoview.setOnClickListener(this);

        titleTextCustom.setText("车辆照片");
        videoUploadLayout.setVisibility(View.GONE);
        tvNext.setText("保存");

        Intent intent = getIntent();
        draftId = intent.getStringExtra("draftId");
        if (intent.hasExtra("prodType")) {
            prodType = intent.getStringExtra("prodType");
        }
        uploadImages = new ArrayList<>();
        ArrayList<ImageBaseBean> tempImages = intent.getParcelableArrayListExtra("uploadImage");
        if (tempImages != null && tempImages.size() > 0) {
            uploadImages.addAll(tempImages);
        }
        for (int i = 0; i < carlayouts.length; i++) {
            ImageView ivCar = (ImageView) carlayouts[i].findViewById(R.id.iv_car);
            ImageView ivBadge = (ImageView) carlayouts[i].findViewById(R.id.iv_car_badge);
            ImageView ivCarEg = (ImageView) carlayouts[i].findViewById(R.id.iv_car_eg);
            TextView tvName = (TextView) carlayouts[i].findViewById(R.id.tv_car_angle);
            tvName.setText(carAngleNames[i]);
            // The tile index is stored under tag_first so onClick can tell which angle was tapped.
            // The sample image keeps its index in the plain tag for the same reason.
            ivCar.setTag(R.id.tag_first, i);
            ivCar.setOnClickListener(this);
            ivCarEg.setImageResource(carExampleResIds[i]);
            ivCarEg.setTag(i);
            ivCarEg.setOnClickListener(this);

            carImageViews.add(ivCar);
            badgeImageViews.add(ivBadge);
        }

        // Must run after the loop, since it indexes into carImageViews and badgeImageViews.
        restoreUploadedImages();//显示上次上传的图片
        // At this point currentIndex is still 0, so photoDir becomes IMAGE_DIR followed by "9-0/",
        // and later picks for every tile are written there.
        initImageDir();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({2131298046, 2131298149, 2131298137, 2131298156, 2131298132, 2131297178, 2131298145})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.tv_next:
                saveAndReturn();
                break;
            case R.id.iv_car:
                currentIndex = (int) v.getTag(R.id.tag_first);
                // An empty tile opens the picker. A filled tile opens the popup, which offers
                // viewing, picking again, or cancelling.
                if (imagePaths[currentIndex] == null) {
                    ImagePickActivity.start(CheYiDaiCarPhotoActivity.this, 1, 2, true, true, false, REQUEST_PICK_IMAGE);
                } else {
                    showPopupMenu();
                }
                break;
            case R.id.iv_car_eg:
                // Shows the tapped tile's sample drawable full screen in photoview; tapping
                // photoview hides it again.
                int tag = (int) v.getTag();
                photoview.setImageDrawable(getResources().getDrawable(carExampleResIds[tag]));
                photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.photoview:
                photoview.setVisibility(View.GONE);
                break;
            case R.id.tv_subtitle:
                startActivity(new Intent(this, TipsActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_preview:
                startActivity(new Intent(this, TipsActivity.class).putExtra("type", 1));
                break;
            case R.id.iv_del_upload:
                // Confirming cancels every OkGo request tagged with this activity, which includes
                // the video upload, and puts the panel back in state 0.
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int id) {
                        OkGo.getInstance().cancelTag(CheYiDaiCarPhotoActivity.this);
                        showUploadState(0);
                    }

                    @Override
                    public void onDialogDismiss(int id) {

                    }
                }, "确定取消本次上传？", "", "确定", "取消", 0, true);
                break;
            case R.id.tv_picture:
                // The popup actions act on currentIndex, which was set when the filled tile was
                // tapped.
                popupWindow.dismiss();
                AppUtils.loadImage(this, photoview, imagePaths[currentIndex], -1);
                photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_del:
                popupWindow.dismiss();
                // The popup shows this button as "re-upload"; it opens the picker again for the
                // same tile, with the sixth argument set to true here but false on the first pick.
                ImagePickActivity.start(CheYiDaiCarPhotoActivity.this, 1, 2, true, true, true, REQUEST_PICK_IMAGE);
                break;
            case R.id.tv_cancel_pop:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * 创建图片存放文件夹，若存在，则获取文件中最大的ID
     */
    private void initImageDir() {
        // For example, with currentIndex 0 and PRODUCT_CODE "9", photoDir is IMAGE_DIR + "9-0" +
        // separator.
        photoDir = IMAGE_DIR + PRODUCT_CODE + "-" + currentIndex + File.separator;
        File photoFileDir = new File(photoDir);
        if (!photoFileDir.exists()) {
            photoFileDir.mkdirs();
        } else {
            // Each file name is expected to be a number followed by ".jpg". Files 3.jpg and 7.jpg
            // leave fileIndex at 7, so the next image is saved as 8.jpg.
            String[] photoNames = photoFileDir.list();
            for (String name : photoNames) {
                int index = Integer.parseInt(name.replace(".jpg", ""));
                if (index > fileIndex) {
                    fileIndex = index;
                }
            }
        }
    }

    private void restoreUploadedImages() {
        if (uploadImages.size() > 0) {
            for (ImageBaseBean imageBaseBean : uploadImages) {
                if (!AppUtils.isBlank(imageBaseBean.getPath())) {
                    // Sub-types are numbered from 1, so subtracting one gives the tile index; for
                    // example, sub-type 3 maps to the third tile. Values outside 1 to 12 are
                    // skipped.
                    int subType = imageBaseBean.getSubType() - 1;
                    if (subType >= 0 && subType <= 11) {
                        AppUtils.loadImage(this, carImageViews.get(subType), imageBaseBean.getPath(), R.drawable.upload_div);
                        // tag_second marks the tile as holding an image, the same flag set after a
                        // fresh pick.
                        carImageViews.get(subType).setTag(R.id.tag_second, true);
                        imagePaths[subType] = imageBaseBean.getPath();
                        badgeImageViews.get(subType).setImageResource(R.drawable.already_uploaded_ic);
                    }
                }
            }
        } else {
            // The list is already empty here; it is replaced with a new empty list.
            uploadImages = new ArrayList<>();
        }
    }

    /**
     * 返回已上传的图片列表并关闭页面
     */
    private void saveAndReturn() {
        LogUtil.logError("==================  "+uploadImages.size());
        // Returns RESULT_OK with uploadImages under the key "upload_car_photo", whether or not any
        // upload happened.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("upload_car_photo", uploadImages));
        finish();
    }

    //压缩保存图片
    private void compressAndSaveImages(final ArrayList<ImageFile> files) {
        // Decoding and compression run off the UI thread. The thread sends STATE_LOADING first,
        // then STATE_DONE carrying the list of output files.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(STATE_LOADING);
                ArrayList<File> images = new ArrayList<>();
                for (ImageFile file : files) {
                    fileIndex++;
                    FileOutputStream fos = null;
                    String imagePath = "";
                    try {
                        // If decoding fails, imagePath stays "", and a File for that empty path is
                        // still added, so the output list has one entry per picked image.
                        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(file.getPath());
                        if (bitmap == null) {
                            showToast("获取图片出错！");
                        } else {
                            // The bitmap is compressed with a target of 1024.0F and written to
                            // photoDir followed by fileIndex and ".jpg".
                            byte[] data = BitmapUtil.compressToBytes(bitmap, 1024.0F);
                            imagePath = photoDir + fileIndex + ".jpg";
                            fos = new FileOutputStream(imagePath);
                            fos.write(data);// TODO: 写入的图片并不会清除
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        imagePath = "";
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // After an IOException, imagePath was reset to "", so this adds an empty-path
                    // File rather than a partly written one.
                    images.add(new File(imagePath));
                }
                //上传图片
                Message mes = handler.obtainMessage();
                mes.obj = images;
                mes.what = STATE_DONE;
                handler.sendMessage(mes);
            }
        }).start();
    }

    //压缩以及上传
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case STATE_LOADING:
                    showLoadingMessage("图片压缩中");
                    break;
                case STATE_DONE:
                    stopRefreshing();
                    // Only the first output file is uploaded. Its sub-type is currentIndex plus
                    // one, so tile 0 uploads as sub-type 1, which restoreUploadedImages maps back
                    // to tile 0.
                    ArrayList<File> tempFiles = (ArrayList<File>) msg.obj;
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(tempFiles.get(0).getPath()));
                    showLoadingMessage("图片上传中");
                    presenter.uploadImages(draftId, PRODUCT_CODE, currentIndex + 1, prodType, files);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * State 0 shows the before panel, 1 the loading panel and 2 the after panel. Any other value
     * hides all three.
     */
    private void showUploadState(int state) {
        relBefore.setVisibility(state == 0 ? View.VISIBLE : View.INVISIBLE);
        relLoading.setVisibility(STATE_LOADING == state ? View.VISIBLE : View.INVISIBLE);
        relAfter.setVisibility(STATE_DONE == state ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 显示popwindow
     */
    private void showPopupMenu() {
        // A new popup is built on every call and replaces popupWindow, so the dismiss calls in
        // onClick act on the latest popup. The fourth argument makes it focusable.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_filepick, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.AnimAlpha);
        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_picture);
        TextView tvDel = (TextView) view.findViewById(R.id.tv_del);
        TextView tvCance = (TextView) view.findViewById(R.id.tv_cancel_pop);
        tvDel.setText("重新上传");
        tvPhoto.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvCance.setOnClickListener(this);
        View rootView = getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择图片成功
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the tile as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
            // Only the first image is shown and recorded, but the whole list goes to
            // compressAndSaveImages, and the handler then uploads only its first file.
            if (images.size() >= 1) {
                ImageFile image = images.get(0);
                AppUtils.loadImage(this, carImageViews.get(currentIndex), image.getPath(), R.drawable.upload_div);
                carImageViews.get(currentIndex).setTag(R.id.tag_second, true);
                imagePaths[currentIndex] = image.getPath();
                compressAndSaveImages(images);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_VIDEO) {
            ArrayList<VideoFile> videos = data.getParcelableArrayListExtra("ResultPickVideo");
            if (videos.size() >= 1) {
                VideoFile video = videos.get(0);
                // The limit is 1024 * 1024 * 100 = 104,857,600 bytes. The format check then only
                // looks for ".mp4" anywhere in the path.
                if (video.getSize() > 1024 * 1024 * 100) {
                    showToast("您上传的视频过大，请重新选择上传。");
                    return;
                }
                if (!video.getPath().contains(".mp4")) {
                    showToast("您上传的视频格式不正确，请重新选择上传。");
                    return;
                }
                String videoPath = video.getPath();
                String thumbnailPath = video.getThumbnail();
                AppUtils.loadImage(this, ivThumbnail, thumbnailPath, R.drawable.upload_div);
                uploadVideo(videoPath);
            }
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo(final String videoPath) {
        File videoFile = new File(videoPath);
        // Sends a multipart post with the platform, session token and video file. The activity tag
        // lets the cancel dialog stop it through cancelTag.
        OkGo.post(ApiUrls.uploadVideo).tag(this)
                .params("platform", "android", new boolean[0])
                .params("sessionToken", AppUtils.getInstance().getToken(), new boolean[0])
                .params("videoFile", videoFile)
                .execute(new FileCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showUploadState(STATE_LOADING);
                    }

                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        ivThumbnailBadge.setImageResource(R.drawable.already_uploaded_ic);
                        tvResult.setText("上传成功");
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        // Progress runs from 0 to 1 and is scaled for the bar, so 0.42 becomes 42.
                        // The percentage text updates only while progress is below 1.
                        prgbarUpload.setProgress((int) (progress * 100));
                        if (progress < 1) {
                            tvPrg.setText(CommonUtils.formatPercent(Double.parseDouble(String.valueOf(progress)), 3, 0));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ivThumbnailBadge.setImageResource(R.drawable.fail_ic);
                        tvResult.setText("上传失败");
                    }

                    @Override
                    public void onAfter(@Nullable File file, @Nullable Exception e) {
                        super.onAfter(file, e);
                        // Runs after either success or error and switches to the after panel,
                        // whose badge and text were set by the callback that ran.
                        showUploadState(STATE_DONE);
                    }
                });
    }

    /*updateUI*/
    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    @Override
    public void showModel(ModelBean model) {
        // A received model closes the page.
        finish();
    }

    @Override
    public void showLoadError(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    @Override
    public void showUploadedImages(ArrayList<File> files, DraftImageUploadJson uploadJson) {
        showToast("上传成功！");
        for(DraftImageUploadJson.DataEntity entity : uploadJson.getData()){
            int subType = entity.getSubType();
            for (int i = 0;i<uploadImages.size();i++){
                if(uploadImages.get(i).getSubType() == subType){
                    uploadImages.remove(i);
                }
            }
            uploadImages.add(entity);
        }
        badgeImageViews.get(currentIndex).setImageResource(uploadJson.getMessage().contains("成功") ?
                R.drawable.already_uploaded_ic : R.drawable.fail_ic);
    }

    @Override
    public void showUploadError(String errorMsg, int errorCode) {
        showToast(errorMsg);
        // Only the badge of the tile at currentIndex changes; the locally picked image stays in
        // the tile, and imagePaths still holds its path.
        badgeImageViews.get(currentIndex).setImageResource(R.drawable.fail_ic);
    }

}
