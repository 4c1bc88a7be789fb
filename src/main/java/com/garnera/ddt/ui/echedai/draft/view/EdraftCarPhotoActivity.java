/*
 * Runs a screen where the user takes or picks a photo for each of four car photo slots and uploads
 * each one. Photos already uploaded arrive as a parcelable list in the intent and are shown first.
 * Tapping an empty slot opens the image picker, and tapping a filled slot opens a popup to view or
 * replace its photo. A picked image is compressed on a worker thread into a temp folder, then the
 * main-thread handler asks the presenter to upload it. The upload callbacks update the list and
 * the slot badge, using the slot remembered at tap time, and saving returns the list to the
 * caller.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftConstants;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftCarPhotoManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftCarPhotoContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftCarPhotoPresenterImpl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view in the presenter contract; presenter and model are not declared here and come
 * from the base class.
 */
public class EdraftCarPhotoActivity extends BaseActivity<EdraftCarPhotoPresenterImpl, EdraftCarPhotoManager> implements EdraftCarPhotoContact.IView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.photoview)
    PhotoView photoview;
    @BindView(R.id.car1)
    LinearLayout lin_car1;
    @BindView(R.id.car2)
    LinearLayout lin_car2;
    @BindView(R.id.car3)
    LinearLayout lin_car3;
    @BindView(R.id.car4)
    LinearLayout lin_car4;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;

    /**
     * These two lists are indexed by slot 0 to 3, in the order car1 to car4 that initListener adds
     * them.
     */
    private List<ImageView> carImageViews = new ArrayList<ImageView>();//车辆图片控件
    private List<ImageView> badgeImageViews = new ArrayList<ImageView>();//上传图标标记
    /**
     * A non-null entry means the slot already has a photo, which makes a tap open the popup
     * instead of the picker.
     */
    private String[] imagePaths = new String[4];//本地选中的图片路径
    /**
     * Starts as the caller's list and is handed back on save; a successful upload replaces entries
     * with the same subtype.
     */
    private ArrayList<ImageBaseBean> uploadImages;//图片路径列表
    private String draftId = "";

    public final static int REQUEST_PICK_IMAGE = 999;    //选图请求码

    /**
     * Set together with currentPosition on each slot tap and read later when an upload is sent or
     * answered, so they pick the subtype and the badge that changes.
     */
    private String currentSubType = "1";//当前位置照片类别
    /**
     * Names the temp files and starts from the highest idx in the incoming list, so if that is 3
     * the next compressed file is 4.jpg.
     */
    private int imageIndex = 0;//上传图片顺序id
    private int currentPosition = 0;//当前位置{0:人车合影，1:车辆正面照，2:仪表盘照，3:内饰照}

    private int[] exampleImageRes = {R.drawable.e_carphoto_1, R.drawable.e_carphoto_2, R.drawable.e_carphoto_3, R.drawable.e_carphoto_4};

    private String[] carPhotoHints = {"车主与车辆合照", "车辆正面照", "仪表盘照", "内饰照"};
    private PopupWindow popupWindow;
    /**
     * Created in initListener if absent and emptied and removed in finish.
     */
    public final static String TEMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/ddt" + File.separator + "draftTemp" + File.separator;

    public final static int MSG_COMPRESSING = 1;
    public final static int MSG_UPLOADING = 2;
    private String whereFrom = "ECHEDAI_DRAFT";
    private String loanId = "";

    /**
     * Built while the activity is constructed, so messages from the compress thread are handled on
     * the main thread, where UI and presenter calls run.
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
                    ArrayList<File> sources = (ArrayList) msg.obj;
                    // An empty list means no picked image could be written, so the current slot is
                    // marked as failed and nothing is uploaded.
                    if (sources.isEmpty()) {
                        badgeImageViews.get(currentPosition).setImageResource(R.drawable.fail_ic);
                        break;
                    }
                    // Only the first compressed file is uploaded, wrapped in a new one-element
                    // list.
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(sources.get(0).getPath()));
                    showLoadingMessage("图片上传中");
                    String baseUrl = ApiUrls.uploadDraftPic;
                    presenter.uploadCarPhoto(baseUrl, draftId, loanId, "9",
                            currentSubType, "203", files);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs.
        setContentView(R.layout.activity_e_draft_carphoto);

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // Links the presenter to this view and the model before any upload can be requested.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        user_info.setText(AppUtils.getUserDisplayName());
        headUserinfoLayout.setVisibility(View.GONE);
        titleTextCustom.setText("车辆照片");

    }


    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        // The array order fixes each slot's index, which also selects its hint text, example image
        // and media type code.
        LinearLayout[] carlayouts = new LinearLayout[]{lin_car1, lin_car2, lin_car3, lin_car4};
        photoview.enable();
        photoview.setOnClickListener(this);

        Intent intent = getIntent();
        // A missing extra becomes an empty list so later adds, loops and the saved result work.
        uploadImages = intent.getParcelableArrayListExtra("uploadImage");
        if (uploadImages == null) {
            uploadImages = new ArrayList<>();
        }
        draftId = intent.getStringExtra("draftId");

        if (intent.hasExtra("WHERE_FROM")) {
            whereFrom = intent.getStringExtra("WHERE_FROM");
        }
        if (intent.hasExtra("loanId")) {
            loanId = intent.getStringExtra("loanId");
        }

        for (int i = 0; i < carlayouts.length; i++) {
            ImageView car_image = (carlayouts[i].findViewById(R.id.iv_car));
            ImageView badge_image = (carlayouts[i].findViewById(R.id.iv_car_badge));
            ImageView egImageView = (carlayouts[i].findViewById(R.id.iv_car_eg));
            TextView textView = (carlayouts[i].findViewById(R.id.tv_car_angle));
            textView.setText(carPhotoHints[i]);
            // The slot index is kept under tag_first, while the example image keeps it as its
            // plain tag; onClick reads each back the same way.
            car_image.setTag(R.id.tag_first, i);
            car_image.setOnClickListener(this);

            egImageView.setImageResource(exampleImageRes[i]);
            egImageView.setTag(i);
            egImageView.setOnClickListener(this);
            carImageViews.add(car_image);
            badgeImageViews.add(badge_image);
        }
        // Must come after the loop, because showImages fills carImageViews and badgeImageViews by
        // index.
        showImages(uploadImages);

        File f = new File(TEMP_DIR);
        if (!f.exists()) {
            f.mkdirs();
        }
    }


    /**
     * The annotation binds only these three ids; slot images, example images and popup buttons
     * reach this method through setOnClickListener(this).
     */
    @OnClick({R.id.title_left_custom, R.id.draft_save, R.id.photoview})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.draft_save:
                submitResult();
                break;

            case R.id.iv_car:

                int position = (Integer) (v.getTag(R.id.tag_first));
                currentPosition = position;
                currentSubType = DraftConstants.MEDIA_TYPE_CODES[position];
                // A filled slot offers view or re-upload in a popup; an empty slot goes straight
                // to the picker, whose result arrives in onActivityResult.
                if (imagePaths[position] != null) {
                    showPickPopup();
                } else {
                    ImagePickActivity.start(EdraftCarPhotoActivity.this, 1, 2, true, true, false, REQUEST_PICK_IMAGE);
                }
                break;

            case R.id.iv_car_eg:
                int egitag = (Integer) (v.getTag());
                photoview.setImageDrawable(getResources().getDrawable(exampleImageRes[egitag]));
                photoview.setVisibility(View.VISIBLE);
                break;

            case R.id.photoview:
                photoview.setVisibility(View.GONE);
                break;
            //弹出
            case R.id.tv_picture:
                // These three ids exist only in the popup layout, so popupWindow has already been
                // created by showPickPopup when they are clicked.
                popupWindow.dismiss();
                AppUtils.loadImage(EdraftCarPhotoActivity.this, photoview, imagePaths[currentPosition], R.drawable.upload_div);
                photoview.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_del:
                popupWindow.dismiss();
                ImagePickActivity.start(EdraftCarPhotoActivity.this, 1, 2, true, true, false, REQUEST_PICK_IMAGE);
                break;

            case R.id.tv_cancel_pop:
                popupWindow.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Returns the list as it stands, with RESULT_OK, including entries replaced by uploads made on
     * this screen.
     */
    private void submitResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("uploadImage", uploadImages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showPickPopup() {

        View view = LayoutInflater.from(this).inflate(R.layout.popup_filepick, null);
        // A full-screen focusable popup, shown from the bottom of the decor view.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.AnimAlpha);

        TextView tv_pick_picture = (TextView) view.findViewById(R.id.tv_picture);
        TextView tv_pick_del = (TextView) view.findViewById(R.id.tv_del);
        TextView tv_pick_cencel = (TextView) view.findViewById(R.id.tv_cancel_pop);
        tv_pick_del.setText("重新上传");

        tv_pick_picture.setOnClickListener(this);
        tv_pick_del.setOnClickListener(this);
        tv_pick_cencel.setOnClickListener(this);

        View mainView = getWindow().getDecorView();
        popupWindow.showAtLocation(mainView,
                Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void finish() {
        super.finish();
        clearTempFiles();//清理缓存文件夹中的多余图片
    }

    private void clearTempFiles() {
        File file = new File(TEMP_DIR);
        if (file.exists()) {
            // Files are deleted first, because the folder itself can only be deleted once it is
            // empty.
            for (File f : file.listFiles()) {
                if (f.exists()) {
                    f.delete();
                }
            }
            file.delete();
        }
    }

    // 在后台线程压缩所选图片并写入临时目录，完成后通知上传
    private void compressImages(final ArrayList<ImageFile> images) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_COMPRESSING);
                ArrayList<File> list = new ArrayList<>();
                for (ImageFile image : images) {
                    // Incremented before each decode, even when that image fails, so every attempt
                    // gets a new file name.
                    imageIndex++;
                    String tempPath = "";
                    FileOutputStream fos = null;
                    try {
                        Bitmap reqBitmap = BitmapUtil.decodeSampledBitmap(image.getPath());
                        if (reqBitmap == null) {
                            showToast("获取图片出错！");
                        } else {
                            byte[] bytes = BitmapUtil.compressToBytes(reqBitmap, 1024.0F);
                            tempPath = TEMP_DIR + imageIndex + ".jpg";
                            fos = new FileOutputStream(tempPath);
                            fos.write(bytes);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An empty path marks the image as skipped, so the check after the finally
                        // block leaves it out of the list.
                        tempPath = "";
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (!tempPath.isEmpty()) {
                        File file = new File(tempPath);
                        list.add(file);
                    }
                }
                // Sent once after the loop, carrying one file per image that was written, in pick
                // order.
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = MSG_UPLOADING;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void onUploadCarPhotoSuccess(DraftImageUploadJson result) {
        showToast("上传成功！");
        List<DraftImageUploadJson.DataEntity> data = result.getData();
        for (DraftImageUploadJson.DataEntity entity : data) {
            int typeNo = entity.getSubType();
            for (int i = 0; i < uploadImages.size(); i++) {
                ImageBaseBean imageBaseBean = uploadImages.get(i);
                if (imageBaseBean.getSubType() == typeNo) {
                    uploadImages.remove(i);
                    // Steps back because remove shifts the next element into index i, which must
                    // still be checked.
                    i--;
                }
            }
            uploadImages.add(entity);
        }
        String msg = result.getMessage();
        // The badge depends on the server message text, not only on the success callback being
        // reached.
        if (msg.contains("成功")) {
            badgeImageViews.get(currentPosition).setImageResource(R.drawable.already_uploaded_ic);
        } else {
            badgeImageViews.get(currentPosition).setImageResource(R.drawable.fail_ic);
        }
    }

    @Override
    public void onUploadCarPhotoFail(String msg, int requestType) {
        showToast(msg);
        // Marks the slot that was current when the upload started, unless another slot has been
        // tapped since.
        badgeImageViews.get(currentPosition).setImageResource(R.drawable.fail_ic);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the slot unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_PICK_IMAGE:
                        ArrayList<ImageFile> imglist = data.getParcelableArrayListExtra("ResultPickImage");
                        // Only the first picked image is shown and stored for the slot, while the
                        // whole list goes to compressImages.
                        if (imglist.size() >= 1) {
                            ImageFile image = imglist.get(0);
                            AppUtils.loadImage(EdraftCarPhotoActivity.this, carImageViews.get(currentPosition), image.getPath(), R.drawable.upload_div);
                            carImageViews.get(currentPosition).setTag(R.id.tag_second, true);
                            imagePaths[currentPosition] = image.getPath();
                            compressImages(imglist);
                        }
                        break;
                    default:
                        break;
                }
        }

    }


    /**
     * Maps each bean's subtype to a slot by finding it in MEDIA_TYPE_CODES, stores its path and
     * raises imageIndex to the largest idx seen. It then loads every slot that has a path and
     * marks it uploaded.
     */
    private void showImages(ArrayList<ImageBaseBean> uploadImages) {
        if (uploadImages != null && uploadImages.size() > 0) {
            for (int i = 0; i < uploadImages.size(); i++) {
                ImageBaseBean imageBaseBean = uploadImages.get(i);
                imagePaths[DraftImageHelper.getInstance().getSelectionIndex(DraftConstants.MEDIA_TYPE_CODES, String.valueOf(imageBaseBean.getSubType()))] = imageBaseBean.getPath();
                int imageIndex_temp = imageBaseBean.getIdx();
                if (imageIndex_temp > imageIndex) {
                    imageIndex = imageIndex_temp;
                }
            }
        }
        for (int i = 0; i < carImageViews.size(); i++) {
            if (imagePaths[i] != null) {
                DebugLog.warn(logTag, "imageview--" + carImageViews.get(i));
                DebugLog.warn(logTag, "imageurl--" + imagePaths[i]);
                AppUtils.loadImage(EdraftCarPhotoActivity.this, carImageViews.get(i), imagePaths[i], R.drawable.upload_div);
                badgeImageViews.get(i).setImageResource(R.drawable.already_uploaded_ic);
            }
        }
    }

}
