/*
 * Lets the user pick, compress and upload photos for one category of material, and keeps a grid of
 * thumbnails in step with the entries the server reports as uploaded. Intent extras and a shared
 * string map (tempCache) seed the grid list, the uploaded draft entries and the chosen sub-type.
 * The grid always ends with a sentinel "uploadmore" cell that opens the picker. Picked images are
 * compressed on a worker thread into numbered JPEG files, handed back through a Handler, appended
 * to the grid and sent to the presenter, whose callbacks record the returned indexes or finish the
 * screen. initParams must run before initListener, because the latter copies uploadedIndexes and
 * reads the draftType that the former sets.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.SerializableMap;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.bean.ExamineMultiImageUploadJson;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftPicUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.PicUploadManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PicUploadContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PicUploadPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.MyGridView;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicUploadActivity extends BaseActivity<PicUploadPresenterCompl, PicUploadManager> implements PicUploadContact.IView {

    /**
     * Root folder on external storage; prepareImageDir appends the draft id and type subfolders to
     * it, and the trailing separator lets names be concatenated directly.
     */
    public static final String imageRootDir = Environment.getExternalStorageDirectory().getPath() + "/ddt" + File.separator + "image" + File.separator;
    /**
     * Request code passed to the picker and checked again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK = 999;
    /**
     * Codes the worker thread sends to the handler: the first shows a progress message and the
     * second carries the compressed files.
     */
    private static final int MSG_COMPRESSING = 1;
    private static final int MSG_UPLOAD_READY = 2;
    /**
     * Grid data source: each photo maps "image" to a file path and "index" to the file number, and
     * the last entry is always the sentinel with only "image"="uploadmore", so a size of 1 means
     * no photos.
     */
    private List<Map<String, Object>> imageList;
    private String title;
    private String draftType;
    private RadioGroup datumRadioGroup;
    private AlertDialog chooseTypeDialog;
    private PopupWindow filePickPopup;
    /**
     * Grid position the view/delete popup acts on; it is set just before showPickPopup.
     */
    private int selectedIndex;
    private String hawkKey;
    private String draftId;
    private String imageDir;
    /**
     * Server entries for uploaded photos; their count fills the uploaded label, and the delete-one
     * branch treats them as lined up by position with imageList.
     */
    private List<ExamineMultiImageUploadJson.DataEntity.DraftInfoListEntity> draftInfoList;
    private String typeKey;
    /**
     * uploadedIndexes is created in readIntentData; dirtyIndexes is the copy taken in
     * initListener, used on return to detect changes and sent with the discard request.
     */
    private ArrayList<String> uploadedIndexes, dirtyIndexes = new ArrayList<>();
    /**
     * Shared map from the caller's intent, keyed by imageListKey, draftListKey, title+"type" and
     * "draftId".
     */
    private Map<String, String> tempCache;
    /**
     * Highest number already used for a JPEG name; compressImages pre-increments it, so the next
     * file is imageSequence+1.
     */
    private int imageSequence = 0;
    private SimpleAdapter imageAdapter;
    /**
     * typeCode and typeKey hold the material type and grade as they were on entry; the return
     * branch compares the current values against them.
     */
    private int typeCode;
    /**
     * Position received from the caller and echoed back in the save result.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pic_upload);
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.gv_datum)
    MyGridView gvDatum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.photoview)
    PhotoView photoview;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_chooseType)
    TextView tvChooseType;
    @BindView(R.id.tv_uploaded_count)
    TextView tv_uploaded_count;

    @Override
    protected void initView() {
        // Links the presenter to this view and the model so the later upload and delete calls can
        // report back through the IView callbacks.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Must come first, since title, draftType and imageList are all used below.
        readIntentData();
        setTitleBarFull(R.id.titlebar, "返回", title.trim(), "保存", this);
        tvSubtitle.setText(FormValueConverter.getPhotoName(draftType));
        // More than the sentinel means at least one photo, so the clear-all control is offered.
        if (imageList.size() > 1) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        // SimpleAdapter binds each map's "image" value to iv_pic; the binder below replaces the
        // default image binding.
        imageAdapter = new SimpleAdapter(this, imageList, R.layout.item_gv_imageview, new String[]{"image"}, new int[]{R.id.iv_pic});
        imageAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                // Returning true tells SimpleAdapter the view is handled; false lets it fall back
                // to its default binding.
                if ((view instanceof ImageView) && (data instanceof String)) {
                    ImageView iv = (ImageView) view;
                    String path = (String) data;
                    // The sentinel cell shows the placeholder drawable; real paths are loaded with
                    // the same drawable as placeholder.
                    if ("uploadmore".equals(path)) {
                        iv.setImageResource(R.drawable.upload_div);
                    } else {
                        AppUtils.loadImage(PicUploadActivity.this, iv, path, R.drawable.upload_div);
                    }
                    return true;
                }
                return false;
            }
        });
        gvDatum.setAdapter(imageAdapter);
        gvDatum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is always the sentinel, so tapping it opens the picker; any
                // other cell opens the popup for that position.
                if (position == imageList.size() - 1) {
                    Navigator.pickImages(PicUploadActivity.this, true, 5, false, REQUEST_CODE_PICK, 1);
                } else {
                    selectedIndex = position;
                    showPickPopup();
                }
            }
        });
        photoview.enable();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Computes the next file number from disk and uploadedIndexes, snapshots uploadedIndexes,
        // then offers the type dialog only if the grid is still empty.
        prepareImageDir();
        dirtyIndexes.addAll(uploadedIndexes);
        showChooseTypeDialog(false);
    }

    @OnClick({R.id.photoview, R.id.tv_chooseType, R.id.tv_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoview:
                photoview.setVisibility(View.GONE);
                break;
            case R.id.tv_chooseType:
                showChooseTypeDialog(true);
                break;
            case R.id.tv_delete:
                CommonUtils.showConfirmDialogForActivity(PicUploadActivity.this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int to) {
                        // Clears all three lists, then updateImageList(null, false) finds
                        // imageList empty, skips the removal and adds back only the sentinel;
                        // re-setting the adapter redraws the grid. No files on disk are touched
                        // here.
                        imageList.clear();
                        uploadedIndexes.clear();
                        draftInfoList.clear();
                        tv_uploaded_count.setText("已上传" + draftInfoList.size() + "张");
                        updateImageList(null, false);
                        gvDatum.setAdapter(imageAdapter);
                        tvDelete.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDialogDismiss(int to) {

                    }
                }, "", "是否清空已上传的照片", "确定", "取消", 0, true);
                break;
            // The lists are joined in order and compared as strings; only when they match and both
            // the grade and type still equal the entry values does the screen close with no
            // request. Otherwise, on confirm, the presenter gets the entry-time typeCode, typeKey
            // and dirtyIndexes, and onDeleteDirtyData_OriginSuccess closes the screen.
            case R.id.title_left_custom://返回，判断dirtyIndexes与uploadedIndexes是否相同
                String uploadStrResult = "", dirtyStrResult = "";
                for (String index : uploadedIndexes) {
                    uploadStrResult += index;
                }
                for (String dirtyIndex : dirtyIndexes) {
                    dirtyStrResult += dirtyIndex;
                }
                if (uploadStrResult.equals(dirtyStrResult) && typeKey.equals(FormValueConverter.getMaterialGrade(draftType)) && typeCode == FormValueConverter.getMaterialType(title)) {
                    finish();
                } else {
                    CommonUtils.showConfirmDialogForActivity(PicUploadActivity.this, new DialogView() {
                        @Override
                        public void onDialogConfirm(int to) {
                            showLoading();
                            presenter.deleteDirtyDataRequest_Origin(typeCode, typeKey, dirtyIndexes);
                        }

                        @Override
                        public void onDialogDismiss(int to) {

                        }
                    }, "", "您填写的资料还未保存，是否放弃？", "确定", "取消", 0, true);
                }
                break;
            case R.id.title_right_custom://保存
                // The sentinel alone means nothing was picked, so saving is refused.
                if (imageList.size() <= 1) {
                    Toast.makeText(this, "请选择所要上传的照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageList.size() > 1) {
                    // The cache is written before the request, and the request carries the current
                    // type, grade and uploadedIndexes; onDeleteDirtyDataSuccess then returns
                    // RESULT_OK to the caller.
                    saveDraftCache();
                    showLoading();
                    presenter.deleteDirtyDataRequest(FormValueConverter.getMaterialType(title), FormValueConverter.getMaterialGrade(draftType), uploadedIndexes);
                }
                break;
            // The checked radio button's tag is appended to the title to form draftType; for
            // example title "企业资料" with tag "2" gives "企业资料2", which showTipForType matches.
            // Switching sub-type drops every uploaded entry and the cached entry list, then
            // rebuilds the grid as the sentinel alone.
            case R.id.tv_confirm:
                int radioButtonId = datumRadioGroup.getCheckedRadioButtonId();
                RadioButton rb = datumRadioGroup.findViewById(radioButtonId);
                String checkValue = (String) rb.getTag();
                draftType = title + checkValue;
                tvSubtitle.setText(FormValueConverter.getPhotoName(draftType));
                showTipForType();
                draftInfoList.clear();
                uploadedIndexes.clear();
                if (tempCache != null)
                    tempCache.remove(draftListKey);
                tv_uploaded_count.setText("已上传" + draftInfoList.size() + "张");
                imageList.clear();
                updateImageList(null, false);
                gvDatum.setAdapter(imageAdapter);
                tvDelete.setVisibility(View.GONE);
                // The image folder and hawkKey depend on the grade taken from draftType, so they
                // are recomputed after the change.
                prepareImageDir();
                chooseTypeDialog.dismiss();
                break;
            case R.id.tv_cancel:
                chooseTypeDialog.dismiss();
                break;
            case R.id.tv_picture:
                filePickPopup.dismiss();
                // Shows the tapped cell's stored path full-screen; tapping the photo or pressing
                // back hides it again.
                AppUtils.loadImage(this, photoview, imageList.get(selectedIndex).get("image").toString(), R.drawable.upload_div);
                photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_del:
                filePickPopup.dismiss();
                // Removes the cell's file number from uploadedIndexes, the draft entry at the same
                // position when one exists, and the grid entry; the JPEG on disk is left in place.
                uploadedIndexes.remove(imageList.get(selectedIndex).get("index").toString());
                if (selectedIndex < draftInfoList.size())
                    draftInfoList.remove(selectedIndex);
                tv_uploaded_count.setText("已上传" + draftInfoList.size() + "张");
                imageList.remove(selectedIndex);
                gvDatum.setAdapter(imageAdapter);
                break;
            case R.id.tv_cancel_pop:
                filePickPopup.dismiss();
                break;
        }
    }

    private String imageListKey;
    private String draftListKey;

    private void readIntentData() {
        // -1 when the caller passed no index.
        index = getIntent().getIntExtra("index", -1);
        title = getIntent().getStringExtra("title");
        // Both cache keys are built from the material type; for example, if getMaterialType
        // returns 5, imageListKey is "media-5".
        imageListKey = "media-" + FormValueConverter.getMaterialType(title);
        draftListKey = DraftPicUploadActivity.EFFECTIVE_INDEX_PREFIX + FormValueConverter.getMaterialType(title);
        uploadedIndexes = new ArrayList<>();
        // Expects the extras to hold a SerializableMap under "tempCache"; the extras and the
        // wrapper are used without a null check.
        tempCache = ((SerializableMap) getIntent().getExtras().getSerializable("tempCache")).getMap();
        if (tempCache != null && tempCache.containsKey(imageListKey)) {
            // A restored list still ends with its saved sentinel; updateImageList(null, false)
            // below removes that last entry and appends a fresh one, so the sentinel is never
            // doubled.
            imageList = new Gson().fromJson(tempCache.get(imageListKey), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } else {
            imageList = new ArrayList<>();
        }
        if (tempCache == null || AppUtils.isBlank(tempCache.get(draftListKey))) {
            draftInfoList = new ArrayList<>();
        } else {
            draftInfoList = new Gson().fromJson(tempCache.get(draftListKey), new TypeToken<List<ExamineMultiImageUploadJson.DataEntity.DraftInfoListEntity>>() {
            }.getType());
        }
        tv_uploaded_count.setText("已上传" + draftInfoList.size() + "张");
        // uploadedIndexes is rebuilt from the idx of each restored entry, so the two stay in step
        // from the start.
        for (ExamineMultiImageUploadJson.DataEntity.DraftInfoListEntity draftInfoListEntity : draftInfoList) {
            uploadedIndexes.add(String.valueOf(draftInfoListEntity.getIdx()));
        }
        updateImageList(null, false);
        if (tempCache != null && tempCache.containsKey(title + "type")) {
            draftType = tempCache.get(title + "type");
        } else {
            // With nothing cached, the sub-type defaults to title+"0", and draftId falls back to
            // "examine_draft", which names the image subfolder.
            draftType = title + "0";
        }
        if (tempCache != null && tempCache.containsKey("draftId")) {
            draftId = tempCache.get("draftId");
        } else {
            draftId = "examine_draft";
        }
        typeCode = FormValueConverter.getMaterialType(title);
        typeKey = FormValueConverter.getMaterialGrade(draftType);
    }

    private void prepareImageDir() {
        // Example: with draftId "examine_draft", type 5 and grade "2", hawkKey becomes "media-5-2"
        // and the folder ends in "examine_draft/5-2/"; a blank grade leaves the "-grade" part out
        // of both.
        hawkKey = "";
        if (AppUtils.isBlank(FormValueConverter.getMaterialGrade(draftType))) {
            hawkKey = "media-" + FormValueConverter.getMaterialType(title);
            imageDir = imageRootDir + draftId + File.separator + FormValueConverter.getMaterialType(title) + File.separator;
        } else {
            hawkKey = "media-" + FormValueConverter.getMaterialType(title) + "-" + FormValueConverter.getMaterialGrade(draftType);
            imageDir = imageRootDir + draftId + File.separator + FormValueConverter.getMaterialType(title) + "-" + FormValueConverter.getMaterialGrade(draftType) + File.separator;

        }
        File f = new File(imageDir);
        if (!f.exists()) {
            f.mkdirs();
        } else {
            // Every file in an existing folder must be named digits plus ".jpg", or parseInt
            // throws; imageSequence is raised to the highest number found.
            for (String filename : f.list()) {
                int temp = Integer.parseInt(filename.replace(".jpg", ""));
                if (temp > imageSequence) {
                    imageSequence = temp;
                }
            }
        }
        // Also raised to the highest uploaded index, so new files do not take numbers the server
        // already holds. imageSequence is never lowered, so after a type switch it keeps any
        // earlier maximum.
        for (String uploadIndex : uploadedIndexes) {
            int temp = Integer.parseInt(uploadIndex);
            if (imageSequence <= temp) {
                imageSequence = temp;
            }
        }
    }


    //保存草稿
    private void saveDraftCache() {
        // Writes both lists as JSON, plus the sub-type, under the same keys readIntentData reads,
        // so reopening the screen restores this state.
        Gson gson = new Gson();
        tempCache.put(draftListKey, gson.toJson(draftInfoList));
        tempCache.put(imageListKey, gson.toJson(imageList));
        tempCache.put(title + "type", draftType);

        // Hawk gets the index list under hawkKey only when there is at least one index.
        if (uploadedIndexes != null && uploadedIndexes.size() > 0) {
            Hawk.put(hawkKey, uploadedIndexes);
        }
    }

    //更新图片显示列表
    private void updateImageList(ArrayList<File> files, boolean del) {
        // In add mode, drops the sentinel, appends one map per file whose "index" is the name
        // without ".jpg" (for example "7.jpg" gives "7"), then re-adds the sentinel; a null files
        // list just refreshes the sentinel.
        if (!del) {
            if (imageList.size() > 0)
                imageList.remove(imageList.size() - 1);
            if (files != null) {
                for (File file : files) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("image", file.getPath());
                    map.put("index", file.getName().replace(".jpg", ""));
                    imageList.add(map);
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("image", "uploadmore");
            imageList.add(map);
        } else {
            // Delete mode removes files.size() entries just before the sentinel: with 4 photos
            // plus the sentinel (size 5) and two files, it removes position 3, then position 2,
            // leaving photos 0 and 1 and the sentinel. files must not be null here.
            int startIndex = imageList.size() - 1;
            for (int i = 0; i < files.size(); i++) {
                imageList.remove(--startIndex);
            }
        }
    }

    private void showTipForType() {
        String tip = "";
        // Only two sub-types carry a tip; every other value hides the tip view.
        switch (draftType) {
            case "企业资料0":
                tip = "申请人必须为该企业法人";
                break;
            case "企业资料2":
                tip = "股东会决议、声明书均需股东签字、按手印、盖公司公章并提供所有签名股东的身份证复印件和公司组织机构代码证，并保证签字股东共持有67%以上股份。";
                break;
            default:
                break;
        }
        if (!"".equals(tip)) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("提醒：" + tip);
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    //展示上传类型对话框
    private void showChooseTypeDialog(boolean always) {
        // The dialog is built once, with a layout chosen by title; any other title returns before
        // tvChooseType is made visible, and no dialog exists.
        if (chooseTypeDialog == null) {
            View layout = null;
            switch (title) {
                case "收入证明":
                    layout = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_incomeproof, null);
                    break;
                case "工作证明":
                    layout = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_creditreport, null);
                    break;
                case "企业资料":
                    layout = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_enterprisedata, null);
                    break;
                case "房产资料":
                    layout = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_house, null);
                    break;
            }
            if (layout == null) {
                return;
            }
            tvChooseType.setVisibility(View.VISIBLE);
            // When the grid already holds photos and the call is not forced, it returns before
            // building, so a later tap on tvChooseType (always=true) builds and shows the dialog.
            if (imageList.size() > 1 && !always) {
                return;
            }
            TextView tvSubmit = (TextView) layout.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
            datumRadioGroup = (RadioGroup) layout.findViewById(R.id.rg_datum);
            // The activity is the button listener, so confirm and cancel arrive in onClick as
            // tv_confirm and tv_cancel.
            tvSubmit.setOnClickListener(this);
            tvCancel.setOnClickListener(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
            builder.setView(layout);
            // Not cancelable, so only the two buttons close it.
            builder.setCancelable(false);
            chooseTypeDialog = builder.create();
        }
        chooseTypeDialog.show();
    }

    //图片选择PopupWindow
    private void showPickPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_filepick, null);
        // A new full-screen, focusable popup is built on every tap; its three buttons are routed
        // through onClick and dismiss it there.
        filePickPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filePickPopup.setContentView(contentView);
        filePickPopup.setAnimationStyle(R.style.AnimAlpha);
        TextView tvPick = (TextView) contentView.findViewById(R.id.tv_picture);
        TextView tvDel = (TextView) contentView.findViewById(R.id.tv_del);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel_pop);

        tvPick.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        View view = getWindow().getDecorView();
        filePickPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //压缩图片
    private void compressImages(final ArrayList<ImageFile> imageFiles) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread and reports through the handler: first a progress
                // message, then the list of written files.
                handler.sendEmptyMessage(MSG_COMPRESSING);
                ArrayList<File> files = new ArrayList<>();
                for (ImageFile image : imageFiles) {
                    // Incremented before decoding, so an image that fails to decode still uses up
                    // a number.
                    imageSequence++;

                    FileOutputStream fos = null;
                    String filePath = "";
                    try {
                        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(image.getPath());
                        if (bitmap == null) {
                            // Images that fail to decode get a toast and are left out of the list.
                            showToast("获取图片出错！");
                        } else {
                            // Compressed bytes are written to imageDir/<imageSequence>.jpg, and
                            // only files written without an exception are added to the list.
                            byte[] Bytes = BitmapUtil.compressToBytes(bitmap, 1024.0F);

                            filePath = imageDir + imageSequence + ".jpg";
                            fos = new FileOutputStream(filePath);
                            fos.write(Bytes);
                            files.add(new File(filePath));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                Message msg = handler.obtainMessage();
                msg.obj = files;
                msg.what = MSG_UPLOAD_READY;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper, and its
     * callbacks may update views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COMPRESSING:
                    showLoadingMessage("图片压缩中");
                    break;
                case MSG_UPLOAD_READY:
                    stopRefreshing();
                    // The files are shown in the grid before the upload starts; the presenter gets
                    // the type, grade, tempCache, the code "201" and the files.
                    ArrayList<File> files = (ArrayList<File>) msg.obj;
                    addImages(files);
                    showLoading();
                    presenter.uploadImage(FormValueConverter.getMaterialType(title), FormValueConverter.getMaterialGrade(draftType), tempCache, "201", files);
                    break;
            }
            return false;
        }
    });

    //添加图片
    private void addImages(ArrayList<File> files) {
        // Rebuilds the list in add mode and re-sets the adapter so the grid redraws; the clear-all
        // control appears once any photo is present.
        updateImageList(files, false);
        gvDatum.setAdapter(imageAdapter);
        if (imageList.size() > 1) {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    private void removeImages(ArrayList<File> files) {
        // Counterpart of addImages using delete mode, which removes files.size() entries ahead of
        // the sentinel.
        updateImageList(files, true);
        gvDatum.setAdapter(imageAdapter);
        if (imageList.size() > 1) {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Depth-first: files are deleted directly, and a directory's children are deleted before the
     * directory itself; a null listing is treated as empty, and delete results are ignored.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isFile()) fileOrDirectory.delete();
        else if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files == null || files.length == 0) {
                fileOrDirectory.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) deleteRecursively(files[i]);
            fileOrDirectory.delete();
        }
    }


    @Override
    //上传成功
    public void onUploadImageSuccess(ExamineMultiImageUploadJson json) {
        // Each returned entry's idx goes into uploadedIndexes and the entry into draftInfoList,
        // keeping both in step; with no data, only the toast and count update run.
        if (json.getData() != null && json.getData().getDraftInfoList() != null) {
            for (ExamineMultiImageUploadJson.DataEntity.DraftInfoListEntity tempDraftInfo : json.getData().getDraftInfoList()) {
                uploadedIndexes.add(String.valueOf(tempDraftInfo.getIdx()));
                draftInfoList.add(tempDraftInfo);
            }
        }
        this.showToast("上传成功！");
        tv_uploaded_count.setText("已上传" + draftInfoList.size() + "张");
    }

    @Override
    public void onUploadImageFail(String msg, int errorCode) {
        this.showToast(msg);
    }

    @Override
    public void onDeleteDirtyDataSuccess(ModelBean modelBean) {
        // Carries the caller's index back with a result flag so the caller can tell which item was
        // saved.
        Intent intent = new Intent();
        intent.putExtra("result", true);
        intent.putExtra("index", index);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDeleteDirtyDataFail(String msg, int errorCode) {
        this.showToast(msg);
    }

    @Override
    public void onDeleteDirtyData_OriginSuccess(ModelBean modelBean) {
        // The discard path closes without setting a result.
        finish();
    }

    @Override
    public void onDeleteDirtyData_OriginFail(String msg, int errorCode) {
        this.showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only picker results with RESULT_OK, reading the list under "ResultPickImage"; an
        // empty or missing list starts no compression.
        if (RESULT_OK == resultCode && requestCode == REQUEST_CODE_PICK) {
            ArrayList<ImageFile> imageFileList = data.getParcelableArrayListExtra("ResultPickImage");
            if (imageFileList != null && imageFileList.size() > 0) {
                compressImages(imageFileList);
            }
        }
    }

    /**
     * Back only hides the preview and does not call super, so the screen is left through the title
     * bar's back button handled in onClick.
     */
    @Override
    public void onBackPressed() {
        //点击照片预览事件,点回键退出照片预览
        photoview.setVisibility(View.GONE);
    }

}
