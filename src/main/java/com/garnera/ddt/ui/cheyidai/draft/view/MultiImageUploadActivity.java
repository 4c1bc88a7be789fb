/*
 * Lets the user pick, compress and upload several photos of one document type, then hands the
 * uploaded list back to the caller. initView reads the caller's extras and builds imageList, a
 * grid model of the already uploaded images plus a final "uploadmore" cell. Tapping that cell
 * opens the picker, and the picked images are compressed on a worker thread into TEMP_DIR. The
 * worker reports back through handler, which shows the new cells and asks the presenter to upload
 * them. Success appends server records to images, failure removes the cells just added, and finish
 * deletes the temp files.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.bean.MultiImageUploadJson;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.model.MultiImageUploadManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.MultiImageUploadContact;
import com.garnera.ddt.ui.cheyidai.draft.presenter.MultiImageUploadPresenterCompl;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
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
 * Description:多张照片上传
 */
public class MultiImageUploadActivity extends BaseActivity<MultiImageUploadPresenterCompl, MultiImageUploadManager> implements MultiImageUploadContact.IView {

    public static final int HOUSE_DATUM = 1;
    public static final int ENTERPRISE_DATUM = 2;
    /**
     * Intent extra key; when present, its value replaces the default prodType that is sent with
     * each upload.
     */
    public static final String EXTRA_PROD_TYPE = "prodType";
    @BindView(R.id.gv_datum)
    MyGridView gvDatum;
    @BindView(R.id.photoview)
    PhotoView photoview;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_chooseType)
    RelativeLayout tvChooseType;
    @BindView(R.id.select_type_text)
    TextView selectTypeText;
    @BindView(R.id.upload_notice)
    TextView uploadNotice;
    @BindView(R.id.upload_image_notice_text)
    TextView uploadImageNoticeText;
    @BindView(R.id.upload_image_notice_layout)
    LinearLayout uploadImageNoticeLayout;
    @BindView(R.id.tv_uploaded_count)
    TextView tv_uploaded_count;
    /**
     * 查看或删除照片的弹窗
     */
    private PopupWindow popupWindow;
    /**
     * 照片类型选择
     */
    private AlertDialog typeDialog;
    /**
     * 当前操作的照片在list中的位置
     */
    private int selectedIndex;
    /**
     * 调用方传入的位置，随结果返回
     */
    private int imageIndex;

    /**
     * Radio group inside the cached type dialog. tv_confirm reads the tag of its checked button as
     * the new subType, so it is set only after showTypeDialog has built the dialog.
     */
    private RadioGroup datumRadioGroup;
    /**
     * Uploaded image records from the caller and the server. Their order matches the leading
     * entries of imageList, which is why a delete uses the same index in both lists and why
     * returnResult serializes this list.
     */
    private ArrayList<ImageBaseBean> images;
    private SimpleAdapter adapter;
    /**
     * Grid model: one map per image with its path under "image", followed by a last cell whose
     * "image" is "uploadmore". The grid's click handler treats the last position as the add
     * button.
     */
    private List<Map<String, Object>> imageList;
    private String imageType;
    /**
     * "-1" means no photo subtype is chosen yet. It is overwritten from the first incoming image
     * or from the type dialog, or set to "1" when the dialog is cancelled without a choice, and it
     * is sent with each upload.
     */
    private String subType = "-1";
    private String uploadType;
    private String loanId;
    private String title;
    private String draftId;
    /**
     * Selects the upload URL: "ECHEDAI_EXAMINE" uses the regular media endpoint, and any other
     * value uses the draft endpoint.
     */
    private String whereFrom = "ECHEDAI_DRAFT";
    /**
     * Running number for temp file names. It is not reset, so a second batch writes 3.jpg and
     * 4.jpg after 1.jpg and 2.jpg instead of overwriting them.
     */
    private int compressCount = 0;
    private Gson gson = new Gson();
    /**
     * Scratch folder on external storage for the compressed copies; initData creates it and finish
     * empties and removes it.
     */
    public static final String TEMP_DIR = android.os.Environment.getExternalStorageDirectory().getPath() + "/ddt" + File.separator + "cydTemp" + File.separator;
    private String prodType = "201";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the call is delegated to the base class's onCreate.
        setContentView(R.layout.activity_draft_picupload);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        // Connects the presenter to this view and to the model before any upload can be requested.
        presenter.setVM(this, model);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        uploadType = intent.getStringExtra("upload_type");
        // Defaults to -1 when the caller passes no index; the value is only echoed back in the
        // result intent.
        imageIndex = intent.getIntExtra("index", -1);

        if (intent.hasExtra(EXTRA_PROD_TYPE))
            prodType = intent.getStringExtra(EXTRA_PROD_TYPE);

        // Images the caller has already uploaded; a missing extra becomes an empty list.
        images = getIntent().getParcelableArrayListExtra("uploadImage");
        if (images == null) images = new ArrayList<>();

        if (images == null) {
            images = new ArrayList<>();
        }

        tv_uploaded_count.setText("已上传" + images.size() + "张");

        if (intent.hasExtra("WHERE_FROM")) {
            whereFrom = intent.getStringExtra("WHERE_FROM");
        }
        if (intent.hasExtra("loanId")) {
            loanId = intent.getStringExtra("loanId");
        }
        imageType = intent.getStringExtra("imageType");
        title = intent.getStringExtra("title");
        draftId = intent.getStringExtra("draftId");
        // This call also sets subType from the first incoming image, so the type row and notice
        // below depend on it running first.
        imageList = toImageMaps(images);

        // imageType must be non-null here. Codes "24", "25" and "26" each add their own hint text
        // above the grid.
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

        // With no subtype known, the type row is hidden and a generic prompt is shown instead.
        // Otherwise the subtype's display name is looked up by title plus subType, e.g. title
        // "房产资料" with subType "2" gives the key "房产资料2".
        if ("-1".equals(subType)) {
            tvChooseType.setVisibility(View.GONE);
            uploadNotice.setVisibility(View.VISIBLE);
            selectTypeText.setText("");
        } else {
            tvChooseType.setVisibility(View.VISIBLE);
            uploadNotice.setVisibility(View.GONE);
            selectTypeText.setText(FormValueConverter.getPhotoName(title + subType));
        }
        uploadNotice.setText("请上传" + title + "照片");
        setTitleBarWithTitle(R.id.titlebar, "返回", title, this);
        // A blank placeholder is appended so that initData's refreshImageList, which drops the
        // last entry, removes it instead of a real image before adding the "uploadmore" cell. With
        // no images nothing is appended, because that call removes an entry only from a non-empty
        // list.
        if (imageList.size() > 0) {
            imageList.add(new HashMap<String, Object>());
            setDeleteEnabled(true);
        } else {
            setDeleteEnabled(false);
        }
        adapter = new SimpleAdapter(this,
                imageList,
                R.layout.item_gv_imageview,
                new String[]{"image"},
                new int[]{R.id.iv_pic});
        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object image, String s) {
                // Paths go through the image loader with the add icon as placeholder, and the
                // "uploadmore" value shows the add icon itself. Returning false lets SimpleAdapter
                // bind anything else its default way.
                if ((view instanceof ImageView) & (image instanceof String)) {
                    ImageView iv = (ImageView) view;
                    String path = (String) image;
                    if ("uploadmore".equals(path)) {
                        iv.setImageResource(R.drawable.upload_div);
                    } else {
                        AppUtils.loadImage(MultiImageUploadActivity.this, iv, path, R.drawable.upload_div);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        gvDatum.setAdapter(adapter);
        gvDatum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last cell is the add button. Picking needs a saved draft (draftId), and
                // request code 66 is the one onActivityResult waits for.
                if (i == imageList.size() - 1) {
                    if (!AppUtils.isBlank(draftId)) {
                        ImagePickActivity.start(MultiImageUploadActivity.this,
                                5,
                                1,
                                true,
                                true,
                                false,
                                66);
                    } else {
                        CustomToast.getInstance().showMessage("请先保存个人信息");
                    }
                } else {
                    // Kept for the popup's view and delete actions, which arrive later through
                    // onClick.
                    selectedIndex = i;
                    showPopupMenu();
                }
            }
        });
        photoview.enable();
        // With confirm false, the chooser opens at start only for titles that have one and only
        // when no images were passed in.
        showTypeDialog(false);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Replaces the placeholder with the add cell, e.g. two incoming images plus the
        // placeholder become two images plus "uploadmore".
        refreshImageList(null, 0);
        File storeFolder = new File(TEMP_DIR);
        if (!storeFolder.exists()) {
            storeFolder.mkdirs();
        }
    }

    /**
     * The popup and type-dialog buttons are not listed here; showPopupMenu and showTypeDialog
     * attach this activity to them directly.
     */
    @OnClick({R.id.photoview, R.id.save_images, R.id.tv_delete, R.id.tv_chooseType})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_picture:
                popupWindow.dismiss();
                // Shows the tapped image full screen; a tap on photoview hides it again.
                AppUtils.loadImage(this, photoview, imageList.get(selectedIndex).get("image").toString(), R.drawable.upload_div);

                photoview.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_del:
                popupWindow.dismiss();
                // The grid entry and, when the index falls inside images, the matching uploaded
                // record are removed together. An index beyond images belongs to a picked image
                // that has no server record. Setting the adapter again redraws the grid.
                imageList.remove(selectedIndex);
                if (selectedIndex < images.size()) {
                    images.remove(selectedIndex);
                }
                tv_uploaded_count.setText("已上传" + images.size() + "张");
                gvDatum.setAdapter(adapter);
                break;
            case R.id.tv_cancel_pop:
                popupWindow.dismiss();
                break;
            case R.id.tv_confirm:
                // The tag of each radio button holds its subtype code.
                String tempType = (String) ((RadioButton) datumRadioGroup.findViewById(datumRadioGroup.getCheckedRadioButtonId())).getTag();
                DebugLog.warn(logTag, "tempType = " + tempType);
                // Photos of different subtypes are not mixed: switching the subtype discards both
                // lists, and refreshImageList then leaves only the add cell. Picking the current
                // subtype again changes nothing.
                if (!subType.equals(tempType)) {
                    subType = tempType;
                    selectTypeText.setText(FormValueConverter.getPhotoName(title + subType));
                    // 清空已添加图片
                    if (images.size() > 0) {
                        images.clear();
                        imageList.clear();
                    }
                    tv_uploaded_count.setText("已上传" + images.size() + "张");
                    refreshImageList(null, 0);
                    gvDatum.setAdapter(adapter);
                    setDeleteEnabled(false);
                }
                typeDialog.dismiss();
                break;
            case R.id.tv_cancel:
                typeDialog.dismiss();
                DebugLog.warn(logTag, "subType = " + subType);
                // Cancelling before any choice falls back to subtype "1", so a later upload
                // carries a real subtype code.
                if ("-1".equals(subType)) {
                    subType = "1";
                    selectTypeText.setText(FormValueConverter.getPhotoName(title + subType));
                }
                break;
            case R.id.photoview:
                photoview.setVisibility(View.GONE);
                break;
            case R.id.save_images:
                // 返回结果
                returnResult();
                break;
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.tv_chooseType:
                // 选择大类型
                showTypeDialog(true);
                break;
            case R.id.tv_delete:
                // 删除
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {

                    @Override
                    public void onDialogConfirm(int from) {
                        // After confirmation both lists are emptied and only the add cell is put
                        // back.
                        imageList.clear();
                        images.clear();
                        refreshImageList(null, 0);
                        tv_uploaded_count.setText("已上传" + images.size() + "张");
                        gvDatum.setAdapter(adapter);
                        setDeleteEnabled(false);
                    }

                    @Override
                    public void onDialogDismiss(int from) {
                    }
                }, "", "是否清空已上传的照片", "确定", "取消", 0, true);
                break;
            default:
                break;
        }
    }

    /**
     * 重新设置显示的图片
     *
     * @param files 新选择的图片，为null时只重新添加末尾的"上传更多"项
     * @param num   大于0时，移除末尾"上传更多"项之前的num张图片
     */
    private void refreshImageList(ArrayList<ImageFile> files, int num) {
        // Append mode: the current last entry (the add cell or the initial placeholder) is
        // dropped. Each picked file is added with its path, and its file name minus ".jpg" goes
        // under "index". A fresh add cell then goes back on the end.
        if (num <= 0) {
            if (imageList.size() > 0) {
                imageList.remove(imageList.size() - 1);
            }
            if (files != null) {
                for (ImageFile uri : files) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("image", uri.getPath());
                    item.put("index", uri.getName().replace(".jpg", ""));
                    imageList.add(item);
                }
            }

            HashMap<String, Object> endItem = new HashMap<>();
            endItem.put("image", "uploadmore");
            imageList.add(endItem);
        } else {
            // Rollback mode removes the num entries just before the add cell. E.g. [a, b, c, d,
            // add] with num 2: lastIndex 4, remove(3) drops d, remove(2) drops c, leaving [a, b,
            // add].
            int lastIndex = imageList.size() - 1;
            for (int i = 0; i < num; i++) {
                imageList.remove(--lastIndex);
            }
        }
    }

    /**
     * Builds the subtype chooser once, from a layout chosen by title, and caches it, so later
     * calls only show it again. A title with no matching layout leaves the dialog unbuilt, and
     * nothing is shown.
     */
    private void showTypeDialog(boolean confirm) {
        if (typeDialog == null) {
            View convert = null;
            switch (title) {
                case "房产资料":
                    convert = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_house, null);
                    break;
                case "企业资料":
                    convert = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_enterprisedata, null);
                    break;
                case "社保/公积金":
                    convert = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_creditreport, null);
                    break;
                case "收入证明":
                    convert = LayoutInflater.from(this).inflate(R.layout.dialog_datumpicker_incomeproof, null);
                    break;
            }
            if (convert == null)
                return;
            tvChooseType.setVisibility(View.VISIBLE);
            // At start, with images already present, the dialog is neither built nor shown; a
            // later tap on the type row passes confirm true and builds it.
            if (imageList.size() > 1 && !confirm) return;
            TextView tvConfirm = (TextView) convert.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) convert.findViewById(R.id.tv_cancel);

            datumRadioGroup = (RadioGroup) convert.findViewById(R.id.rg_datum);
            tvConfirm.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialog);
            builder.setView(convert);
            // Not cancelable, so the dialog closes only through its confirm or cancel button, and
            // both of them reach onClick.
            builder.setCancelable(false);

            typeDialog = builder.create();
        }
        typeDialog.show();
    }

    /**
     * 查看或删除
     */
    private void showPopupMenu() {
        // A new full-screen popup is built on each tap, and its three buttons route to onClick.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_filepick, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setAnimationStyle(R.style.AnimAlpha);

        TextView tvPicture = (TextView) popupView.findViewById(R.id.tv_picture);
        TextView tvDel = (TextView) popupView.findViewById(R.id.tv_del);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel_pop);
        tvPicture.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // A freshly inflated view is passed as the parent argument of showAtLocation.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_pic_upload, null);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 图片压缩
     *
     * @param files
     */
    private void compressImages(final ArrayList<ImageFile> files) {
        // Decoding and compression run off the main thread, and the grid and progress updates go
        // back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Message 1 puts up the compressing indicator on the main thread.
                handler.sendEmptyMessage(1);
                ArrayList<File> img_files = new ArrayList<>();
                for (ImageFile path : files) {
                    compressCount++;
                    FileOutputStream fos = null;
                    String ppath = "";
                    try {
                        Bitmap bitmap = BitmapUtil.decodeFile(path.getPath());
                        if (bitmap != null) {
                            // Each image is compressed with the limit 1024.0F and written to
                            // TEMP_DIR plus the running count plus ".jpg", e.g. cydTemp/3.jpg for
                            // the third image picked since the screen opened.
                            byte[] bytes = BitmapUtil.compressToBytes(bitmap, 1024.0F);
                            ppath = TEMP_DIR + compressCount + ".jpg";
                            fos = new FileOutputStream(ppath);
                            fos.write(bytes);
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
                    // One File is added per picked image, in pick order, so the batch size equals
                    // the number of grid cells added for it.
                    img_files.add(new File(ppath));
                }

                // Posted before message 2 on the same handler, so the picked images are in
                // imageList before message 2 redraws the grid and starts the upload. A failure can
                // then roll back exactly files.size() cells.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showSelectedImages(files);
                    }
                });

                Message msg = handler.obtainMessage();
                msg.obj = img_files;
                msg.what = 2;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 更新视图
     *
     * @param files
     */
    private void showSelectedImages(ArrayList<ImageFile> files) {
        // The grid shows the original picked paths, not the compressed copies.
        refreshImageList(files, 0);
    }

    /**
     * Created on the activity's thread during construction, so its callback runs on the main
     * thread. Message 2 carries the compressed files, redraws the grid, enables clear-all once an
     * image sits beside the add cell, and starts the upload.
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
                    ArrayList<File> img_files = (ArrayList<File>) msg.obj;
                    gvDatum.setAdapter(adapter);
                    if (imageList.size() > 1) {
                        setDeleteEnabled(true);
                    }
                    showLoadingMessage("图片上传中");
                    String path = ApiUrls.uploadDraftPic;
                    if (whereFrom.equals("ECHEDAI_EXAMINE")) {
                        path = ApiUrls.regularUploadMedia;
                    }
                    presenter.uploadImage(path, imageType, subType, uploadType, draftId, loanId, prodType, img_files);
                    break;
            }
            return false;
        }
    });

    @Override
    public void onUploadImageSuccess(MultiImageUploadJson json) {
        // Server records are appended after the existing ones. The grid already shows these
        // images, so only the count changes here.
        for (ImageBaseBean bean : json.getData()) {
            images.add(bean);
        }
        showToast("上传成功！");

        // 更新已上传图片的数量
        tv_uploaded_count.setText("已上传" + images.size() + "张");
    }

    @Override
    public void onUploadImageFail(ArrayList<File> files, String message, int num) {
        showToast(message);
        restoreAfterUploadFailure(files);
    }

    /**
     * Removes the files.size() cells added for the failed batch; e.g. three failed files take the
     * three entries before the add cell. It then redraws the grid and enables clear-all if any
     * image remains.
     */
    private void restoreAfterUploadFailure(ArrayList<File> files) {
        refreshImageList(null, files.size());
        gvDatum.setAdapter(adapter);
        if (imageList.size() > 1) {
            setDeleteEnabled(true);
        }
    }

    /**
     * 保存上传结果
     */
    private void returnResult() {
        // 返回结果
        if (imageList.size() > 1) {
            // More than one entry means at least one image besides the add cell. The result then
            // carries images as JSON, or an empty string otherwise, and the caller's index is
            // echoed either way.
            setResult(RESULT_OK, new Intent().putExtra("uploadImage", gson.toJson(images))
                    .putExtra("index", imageIndex));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("uploadImage", "")
                    .putExtra("index", imageIndex));
        }
        finish();
    }

    @Override
    public void onSaveMediaSuccess(ModelBean b) {
        // Status 1 returns the same result as returnResult. Any other status keeps the screen open
        // and shows the server message.
        if (b.getStatus() == 1) {
            Intent result = new Intent();
            result.putExtra("uploadImage", gson.toJson(images)).putExtra("index", imageIndex);
            setResult(RESULT_OK, result);
            finish();
        } else {
            CustomToast.getInstance().showMessage(b.getMessage());
        }
    }

    @Override
    public void onSaveMediaFail(String message, int num) {
        CustomToast.getInstance().showMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 66 is the picker request from the grid's add cell; a missing or empty selection
            // starts no compression.
            if (requestCode == 66) { // 选择图片
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                if (list != null && list.size() > 0) {
                    compressImages(list);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the full-screen preview; leaving the screen goes through the title
        // bar's back button or the save button.
        photoview.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // Temp files are deleted on each exit that calls finish, including returnResult and
        // onSaveMediaSuccess.
        super.finish();
        clearTempFiles();
    }

    /**
     * 清理临时文件
     */
    private void clearTempFiles() {
        File tempDir = new File(TEMP_DIR);
        if (tempDir.exists()) {
            // Only plain files are deleted, and then the folder itself; initData creates it again
            // on the next launch.
            for (File file : tempDir.listFiles()) {
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
            tempDir.delete();
        }
    }

    /**
     * 删除全部按钮是否可点击
     * @param canDelete
     */
    private void setDeleteEnabled(boolean canDelete) {
        // Clickability is switched along with the look, so clear-all cannot run while the button
        // is grey.
        if (canDelete) {
            tvDelete.setBackgroundResource(R.drawable.login_blue_selector);
            tvDelete.setClickable(true);
        } else {
            tvDelete.setBackgroundResource(R.drawable.login_gray_btn);
            tvDelete.setClickable(false);
        }
    }

    /**
     * Converts the caller's records to grid maps that hold only the path under "image". As a side
     * effect, subType takes the first record's subtype, since one screen holds photos of a single
     * subtype. A null or empty list leaves subType at "-1".
     */
    private List<Map<String, Object>> toImageMaps(ArrayList<ImageBaseBean> images) {
        List<Map<String, Object>> imageList = new ArrayList<>();

        if (images != null && images.size() > 0) {

            subType = String.valueOf(images.get(0).getSubType());
            for (ImageBaseBean bean : images) {
                Map<String, Object> image = new HashMap<>();
                image.put("image", bean.getPath());
                imageList.add(image);
            }
        }
        return imageList;
    }


}
