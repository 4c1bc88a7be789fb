/*
 * Screen for adding a new customer or editing an existing one, chosen by the type and id query
 * parameters in the launching intent's data URI. Typed fields, a label picked on another screen, a
 * contact picked from the phone book and uploaded images are gathered into the shared customerJson
 * object and the imagePaths list. The presenter sends these on save and answers through the IView
 * callbacks further down. The label count loaded at start decides whether a label may be picked,
 * and saving needs a labelType in customerJson. imagePaths is kept ending with the "addMoreImage"
 * marker while it holds fewer than maxImageCount real images.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.adapter.ImageGridAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.bean.UpLoadImageBean;
import com.garnera.ddt.ui.publicmodel.model.workbench.CustomerAddManager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerAddContact;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerAddPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.PermissionUtils;
import com.garnera.ddt.widget.PictureSelectorPopup;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  @description: 添加客户 / 编辑信息
 */

public class CustomerAddActivity extends BaseActivity<CustomerAddPresenterCompl,CustomerAddManager> implements View.OnFocusChangeListener, DialogView, Retryable, CustomerAddContact.IView {

    /**
     * Values for type, read from the intent URI; any value other than TYPE_EDIT gets the add title
     * and a hidden delete button.
     */
    public static final int TYPE_ADD = 4;
    public static final int TYPE_EDIT = 8;

    // 对话框模式
    public static final int DIALOG_EXIT = 16;
    public static final int DIALOG_DELETE = 32;

    private static final int REQUEST_PICK_IMAGE = 999; // 选择图片

    /**
     * Used both as the activity request code for the contact picker and as the permission request
     * code, so onActivityResult and onRequestPermissionsResult each check it.
     */
    private static final int REQUEST_CONTACT = 1;
    private static final int REQUEST_LABEL = 2;

    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.customer_name)
    EditText customerName;
    @BindView(R.id.customer_phone)
    EditText customerPhone;
    @BindView(R.id.customer_contact)
    TextView customerContact;
    @BindView(R.id.customer_chanel)
    EditText customerChanel;
    @BindView(R.id.customer_label)
    TextView customerLabel;
    @BindView(R.id.label_edit)
    TextView labelEdit;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.image_contain)
    RecyclerView imageContain;
    @BindView(R.id.customer_delete)
    Button customerDelete;
    /**
     * Set from the label picker's result; only its labelType goes into customerJson, while its
     * name is shown in customerLabel.
     */
    private CustomerLabelJson.DataEntity selectedLabel; // 选中的标签

    private int type, customerId; //判断点击的item是添加客户还是客户编辑
    /**
     * Filled from the label list request started by retry(); while it is 0, including before that
     * request returns, tapping the label field only shows a toast.
     */
    private int labelCount = 0; // 客户标签的个数

    /**
     * Base64 of the compressed picked image; it lives only from the pick until it is handed to the
     * upload request.
     */
    private String imageBase64;
    private ImageGridAdapter imageAdapter;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private PopupWindow picturePopup;

    /**
     * Set only by image deletion, a finished image upload or a label change; typed text does not
     * set it. closePage reads it to decide whether to ask before leaving.
     */
    private boolean dataChanged = false; // 数据是否被编辑过
    /**
     * Request body shared by the query, label and validation steps; the save and edit requests
     * send it as it stands when checkInput passes.
     */
    private JSONObject customerJson = new JSONObject();

    /**
     * 选择图片的本地路径
     */
    private String currentImagePath = null;
    /**
     * 允许上传图片的最大个数
     */
    private int maxImageCount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Integer.parseInt throws NumberFormatException if the type or id parameter is absent, so
        // the URI is expected to carry both when present.
        Uri data = getIntent().getData();
        if (data != null) {
            type = Integer.parseInt(data.getQueryParameter("type"));
            customerId = Integer.parseInt(data.getQueryParameter("id"));
        }
        // The layout is set before super.onCreate, so whatever the base class does during onCreate
        // already finds the content view in place.
        setContentView(R.layout.activity_customer_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and to the model; every presenter request below
        // depends on this link.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Registers this page in the shared activity stack; onDestroy removes it again, and the
        // success handlers call finishAll on the same stack.
        ActivityStack.getInstance().addActivity(this); // 添加到管理栈中
        titleRightCustom.setVisibility(View.VISIBLE);
        titleRightCustom.setText("保存");
        imageContain.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageGridAdapter(context);
        // The marker string stands for the add-image slot and is kept as the last entry; a
        // 3-column grid shows images and this slot.
        imagePaths.add("addMoreImage");
        imageAdapter.setImagePaths(imagePaths);
        imageContain.setAdapter(imageAdapter);

        // Any id other than -1 loads the customer's details, and writing the id into customerJson
        // lets the later edit or delete request name that customer.
        if (customerId != -1) { // 如果客户id = -1的话则为新增客户  否则为编辑客户  查询客户详情
            showLoading(); // 进入页面时显示loading
            presenter.queryCustomerRequest(customerId + "");
            try {
                customerJson.put("id", customerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == TYPE_EDIT) {
            titleTextCustom.setText("编辑客户");
            customerDelete.setVisibility(View.VISIBLE);
        } else {
            titleTextCustom.setText("添加客户");
            customerDelete.setVisibility(View.GONE);
        }

        customerName.setOnFocusChangeListener(this);
        customerPhone.setOnFocusChangeListener(this);
        customerChanel.setOnFocusChangeListener(this);
        remark.setOnFocusChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Loads the label count once listeners are set up; the same call serves as the Retryable
        // hook.
        retry();
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom, R.id.customer_contact, R.id.customer_label, R.id.label_edit,
            R.id.customer_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                closePage();
                break;
            case R.id.title_right_custom:
                // checkInput also fills customerJson, so it must run before the request; after it
                // passes, a type that is neither TYPE_ADD nor TYPE_EDIT sends nothing.
                if (checkInput()) {
                    if (type == TYPE_ADD) {
                        showLoading(); // 点击添加时显示loading
                        presenter.addCustomerRequest(customerJson, imagePaths);
                        // Analytics event; the event name differs by add or edit mode, here and in
                        // the matching calls below.
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-保存按钮");// 诸葛埋点-添加客户
                    } else if (type == TYPE_EDIT) {
                        showLoading(); // 点击保存时显示loading
                        presenter.editCustomerRequest(customerJson, imagePaths);
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-保存按钮");// 诸葛埋点-修改客户

                    }
                }
                break;
            case R.id.customer_label:

                if (labelCount > 0) {
                    // The picked label comes back in onActivityResult under REQUEST_LABEL.
                    startActivityForResult(new Intent(this, LabelSelectorActivity.class), REQUEST_LABEL);
                    if (type == TYPE_EDIT) {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-标签选择框");// 诸葛埋点-修改客户

                    } else {

                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-标签选择框");// 诸葛埋点-添加客户

                    }
                } else {
                    showToast("请先添加标签！");
                }

                break;
            case R.id.label_edit:
                // Opens the label management screen; this page does not reload labelCount
                // afterwards unless retry() runs again.
                Navigator.openCustomerLabel(context);
                if (type == TYPE_EDIT) {

                    com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-编辑标签按钮");// 诸葛埋点-修改客户


                } else {
                    com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-编辑标签按钮");// 诸葛埋点-添加客户

                }

                break;
            case R.id.customer_contact:
                // With READ_CONTACTS granted the system contact picker opens at once; otherwise
                // permission is asked and the picker opens from onRequestPermissionsResult if the
                // grant succeeds.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CONTACT);

                    if (type == TYPE_EDIT) {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-通讯录按钮");// 诸葛埋点-修改客户

                    } else {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-通讯录按钮");// 诸葛埋点-添加客户

                    }


                } else {
                    PermissionUtils.requestPermissions(this, PermissionUtils.CONTACTS_PERMISSIONS, REQUEST_CONTACT);

                    showToast("未授权！");
                }

                break;
            case R.id.customer_delete:
                // The delete request itself is sent only from onDialogConfirm with DIALOG_DELETE.
                CommonUtils.showConfirmDialog(this, "", "是否删除该客户？", "删除", "取消", DIALOG_DELETE, true);
                com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-删除按钮");// 诸葛埋点-删除客户
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only records an analytics event when one of the four text fields gains focus; losing
        // focus and other views do nothing.
        switch (v.getId()){
            case R.id.customer_name:
                if (hasFocus){
                    if (type == TYPE_EDIT) {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-姓名输入框");// 诸葛埋点-修改客户

                    } else {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-姓名输入框");// 诸葛埋点-添加客户

                    }

                }
                break;
            case R.id.customer_phone:
                if (hasFocus){
                    if (type == TYPE_EDIT) {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-手机输入框");// 诸葛埋点-修改客户

                    } else {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-手机输入框");// 诸葛埋点-添加客户

                    }
                }
                break;
            case R.id.customer_chanel:
                if (hasFocus){
                    if (type == TYPE_EDIT) {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-渠道输入框");// 诸葛埋点-修改客户

                    } else {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-渠道输入框");// 诸葛埋点-添加客户

                    }
                }
                break;
            case R.id.remark:
                if (hasFocus){
                    if (type == TYPE_EDIT) {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-备注输入框");// 诸葛埋点-修改客户

                    } else {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-备注输入框");// 诸葛埋点-添加客户

                    }
                }
                break;
        }
    }

    @Override
    public void onDialogConfirm(int mode) {
        // The base handler runs first, then the mode decides: DIALOG_EXIT just closes the page,
        // DIALOG_DELETE shows loading and asks the presenter to delete customerId.
        super.onDialogConfirm(mode);
        switch (mode) {
            case DIALOG_EXIT:
                finish();
                break;
            case DIALOG_DELETE:
                showLoading(); // 点击删除时显示loading
                presenter.deleteCustomerRequest(customerId + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogDismiss(int mode) {
        switch (mode) {
            default:
                break;
        }
    }

    @Override
    public void retry() {
        // 页面载入时查询用户是否有标签，根据此判断是否能编辑用户标签。
        showLoading(); // 进入页面时显示loading
        // Result arrives in onGetLabelCountRequestSuccess or its fail callback.
        presenter.getLabelCountRequest();
    }

    // 监听编辑图片菜单
    class PopupClickListener implements View.OnClickListener{
        private int position;
        public PopupClickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            if (picturePopup != null && picturePopup.isShowing())
                picturePopup.dismiss();
            switch (v.getId()){
                case R.id.popup_camera: // 查看大图
                    Navigator.openImagePreview(context,imagePaths.get(position));
                    break;
                case R.id.popup_album: // 删除
                    dataChanged = true;
                    // remove(int) drops the image by index, then remove(Object) drops the marker;
                    // for [a, b, marker] and position 0 this gives [b], and since 1 < 10 the
                    // marker is added back as [b, marker].
                    imagePaths.remove(position);
                    imagePaths.remove("addMoreImage");
                    if (imagePaths.size() < maxImageCount)
                        imagePaths.add("addMoreImage");
                    imageAdapter.setImagePaths(imagePaths);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A new popup is built on each call, bound to this position; it appears at the bottom centre
     * of the view with id main.
     */
    public void showPictureMenu(int position) {
        picturePopup = new PictureSelectorPopup(this, new PopupClickListener(position),
                false,"查看大图","删除");
        picturePopup.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private boolean checkInput(){
        String name = customerName.getText().toString().trim();
        // Spaces are stripped so a typed "138 1234 5678" becomes "13812345678", which matches
        // 13[0-9] followed by 8 digits.
        String phone = customerPhone.getText().toString().trim().replaceAll(" ", "");
        String remark2 = remark.getText().toString().trim();
        String channel = customerChanel.getText().toString().trim();

        if (AppUtils.isBlank(name)){
            showToast("请输入姓名");
            return false;
        }
        // Accepts only 1 to 10 characters in the CJK range U+4E00 to U+9FA5; letters, digits or an
        // 11th character fail.
        if (!name.matches("[\\u4E00-\\u9FA5]{1,10}")){
            showToast("姓名仅支持10个以内中文字符");
            return false;
        }

        if (AppUtils.isBlank(phone)){
            showToast("请输入手机号");
            return false;
        }
        // Eleven digits in all: a listed 3-digit prefix, such as 145 or 166, then 8 more digits; a
        // number with a country code or a dash fails.
        if (!phone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")){
            showToast("手机号格式不正确");
            return false;
        }

        try {
            // The name is written even when the label check below then fails, while phone,
            // comments and channel are written only after every check passes.
            customerJson.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // labelType reaches customerJson only from the detail query or the label picker, so a new
        // customer cannot be saved until a label is picked.
        if (!customerJson.has("labelType")) {
            showToast("请选择标签");
            return false;
        }

        try {
            customerJson.put("phoneNo", phone);
            customerJson.put("comments", remark2);
            customerJson.put("channel", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onQueryCustomerRequestSuccess(CustomerInfoEditJson response) {
        if (response.getData() != null) {
            CustomerInfoEditJson.DataEntity dataEntity = response.getData();
            String remark1 = dataEntity.getComments();
            String chanl = dataEntity.getChannel();
            customerName.setText(String.valueOf(dataEntity.getName()));
            customerName.setSelection(String.valueOf(dataEntity.getName()).length());
            customerPhone.setText(String.valueOf(dataEntity.getPhoneNo()));
            customerLabel.setText(String.valueOf(dataEntity.getLabelName()));

            // A channel or remark of "未知" shows as an empty field, but customerJson below keeps
            // the server value until checkInput overwrites it with the field text on save.
            if ("未知".equals(chanl)) {
                customerChanel.setText(""); // 渠道为未知时显示为空
            } else {
                customerChanel.setText(chanl);
            }

            if ("未知".equals(remark1)) {
                remark.setText(""); // 备注为未知时显示为空
            } else {
                remark.setText(remark1);
            }

            try {
                customerJson.put("labelType", dataEntity.getLabelType());
                customerJson.put("labelName", dataEntity.getLabelName());
                customerJson.put("name", dataEntity.getName());
                customerJson.put("channel", dataEntity.getChannel());
                customerJson.put("comments", dataEntity.getComments());
                customerJson.put("phoneNo", dataEntity.getPhoneNo());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Server picture URLs replace the whole list, and the marker is re-added only while
            // fewer than 10 images are held; 10 URLs leave no add slot.
            imagePaths.clear();
            if (dataEntity.getPicUrlList() != null) {
                for (String pictureUrl : dataEntity.getPicUrlList()) {
                    imagePaths.add(pictureUrl);
                }
            }

            imagePaths.remove("addMoreImage");
            if (imagePaths.size() < maxImageCount)
                imagePaths.add("addMoreImage");
            imageAdapter.setImagePaths(imagePaths);
        }
    }

    @Override
    public void onQueryCustomerRequestFail(String msg,int errCode) {
        showToast(msg);
    }

    @Override
    public void onGetLabelCountRequestSuccess(CustomerLabelJson response) {
        // With no data the count keeps its earlier value, so the label picker stays blocked from
        // the start.
        if (response.getData() != null) {
            labelCount = response.getData().size();
        }
    }

    @Override
    public void onGetLabelCountRequestFail(String msg, int errCode) {
        showToast(msg);
    }

    @Override
    public void onAddCustomerRequestSuccess(ModelBean response) {
        showToast("客户添加成功！");
        // Asks the shared activity stack to finish every page in it, then finishes this page too;
        // the edit and delete success handlers do the same.
        ActivityStack.getInstance().finishAll();
        finish();
    }

    @Override
    public void onAddCustomerRequestFail(String msg, int errCode) {
        showToast(msg);
    }

    @Override
    public void onEditCustomerRequestSuccess(ModelBean response) {
        showToast("保存成功！");
        ActivityStack.getInstance().finishAll();
        finish();
    }

    @Override
    public void onEditCustomerRequestFail(String msg, int errCode) {
        showToast(msg);
    }

    @Override
    public void onDeleteCustomerRequestSuccess(CustomerInfoEditJson response) {
        showToast("该客户已删除！");
        ActivityStack.getInstance().finishAll();
        finish();
    }

    @Override
    public void onDeleteCustomerRequestFail(String msg, int errCode) {
        showToast(msg);
    }

    @Override
    public void onUploadCustomerImageSuccess(UpLoadImageBean response) {
        if (response.getData() != null){
            // The returned data, in string form, is added as a new image entry; the marker was
            // removed before the upload began, so removing it again here only guards against a
            // duplicate.
            imagePaths.add(response.getData().toString());
            imagePaths.remove("addMoreImage");
            if (imagePaths.size() < maxImageCount) {
                imagePaths.add("addMoreImage");
            }
            dataChanged = true;
            imageAdapter.setImagePaths(imagePaths);
        }
    }

    @Override
    public void onUploadCustomerImageFail(String msg, int errCode) {
        showToast(msg);
        // Puts back the marker that onActivityResult removed before uploading, so the add slot
        // shows again after a failed upload.
        imagePaths.remove("addMoreImage");
        if (imagePaths.size() < maxImageCount)
            imagePaths.add("addMoreImage");
        imageAdapter.setImagePaths(imagePaths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.warn(logTag,"requestCode = " + requestCode + "  ::  resultCode = " + resultCode);
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) {
            final ContentResolver contentResolver = getContentResolver();
            Uri uri = data.getData();
            DebugLog.warn(logTag, "uri1: " + uri);
            // The picked contact URI gives one row; its display name, with spaces removed, fills
            // the name field and the cursor is placed after the text.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                //Get contact name
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                customerName.setText(displayName == null ? "" : displayName.replaceAll(" ", ""));
                if (!StringUtils.isEmpty(displayName)) {
                    customerName.setSelection(customerName.length());
                }

                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // All phone rows for that contact id are read and each overwrites the phone field,
                // so the last number returned is the one shown, with spaces and dashes removed.
                Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                while (phone.moveToNext()) {
                    //Get contact phone number
                    String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    customerPhone.setText(phoneNumber.replace(" ", "").replace("-", ""));
                }
                phone.close();
                cursor.close();
            } else {
                // An empty contact row is reported as a read failure when the permission is held
                // and as a missing permission otherwise.
                if (checkPermission(Manifest.permission.READ_CONTACTS, android.os.Process.myPid(),
                        android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    DebugLog.warn(logTag, "Permission: " +
                            checkPermission(Manifest.permission.READ_CONTACTS, android.os.Process.myPid(), android.os.Process.myUid()));
                    DebugLog.warn(logTag, "uri2: " + uri);
                    showToast("联系人信息获取失败！");
                } else {
                    showToast("暂无读取联系人权限！");
                }
                cursor.close();
            }
        } else if (requestCode == REQUEST_LABEL && resultCode == RESULT_OK) {
            selectedLabel = (CustomerLabelJson.DataEntity) data.getSerializableExtra("data");
            if (selectedLabel != null) {
                // The page counts as changed only when the new label name differs from the one
                // shown.
                if (!selectedLabel.getLabelName().equals(customerLabel.getText().toString()))
                    dataChanged = true;
                customerLabel.setText(selectedLabel.getLabelName());
                try {
                    customerJson.put("labelType", selectedLabel.getLabelType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            ArrayList<ImageFile> pictures = data.getParcelableArrayListExtra("ResultPickImage");
            if (pictures != null && pictures.size() > 0) {
                imagePaths.remove("addMoreImage");
                // Only the first picked file is used; it is decoded, compressed with a 1024 KB cap
                // and Base64-encoded before upload.
                currentImagePath = pictures.get(0).getPath();
                imageBase64 = BitmapUtil.toBase64(BitmapUtil.compressToMaxKb(BitmapUtil.decodeSampledBitmap(currentImagePath), 1024.0F));
                DebugLog.warn(logTag, "picPath = " + currentImagePath);
                showLoading();
               // The extension is the text after the last dot, so "/sdcard/pic.jpg" gives "jpg"; a
               // path with no dot gives lastIndexOf -1, so the whole path is sent.
               presenter.uploadCustomerImage(imageBase64, currentImagePath.substring(currentImagePath.lastIndexOf(".") + 1));
            }
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);// 移除管理栈中
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same check as the title's left button, so an edited page asks
        // before closing.
        closePage();
    }

    /**
     * Closes at once when nothing counts as changed; otherwise the DIALOG_EXIT confirm decides
     * through onDialogConfirm.
     */
    private void closePage() {
        if (dataChanged) {
            CommonUtils.showConfirmDialog(this, "", "是否放弃编辑？", "确定", "取消", DIALOG_EXIT, true);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==REQUEST_CONTACT) {
            // i walks grantResults in step with permissions, since both arrays share the same
            // order.
            int i = 0;
            for (String permission : permissions) {
                // A denied READ_CONTACTS shows a toast and stops the loop; a granted one opens the
                // contact picker just as the contact button does.
                if (permission.equals(Manifest.permission.READ_CONTACTS) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, getResources().getString(R.string.not_authorization), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (permission.equals(Manifest.permission.READ_CONTACTS) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CONTACT);
                    if (type == TYPE_EDIT) {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "客户item-通讯录按钮");// 诸葛埋点-修改客户
                    } else {
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(this, "添加按钮-通讯录按钮");// 诸葛埋点-添加客户
                    }

                }
                i++;
            }
        }
    }



}
