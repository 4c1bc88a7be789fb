/*
 * Lets the user attach one photo for each of twelve car angles and one video to a draft, and saves
 * the whole draft to the server. initParams copies the draft map into formParams and restores
 * cached state. Unless the draft is flagged as cached, it also asks the presenter for car info,
 * and success restores the state again. A picked photo is compressed on a worker thread and handed
 * to the main thread through the Handler. The presenter then uploads it, and the result is merged
 * into imageList by subType. Save writes imageList as JSON under MEDIA_KEY and submits the map,
 * and currentIndex ties every asynchronous photo callback to the slot tapped last.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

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
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.garnera.ddt.R;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.model.CarPhotoManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CarPhotoContact;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CarPhotoPresenterCompl;
import com.garnera.ddt.ui.cheyidai.examine.activity.TipsActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.AppUtils;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Works as the view side of the car-photo presenter contract, and it is also the single click
 * listener for slot images, example images, popup buttons and the video panel.
 */
public class CarPhotoActivity extends BaseActivity<CarPhotoPresenterCompl, CarPhotoManager> implements
        CarPhotoContact.IView {

    /**
     * 用户信息
     */
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.tv_next)
    TextView tvNext;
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

    @BindView(R.id.video_upload_layout)
    LinearLayout videoUploadLayout;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.iv_thumbnail_badge)
    ImageView ivThumbnailBadge;

    @BindView(R.id.rel_before)
    RelativeLayout relBefore;
    @BindView(R.id.prgbar_upload)
    ProgressBar prgbarUpload;
    @BindView(R.id.tv_prg)
    TextView tvPrg;
    @BindView(R.id.rel_loading)
    RelativeLayout relLoading;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rel_after)
    RelativeLayout relAfter;


    /**
     * Request codes that tell onActivityResult which picker a result came from; REQUEST_PICK_VIDEO
     * is handled there, while only the image picker is started in this class.
     */
    public final static int REQUEST_PICK_VIDEO = 998;
    public final static int REQUEST_PICK_IMAGE = 999;
    /**
     * Draft map obtained from DraftBoxActivity; submitPhotos clears it and refills it from
     * formParams before sending it to the server.
     */
    public Map<String, String> draftData;
    /**
     * Working copy of the draft that collects per-slot keys "car"+i (local file path) and
     * "carOK"+i ("true"/"false"), the video keys and the MEDIA_KEY JSON.
     */
    public Map<String, String> formParams;
    /**
     * Image records returned by the server, keyed in practice by subType (slot index + 1);
     * assigned by restoreImages.
     */
    private List<ImageBaseBean> imageList;
    /**
     * Slot 0..11 that was tapped last; the handler, the upload callbacks and the popup actions all
     * read whatever value it has when they run.
     */
    private int currentIndex;
    private List<ImageView> carImageViews = new ArrayList<>();
    private List<ImageView> carBadgeViews = new ArrayList<>();
    /**
     * Indices 0..11 track the twelve photo slots and index 12 tracks the video.
     */
    private boolean[] uploadedFlags = new boolean[13];
    /**
     * A non-null entry means the slot already shows a picture, which makes a tap open the action
     * popup instead of the picker.
     */
    private String[] imagePaths = new String[12];

    private PopupWindow popupWindow;

    @BindView(R.id.photoview)
    PhotoView photoview;

    /**
     * Sample images, index-aligned with the twelve slots and with angleNames.
     */
    private int[] exampleImageRes = {R.drawable.car_1, R.drawable.car_2, R.drawable.car_3, R.drawable.car_4, R.drawable.car_5, R.drawable.car_6,
            R.drawable.car_7, R.drawable.car_8, R.drawable.car_9, R.drawable.car_10, R.drawable.car_11, R.drawable.car_12};

    /**
     * Thirteen labels; the slot loop uses the first twelve, and the last matches the video entry
     * at uploadedFlags[12].
     */
    private String[] angleNames = new String[]{"车主与车辆合照", "车前45度照", "正后照", "后尾厢照", "主驾门叶照", "主驾驶侧照", "主驾驶正照", "左方向盘照", "右方向盘照", "后内饰照", "仪表盘照", "铭牌照", "车辆视频"};

    /**
     * Key under which the JSON form of imageList is stored in the draft.
     */
    public final static String MEDIA_KEY = "media-9";
    /**
     * When this key holds "true", initParams skips the car-info query; submitPhotos sets it before
     * saving.
     */
    public static final String CACHE_FLAG_KEY = "carphoto_cache_flag";
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/ddt" + File.separator + "image" + File.separator;
    private String photoDir;

    public final static String CAR_PHOTO_TYPE = "9";
    /**
     * Highest numeric file name seen in photoDir; it is incremented before each write, so after
     * 3.jpg the next file is 4.jpg.
     */
    private int maxFileIndex = 0;


    public static final int MSG_COMPRESSING = 1;
    public static final int MSG_UPLOADING = 2;
    /**
     * Created with the activity, so its callback runs on the main thread; the compression thread
     * posts here to touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COMPRESSING:
                    showLoadingMessage("图片压缩中");
                    break;
                case MSG_UPLOADING:
                    stopRefreshing();
                    // An empty list means every picked file failed to decode or write.
                    ArrayList<File> filesToUpload = (ArrayList<File>) msg.obj;
                    if (filesToUpload.isEmpty()) {
                        carBadgeViews.get(currentIndex).setImageResource(R.drawable.fail_ic);
                        showToast("图片压缩出错！");
                        break;
                    }
                    ArrayList<File> compressedFiles = new ArrayList<>();
                    // 上传压缩后的图片文件
                    compressedFiles.add(new File(filesToUpload.get(0).getPath()));
                    showLoadingMessage("图片上传中");
                    // The slot maps to subType currentIndex + 1, so slot 0 uploads as subType 1;
                    // restoreImages reverses this with getSubType() - 1.
                    presenter.uploadImage(draftData, CAR_PHOTO_TYPE, currentIndex + 1, "201", compressedFiles);

                    break;
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // for a plain Handler.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_car_photo);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and the model before any presenter call in
        // initParams.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        // The order of this array defines the slot index used everywhere else (imagePaths,
        // uploadedFlags, "car"+i keys).
        LinearLayout[] layouts = new LinearLayout[]{lin_car0, lin_car1, lin_car2, lin_car3, lin_car4, lin_car5, lin_car6, lin_car7, lin_car8,
                lin_car9, lin_car10, lin_car11};
        photoview.enable();
        photoview.setOnClickListener(this);
        titleTextCustom.setText("车辆照片");
        videoUploadLayout.setVisibility(View.GONE);
        tvNext.setText("保存");
        draftData = DraftBoxActivity.getDraftData();
        formParams = new HashMap<>();
        // Edits go into this copy, and they only reach draftData when submitPhotos runs.
        formParams.putAll(draftData);
        for (int i = 0; i < layouts.length; i++) {
            ImageView ivImage = (ImageView) layouts[i].findViewById(R.id.iv_car);
            ImageView ivOK = (ImageView) layouts[i].findViewById(R.id.iv_car_badge);
            ImageView ivExampleImage = (ImageView) layouts[i].findViewById(R.id.iv_car_eg);
            TextView tvAngle = (TextView) layouts[i].findViewById(R.id.tv_car_angle);
            tvAngle.setText(angleNames[i]);
            // Slot images carry their index under tag_first, while example images use the plain
            // tag; onClick reads each from the matching place.
            ivImage.setTag(R.id.tag_first, i);
            ivImage.setOnClickListener(this);
            ivExampleImage.setImageResource(exampleImageRes[i]);
            ivExampleImage.setTag(i);
            ivExampleImage.setOnClickListener(this);
            carImageViews.add(ivImage);
            carBadgeViews.add(ivOK);
        }
        if (!draftData.isEmpty())
            restoreState();
        // Only a draft not yet saved from this screen triggers the query; its success callback
        // calls restoreState again.
        if (!(draftData.containsKey(CACHE_FLAG_KEY) && "true".equals(draftData.get(CACHE_FLAG_KEY)))) {
            showLoading();
            presenter.queryCarInfo(formParams, "Q", 1, "201");
        }
        // Runs while currentIndex is still 0, so photoDir becomes IMAGE_DIR + "9-0/".
        prepareCacheDir();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Routes every click by view id; popup buttons and the photoview reach here through
     * setOnClickListener(this).
     */
    @OnClick({2131298046, 2131298149, 2131298137, 2131298156, 2131298132, 2131297178, 2131298145})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_car:
                int pos = (int) view.getTag(R.id.tag_first);
                currentIndex = pos;
                // An empty slot goes straight to the image picker, and a filled one offers view,
                // re-upload or cancel.
                if (imagePaths[currentIndex] == null) {
                    ImagePickActivity.start(this, 1, 2, true, true, false, REQUEST_PICK_IMAGE);
                } else {
                    showPickPopup();
                }
                break;
            case R.id.iv_car_eg:
                int index = (int) view.getTag();
                // Shows the sample full-screen; a tap on the photoview hides it again.
                photoview.setImageDrawable(getResources().getDrawable(exampleImageRes[index]));
                photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.title_left_custom:
                confirmExit();
                break;
            case R.id.tv_cancel_pop:
                popupWindow.dismiss();
                break;
            case R.id.tv_reupload:
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int position) {
                        // Confirming returns the video area to its initial panel (state 0).
                        setUploadState(0);
                    }

                    @Override
                    public void onDialogDismiss(int position) {

                    }
                }, "是否重新上传视频？", "", "确定", "取消", 0, true);

                break;
            case R.id.tv_picture:
                popupWindow.dismiss();
                // Shows the slot's stored path, either the picked file or the path restored from
                // "car"+i.
                AppUtils.loadImage(this, photoview, imagePaths[currentIndex], -1);
                photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.photoview:
                photoview.setVisibility(View.GONE);
                break;
            case R.id.tv_del:
                //重新上传
                popupWindow.dismiss();
                ImagePickActivity.start(this, 1, 2, true, true, true, REQUEST_PICK_IMAGE);
                break;
            case R.id.tv_preview:
                //预览
                startActivity(new Intent(this, TipsActivity.class).putExtra("type", 1));

                break;
            case R.id.tv_subtitle:
                startActivity(new Intent(this, TipsActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_next:
                //保存
                Gson gson = new Gson();
                // Saving serializes the current server records so restoreImages can rebuild the
                // slots on the next visit.
                formParams.put(MEDIA_KEY, gson.toJson(imageList));
                submitPhotos();
                break;

            case R.id.iv_del_upload:
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int position) {
                        // uploadVideo tags its request with this activity, so this cancels an
                        // in-flight video upload before the panel is reset.
                        OkGo.getInstance().cancelTag(CarPhotoActivity.this);
                        CarPhotoActivity.this.setUploadState(0);
                    }

                    @Override
                    public void onDialogDismiss(int position) {

                    }
                }, "确定取消本次上传？", "", "确定", "取消", 0, true);
                break;
            default:
                break;

        }
    }

    /**
     * Builds photoDir from the type and currentIndex, then creates it or scans it for the largest
     * numeric name. For example, files 1.jpg and 3.jpg leave maxFileIndex at 3. Every file there
     * is expected to be named as a number plus .jpg, the way saveImagesToCache writes them.
     */
    private void prepareCacheDir() {
        photoDir = IMAGE_DIR + CAR_PHOTO_TYPE + "-" + currentIndex + File.separator;
        File dir = new File(photoDir);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            // 寻找当前目录中已有的最大后缀值，保证新文件名不和已有的文件名重复
            String[] files = dir.list();
            for (String filename : files) {
                int postfix = Integer.parseInt(filename.replace(".jpg", ""));
                if (postfix > maxFileIndex) {
                    maxFileIndex = postfix;
                }
            }
        }
    }

    /**
     * @description 恢复缓存的草稿图片数据
     */
    private void restoreImages() {
        // Rebuilds imageList from MEDIA_KEY and, for each record with a path, fills the slot
        // subType - 1. Preview and badge come from "car"+i and "carOK"+i, and records with subType
        // 0 or above 12 are skipped.
        if (!AppUtils.isBlank(formParams.get(MEDIA_KEY))) {
            imageList = new Gson().fromJson(formParams.get(MEDIA_KEY), new TypeToken<List<ImageBaseBean>>() {
            }.getType());
            for (ImageBaseBean imageBaseBean : imageList) {
                if (!AppUtils.isBlank(imageBaseBean.getPath())) {
                    int index = imageBaseBean.getSubType() - 1;
                    if (index < 0 || index > 11) {
                        continue;
                    }
                    AppUtils.loadImage(this, carImageViews.get(index), formParams.get("car" + index), R.drawable.upload_div);
                    carImageViews.get(index).setTag(R.id.tag_second, true);
                    imagePaths[index] = formParams.get("car" + index);
                    carBadgeViews.get(index).setImageResource("true".equals(formParams.get("carOK" + index)) ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                    uploadedFlags[index] = "true".equals(formParams.get("carOK" + index));
                }
            }
        } else {
            // With no saved JSON, an empty list lets later uploads append records.
            imageList = new ArrayList<>();
        }
    }

    /**
     * Restores photos, then the video panel. Any "videoOk" value shows the result panel (state 2)
     * with a badge matching the value; otherwise the initial panel is shown.
     */
    protected void restoreState() {
        restoreImages();
        if (draftData.get("videoOk") !=null) {
            ivThumbnailBadge.setImageResource("true".equals(draftData.get("videoOk")) ?
                    R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            Glide.with(this).load(draftData.get("videothumbnail")).centerCrop().crossFade().into(ivThumbnail);
            setUploadState(2);
            uploadedFlags[12] = true;
        } else {
            setUploadState(0);
        }



    }

    /**
     * Marks the draft as cached, replaces draftData with formParams and sends it;
     * onUploadCarPhotoToServerSuccess closes the screen.
     */
    private void submitPhotos() {
        draftData.clear();
        formParams.put(CACHE_FLAG_KEY, "true");
        draftData.putAll(formParams);
        showLoading();
        presenter.uploadCarPhotoToServer(draftData);
    }

    /**
     * Compresses picked images off the main thread into photoDir as <n>.jpg. It reports progress
     * through MSG_COMPRESSING, then posts the list of written files with MSG_UPLOADING. A file
     * that fails to decode or write is left out of the list, but its number is still consumed.
     */
    private void saveImagesToCache(final ArrayList<ImageFile> files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos;
                // 通知界面压缩中
                handler.sendEmptyMessage(MSG_COMPRESSING);

                ArrayList<File> filesToUpload = new ArrayList<>();
                String imageFilePath;
                for (ImageFile imageFile : files) {
                    // Incremented for every input, even one that later fails, so a file name is
                    // never reused.
                    maxFileIndex++;
                    fos = null;
                    imageFilePath = "";
                    try {
                        // 压缩图片
                        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(imageFile.getPath());
                        if (bitmap == null) {
                            showToast("获取图片出错！");
                        } else {
                            byte[] imageData = BitmapUtil.compressToBytes(bitmap, 1024.0F);
                            imageFilePath = photoDir + maxFileIndex + ".jpg";
                            fos = new FileOutputStream(imageFilePath);
                            fos.write(imageData);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Clearing the path keeps a partly written file out of the upload list.
                        imageFilePath = "";
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (!imageFilePath.isEmpty()) {
                        filesToUpload.add(new File(imageFilePath));
                    }
                }
                Message msg = handler.obtainMessage();
                msg.obj = filesToUpload;
                msg.what = MSG_UPLOADING;
                handler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * 0 shows the pick panel, 1 the progress panel and 2 the result panel; any other value hides
     * all three.
     */
    private void setUploadState(int flag) {

        relBefore.setVisibility(flag == 0 ? View.VISIBLE : View.INVISIBLE);
        relLoading.setVisibility(1 == flag ? View.VISIBLE : View.INVISIBLE);
        relAfter.setVisibility(2 == flag ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * 图片操作弹窗
     */
    private void showPickPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_filepick, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.AnimAlpha);
        TextView tvCheck = (TextView) contentView.findViewById(R.id.tv_picture);
        TextView tvDel = (TextView) contentView.findViewById(R.id.tv_del);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel_pop);
        tvDel.setText("重新上传");
        tvCheck.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_pic_upload, null);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked image is previewed and stored for currentIndex; the whole list
        // goes to the compression thread.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            ArrayList<ImageFile> imgPath = data.getParcelableArrayListExtra("ResultPickImage");
            if (imgPath.size() >= 1) {
                ImageFile file = imgPath.get(0);
                AppUtils.loadImage(this, carImageViews.get(currentIndex), file.getPath(), R.drawable.upload_div);
                carImageViews.get(currentIndex).setTag(R.id.tag_second, true);
                imagePaths[currentIndex] = file.getPath();
                saveImagesToCache(imgPath);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_VIDEO) {
            ArrayList<VideoFile> picked = data.getParcelableArrayListExtra("ResultPickVideo");
            if (picked.size() >= 1) {
                VideoFile file = picked.get(0);
                // Videos over 100 * 1024 * 1024 = 104,857,600 bytes are rejected, and the path
                // must contain ".mp4".
                if (file.getSize() > 100 * 1024 * 1024) {
                    showToast("您上传的视频过大，请重新选择上传。");
                } else if (!file.getPath().contains(".mp4")) {
                    showToast("您上传的视频格式不正确，请重新选择上传。");
                } else {
                    String filePath = file.getPath();
                    String thumbFile = file.getThumbnail();
                    AppUtils.loadImage(this, ivThumbnail, thumbFile, R.drawable.upload_div);
                    // The thumbnail is kept in both maps so restoreState can show it later.
                    draftData.put("videothumbnail", thumbFile);
                    formParams.put("videothumbnail", thumbFile);
                    uploadVideo(filePath);
                }
            }
        }
    }

    /**
     * Posts the video with the platform and session token, tagged with this activity so it can be
     * cancelled. onBefore switches to state 1, and progress feeds the bar as progress * 100 (0.42
     * becomes 42). Success or error records videoOk in both maps, and onAfter moves to state 2.
     */
    private void uploadVideo(final String filepath) {
        PostRequest request = OkGo.post(ApiUrls.uploadVideo)
                .tag(this)
                .params("platform", "android", new boolean[0])
                .params("sessionToken", AppUtils.getInstance().getToken(), new boolean[0])
                .params("videoFile", new File(filepath));
        request.execute(new FileCallback() {
            @Override
            public void onAfter(@Nullable File pot, @Nullable Exception e) {
                onAfterUpload(pot, e);
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {

                saveUploadedVideo(file, call, response);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                setUploadState(1);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                prgbarUpload.setProgress((int) (progress * 100));
                // The percentage text stops updating at 1.0, so it keeps the last value below
                // completion.
                if (progress < 1.0) {
                    tvPrg.setText(CommonUtils.formatPercent(Double.parseDouble(String.valueOf(progress)), 3, 0));
                }

            }

            public void saveUploadedVideo(File file, Call call, Response response) {
                ivThumbnailBadge.setImageResource(R.drawable.already_uploaded_ic);
                tvResult.setText("上传成功");
                // Stores the absolute path of the File the callback delivers under "video" in both
                // maps.
                draftData.put("video", file.getAbsolutePath());
                draftData.put("videoOk", "true");
                formParams.put("video", file.getAbsolutePath());
                formParams.put("videoOk", "true");
                uploadedFlags[12] = true;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ivThumbnailBadge.setImageResource(R.drawable.fail_ic);
                tvResult.setText("上传失败");
                draftData.put("videoOk", "false");
                formParams.put("videoOk", "false");
                uploadedFlags[12] = false;
            }

            public void onAfterUpload(@Nullable File pot, @Nullable Exception e) {

                super.onAfter(pot, e);
                setUploadState(2);
            }
        });
    }


    @Override
    public void onQueryCarInfoSuccess() {
        // Reapplies the draft state to the views once the car-info query succeeds.
        restoreState();
    }

    @Override
    public void onQueryCarInfoFail(String msg, int state) {
        showToast(msg);
    }

    @Override
    public void onUploadCarPhotoToServerSuccess(ModelBean modelBean) {
        finish();
    }

    @Override
    public void onUploadCarPhotoToServerFail(String msg, int state) {
        showToast(msg);
    }

    @Override
    public void onUploadImageSuccess(ArrayList<File> filesToUpload, DraftImageUploadJson json) {
        showToast("上传成功！");
        List<DraftImageUploadJson.DataEntity> uploadJsonData = json.getData();
        for (DraftImageUploadJson.DataEntity imageResultEntity : uploadJsonData) {
            int type = imageResultEntity.getSubType();
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).getSubType() == type) {
                    imageList.remove(i);
                }
            }
            imageList.add(imageResultEntity);
        }
        carBadgeViews.get(currentIndex).setImageResource(json.getMessage().contains("成功") ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
        formParams.put("car" + currentIndex, filesToUpload.get(0).getPath());
        formParams.put("carOK" + currentIndex, String.valueOf(json.getMessage().contains("成功")));
        uploadedFlags[currentIndex] = json.getMessage().contains("成功");
    }

    @Override
    public void onUploadImageFail(String msg, int state) {
        showToast(msg);
        // Marks the current slot as failed in both the badge and formParams.
        carBadgeViews.get(currentIndex).setImageResource(R.drawable.fail_ic);
        formParams.put("carOK" + currentIndex, String.valueOf(false));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same discard confirmation as the title's back button.
        confirmExit();
    }

    /**
     * Confirming finishes without calling submitPhotos, so photo results kept only in formParams
     * are not copied into draftData.
     */
    private void confirmExit() {
        CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
            @Override
            public void onDialogConfirm(int position) {
                finish();
            }

            @Override
            public void onDialogDismiss(int position) {

            }
        }, "提示", "是否放弃本次编辑内容？", "确定", "取消", 1, true);
    }
}
