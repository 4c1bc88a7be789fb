/*
 * Lets the user pick images for one material category of a draft, compresses them into numbered
 * JPEG files under a per-draft directory, uploads them through the presenter, and hands the
 * results back to the caller through a shared string map. initParams first reads the intent
 * extras, then builds the grid, whose last row is an add-more tile. It then has loadUploadState
 * choose the save directory and the highest file number in use. A pick goes from onActivityResult
 * to a background compression thread, then through the Handler, which adds the files to the grid
 * and starts the upload. The presenter callbacks then record the upload or roll back those grid
 * rows, and saving writes the grid, the type and the upload records into tempCache as JSON.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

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
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.SerializableMap;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.model.DraftPicUploadManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftPicUploadContact;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftPicUploadPresenterCompl;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.MyGridView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DraftPicUploadActivity extends BaseActivity<DraftPicUploadPresenterCompl, DraftPicUploadManager> implements DraftPicUploadContact.IView {

    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.gv_datum)
    MyGridView gvDatum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_chooseType)
    TextView tvChooseType;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.photoview)
    PhotoView photoview;
    @BindView(R.id.tv_uploaded_count)
    TextView tv_uploaded_count;
    private SimpleAdapter imageAdapter;
    private String saveDir;
    private String title;
    /**
     * Map taken from the "tempCache" extra; JSON for the grid, the chosen type and the upload
     * records lives under mediaKey, title + "type" and effectiveIndexKey.
     */
    private Map<String, String> tempCache;
    /**
     * Grid rows, each holding "image" (a file path or the "uploadmore" marker) and "index" (file
     * name without ".jpg"); the last row is the add-more tile, so a size of 1 means no real
     * images.
     */
    private List<Map<String, Object>> imageItems;
    /**
     * Title followed by a material code, e.g. title + "0" by default; FormValueConverter turns it
     * into the subtitle and the grade.
     */
    private String currentType;
    /**
     * Grade of currentType when loadUploadState last ran; tv_confirm compares against it to decide
     * whether stored uploads must be reset.
     */
    private String datumType;
    private RadioGroup datumRadioGroup;
    private PopupWindow filePickPopup;
    /**
     * Grid position last tapped, used by the popup's preview and delete buttons.
     */
    private int selectedIndex;
    private AlertDialog chooseTypeDialog;
    private String draftId;
    /**
     * Server records of uploaded images, restored from tempCache and written back on save; tv_del
     * assumes its order matches the grid rows.
     */
    private List<DraftImageUploadJson.DataEntity> uploadedImages;
    private String mediaKey;
    private String effectiveIndexKey;
    /**
     * Highest number among saved files and uploaded indexes; compression increments it before
     * naming each file, so a directory holding 3.jpg gets 4.jpg next.
     */
    private int maxImageIndex = 0;
    private ArrayList<String> uploadedIndexes = new ArrayList<>();

    public static final int REQUEST_CODE_DEFAULT = 999;
    /**
     * Posted by the compression thread to the handler.
     */
    public static final int MSG_COMPRESSING = 1;
    public static final int MSG_IMAGES_READY = 2;
    public static final String EFFECTIVE_INDEX_PREFIX = "effective_index_";
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/ddt" + File.separator + "image" + File.separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_draft_picupload);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Must run first: title, currentType and imageItems are all read below.
        initData2();
        setTitleBarFull(R.id.titlebar, "返回", title.trim(), "保存", this);
        tvSubtitle.setText(FormValueConverter.getPhotoName(currentType));
        if (imageItems.size() > 1) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        imageAdapter = new SimpleAdapter(this, imageItems, R.layout.item_gv_imageview, new String[]{"image"}, new int[]{R.id.iv_pic});
        // Only ImageView and String pairs are handled: the marker shows the upload drawable, any
        // other string is loaded as an image path, and returning false leaves other views to
        // SimpleAdapter's default binding.
        imageAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                if ((view instanceof ImageView) && (data instanceof String)) {
                    ImageView iv = (ImageView) view;
                    String value = (String) data;
                    if ("uploadmore".equals(value)) {
                        iv.setImageResource(R.drawable.upload_div);
                    } else {
                        AppUtils.loadImage(context, iv, value, R.drawable.shape_gray_ring_r2);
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
                // The last position is the add-more tile and opens the picker with request code
                // 66, which onActivityResult checks; any other position opens the preview/delete
                // popup for that row.
                if (position == imageItems.size() - 1) {
                    ImagePickActivity.start(DraftPicUploadActivity.this, 5, 1, true, true, false, 66);
                } else {
                    selectedIndex = position;
                    showFilePickPopup();
                }
            }
        });
        photoview.enable();
        // Needs currentType from initData2 to pick the directory and grade.
        loadUploadState();
        // Passing false shows the picker automatically only while the grid has no real images.
        showChooseTypeDialog(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void initData2() {
        // The material type of the title keys both the grid JSON and the upload records, so each
        // category keeps its own entries in tempCache.
        title = getIntent().getStringExtra("title");
        draftId = getIntent().getStringExtra("draftId");
        effectiveIndexKey = EFFECTIVE_INDEX_PREFIX + FormValueConverter.getMaterialType(title);
        mediaKey = "media-" + FormValueConverter.getMaterialType(title);
        tempCache = ((SerializableMap) (getIntent().getExtras().getSerializable("tempCache"))).getMap();
        if (tempCache != null && tempCache.containsKey(mediaKey)) {
            // A restored list already ends with a tile row; updateImageList below drops that last
            // row and appends a fresh tile, so the result has one tile either way.
            imageItems = new Gson().fromJson(tempCache.get(mediaKey), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } else {
            imageItems = new ArrayList<>();
        }
        if (tempCache != null && tempCache.containsKey(title + "type")){
            currentType = tempCache.get(title + "type");
        } else {
           currentType = title + "0";
        }
        updateImageList(null, false);
    }

    /**
     * Builds IMAGE_DIR/draftId/type/, or IMAGE_DIR/draftId/type-grade/ when the grade is not
     * blank. It then raises maxImageIndex from the existing file names and the uploaded idx
     * values, e.g. files 1.jpg and 4.jpg plus an upload idx of 6 give 6.
     */
    private void loadUploadState() {
        datumType = FormValueConverter.getMaterialGrade(currentType);
        if (AppUtils.isBlank(FormValueConverter.getMaterialGrade(currentType))){
            saveDir = IMAGE_DIR + draftId + File.separator + FormValueConverter.getMaterialType(title)  + File.separator;
        } else {
            saveDir = IMAGE_DIR + draftId + File.separator + FormValueConverter.getMaterialType(title) + "-" + FormValueConverter.getMaterialGrade(currentType) + File.separator;
        }
        File dir = new File(saveDir);
        if (!dir.exists()){
            dir.mkdirs();
        } else {
            String[] children = dir.list();
            for (String child : children) {
                // File names are parsed as numbers once ".jpg" is stripped, matching the names
                // compressAndSaveImages writes.
                int index = Integer.parseInt(child.replace(".jpg", ""));
                if (index > maxImageIndex){
                    maxImageIndex = index;
                }
            }
        }
        if (tempCache != null && !AppUtils.isBlank(tempCache.get(effectiveIndexKey))){
            uploadedImages = new Gson().fromJson(tempCache.get(effectiveIndexKey), new TypeToken<List<DraftImageUploadJson.DataEntity>>() {
            }.getType());
        } else {
            uploadedImages = new ArrayList<DraftImageUploadJson.DataEntity>();
        }
        tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
        for (DraftImageUploadJson.DataEntity uploadedImage : uploadedImages) {
            uploadedIndexes.add(String.valueOf(uploadedImage.getIdx()));
        }
        for (String uploadedIndex : uploadedIndexes) {
            int index = Integer.parseInt(uploadedIndex);
            if (maxImageIndex <= index){
                maxImageIndex = index;
            }
        }
    }

    @Override
    @OnClick({R.id.tv_delete, R.id.tv_chooseType, R.id.photoview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_right_custom:
                // A size of 1 or less means only the add-more tile is present.
                if (imageItems.size() <= 1) {
                    Toast.makeText(this, "请选择所要上传的照片", Toast.LENGTH_SHORT).show();
                } else if (imageItems.size() > 1){
                    Gson gson = new Gson();
                    if (tempCache != null){
                        // Upload records are stored here; saveAndFinish then stores the grid and
                        // the type.
                        tempCache.put(effectiveIndexKey, gson.toJson(uploadedImages));
                        DebugLog.warn(logTag, tempCache.entrySet().toString());
                    }
                    saveAndFinish();
                }
                break;
            case R.id.tv_chooseType:
                showChooseTypeDialog(true);
                break;
            case R.id.tv_confirm:
                // The checked radio button's tag is the material code that is appended to title to
                // form the new currentType.
                int id = datumRadioGroup.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) datumRadioGroup.findViewById(id);
                String material = (String) rb.getTag();
                currentType = title + material;
                tvSubtitle.setText(FormValueConverter.getPhotoName(currentType));
                // When the grade changes, the save directory changes too, so old upload records
                // are dropped and loadUploadState recomputes the directory and index.
                if (!datumType.equals(FormValueConverter.getMaterialGrade(currentType))){
                    uploadedImages.clear();
                    if (tempCache != null){
                        tempCache.remove(effectiveIndexKey);
                    }
                    loadUploadState();
                }
                tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
                updateTipText();
                // The grid is reset to the tile alone on every confirm, even if the grade is
                // unchanged.
                imageItems.clear();
                updateImageList(null, false);
                // Setting the adapter again is how this class refreshes the grid after imageItems
                // changes.
                gvDatum.setAdapter(imageAdapter);
                tvDelete.setVisibility(View.GONE);
                chooseTypeDialog.dismiss();
                break;
            case R.id.tv_cancel:
                chooseTypeDialog.dismiss();
                break;
            case R.id.photoview:
                photoview.setVisibility(View.GONE);
                break;
            case R.id.tv_delete:
                // On confirm, clears the grid and the upload records; the files on disk are left
                // in place.
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int index) {
                        imageItems.clear();
                        updateImageList(null, false);
                        gvDatum.setAdapter(imageAdapter);
                        tvDelete.setVisibility(View.GONE);
                        uploadedImages.clear();
                        tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
                    }

                    @Override
                    public void onDialogDismiss(int index) {

                    }
                }, "", "是否清空已上传的照片", "确定", "取消", 0, true);
                break;
            case R.id.tv_picture:
                filePickPopup.dismiss();
                // Shows the tapped row's image in the full-screen PhotoView overlay, which a tap
                // or Back hides again.
                AppUtils.loadImage(context, photoview, imageItems.get(selectedIndex).get("image").toString(), -1);
                photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel_pop:
                filePickPopup.dismiss();
                break;
            case R.id.tv_del:
                filePickPopup.dismiss();
                // Removes the grid row and, if one exists, the upload record at the same position.
                imageItems.remove(selectedIndex);
                if (selectedIndex < uploadedImages.size()){
                    uploadedImages.remove(selectedIndex);
                }
                tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
                gvDatum.setAdapter(imageAdapter);
                break;
        }
    }

    /**
     * Add mode drops the trailing tile, appends one row per file, then re-appends the tile. Delete
     * mode removes files.size() rows just before the tile, walking backwards. For example, [a, b,
     * c, tile] with two files removes c, then b, leaving [a, tile]. Delete mode assumes those rows
     * are the last ones added.
     */
    private void updateImageList(ArrayList<File> files, boolean isDelete) {
        if (!isDelete) {
            if (imageItems.size() > 0) {
                imageItems.remove(imageItems.size() - 1);
            }
            if (files != null) {
                for (File file : files) {
                    HashMap<String, Object> imageItem = new HashMap<>();
                    imageItem.put("image", file.getPath());
                    imageItem.put("index", file.getName().replace(".jpg", ""));
                    imageItems.add(imageItem);
                }
            }
            HashMap<String, Object> addTab = new HashMap<>();
            addTab.put("image", "uploadmore");
            imageItems.add(addTab);
        } else {
            int index = imageItems.size() - 1;
            for (int i = 0; i < files.size(); i++) {
                imageItems.remove(--index);
            }
        }
    }

    private void updateTipText() {
        String tipText = "";
        // Only two specific type values have a tip; every other type hides the tip view.
        switch (currentType) {
            case "企业资料0":
                tipText = "申请人必须为该企业法人";
                break;
            case "企业资料2":
                tipText = "股东会决议、声明书均需股东签字、按手印、盖公司公章并提供所有签名股东的身份证复印件和公司组织机构代码证，并保证签字股东共持有67%以上股份。";
                break;
        }
        if (!"".equals(tipText)) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("提醒：" + tipText);
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * 显示材料选择栏
     */
    private void showChooseTypeDialog(boolean forceShow) {
        if (chooseTypeDialog == null) {
            View dialogView = null;
            switch (title) {
                case "企业资料":
                    dialogView = LayoutInflater.from(DraftPicUploadActivity.this).inflate(R.layout.dialog_datumpicker_enterprisedata, null);
                    break;
                case "房产资料":
                    dialogView = LayoutInflater.from(DraftPicUploadActivity.this).inflate(R.layout.dialog_datumpicker_house, null);
                    break;
                case "工作证明":
                    dialogView = LayoutInflater.from(DraftPicUploadActivity.this).inflate(R.layout.dialog_datumpicker_creditreport, null);
                    break;
                case "收入证明":
                    dialogView = LayoutInflater.from(DraftPicUploadActivity.this).inflate(R.layout.dialog_datumpicker_incomeproof, null);
                    break;
            }
            if (dialogView != null) {
                tvChooseType.setVisibility(View.VISIBLE);
            } else {
                return;
            }
            if (imageItems.size() > 1 && !forceShow) {
                return;
            }
            TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
            TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            datumRadioGroup = (RadioGroup) dialogView.findViewById(R.id.rg_datum);
            // Both dialog buttons go to onClick; setCancelable(false) below means only these
            // buttons close it.
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(DraftPicUploadActivity.this, R.style.MyAlertDialog);
            builder.setView(dialogView);
            builder.setCancelable(false);
            chooseTypeDialog = builder.create();
        }
        chooseTypeDialog.show();
    }

    /**
     * A new full-screen, focusable popup is built on each tap; its three buttons route to onClick,
     * and it is shown at the bottom of the grid's window.
     */
    private void showFilePickPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_filepick, null);
        filePickPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filePickPopup.setContentView(contentView);
        filePickPopup.setAnimationStyle(R.style.AnimAlpha);
        TextView tv_picture = (TextView) contentView.findViewById(R.id.tv_picture);
        TextView tv_del = (TextView) contentView.findViewById(R.id.tv_del);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel_pop);
        tv_picture.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        View parent = gvDatum;
        filePickPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The Handler is created with the activity on the UI thread, so messages from the compression
     * thread are handled there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_COMPRESSING:
                    showLoadingMessage("图片压缩中");
                    break;
                case MSG_IMAGES_READY:
                    stopRefreshing();
                    ArrayList<File> newImages = (ArrayList<File>) message.obj;
                    // Rows are added before the upload starts, with the same file list, so
                    // onUploadImageFail can remove exactly those rows.
                    addImages(newImages);
                    showLoadingMessage("图片上传中");
                    presenter.uploadImage(FormValueConverter.getMaterialType(title), FormValueConverter.getMaterialGrade(currentType), draftId, "201", newImages);
                    break;
            }
            return false;
        }
    });

    /**
     * 压缩图片
     */
    private void compressAndSaveImages(final ArrayList<ImageFile> selectedImages) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_COMPRESSING);
                ArrayList<File> files = new ArrayList<File>();
                for (ImageFile selectedImage : selectedImages) {
                    maxImageIndex++;
                    FileOutputStream fos = null;
                    String out = "";
                    try {
                        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(selectedImage.getPath());
                        if (bitmap != null) {
                            byte[] compressedBitmap = BitmapUtil.compressToBytes(bitmap, 1024.0F);
                            out = saveDir + maxImageIndex + ".jpg";
                            fos = new FileOutputStream(out);
                            fos.write(compressedBitmap);
                            files.add(new File(out));
                        } else {
                            showToast("获取图片出错！");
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
                msg.what = MSG_IMAGES_READY;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Shows the delete button once real rows exist; neither this method nor removeImages hides it.
     */
    private void addImages(ArrayList<File> newImages) {
        updateImageList(newImages, false);
        gvDatum.setAdapter(imageAdapter);
        if (imageItems.size() > 1) {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    private void removeImages(ArrayList<File> files) {
        updateImageList(files, true);
        gvDatum.setAdapter(imageAdapter);
        if (imageItems.size() > 1) {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The stored grid JSON includes the tile row, which initData2 expects when it restores the
     * list.
     */
    private void saveAndFinish(){
        Gson gson = new Gson();
        if (tempCache != null) {
            tempCache.put(mediaKey, gson.toJson(imageItems));
            tempCache.put(title + "type", currentType);
        }
        if (imageItems.size() > 1) {
            // RESULT_OK is set only when real images exist.
            setResult(RESULT_OK, new Intent().putExtra("result", true));
        }
        finish();
    }

    @Override
    public void onUploadImageSuccess(DraftImageUploadJson bean) {
        for (DraftImageUploadJson.DataEntity dataEntity : bean.getData()) {
            uploadedImages.add(dataEntity);
        }
        showToast("上传成功！");
        tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
    }

    @Override
    public void onUploadImageFail(ArrayList<File> files, String msg, int code) {
        showToast(msg);
        removeImages(files);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 66) {
                ArrayList<ImageFile> selectedImages = data.getParcelableArrayListExtra("ResultPickImage");
                if (selectedImages != null && selectedImages.size() > 0) {
                    compressAndSaveImages(selectedImages);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        photoview.setVisibility(View.GONE);
    }
}
