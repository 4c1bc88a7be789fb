/*
 * Collects fourteen car photos for a customer, one per fixed shooting angle, and hands the
 * resulting image list back to the caller. start2 serializes an existing list with Gson into the
 * launching intent, and initListener parses it back and fills each slot by its 1-based subType.
 * Tapping an empty slot opens the image picker, while tapping a filled slot offers a popup to view
 * the photo large or pick again. The picked file is compressed on a background thread into
 * DRAFT_TEMP_DIR and passed through the handler to the presenter for upload. currentIndex, set on
 * each tap, decides which slot every later callback updates, and saving returns imageList as JSON.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.examine.activity.TipsActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.publicmodel.contract.form.CarPhotoContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerCarPhotoModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerCarPhotoPresenter;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.PopupWindowUtil;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户照片采集
 */
public class CustomerCarPhotoActivity extends BaseActivity<CustomerCarPhotoPresenter, CustomerCarPhotoModel> implements CarPhotoContract.CarPhotoView {

    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;

    /**
     * Fourteen slot layouts, one per angle; initParams looks up the same child ids inside each of
     * them.
     */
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
    @BindView(R.id.car12)
    LinearLayout lin_car12;
    @BindView(R.id.car13)
    LinearLayout lin_car13;

    @BindView(R.id.iv_car_badge)
    ImageView mIvCarBadge;

    /**
     * Full-screen viewer for an example picture: tapping an example shows it, and tapping it or
     * pressing back hides it.
     */
    @BindView(R.id.photoview)
    PhotoView mPhotoView;

    public static final int REQUEST_PICK_IMAGE = 999;

    /**
     * Zero-based slot last tapped; onActivityResult, the upload handler and both upload callbacks
     * all act on whatever slot it holds when they run.
     */
    private int currentIndex;

    private long customerId;

    /**
     * gson is created when the class loads, and start2 assigns it again. initListener and
     * returnResult both read it.
     */
    private static Gson gson = new Gson();

    /**
     * Scratch directory for compressed copies, created in initListener and emptied and removed in
     * onDestroy.
     */
    public static final String DRAFT_TEMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/ddt" + File.separator + "draftTemp" + File.separator;

    /**
     * List returned on save: it starts as the parsed intent list, and each uploaded photo is
     * stored with subType equal to slot index plus one.
     */
    private List<ImageBaseBean> imageList;

    /**
     * Both arrays are indexed by slot 0 to 13 and must keep the same length as the layout array in
     * initParams, because that loop indexes them with its counter.
     */
    private int[] carExampleImages = new int[]{R.drawable.car_1, R.drawable.car_2, R.drawable.car_3, R.drawable.car_4, R.drawable.car_5, R.drawable.car_6,
            R.drawable.car_7, R.drawable.car_8, R.drawable.car_9, R.drawable.car_10, R.drawable.car_11, R.drawable.car_12, R.drawable.e_carphoto_2, R.drawable.e_carphoto_4};
    private String[] angleTitles = new String[]{"车主与车辆合照", "车前45度照", "正后照", "后尾厢照", "主驾门叶照",
            "主驾驶侧照", "主驾驶正照", "左方向盘照", "右方向盘照", "后内饰照", "仪表盘照", "铭牌照", "车辆正面照", "内饰照"};

    /**
     * Launches for a result; the list travels as a JSON string under carPhotoList, so an empty
     * list arrives as "[]".
     */
    public static void start2(Activity context, int reqCode, List<ImageBaseBean> imageList, long customerId) {
        gson = new Gson();
        String carImages = gson.toJson(imageList);
        Intent intent = new Intent(context, CustomerCarPhotoActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("carPhotoList", carImages);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_car_photo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter before any upload is requested.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("车辆照片");

        LinearLayout[] layouts = new LinearLayout[]{lin_car0, lin_car1, lin_car2, lin_car3, lin_car4, lin_car5, lin_car6, lin_car7, lin_car8, lin_car9,
                lin_car10, lin_car11, lin_car12, lin_car13};
        // Each slot's photo view carries its index under tag_first and its example view carries it
        // as the plain tag, which onClick reads to find the slot; imageViews and badgeViews are
        // filled in slot order, so list position equals slot index.
        for (int i = 0; i < layouts.length; i++) {
            TextView tv_car_angle = (TextView) layouts[i].findViewById(R.id.tv_car_angle);
            ImageView iv_car = (ImageView) layouts[i].findViewById(R.id.iv_car);
            ImageView iv_car_badge = (ImageView) layouts[i].findViewById(R.id.iv_car_badge);
            ImageView iv_car_eg = (ImageView) layouts[i].findViewById(R.id.iv_car_eg);

            tv_car_angle.setText(angleTitles[i]);

            iv_car.setTag(R.id.tag_first, i);
            iv_car.setOnClickListener(this);

            iv_car_eg.setImageResource(carExampleImages[i]);
            iv_car_eg.setTag(i);
            iv_car_eg.setOnClickListener(this);

            imageViews.add(iv_car);
            badgeViews.add(iv_car_badge);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 客戶ID
        Intent intent = getIntent();
        // A missing extra leaves customerId at 0.
        customerId = intent.getLongExtra("customerId", 0);
        String carList = intent.getStringExtra("carPhotoList");

        Type type = new TypeToken<List<ImageBaseBean>>() {
        }.getType();
        // Without the extra, Gson gets a null string and returns null, which starts an empty list.
        List<ImageBaseBean> imageList = gson.fromJson(carList, type);
        if (imageList == null) {
            this.imageList = new ArrayList<>();
        } else {
            this.imageList = imageList;
            String imageUrl;
            ImageView imageView;
            for (ImageBaseBean bean : imageList) {
                int subType = bean.getSubType();
                imageUrl = bean.getPath();
                // subType is 1-based: subType 3 fills imageViews[2], its badge and imagePaths[2].
                imageView = imageViews.get(subType - 1);
                AppUtils.loadImage(this, imageView, imageUrl, R.drawable.upload_div);
                badgeViews.get(subType - 1).setVisibility(View.VISIBLE);
                imagePaths[subType - 1] = bean.getPath();
            }
        }
        // The directory must exist before compressAndUpload writes its numbered files into it.
        File file = new File(DRAFT_TEMP_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private List<ImageView> imageViews = new ArrayList<>();
    private List<ImageView> badgeViews = new ArrayList<>();

    /**
     * Remote path per slot; null means nothing has been uploaded there, which decides between
     * opening the picker directly and showing the popup.
     */
    private String[] imagePaths = new String[14];

    @OnClick({R.id.title_left_custom, R.id.tv_subtitle, R.id.customer_save, R.id.iv_car_eg, R.id.iv_car, R.id.photoview})
    @Override
    public void onClick(View v) {
        String imagePath;
        switch (v.getId()) {
            case R.id.iv_car:
                currentIndex = (int) v.getTag(R.id.tag_first);
                imagePath = imagePaths[currentIndex];
                if (imagePath == null) {
                    ImagePickActivity.start(this, 1, 2, true, true, false, REQUEST_PICK_IMAGE);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.activity_examine_personal_info, null);
                    PopupWindowUtil.showPopup(this, contentView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View view) {
                            // Reads the path for currentIndex when the action runs, not when the
                            // popup opened.
                            BigImagePagerActivity.launch(CustomerCarPhotoActivity.this, imagePaths[currentIndex]);
                        }

                        @Override
                        protected void onSecondAction(View view) {
                            ImagePickActivity.start(CustomerCarPhotoActivity.this, 1, 2, true, true, false, REQUEST_PICK_IMAGE);
                        }
                    });
                }

                break;

            case R.id.iv_car_eg:
                // Example views keep their slot index as the plain tag, unlike photo views, which
                // use tag_first.
                int carPhotoIndex = (int) v.getTag();
                mPhotoView.setImageDrawable(getResources().getDrawable(carExampleImages[carPhotoIndex]));
                mPhotoView.setVisibility(View.VISIBLE);
                break;

            case R.id.photoview:
                mPhotoView.setVisibility(View.GONE);
                break;

            case R.id.title_left_custom:
                finish();
                break;

            case R.id.customer_save:
                returnResult();
                break;

            case R.id.tv_subtitle:
                startActivity(new Intent(this, TipsActivity.class).putExtra("type", 0));
                break;
        }
    }

    private void returnResult() {
        // result carries the entry count as text, so three entries give "3", and list carries the
        // whole list as JSON.
        String result = gson.toJson(imageList);
        Intent intent = new Intent();
        intent.putExtra("result", imageList.size()+"");
        intent.putExtra("list", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            ArrayList<ImageFile> fileList = data.getParcelableArrayListExtra("ResultPickImage");
            // Only the first picked file is previewed, while the whole list goes on to
            // compression.
            if (fileList.size() < 1) {
                return;
            }
            ImageFile second = fileList.get(0);
            // The local file is shown at once; onUploadFailed puts back the earlier image if the
            // upload fails.
            AppUtils.loadImage(this, imageViews.get(currentIndex), second.getPath(), R.drawable.upload_div);

            // 表示是否上传过
            imageViews.get(currentIndex).setTag(R.id.tag_second, true);
            compressAndUpload(fileList);
        }
    }

    /**
     * Running counter that names temp files, so each copy gets a fresh name: the second compressed
     * copy becomes 2.jpg in DRAFT_TEMP_DIR.
     */
    private int compressCount = 0;

    @Override
    public void onImageUploaded(DraftImageUploadJson baseImageJsonBean) {
        List<DraftImageUploadJson.DataEntity> data = baseImageJsonBean.getData();
        // Removes any earlier entry for this slot, walking backwards so each removal does not
        // shift entries still to be checked.
        for (int i = imageList.size() - 1; i >= 0; i--) {
            if (imageList.get(i).getSubType() == currentIndex + 1) {
                imageList.remove(i);
            }
        }
        // When several entries come back, the last one's path is the one kept in imagePaths.
        for (DraftImageUploadJson.DataEntity b : data) {
            imageList.add(b);
            imagePaths[currentIndex] = b.getPath();
            badgeViews.get(currentIndex).setVisibility(View.VISIBLE);
        }
        showToast("上传成功！");
    }

    @Override
    public void onUploadFailed(ArrayList<File> fileList, String msg, int requestCode) {
        showToast(msg);
        // Restores the slot's previous remote image and badge, or the placeholder and no badge if
        // nothing was uploaded before.
        String oldPath = imagePaths[currentIndex];
        badgeViews.get(currentIndex).setVisibility(oldPath == null ? View.INVISIBLE : View.VISIBLE);
        AppUtils.loadImage(this, imageViews.get(currentIndex), oldPath == null ? "" : oldPath, R.drawable.upload_div);
    }

    @Override
    public void onPhotoSaved(ModelBean b) {
        showToast("保存成功");
        // Clears the activity stack before finishing.
        ActivityStack.getInstance().clearActivities();
        finish();
    }

    @Override
    public void showError(String errorMsg, int requestCode) {
        showToast(errorMsg);
    }

    // 在子线程中压缩图片，完成后通知handler上传
    private void compressAndUpload(final ArrayList<ImageFile> fileList) {
        // Compression runs off the main thread; progress and the finished file list reach the UI
        // only through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The compressing message is posted before any file is read.
                handler.sendEmptyMessage(MSG_COMPRESS);
                ArrayList<File> files = new ArrayList<>();
                for (ImageFile fpi : fileList) {
                    compressCount++;
                    String tempImagePath = "";
                    boolean written = false;
                    FileOutputStream fos = null;
                    try {
                        Bitmap bitmap = BitmapUtil.getBitmap(fpi.getPath());
                        if (bitmap == null) {
                            showToast("获取图片出错！");
                        } else {
                            byte[] imageBytes = BitmapUtil.compressToBytes(bitmap, 1024);
                            tempImagePath = DRAFT_TEMP_DIR + compressCount + ".jpg";
                            fos = new FileOutputStream(tempImagePath);
                            fos.write(imageBytes);
                            written = true;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            written = false;
                            e.printStackTrace();
                        }
                    }
                    if (written) {
                        File file = new File(tempImagePath);
                        files.add(file);
                    }
                }
                // The message is sent even when every file failed and the list is empty.
                Message message = handler.obtainMessage();
                message.obj = files;
                message.what = MSG_UPLOAD;
                handler.sendMessage(message);
            }
        }).start();
    }

    public static final int MSG_COMPRESS = 0x01;
    public static final int MSG_UPLOAD = 0x02;
    /**
     * Created in a field initializer, so it handles messages on the thread that builds the
     * activity; returning false lets the Handler's own handleMessage run after the callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COMPRESS:
                    showLoadingMessage("图片压缩中");
                    break;

                case MSG_UPLOAD:
                    stopRefreshing();
                    ArrayList<File> files = (ArrayList<File>) msg.obj;
                    showLoadingMessage("图片上传中");
                    String url = ApiUrls.uploadDraftPic;
                    // The WHERE_FROM extra chooses the upload endpoint.
                    if ("ECHEDAI_EXAMINE".equals(getIntent().getStringExtra("WHERE_FROM"))) {
                        url = ApiUrls.regularUploadMedia;
                    }
                    // The slot number is sent 1-based, the same numbering that onImageUploaded
                    // matches against subType.
                    presenter.uploadImage(url, "9", (currentIndex + 1) + "", null, null, "203", files);
                    break;
            }

            return false;
        }
    });

    @Override
    public void onBackPressed() {
        // Back first closes an open example viewer, and only otherwise leaves the screen.
        if (mPhotoView.getVisibility() == View.VISIBLE) {
            mPhotoView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        File file = new File(DRAFT_TEMP_DIR);
        if (file.exists()){
            // Files are deleted first because File.delete removes a directory only when it is
            // empty.
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.exists()){
                    f.delete();
                }
            }
            file.delete();
        }
    }
}
