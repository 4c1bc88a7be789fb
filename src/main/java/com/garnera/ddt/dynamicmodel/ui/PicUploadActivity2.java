/*
 * Lets the user pick images, compresses them on a worker thread into a draft folder, uploads them
 * through the presenter and shows the returned entries in a three-column grid whose last cell is
 * an add placeholder. The input "dataSource" extra supplies, in its first element, a list of
 * sub-types, and each sub-type carries its own list of picture entries. One sub-type is active at
 * a time, tracked by selectedSubTypeIndex, optionKey and defaultValueList, and switching it
 * through the dialog swaps the grid's list. Saving removes the placeholder, stores the list back
 * into the active sub-type and returns the updated dataSource plus the joined entry keys, and
 * finish() deletes the draft folder.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bm.library.PhotoView;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.dynamicmodel.adapter.PicUploadAdapter;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;
import com.garnera.ddt.dynamicmodel.contract.ModelUploadContract;
import com.garnera.ddt.dynamicmodel.model.PicUploadRemote;
import com.garnera.ddt.dynamicmodel.presenter.PicUploadWithRemarkPresenter;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.CommonUtils;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PicUploadActivity2 extends BaseActivity<PicUploadWithRemarkPresenter, PicUploadRemote> implements ModelUploadContract.ModelUploadView {
    /**
     * Folder for compressed copies under external storage; initListener creates it and
     * clearDraftDir removes its files and the folder when the screen finishes.
     */
    public static final String DRAFT_TEMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/ddt"
            + File.separator + "draftTemp" + File.separator;
    /**
     * Handler message codes: the worker thread sends MSG_COMPRESSING when it starts and
     * MSG_UPLOAD_IMAGES with the compressed files when it is done.
     */
    public static final int MSG_COMPRESSING = 1;
    /**
     * Request code passed to the image picker and matched in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 999; // 图片
    public static final int MSG_UPLOAD_IMAGES = 2;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.chooseSubType)
    RelativeLayout chooseSubType;
    @BindView(R.id.sub_type_text)
    TextView subTypeText;
    @BindView(R.id.upload_notice)
    TextView uploadNotice;
    @BindView(R.id.upload_image_notice_text)
    TextView uploadImageNoticeText;
    @BindView(R.id.upload_image_notice_layout)
    LinearLayout uploadImageNoticeLayout;

    @BindView(R.id.photoview)
    PhotoView photoview;//查看大图的photoview
    @BindView(R.id.tv_uploaded_count)
    TextView tv_uploaded_count;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String title;
    private String productId;
    private String optionKey;

    private ArrayList<DataSourceBean> dataSourceList;
    private ArrayList<DataSourceBean.FieldValuesBean> fieldValueList;
    private ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean> defaultValueList;

    /**
     * Appended as the last element of whichever list is active; a tap counts as "add" because its
     * position equals size - 1, not because of this object's identity.
     */
    public static DataSourceBean.FieldValuesBean.DefaultValuesBean addPlaceholder;
    private PicUploadAdapter picAdapter;

    private PopupWindow pickPopup;
    /**
     * Set when a picture cell is tapped and read later when the popup's view or delete button
     * fires.
     */
    private int selectedPicPosition;

    //子类型对话框的RadioGroup
    private RadioGroup subTypeRadioGroup;
    private AlertDialog subTypeDialog;

    //压缩图片的计数器
    private int compressCounter = 0;

    //跟types中的options遍历匹配的
    private int selectedSubTypeIndex = -1;
    /**
     * Built with no explicit Looper during field initialisation, so it runs on the thread that
     * creates the activity, the main thread, letting the worker thread hand loading and upload
     * calls back to the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COMPRESSING:
                    showLoadingMessage("图片压缩中");
                    break;
                case MSG_UPLOAD_IMAGES:
                    stopRefreshing();
                    // The list built in compressAndSaveImages; it holds only images that
                    // compressed successfully and can be empty if every one failed.
                    ArrayList<File> compressedFiles = (ArrayList<File>) msg.obj;
                    presenter.uploadPics(productId, optionKey, compressedFiles);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife bindings are set up before super.onCreate, so the bound views
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_picupload_dynamic);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Links presenter to this view and the model; upload results come back through
        // showUploadResult.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        Intent param = getIntent();
        title = param.getStringExtra("title");
        productId = param.getStringExtra("productId");

        setTitleBarWithTitle(R.id.titlebar, "返回", title, this);

        // Only the first DataSourceBean is read; its field values are the sub-types, and an empty
        // list returns early, before the grid and its adapter are set up.
        dataSourceList = param.getParcelableArrayListExtra("dataSource");
        if (dataSourceList != null && dataSourceList.size() > 0) {
            fieldValueList = dataSourceList.get(0).getFieldValues();
            if (fieldValueList == null || fieldValueList.size() == 0)
                return;
            String tips = dataSourceList.get(0).getTips();
            if (!TextUtils.isEmpty(tips)) {
                uploadImageNoticeLayout.setVisibility(View.VISIBLE);
                uploadImageNoticeText.setText(tips);
            }

            // With one sub-type it is made active at index 0 even when it has no pictures yet, and
            // the fixed notice replaces the chooser row.
            if (fieldValueList.size() == 1) {//如果子类型只有一个，就不显示子类型选择
                DataSourceBean.FieldValuesBean targetField = fieldValueList.get(0);
                if (targetField.getDefaultValues() == null)
                    targetField.setDefaultValues(new ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean>());
                defaultValueList = targetField.getDefaultValues();
                optionKey = targetField.getOptionKey();
                selectedSubTypeIndex = 0;
                uploadNotice.setVisibility(View.VISIBLE);
                uploadNotice.setText("请上传 " + targetField.getOptionValue());
                chooseSubType.setVisibility(View.GONE);
            } else {//有多个子类型时显示子类型选择
                // The first sub-type whose list is non-empty becomes active; for list sizes [0, 2,
                // 3] index 1 is chosen and its own list object becomes defaultValueList. Null
                // lists are replaced with empty ones so later reads never see null.
                for (int i = 0; i < fieldValueList.size(); i++) {
                    DataSourceBean.FieldValuesBean fieldValue = fieldValueList.get(i);
                    if (fieldValue.getDefaultValues() == null)
                        fieldValue.setDefaultValues(new ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean>());
                    if (selectedSubTypeIndex == -1 && fieldValue.getDefaultValues().size() > 0) {
                        defaultValueList = fieldValue.getDefaultValues();
                        selectedSubTypeIndex = i;
                        optionKey = fieldValue.getOptionKey();
                    }
                }
                chooseSubType.setVisibility(View.VISIBLE);
                uploadNotice.setVisibility(View.GONE);
                // No sub-type has pictures yet, so the chooser dialog opens right away.
                if (selectedSubTypeIndex == -1) {//弹出子类型选择框
                    showSubTypeDialog(true);
                } else {//已经有上传过的子类型了，回显
                    subTypeText.setText(fieldValueList.get(selectedSubTypeIndex).getOptionValue());
                }
            }
        }
        // This happens in the multi-sub-type branch when nothing was preselected, or when no
        // dataSource was passed.
        if (defaultValueList == null)
            defaultValueList = new ArrayList<>();
        // A new placeholder is created each time and added to the active list, which here may be
        // the sub-type's own list, so the count excludes it: two stored pictures give a size of 3
        // and a count of 2.
        addPlaceholder = new DataSourceBean.FieldValuesBean.DefaultValuesBean();
        defaultValueList.add(addPlaceholder);
        tv_uploaded_count.setText("已上传" + (defaultValueList.size() - 1) + "张");
        setDeleteEnabled(defaultValueList.size() - 1 > 0);

        // Adapter and activity hold the same list object, which the add-click test and the
        // counters below depend on.
        picAdapter = new PicUploadAdapter(this, defaultValueList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        mRecyclerView.setAdapter(picAdapter);

        picAdapter.setOnItemCheckListener(new BaseAdapter2.OnItemCheckListener() {
            @Override
            public void onItemChecked(Object position, boolean isChecked) {
                int finalPosition = (int) position;
                // Last position is the placeholder, so it opens the picker; the picked files come
                // back in onActivityResult under REQUEST_PICK_IMAGE.
                if (finalPosition == defaultValueList.size() - 1) {//add操作
                    ImagePickActivity.start(PicUploadActivity2.this, 5, 1, true, true, true, REQUEST_PICK_IMAGE);
                } else {//查看或删除图片
                    selectedPicPosition = finalPosition;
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
        //在一开始检查一下，是否有一个SD卡下的草稿箱目录，如果没有就新建一个
        File draftPublishTempDir = new File(DRAFT_TEMP_DIR);
        // Made at start so compressed files have a folder to be written into.
        if (!draftPublishTempDir.exists())
            draftPublishTempDir.mkdirs();
    }

    /**
     * Also handles buttons wired by hand with setOnClickListener(this): the sub-type dialog's
     * confirm and cancel, the picture popup's three actions and the title bar's back button, since
     * this activity is passed to setTitleBarWithTitle.
     */
    @Override
    @OnClick({R.id.chooseSubType, R.id.tv_delete, R.id.photoview, R.id.save_images})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel keeps current values (isDifferent false); if nothing was chosen yet it falls
            // back to sub-type 0 so the grid has an owner.
            case R.id.tv_cancel:
                subTypeDialog.dismiss();
                //如果还没有选中子类型，自动选第一个选项，然后显示
                if (selectedSubTypeIndex == -1) {
                    selectedSubTypeIndex = 0;
                    refreshPictures(selectedSubTypeIndex, false);
                }
                break;
            case R.id.tv_confirm:
                subTypeDialog.dismiss();
                // The checked id equals the sub-type index because showSubTypeDialog gives each
                // radio button setId(i); separators have no such id.
                int allegedIndex = subTypeRadioGroup.getCheckedRadioButtonId();
                //如果还没有选中子类型，选中当前勾选的选项，然后显示
                if (selectedSubTypeIndex == -1) {
                    selectedSubTypeIndex = allegedIndex;
                    refreshPictures(selectedSubTypeIndex, false);
                }
                //两者不同的时候，再替换数据
                if (selectedSubTypeIndex != allegedIndex) {
                    updateSubType(allegedIndex, true, selectedSubTypeIndex);
                    selectedSubTypeIndex = allegedIndex;
                }
                break;
            case R.id.tv_del:
                pickPopup.dismiss();
                // Only the count is refreshed here; the delete-all button keeps its current state.
                picAdapter.removeItem(selectedPicPosition);
                tv_uploaded_count.setText("已上传" + (defaultValueList.size() - 1) + "张");
                break;
            case R.id.tv_cancel_pop:
                pickPopup.dismiss();
                break;
            case R.id.tv_picture:
                pickPopup.dismiss();
                // Opens the full-screen viewer with the selected entry's reference value.
                BigImagePagerActivity.launch(this, defaultValueList.get(selectedPicPosition).getDefaultReferenceValue());
                break;
            case R.id.save_images:
                saveAndFinish();
                break;
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.chooseSubType:
                showSubTypeDialog(true);
                break;
            case R.id.photoview:
                // Tapping the enlarged photo hides it; onBackPressed does the same.
                photoview.setVisibility(View.GONE);
                break;
            case R.id.tv_delete:
                // Clearing asks for confirmation first; only the confirm callback empties the grid
                // and disables the delete button.
                CommonUtils.showConfirmDialogForActivity(PicUploadActivity2.this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int requestCode) {
                        //清空列表数据
                        picAdapter.clearItems();
                        tv_uploaded_count.setText("已上传" + (defaultValueList.size() - 1) + "张");
                        setDeleteEnabled(false);
                    }

                    @Override
                    public void onDialogDismiss(int requestCode) {
                    }
                }, "", "是否清空已上传的照片", "确定", "取消", 0, true);
                break;
            default:
                break;
        }
    }

    //title的变化，替换原有的数据
    private void updateSubType(int newTitleIndex, boolean isDifferent, int lastSelectedIndex) {
        //返回不同标题时，清空原值
        fieldValueList.get(lastSelectedIndex).setDefaultValues(new ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean>());
        // With the old sub-type's list already replaced by an empty one, the new sub-type is
        // loaded with isDifferent true so it also starts empty.
        refreshPictures(newTitleIndex, isDifferent);
    }

    /**
     * Makes a sub-type active: chooses its list or an empty one, re-appends the placeholder,
     * points the adapter at the result and refreshes the label, count and delete button.
     */
    private void refreshPictures(int newSubTypeIndex, boolean isDifferent) {
        if (isDifferent)
            fieldValueList.get(newSubTypeIndex).setDefaultValues(new ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean>());

        ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean> openedValues = fieldValueList.get(newSubTypeIndex).getDefaultValues();
        //如果打开新的项目里面没有数据，就全部清空，并且显示占位图
        if (openedValues == null || openedValues.size() == 0 || openedValues.get(0) == null || openedValues.get(0).getDefaultValue() == null)
            defaultValueList.clear();
        else defaultValueList = openedValues;
        optionKey = fieldValueList.get(newSubTypeIndex).getOptionKey();
        defaultValueList.add(addPlaceholder);
        // defaultValueList may now be a different object, so the adapter's list reference is
        // swapped before notifying.
        picAdapter.items = defaultValueList;
        picAdapter.notifyDataSetChanged();
        subTypeText.setText(fieldValueList.get(newSubTypeIndex).getOptionValue());
        tv_uploaded_count.setText("已上传" + (defaultValueList.size() - 1) + "张");
        setDeleteEnabled(false);
    }

    /**
     * The dialog is built once and reused; on later openings the radio group keeps whatever was
     * last checked. It cannot be cancelled by touch or back key, so it closes only through confirm
     * or cancel in onClick.
     */
    private void showSubTypeDialog(boolean isForced) {
        if (subTypeDialog == null) {
            View subTypeDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_subtype_picker_dynamic, null);
            TextView dialogTitle = (TextView) subTypeDialogView.findViewById(R.id.dialog_title);
            TextView tv_confirm = (TextView) subTypeDialogView.findViewById(R.id.tv_confirm);
            TextView tv_cancel = (TextView) subTypeDialogView.findViewById(R.id.tv_cancel);
            subTypeRadioGroup = (RadioGroup) subTypeDialogView.findViewById(R.id.rg_datum);

            dialogTitle.setText("请选择" + dataSourceList.get(0).getFieldKey() + "的照片类型");
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            //往RadioGroup中添加View的时候，说可以用这个参数来定制每个View
            RadioGroup.LayoutParams lineVisibleParam = new RadioGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1.0F));
            lineVisibleParam.setMargins(SizeUtils.dp2px(15.0F), 0, 0, 0);
            for (int i = 0; i < fieldValueList.size(); i++) {
                DataSourceBean.FieldValuesBean target = fieldValueList.get(i);
                RadioButton targetRadioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton_subtype_dynamic, subTypeRadioGroup, false);
                targetRadioButton.setText(target.getOptionValue());
                // Using the index as the view id lets onClick map getCheckedRadioButtonId straight
                // back to fieldValueList.
                targetRadioButton.setId(i);
                // Checks the current sub-type, or the first one when none is active yet.
                if (selectedSubTypeIndex == -1 && i == 0)
                    targetRadioButton.setChecked(true);
                if (i == selectedSubTypeIndex)
                    targetRadioButton.setChecked(true);
                subTypeRadioGroup.addView(targetRadioButton);
                //最后一个单独处理
                //添加一个控件分隔RadioGroup中的选项
                if (i < fieldValueList.size() - 1) {
                    TextView subLine = new TextView(PicUploadActivity2.this);
                    subLine.setLayoutParams(lineVisibleParam);
                    subLine.setBackgroundColor(getResources().getColor(R.color.item_DFDFDF));
                    subTypeRadioGroup.addView(subLine);
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
            builder.setView(subTypeDialogView);
            builder.setCancelable(false);
            subTypeDialog = builder.create();
        }
        subTypeDialog.show();
    }

    /**
     * A new full-screen, focusable popup is made for each tap, and its buttons route to onClick,
     * which uses selectedPicPosition.
     */
    private void showPickPopup() {
        View popupView = LayoutInflater.from(PicUploadActivity2.this).inflate(R.layout.popup_filepick, null);
        pickPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pickPopup.setContentView(popupView);
        pickPopup.setAnimationStyle(R.style.AnimAlpha);
        TextView tv_picture = (TextView) popupView.findViewById(R.id.tv_picture);
        TextView tv_del = (TextView) popupView.findViewById(R.id.tv_del);
        TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel_pop);
        tv_picture.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        View holdView = LayoutInflater.from(this).inflate(R.layout.activity_pic_upload, null);
        // The inflated view is only the anchor passed to showAtLocation; the popup appears at the
        // bottom of the screen.
        pickPopup.showAtLocation(holdView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Runs on a new thread so decoding and writing stay off the UI thread, and the result reaches
     * the presenter through the handler.
     */
    private void compressAndSaveImages(final ArrayList<ImageFile> imageFiles) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_COMPRESSING);
                ArrayList<File> compressedFiles = new ArrayList<>();
                for (ImageFile imageFile : imageFiles) {
                    // The counter is never reset, so names keep rising across batches: a first
                    // batch of two writes 1.jpg and 2.jpg, and the next single image writes 3.jpg.
                    compressCounter++;
                    String compressedFilePath = "";
                    FileOutputStream output = null;
                    try {
                        Bitmap originBitmap = BitmapUtil.decodeSampledBitmap(imageFile.getPath());
                        if (originBitmap == null) {
                            showToast("获取图片出错！");
                        } else {
                            // The bitmap is compressed to bytes and written as one file per image
                            // under DRAFT_TEMP_DIR.
                            byte[] compressedImage = BitmapUtil.compressToBytes(originBitmap, 1024.0F);
                            compressedFilePath = DRAFT_TEMP_DIR + compressCounter + ".jpg";
                            output = new FileOutputStream(compressedFilePath);
                            output.write(compressedImage);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        compressedFilePath = "";
                    } finally {
                        if (output != null) {
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // One entry is added per successfully compressed image. When decoding or
                    // writing fails, the path is "" and the image is skipped.
                    if (!TextUtils.isEmpty(compressedFilePath))
                        compressedFiles.add(new File(compressedFilePath));
                }
                // Sent even when the list is empty, so the loading state is always cleared on the
                // main thread.
                Message uploadMsg = handler.obtainMessage();
                uploadMsg.obj = compressedFiles;
                uploadMsg.what = MSG_UPLOAD_IMAGES;
                handler.sendMessage(uploadMsg);
            }
        }).start();
    }

    /**
     * Skips the trailing placeholder when joining keys: keys a, b, c in a list of size 4 give
     * "a#b#c", and a list holding only the placeholder gives "".
     */
    private void saveAndFinish() {
        StringBuffer allUrls = new StringBuffer();
        for (int i = 0; i < defaultValueList.size() - 1; i++) {
            allUrls.append(defaultValueList.get(i).getDefaultKey());
            if (i < defaultValueList.size() - 2)
                allUrls.append("#");
        }
        // The placeholder is removed before the list is stored back, so the returned dataSource
        // holds only real entries.
        defaultValueList.remove(defaultValueList.size() - 1);
        fieldValueList.get(selectedSubTypeIndex).setDefaultValues(defaultValueList);
        Intent result = new Intent();
        result.putParcelableArrayListExtra("dataSource", dataSourceList);
        result.putExtra("result", allUrls.toString());
        PicUploadActivity2.this.setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Returned entries are inserted at size - 1, before the placeholder: two pictures plus the
     * placeholder (size 3) insert at 2, and three new ones make size 6 and a count of 5.
     */
    @Override
    public void showUploadResult(UploadPicBean result) {
        List<DataSourceBean.FieldValuesBean.DefaultValuesBean> picUrlList = result.getData();
        // Results arriving after the activity is destroyed are ignored.
        if (null != picUrlList && picUrlList.size() != 0 && !isDestroyed()) {
            int startPosition = defaultValueList.size() - 1;
            picAdapter.addItems(startPosition, picUrlList);
            tv_uploaded_count.setText("已上传" + (defaultValueList.size() - 1) + "张");
            setDeleteEnabled(defaultValueList.size() - 1 > 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the chosen files under "ResultPickImage"; cancelled or empty picks do
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            final ArrayList<ImageFile> imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            if (null != imageFiles && imageFiles.size() > 0) {
                compressAndSaveImages(imageFiles);
            }
        }
    }

    /**
     * super is not called, so Back only hides the enlarged photo; leaving goes through the title
     * bar button or save.
     */
    @Override
    public void onBackPressed() {
        photoview.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // The draft folder is cleared on every exit through finish(), on both the save and back
        // paths.
        super.finish();
        clearDraftDir();
    }

    /**
     * Deletes only the folder's direct children, then the folder itself.
     */
    private void clearDraftDir() {
        File file = new File(DRAFT_TEMP_DIR);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File temp : files) {
                if (temp.exists()) temp.delete();
            }
            file.delete();
        }
    }

    /**
     * Swaps the button's background and clickability together so its look matches whether it
     * responds.
     */
    private void setDeleteEnabled(boolean isEnabled) {
        if (isEnabled) {
            tvDelete.setBackgroundResource(R.drawable.login_blue_selector);
            tvDelete.setClickable(true);
        } else {
            tvDelete.setBackgroundResource(R.drawable.login_gray_btn);
            tvDelete.setClickable(false);
        }
    }
}
