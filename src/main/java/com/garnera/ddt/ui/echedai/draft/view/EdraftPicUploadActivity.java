/*
 * Lets the user attach photos of one document category to a draft. A grid shows images that were
 * already uploaded, followed by a trailing "add" cell. New images come from an external picker and
 * are compressed on a worker thread into a temp folder, then handed to the presenter for upload. A
 * Handler moves work from that thread to the UI thread: it shows a loading message, appends the
 * picked images to the grid and then starts the upload. Upload callbacks either extend
 * uploadedImages or drop the failed grid cells. Saving returns uploadedImages to the caller, and
 * every finish deletes the temp folder.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftPicUploadManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftPicUploadContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftPicUploadPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.widget.CustomToast;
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

/**
 * description：
 * 1.上传图片
 */
public class EdraftPicUploadActivity extends BaseActivity<EdraftPicUploadPresenterCompl, EdraftPicUploadManager> implements EdraftPicUploadContact.IView {
    /**
     * Request code passed to ImagePickActivity.start and matched in onActivityResult.
     */
    public static final int requestCodePick = 999; //选择图片返回码
    /**
     * Message codes the compression thread sends to handler: first to show the compressing notice,
     * then to start the upload with the compressed files.
     */
    public static final int msgCompressing = 1; //压缩图片
    public static final int msgUploading = 2; //开始上传
    /**
     * Intent extra read into maxCount; when it is absent, the limit is 100.
     */
    public static final String extraMaxNum = "maxNum"; //最多上传的图片
    /**
     * Folder for compressed JPEGs named "<imageCounter>.jpg". It is created in initListener and
     * deleted, with its files, in clearTempFiles when the activity finishes.
     */
    public static final String draftTempDir = Environment.getExternalStorageDirectory().getPath() + "/ddt" + File.separator + "draftTemp" + File.separator;
    @BindView(R.id.gv_datum)
    MyGridView gvDatum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_chooseType)
    RelativeLayout tvChooseType; //选择类型
    @BindView(R.id.select_type_text)
    TextView selectTypeText;//选择的类型文本
    @BindView(R.id.upload_notice)
    TextView uploadNotice;//请上传xxx文本
    @BindView(R.id.upload_image_notice_text)
    TextView uploadImageNoticeText;
    @BindView(R.id.upload_image_notice_layout)
    LinearLayout uploadImageNoticeLayout;
    @BindView(R.id.photoview) PhotoView photoview;
    @BindView(R.id.tv_uploaded_count)
    TextView tv_uploaded_count;
    /**
     * A blank draftId blocks opening the picker unless whereFrom is "customer".
     */
    private String draftId;
    private String loanId; // 借款申请单id
    private String imageType; // 档案类型
    private String title;
    /**
     * "-1" means no subtype has been chosen. It is set from the first uploaded image in
     * buildImageMaps, from the dialog's radio tag, or to "1" on cancel, and it is sent with each
     * upload.
     */
    private String selectedType = "-1";//子档案类型
    /**
     * Raised to the highest idx among uploaded images so that new temp file names continue after
     * them.
     */
    private int imageCounter = 0; // 图片id，创建文件用
    /**
     * Grid rows, each holding "image" (a path, or "uploadmore" for the add cell) and "index". The
     * last row is the add cell once initListener has run.
     */
    private List<Map<String, Object>> imageMaps;
    private SimpleAdapter imageAdapter; // 显示图片的adapter
    private AlertDialog typeDialog;
    private RadioGroup typeRadioGroup;
    private PopupWindow filePopup;
    /**
     * Grid position last tapped; the popup's view and delete actions read it.
     */
    private int selectedIndex;
    private int maxCount = 100;
    /**
     * Server-side results returned to the caller on save. The tv_del branch assumes its positions
     * line up with the leading rows of imageMaps.
     */
    private ArrayList<ImageBaseBean> uploadedImages;
    private String whereFrom = "ECHEDAI_DRAFT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_draft_picupload);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects this view and the model to the presenter, which the upload in handler relies
        // on.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Falls back to an empty list when the caller passes none, so the counts and clears below
        // work.
        uploadedImages = getIntent().getParcelableArrayListExtra("uploadImage");
        if (uploadedImages == null) {
            uploadedImages = new ArrayList<>();
        }
        tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
        Intent intent = getIntent();
        if (intent.hasExtra("WHERE_FROM")) {
            whereFrom = intent.getStringExtra("WHERE_FROM");
        }
        if (intent.hasExtra("loanId")) {
            loanId = intent.getStringExtra("loanId");
        }
        imageType = intent.getStringExtra("imageType");
        title = intent.getStringExtra("title");

        draftId = intent.getStringExtra("draftId");

        // Besides building the rows, this sets selectedType and imageCounter, so it must run
        // before the selectedType check below.
        imageMaps = buildImageMaps(uploadedImages);
        maxCount = intent.getIntExtra(extraMaxNum, 100);
        // imageType must be supplied by the caller, because it is dereferenced here.
        if (imageType.equals("24")) {
            uploadImageNoticeLayout.setVisibility(View.VISIBLE);
            uploadImageNoticeText.setText(R.string.shareholder_meeting_notice);
        } else if (imageType.equals("25")) {
            uploadImageNoticeLayout.setVisibility(View.VISIBLE);
            uploadImageNoticeText.setText(R.string.shareholder_statement_notice);
        } else if (imageType.equals("26")) {
            uploadImageNoticeLayout.setVisibility(View.VISIBLE);
            uploadImageNoticeText.setText(R.string.shareholder_cards_notice);
        } else {
            uploadImageNoticeLayout.setVisibility(View.GONE);
        }
        //判断有选中类型就改变
        if ("-1".equals(selectedType)) {
            tvChooseType.setVisibility(View.GONE);
            uploadNotice.setVisibility(View.VISIBLE);
            selectTypeText.setText("");
        } else {
            tvChooseType.setVisibility(View.VISIBLE);
            uploadNotice.setVisibility(View.GONE);
            selectTypeText.setText(DraftImageHelper.getInstance().mapDocumentTitle(title + selectedType));
        }
        //设置请上传**文本
        uploadNotice.setText("请上传" + title + "照片");
        //设置titlebar
        setTitleBarWithTitle(R.id.titlebar, "返回", title, this);
        // The empty map reserves the trailing slot that updateImageList(null, 0) in initListener
        // replaces with the add cell. Without it, that call would remove the last real image.
        if (imageMaps.size() > 0) {
            imageMaps.add(new HashMap<String, Object>());
            setDeleteEnabled(true);
        } else {
            setDeleteEnabled(false);
        }
        // The adapter keeps a reference to imageMaps, so later edits to the list appear after the
        // grid's adapter is set again.
        imageAdapter = new SimpleAdapter(this, imageMaps, R.layout.item_gv_imageview, new String[]{"image"}, new int[]{R.id.iv_pic});
        imageAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                // Returning true tells SimpleAdapter the view is bound. The add cell gets the
                // upload drawable, and other paths load with that drawable as a placeholder.
                if (view instanceof ImageView && data instanceof String) {
                    ImageView iv = (ImageView) view;
                    String image = (String) data;
                    if ("uploadmore".equals(image)) {
                        iv.setImageResource(R.drawable.upload_div);
                    } else {
                        AppUtils.loadImage(EdraftPicUploadActivity.this, iv, image, R.drawable.upload_div);
                    }
                    return true;
                }
                return false;
            }
        });
        gvDatum.setAdapter(imageAdapter); // 设置带SimpleAdapter
        gvDatum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last position is the add cell; any other position opens the view/delete
                // popup.
                if (i == imageMaps.size() - 1) {
                    if (AppUtils.isBlank(draftId) && !TextUtils.equals(whereFrom, "customer")) {
                        CustomToast.getInstance().showMessage("请先保存个人信息");
                        return;
                    }
                    // Remaining slots are maxCount minus the real images (imageMaps.size() - 1),
                    // capped at 5 per pick. For example, maxCount 100 with 3 images gives 97, so 5
                    // are allowed; maxCount 5 with 4 images gives 1.
                    int iokNumber = maxCount - imageMaps.size() + 1;
                    if (maxCount - imageMaps.size() + 1 >= 5) {
                        iokNumber = 5;
                    }
                    if (iokNumber <= 0) {
                        showToast("最多上传" + maxCount + "张");
                    } else {
                        // The chosen images come back through onActivityResult under
                        // requestCodePick.
                        ImagePickActivity.start(EdraftPicUploadActivity.this, iokNumber, 1, true, true, true, requestCodePick);
                    }
                } else {
                    selectedIndex = i;
                    showFilePopup();
                }
            }
        });
        photoview.enable();//photoview的缩放与移动

        // On first setup the dialog is only offered when the grid has no images yet.
        showTypeDialog(false);
    }

    /**
     * Builds the subtype dialog once and caches it in typeDialog. Only three titles have a layout;
     * for any other title it returns without a dialog. With ischoose false and existing images, it
     * returns before creating the dialog, so the subtype taken from those images stands.
     * typeDialog then stays null until the user taps tvChooseType.
     */
    private void showTypeDialog(boolean ischoose) {
        if (typeDialog == null) {
            View dialogLayout = null;
            switch (title) {

                case "房产资料":
                    dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_house, null);
                    break;
                case "社保/公积金明细":
                    dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_socialsecurity, null);
                    break;
                case "账单流水":
                    dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_billflow, null);
                    break;
            }
            if (dialogLayout == null) {
                return;
            }
            tvChooseType.setVisibility(View.VISIBLE);
            if (imageMaps.size() > 1 && !ischoose) {
                return;
            }
            TextView confirmText = (TextView) dialogLayout.findViewById(R.id.tv_confirm);
            TextView cancleText = (TextView) dialogLayout.findViewById(R.id.tv_cancel);
            typeRadioGroup = (RadioGroup) dialogLayout.findViewById(R.id.rg_datum);
            // Confirm and cancel reach this activity's onClick as tv_confirm and tv_cancel.
            confirmText.setOnClickListener(this);
            cancleText.setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
            builder.setView(dialogLayout);
            // Not cancelable, so the user must use confirm or cancel, the two paths that set
            // selectedType.
            builder.setCancelable(false);
            typeDialog = builder.create();
        }
        typeDialog.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Puts the add cell at the end of the grid, replacing the empty slot reserved in
        // initParams. The temp folder is then created for compressAndUpload.
        updateImageList(null, 0);
        File dir = new File(draftTempDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_chooseType, R.id.save_images, R.id.photoview})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.photoview:
                photoview.setVisibility(View.GONE);
                break;
            case R.id.tv_delete:
                // On confirm, both lists are emptied, updateImageList adds back only the add cell,
                // and the adapter is reset to redraw the grid.
                CommonUtils.showConfirmDialogForActivity(EdraftPicUploadActivity.this, new DialogView() {
                                                             @Override
                                                             public void onDialogConfirm(int i) {
                                                                 //重置数据适配器
                                                                 imageMaps.clear();
                                                                 uploadedImages.clear();
                                                                 tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
                                                                 updateImageList(null, 0);
                                                                 gvDatum.setAdapter(imageAdapter);
                                                                 setDeleteEnabled(false);
                                                             }

                                                             @Override
                                                             public void onDialogDismiss(int i) {
                                                             }
                                                         }, ""
                        , "是否清空已上传的照片"
                        , "确定", "取消", 0, true);
                break;
            case R.id.tv_chooseType:
                //弹出请选择类型的对话框
                showTypeDialog(true);
                break;
            // The checked radio button's tag holds the subtype code. Choosing a different subtype
            // discards every image and leaves only the add cell; choosing the same one only closes
            // the dialog.
            case R.id.tv_confirm: {
                //修改选择的类型，修改类型文本
                int checked = typeRadioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) typeRadioGroup.findViewById(checked);
                String type = (String) radioButton.getTag();
                DebugLog.warn(logTag, type);
                //重置数据类型并更新文本
                if (!selectedType.equals(type)) {
                    selectedType = type;
                    selectTypeText.setText(DraftImageHelper.getInstance().mapDocumentTitle(title + selectedType));
                    if (uploadedImages.size() > 0) {
                        uploadedImages.clear();
                        imageMaps.clear();
                    }
                    tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
                    updateImageList(null, 0);
                    gvDatum.setAdapter(imageAdapter);
                    setDeleteEnabled(false);
                }
                typeDialog.dismiss();
                break;
            }
            // Cancelling with no subtype yet falls back to "1", so uploads never send "-1" after
            // this dialog.
            case R.id.tv_cancel: {
                typeDialog.dismiss();
                //如果当前没有选择类型，则默认写入一个
                if ("-1".equals(selectedType)) {
                    selectedType = "1";
                    selectTypeText.setText(DraftImageHelper.getInstance().mapDocumentTitle(title + selectedType));
                }
                break;
            }
            // Shows the tapped image full size; tapping it or pressing back hides it.
            case R.id.tv_picture: {
                filePopup.dismiss();
                String path = imageMaps.get(selectedIndex).get("image").toString();
                AppUtils.loadImage(this, photoview, path, R.drawable.upload_div);
                photoview.setVisibility(View.VISIBLE);
                break;
            }
            // Removes the tapped row from the grid. It also removes the matching uploadedImages
            // entry only when that position exists there, relying on the two lists sharing leading
            // positions.
            case R.id.tv_del: {
                filePopup.dismiss();
                imageMaps.remove(selectedIndex);
                if (selectedIndex < uploadedImages.size()) {
                    uploadedImages.remove(selectedIndex);
                }
                tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
                gvDatum.setAdapter(imageAdapter);
                break;
            }
            case R.id.tv_cancel_pop: {
                filePopup.dismiss();
                break;
            }
            // Title-bar back closes without setResult, so the caller gets RESULT_CANCELED.
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.save_images:
                returnResult();
                break;
            default:
                break;
        }
    }

    /**
     * With count <= 0, drops the trailing slot, appends one row per new picture (index is the file
     * name without ".jpg"), then re-adds the add cell. With count > 0, removes count rows just
     * before the add cell. For example, [a,b,c,d,add] with count 2 removes d, then c, leaving
     * [a,b,add]. Callers must reset the adapter to redraw.
     */
    private void updateImageList(ArrayList<ImageFile> newPics, int count) {
        if (count <= 0) { // 添加新的图片
            if (imageMaps.size() > 0) {
                imageMaps.remove(imageMaps.size() - 1); //移除最后一张"添加图片"
            }
            if (newPics != null) {
                for (ImageFile pic : newPics) {
                    HashMap<String, Object> item = new HashMap<String, Object>();
                    item.put("image", pic.getPath());
                    item.put("index", pic.getName().replace(".jpg", ""));
                    imageMaps.add(item);
                }
            }
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("image", "uploadmore");
            imageMaps.add(item);
        } else { // 上传失败时，移去上传失败的图片
            //移除重复添加的图片，保留最后的"添加图片"
            int lastIndex = imageMaps.size() - 1;
            for (int i = 0; i < count; i++) {
                imageMaps.remove(--lastIndex);
            }
        }
    }

    /**
     * Builds a new full-screen, focusable popup on each tap and keeps it in filePopup so the
     * onClick branches can dismiss it. Its three buttons route to onClick.
     */
    private void showFilePopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_filepick, null);
        filePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filePopup.setContentView(popupView);
        filePopup.setAnimationStyle(R.style.AnimAlpha);
        TextView tv_Pic = (TextView) popupView.findViewById(R.id.tv_picture);
        TextView tv_Del = (TextView) popupView.findViewById(R.id.tv_del);
        TextView tv_Cancel = (TextView) popupView.findViewById(R.id.tv_cancel_pop);
        tv_Pic.setOnClickListener(EdraftPicUploadActivity.this);
        tv_Del.setOnClickListener(EdraftPicUploadActivity.this);
        tv_Cancel.setOnClickListener(EdraftPicUploadActivity.this);
        View rootView = getWindow().getDecorView();
        filePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * On a worker thread, each picked image is decoded, compressed with a limit of 1024, and
     * written to draftTempDir as "<imageCounter>.jpg". When decoding fails or writing throws, the
     * path stays "" and a File for it is still added, so outFiles has one entry per picked image.
     * That count is what removeFailedImages later removes.
     */
    private void compressAndUpload(final ArrayList<ImageFile> fileInfos) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(msgCompressing); //提示开始压缩
                ArrayList<File> outFiles = new ArrayList<>();
                for (ImageFile fileInfo : fileInfos) {
                    imageCounter++;
                    FileOutputStream outStream = null;
                    String filePath = "";
                    try {
                        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(fileInfo.getPath());
                        if (bitmap == null) {
                            showToast("获取图片出错！");
                        } else {
                            byte[] byteCompress = BitmapUtil.compressToBytes(bitmap, 1024);
                            filePath = draftTempDir + imageCounter + ".jpg";
                            outStream = new FileOutputStream(filePath);
                            outStream.write(byteCompress);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        filePath = "";
                    } finally {
                        if (null != outStream) {
                            try {
                                outStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    File outFile = new File(filePath);
                    outFiles.add(outFile);
                }
                //新图片先添加到列表
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        addImages(fileInfos);
                    }
                });
                Message message = handler.obtainMessage();
                message.obj = outFiles;
                message.what = msgUploading; //提示开始上传
                handler.sendMessage(message);
            }
        }).start();
    }

    // 更新图片显示
    private void addImages(ArrayList<ImageFile> newPics) {
        updateImageList(newPics, 0);
    }

    // 删除图片显示
    private void removeFailedImages(ArrayList<File> outFiles) {
        // The failed batch is the last set of rows appended before the add cell, so trimming that
        // many rows removes it. Delete stays enabled only if an image remains.
        updateImageList(null, outFiles.size()); // 移除失败的图片
        gvDatum.setAdapter(imageAdapter);
        if (imageMaps.size() > 1) {
            setDeleteEnabled(true);
        }
    }

    //返回结果
    private void returnResult() {
        // Returns only the images the server confirmed; rows still uploading are not included.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("uploadImage", uploadedImages));
        finish();
    }

    @Override
    public void onUploadImageSuccess(DraftImageUploadJson data) {
        // Server entries are appended in response order after the earlier ones, keeping positions
        // aligned with the grid rows added for this batch.
        for (DraftImageUploadJson.DataEntity entity : data.getData()) {
            uploadedImages.add(entity);
        }
        //提示上传成功
        showToast("上传成功！");
        tv_uploaded_count.setText("已上传" + uploadedImages.size() + "张");
    }

    // 上传失败
    @Override
    public void onUploadImageFail(ArrayList<File> outFiles, String t, int errno) {
        showToast(t);
        removeFailedImages(outFiles);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests and empty picks; each non-empty pick is compressed
        // and uploaded as one batch.
        if (resultCode == RESULT_OK && requestCode == requestCodePick) {
            ArrayList<ImageFile> pickedImages = data.getParcelableArrayListExtra("ResultPickImage");
            if (pickedImages != null && pickedImages.size() > 0) {
                compressAndUpload(pickedImages);
            }
        }
    }

    @Override
    public void onBackPressed() {
        //关闭大图预览
        if (photoview.getVisibility() == View.VISIBLE) {
            photoview.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Temp files are removed on every finish path, including save and title-bar back.
        super.finish();
        clearTempFiles();
    }

    /**
     * 清除图片压缩的临时文件
     */
    private void clearTempFiles() {
        // Deletes each file in the folder first, because File.delete removes a directory only when
        // it is empty.
        File f = new File(draftTempDir);
        if (f.exists()) {
            for (File i : f.listFiles()) {
                if (i.exists()) {
                    i.delete();
                }
            }
            f.delete();
        }
    }

    /**
     * Switches the delete button between its active and grey looks and its clickability.
     */
    private void setDeleteEnabled(boolean enabled) {
        if (enabled) {
            tvDelete.setBackgroundResource(R.drawable.login_blue_selector);
            tvDelete.setClickable(true);
        } else {
            tvDelete.setBackgroundResource(R.drawable.login_gray_btn);
            tvDelete.setClickable(false);
        }
    }

    /**
     * Created with the activity on the main thread, so messages from the compression thread are
     * handled on the UI thread here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case msgCompressing:
                    showLoadingMessage("图片压缩中");
                    break;
                case msgUploading:
                    // The outFiles list from the worker thread is sent unchanged to the presenter.
                    // The failure callback gets back a file list, and its size sets how many grid
                    // rows are removed.
                    stopRefreshing();
                    ArrayList<File> outs = (ArrayList<File>) message.obj;
                    //显示压缩的图片
                    gvDatum.setAdapter(imageAdapter); // 设置带SimpleAdapter
                    // More than one row means at least one image besides the add cell.
                    if (imageMaps.size() > 1) {
                        setDeleteEnabled(true);
                    }
                    showLoadingMessage("图片上传中");
                    //开始上传
                    String url = ApiUrls.uploadDraftPic;
                    // Sends the file batch with the current imageType, selectedType, draftId and
                    // loanId. The result arrives in onUploadImageSuccess or onUploadImageFail.
                    presenter.uploadImage(url, imageType, selectedType, draftId, loanId, "203", outs);
                    break;
            }

            return false;
        }
    });

    /**
     * 把已上传的图片转换成列表数据
     */
    private List<Map<String, Object>> buildImageMaps(ArrayList<ImageBaseBean> uploadedImages) {
        List<Map<String, Object>> resultList = new ArrayList<>();
        if (uploadedImages != null && uploadedImages.size() > 0) {
            selectedType = String.valueOf(uploadedImages.get(0).getSubType());
            for (ImageBaseBean baseBean : uploadedImages) {
                Map<String, Object> map = new HashMap<>();
                map.put("image", baseBean.getPath());
                map.put("index", baseBean.getIdx());
                int idx = baseBean.getIdx();
                if (idx > imageCounter) {
                    imageCounter = idx;
                }
                resultList.add(map);
            }
        }
        return resultList;
    }

}
