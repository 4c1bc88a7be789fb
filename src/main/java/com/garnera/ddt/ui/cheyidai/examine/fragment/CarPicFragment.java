/*
 * Runs the vehicle-photo step of an examination form: twelve photo slots and a video block. Each
 * slot's picture is picked from the gallery, compressed on a worker thread, saved as a numbered
 * JPEG and uploaded through the presenter, and the video callbacks switch a before/loading/done
 * panel. Progress lives in the host ExamineActivity's formData map under keys such as carN,
 * carOKN, media-9, video, videoOk and videothumbnail; restoreDraft reads these back and
 * onPageLoaded persists them. selectedIndex ties the asynchronous steps together: a slot tap sets
 * it, and the picker result, compression handler and upload callbacks all act on whichever slot it
 * currently names. uploadedFlags gates the Next button, which saves and submits formData before
 * moving to the following fragment.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.app.Activity;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.TipsActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.CarPicManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarPicCompl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarPicContact;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆照片
 */

public class CarPicFragment extends BaseFragment<CarPicCompl, CarPicManager> implements View.OnClickListener, RetryListener, CarPicContact.IView {
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.user_info)
    TextView user_info;
    /**
     * Slot containers lin_car0 to lin_car11; onHiddenChanged looks up iv_car, iv_car_badge,
     * iv_car_eg and tv_car_angle inside each one, so every such layout must contain those ids.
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
    /**
     * Hidden in initParams; the video panels below change only through setViewState and the video
     * upload callbacks.
     */
    @BindView(R.id.video_upload_layout)
    LinearLayout video_upload_layout;
    /**
     * Host activity whose formData, photoview, fragments list and switchFragment this fragment
     * reads and drives throughout.
     */
    private ExamineActivity examineActivity;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.iv_thumbnail_badge)
    ImageView ivThumbnailBadge;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * relBefore, relLoading and relAfter are the three video panels; setViewState shows one of
     * them for states 0, 1 and 2.
     */
    @BindView(R.id.rel_after)
    RelativeLayout relAfter;
    @BindView(R.id.rel_before)
    RelativeLayout relBefore;
    @BindView(R.id.prgbar_upload)
    ProgressBar prgbarUpload;
    @BindView(R.id.tv_prg)
    TextView tvPrg;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rel_loading)
    RelativeLayout relLoading;

    /**
     * Base folder on shared external storage; prepareImageDir appends a per-slot subfolder, e.g.
     * selectedIndex 0 gives .../ddt/image/9-0/.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/ddt" + File.separator + "image" + File.separator;
    /**
     * Values for setViewState; the idle "before" state is plain 0 and has no constant.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_DONE = 2;

    /**
     * 车辆照片类型9
     * 编号0到11
     */
    private int selectedIndex;

    /**
     * Recreated on every showPopupMenu call; the tv_picture, tv_del and tv_cancel_pop cases
     * dismiss the last instance, so they can only run after the menu was shown.
     */
    private PopupWindow popupWindow;
    /**
     * Folder compressAndSave writes into, fixed by prepareImageDir from the selectedIndex value at
     * the moment it runs.
     */
    private String imageDir;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        examineActivity = (ExamineActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carpic;
    }

    @Override
    public void initView() {
        // Links presenter, view and model; must happen before any presenter call such as
        // uploadImage.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        video_upload_layout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        prepareImageDir();
    }

    /**
     * Does nothing when formData is empty. Photo slots are rebuilt by loadDraftMedia; the video
     * panel depends on videoOk: when present it shows the stored thumbnail with a success or fail
     * badge in the done state, otherwise the idle panel.
     */
    protected void restoreDraft() {
        if (examineActivity.formData.size() == 0) return;
        loadDraftMedia();
        if (examineActivity.formData.get("videoOk") != null) {
            ivThumbnailBadge.setImageResource("true".equals(examineActivity.formData.get("videoOk")) ?
                    R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            AppUtils.loadImage(examineActivity, ivThumbnail,
                    examineActivity.formData.get("videothumbnail"), R.drawable.upload_div);
            setViewState(STATE_DONE);
            // Index 12 is the video entry; checkAllUploaded only reads indices 0 to 11.
            uploadedFlags[12] = true;
        } else setViewState(0);
    }

    /**
     * Butter Knife routes the listed ids here; iv_car and iv_car_eg are wired in onHiddenChanged
     * and the popup items in showPopupMenu, all into this same method.
     */
    @OnClick({R.id.tv_subtitle, R.id.tv_preview, R.id.tv_upload, R.id.tv_last, R.id.tv_next, R.id.iv_del_upload,
            R.id.tv_reupload})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_car:
                // The index comes from tag_first set in onHiddenChanged. A null path means the
                // slot was never picked, so the picker opens at once with request code 66, which
                // onActivityResult matches; otherwise the view/reupload menu appears.
                selectedIndex = (int) v.getTag(R.id.tag_first);
                if (carImagePaths[selectedIndex] == null)
                    Navigator.pickImagesFromFragment(this, true, 1, false,
                            66, 2);
                else
                    showPopupMenu();
                break;
            case R.id.iv_car_eg:
                // Reads the plain tag set in onHiddenChanged to choose the sample picture, e.g.
                // index 2 shows car_3 full screen.
                int index = (int) v.getTag();
                examineActivity.photoview.setImageDrawable(getResources().getDrawable(exampleDrawables[index]));
                examineActivity.photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_subtitle:
                startActivity(new Intent(examineActivity, TipsActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_last:
                // Saves first so the step can be restored when the user comes back.
                onPageLoaded();  //保存数据
                examineActivity.switchFragment(this, -1);
                break;
            case R.id.tv_next:
                // Saves and submits only when all twelve photo flags are true; otherwise
                // checkAllUploaded has already named the missing slot and the page stays.
                if (checkAllUploaded()) {
                    onPageLoaded();  //保存数据
                    presenter.uploadCarPhotoToServer(examineActivity.formData);
                }
                break;
            case R.id.tv_picture:
                popupWindow.dismiss();
                // Shows the path stored for the slot: the picked file, or after a draft restore
                // the compressed file path kept in formData.
                AppUtils.loadImage(examineActivity, examineActivity.photoview, carImagePaths[selectedIndex], R.drawable.upload_div);
                examineActivity.photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_del:
                popupWindow.dismiss();
                // Re-picks for the same slot; the result goes through onActivityResult exactly
                // like a first pick and overwrites the slot.
                Navigator.pickImagesFromFragment(this, true, 1, false,
                        66, 2);
                break;
            case R.id.tv_cancel_pop:
                popupWindow.dismiss();
                break;
            case R.id.tv_preview:
                startActivity(new Intent(examineActivity, TipsActivity.class).putExtra("type", 1));
                break;
            case R.id.iv_del_upload:
                CommonUtils.showConfirmDialogForActivity(examineActivity, new DialogView() {
                    @Override
                    public void onDialogConfirm(int index) {
                        // Cancels every OkGo request tagged with the activity, not just the video
                        // upload, then returns to the idle panel.
                        OkGo.getInstance().cancelTag(examineActivity);
                        setViewState(0);
                    }

                    @Override
                    public void onDialogDismiss(int index) {
                    }
                }, "确定取消本次上传？", "", "确定", "取消", 0, true);
                break;
            case R.id.tv_reupload:
                CommonUtils.showConfirmDialogForActivity(examineActivity, new DialogView() {
                    @Override
                    public void onDialogConfirm(int index) {
                        // Only resets the panel; video and videoOk stay in formData until a new
                        // upload callback rewrites them.
                        setViewState(0);
                    }

                    @Override
                    public void onDialogDismiss(int index) {
                    }
                }, "是否重新上传视频？", "", "确定", "取消", 0, true);
                break;
        }
    }

    /**
     * Sets imageDir and raises fileSequence to the highest number among existing file names so new
     * files continue the sequence instead of overwriting. Example: 1.jpg and 3.jpg present gives
     * 3, so the next compressed file is 4.jpg. Every name there must be digits with an optional
     * ".jpg", else parseInt throws NumberFormatException.
     */
    private void prepareImageDir() {
        imageDir = IMAGE_DIR + "9-" + selectedIndex + File.separator;
        File file = new File(imageDir);
        if (!file.exists()) file.mkdirs();
        else {
            String[] names = file.list();
            for (String s : names) {
                int i = Integer.parseInt(s.replace(".jpg", ""));
                if (i > fileSequence) fileSequence = i;
            }
        }
    }

    /**
     * Stops at the first slot whose flag is false and names it in a toast; e.g. slots 0 to 4
     * uploaded but not 5 gives "请上传主驾驶侧照". The bound is carImagePaths.length, twelve.
     */
    private boolean checkAllUploaded() {
        for (int i = 0; i < carImagePaths.length; i++) {
            if (!uploadedFlags[i]) {
                showToast("请上传" + angleNames[i]);
                return false;
            }
        }
        return true;
    }


    /**
     * Works off the main thread and reports only through handler: message 1 before any work, then
     * message 2 with one File per input in the same order. A file that fails to decode or write
     * becomes File(""), whose empty path tells the handler the step failed.
     */
    private void compressAndSave(final ArrayList<ImageFile> imageFiles) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
                ArrayList<File> compressed = new ArrayList<>();
                for (ImageFile imageFile : imageFiles) {
                    String path = "";
                    byte[] bytes;
                    FileOutputStream fos = null;
                    // Incremented before each attempt, so a failed file still uses up a number.
                    fileSequence++;
                    try {
                        Bitmap orc = BitmapUtil.decodeSampledBitmap(imageFile.getPath());
                        if (orc != null) {
                            // Decoded with sampling, then compressed to a byte array that is
                            // written as the JPEG; 500.0F is passed on as given.
                            bytes = BitmapUtil.compressToBytes(orc, 500.0F);
                            path = imageDir + fileSequence + ".jpg";
                            fos = new FileOutputStream(path);
                            fos.write(bytes);
                        } else {
                            showToast("获取图片出错！");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        path = "";
                    } finally {
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Added even on failure so list positions match input positions.
                    compressed.add(new File(path));
                }
                Message msg = handler.obtainMessage();
                msg.obj = compressed;
                msg.what = 2;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created while the fragment is constructed, so it is bound to that thread's Looper; its
     * callback runs there, which lets it update views and start the upload.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showLoadingMessage("图片压缩中");
                    break;
                case 2:
                    stopRefreshing();
                    ArrayList<File> compressed = (ArrayList<File>) msg.obj;
                    ArrayList<File> toUpload = new ArrayList<>();
                    // Only the first file is used; an empty path marks the slot failed and nothing
                    // is uploaded.
                    if (compressed.get(0).getPath().isEmpty()) {
                        markUploadFailed();
                        break;
                    }
                    toUpload.add(new File(compressed.get(0).getPath()));
                    showLoadingMessage("图片上传中");
                    // Sends subType selectedIndex + 1, so slot 0 uploads as 1; loadDraftMedia
                    // subtracts 1 to map it back.
                    presenter.uploadImage(examineActivity.formData, "9", selectedIndex + 1, "201", toUpload);
                    break;
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image result: previews the first file in the slot immediately, records its original path
        // and sets tag_second, then compresses and uploads in the background.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            ArrayList<ImageFile> files = data.getParcelableArrayListExtra("ResultPickImage");
            if (files.size() >= 1) {
                ImageFile imageFile = files.get(0);
                AppUtils.loadImage(examineActivity, carImageViews.get(selectedIndex), imageFile.getPath(), R.drawable.upload_div);
                carImageViews.get(selectedIndex).setTag(R.id.tag_second, true);
                carImagePaths[selectedIndex] = imageFile.getPath();
                compressAndSave(files);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VIDEO) {
            ArrayList<VideoFile> files = data.getParcelableArrayListExtra("ResultPickVideo");
            if (files.size() >= 1) {
                VideoFile videoFile = files.get(0);
                // Rejects sizes above 100 * 1024 * 1024 = 104857600 bytes, then paths without
                // ".mp4"; a file passing both is previewed, its thumbnail path stored for
                // restoreDraft, and handed to the presenter.
                if (videoFile.getSize() > 100 * 1024 * 1024)
                    Toast.makeText(examineActivity, "您上传的视频过大，请重新选择上传。", Toast.LENGTH_SHORT).show();
                else if (!videoFile.getPath().contains(".mp4")) {
                    Toast.makeText(examineActivity, "您上传的视频格式不正确，请重新选择上传。", Toast.LENGTH_SHORT).show();
                } else {
                    String videoPath = videoFile.getPath();
                    String thumbnailPath = videoFile.getThumbnail();
                    AppUtils.loadImage(examineActivity, ivThumbnail, thumbnailPath, R.drawable.upload_div);
                    examineActivity.formData.put("videothumbnail", thumbnailPath);
                    presenter.uploadVideoDatum(videoPath);
                }
            }
        }
    }

    /**
     * Any state other than 0, 1 or 2 hides all three panels.
     */
    private void setViewState(int state) {
        relBefore.setVisibility(state == 0 ? View.VISIBLE : View.INVISIBLE);
        relLoading.setVisibility(STATE_LOADING == state ? View.VISIBLE : View.INVISIBLE);
        relAfter.setVisibility(STATE_DONE == state ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The step argument is ignored; the subtitle text is fixed.
     */
    public void showStepHint(int step) {
        tvSubtitle.setText("请根据拍摄要求上传车辆照片");
    }

    /**
     * Full-screen focusable popup shown at the bottom of the window; its items call onClick with
     * selectedIndex unchanged, so viewing or re-uploading acts on the tapped slot.
     */
    private void showPopupMenu() {
        View contentView = LayoutInflater.from(examineActivity).inflate(R.layout.popup_filepick, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.AnimAlpha);
        TextView tvPicture = (TextView) contentView.findViewById(R.id.tv_picture);
        TextView tvDel = (TextView) contentView.findViewById(R.id.tv_del);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel_pop);
        tvDel.setText("重新上传");
        tvPicture.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        View rootView = examineActivity.getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * For non-null json, each returned entity removes earlier mediaList entries with its subType
     * and is then appended, so onPageLoaded saves the newest record. Success is judged only by the
     * message containing "成功", and that test sets badge, carOK and the upload flag together, while
     * carN is stored either way as the compressed file path. Null json counts as failure.
     */
    @Override
    public void onUploadImageSuccess(ArrayList<File> compressed, DraftImageUploadJson json) {
        if (json != null) {
            showToast("上传成功！");
            List<DraftImageUploadJson.DataEntity> responseList = json.getData();
            for (DraftImageUploadJson.DataEntity entity : responseList) {
                int index = entity.getSubType();
                for (int i = 0; i < mediaList.size(); i++) {
                    if (mediaList.get(i).getSubType() == index) mediaList.remove(i);
                }
                mediaList.add(entity);
            }
            badgeViews.get(selectedIndex).setImageResource(json.getMessage().contains("成功") ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            examineActivity.formData.put("car" + selectedIndex, compressed.get(0).getPath());
            examineActivity.formData.put("carOK" + selectedIndex, String.valueOf(json.getMessage().contains("成功")));
            uploadedFlags[selectedIndex] = json.getMessage().contains("成功");
        } else markUploadFailed();
    }

    @Override
    public void onUploadImageFail(String error, int code) {
        showToast(error);
        markUploadFailed();
    }

    /**
     * Leaves carImagePaths untouched, so the slot keeps its preview and the next tap opens the
     * menu rather than the picker.
     */
    private void markUploadFailed() {
        badgeViews.get(selectedIndex).setImageResource(R.drawable.fail_ic);
        examineActivity.formData.put("carOK" + selectedIndex, String.valueOf(false));
        uploadedFlags[selectedIndex] = false;
    }

    @Override
    public void uploadVideoDatum_before() {
        setViewState(STATE_LOADING);
    }

    /**
     * progress is a fraction: 0.456 sets the bar to 45. The text updates only below 1, so the last
     * shown percentage stays at completion.
     */
    @Override
    public void uploadVideoDatum_upProgress(float progress) {
        prgbarUpload.setProgress((int) (progress * 100));
        if (progress < 1) {
            tvPrg.setText(CommonUtils.formatPercent(Double.parseDouble(String.valueOf(progress)), 3, 0));
        }
    }

    /**
     * Stores the server path under "video" and marks index 12 as uploaded.
     */
    @Override
    public void uploadVideoDatum_onSuccess(String videoPath) {
        ivThumbnailBadge.setImageResource(R.drawable.already_uploaded_ic);
        tvResult.setText("上传成功");
        examineActivity.formData.put("video", videoPath);
        examineActivity.formData.put("videoOk", "true");
        uploadedFlags[12] = true;
    }

    @Override
    public void uploadVideoDatum_onError() {
        ivThumbnailBadge.setImageResource(R.drawable.fail_ic);
        tvResult.setText("上传失败");
        examineActivity.formData.put("videoOk", "false");
        uploadedFlags[12] = false;
    }

    /**
     * Runs after success or error, revealing the result text and badge set by those callbacks.
     */
    @Override
    public void uploadVideoDatum_onAfter() {
        setViewState(STATE_DONE);
    }


    @Override
    public void onUploadCarPhotoToServerSuccess(ModelBean resultData) {
        // Moves on only after the server accepts the submitted formData.
        examineActivity.switchFragment(this, 1);
    }

    @Override
    public void onUploadCarPhotoToServerFail(String msg, int code) {
        CustomToast.getInstance().showMessage(msg);
    }

    /**
     * Each time the fragment becomes visible it registers as the RequestController target, sets
     * the title, wires the twelve slots and restores the draft. Slot and badge views are appended
     * in slot order, so position i matches lin_car<i>.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RequestController.getInstance().setTarget(this);
            examineActivity.setTitleText("车辆照片");

            LinearLayout[] linearLayouts = new LinearLayout[]{lin_car0, lin_car1, lin_car2, lin_car3, lin_car4,
                    lin_car5, lin_car6, lin_car7, lin_car8, lin_car9, lin_car10, lin_car11};

            for (int i = 0; i < linearLayouts.length; i++) {
                ImageView imageView = (ImageView) linearLayouts[i].findViewById(R.id.iv_car);
                ImageView badge = (ImageView) linearLayouts[i].findViewById(R.id.iv_car_badge);
                ImageView eg = (ImageView) linearLayouts[i].findViewById(R.id.iv_car_eg);
                TextView subtitle = (TextView) linearLayouts[i].findViewById(R.id.tv_car_angle);
                subtitle.setText(angleNames[i]);
                // tag_first carries the slot index for the iv_car case; the sample image uses the
                // plain tag instead.
                imageView.setTag(R.id.tag_first, i);
                imageView.setOnClickListener(this);
                eg.setImageResource(exampleDrawables[i]);
                eg.setTag(i);
                eg.setOnClickListener(this);
                carImageViews.add(imageView);
                badgeViews.add(badge);
            }
            // Passes the fragment's position plus one, though showStepHint ignores it.
            showStepHint(examineActivity.fragments.indexOf(this) + 1);
            restoreDraft();
        }
    }

    @Override
    public String getPageTitle() {
        return "车辆照片";
    }

    /**
     * Needs onHiddenChanged to have filled carImageViews and badgeViews. Blank media-9 yields an
     * empty list; otherwise each entry with a non-blank path maps subType minus one to a slot
     * (subType 1 is slot 0), skipping results outside 0 to 11. The slot's picture, path, badge and
     * flag come from carN and carOKN in formData, not from the bean's path.
     */
    private void loadDraftMedia() {
        if (AppUtils.isBlank(examineActivity.formData.get("media-9"))) {
            mediaList = new ArrayList<>();
        } else {
            mediaList = new Gson().fromJson(examineActivity.formData.get("media-9"),
                    new TypeToken<List<ImageBaseBean>>() {
                    }.getType());
            for (ImageBaseBean bean : mediaList) {
                if (!AppUtils.isBlank(bean.getPath())) {
                    int index = bean.getSubType() - 1;
                    if (index < 0 || index > 11) continue;
                    AppUtils.loadImage(examineActivity, carImageViews.get(index), examineActivity.formData.get("car" + index), R.drawable.upload_div);
                    carImageViews.get(index).setTag(R.id.tag_second, true);
                    carImagePaths[index] = examineActivity.formData.get("car" + index);
                    badgeViews.get(index).setImageResource("true".equals(examineActivity.formData.get("carOK" + index)) ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                    uploadedFlags[index] = "true".equals(examineActivity.formData.get("carOK" + index));
                }
            }
        }
    }


    @Override
    public void onPageLoaded() {
        Gson gson = new Gson();
        examineActivity.formData.put("media-9", gson.toJson(mediaList));
        FormValueConverter.reportHawkState("examine_temp", examineActivity.formData);
    }

    @Override
    public void onRetry() {
        onPageLoaded();
    }

    /**
     * Upload records for this step, restored from and saved to media-9.
     */
    private List<ImageBaseBean> mediaList = new ArrayList<>();
    /**
     * Slot image and badge views, filled by onHiddenChanged in slot order.
     */
    private List<ImageView> carImageViews = new ArrayList<>();
    private List<ImageView> badgeViews = new ArrayList<>();
    /**
     * Twelve photo slots plus the video at index 12. Index i matches lin_car<i>, exampleDrawables[i] and angleNames[i].
     */
    private boolean[] uploadedFlags = new boolean[13];
    /**
     * Picked path per slot, or the compressed path after a draft restore; null means never picked,
     * which makes a tap open the picker directly.
     */
    private String[] carImagePaths = new String[12];

    /**
     * Sample picture per slot, shown small in the slot and full screen when tapped.
     */
    private int[] exampleDrawables = new int[]{
            R.drawable.car_1,
            R.drawable.car_2,
            R.drawable.car_3,
            R.drawable.car_4,
            R.drawable.car_5,
            R.drawable.car_6,
            R.drawable.car_7,
            R.drawable.car_8,
            R.drawable.car_9,
            R.drawable.car_10,
            R.drawable.car_11,
            R.drawable.car_12
    };
    /**
     * Labels in slot order for captions and the missing-slot toast; the thirteenth names the
     * video.
     */
    private String[] angleNames = new String[]{
            "车主与车辆合照",
            "车前45度照",
            "正后照",
            "后尾厢照",
            "主驾门叶照",
            "主驾驶侧照",
            "主驾驶正照",
            "左方向盘照",
            "右方向盘照",
            "后内饰照",
            "仪表盘照",
            "铭牌照",
            "车辆视频"
    };

    /**
     * Video pick request code matched in onActivityResult; image picks use 66.
     */
    private static final int REQUEST_CODE_VIDEO = 998;
    private static final int REQUEST_CODE_VIDEO_ALT = 999;

    /**
     * Highest file number used in imageDir; starting from 0 with an empty folder, the first file
     * is 1.jpg.
     */
    private int fileSequence = 0;
}
