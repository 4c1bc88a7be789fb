/*
 * A fragment form for a customer's base details: name, phone, label, channel and remarks. fillForm
 * copies existing data into the views and into the shared params object. collectForm checks the
 * typed values in a fixed order and either writes them into params and returns it, or shows a
 * toast and returns null. The contact picker fills the name and phone views, and the label picker
 * sets the label text and labelType. labelType reaches params only through fillForm or the label
 * picker, never through collectForm.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.view.workbench.LabelSelectorActivity;
import com.garnera.ddt.util.DebugLog;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerBaseFragment extends BaseFragment {
    @BindView(R.id.customer_name)
    EditText mCustomerName;
    @BindView(R.id.customer_contact)
    TextView mCustomerContact;
    @BindView(R.id.customer_phone)
    EditText mCustomerPhone;
    @BindView(R.id.customer_label)
    TextView mCustomerLabel;
    @BindView(R.id.label_edit)
    TextView mLabelEdit;
    @BindView(R.id.customer_chanel)
    EditText mCustomerChanel;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.layout_base)
    LinearLayout mLayoutBase;
    /**
     * Request codes used to tell the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_PICK_CONTACT = 1;
    private static final int REQUEST_PICK_LABEL = 2;
    Unbinder binder;
    /**
     * A single object reused across every call, so keys put earlier (for example labelType) stay
     * until they are overwritten.
     */
    private JSONObject params = new JSONObject();
    private CustomerLabelJson.DataEntity selectedLabel;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_customer_base_msg;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    /**
     * Name and labelType are always put. Phone, channel and comments are put only when non-empty,
     * so otherwise those keys keep any earlier value or stay absent.
     */
    public void fillForm(CustomerInfoEditJson.DataEntity data) {
        try {
            String name = data.getName();
            mCustomerName.setText(name);
            params.put("name", name);
            String phone = data.getPhoneNo();
            if (!TextUtils.isEmpty(phone)) {
                mCustomerPhone.setText(phone);
                params.put("phoneNo", phone);
            }
            // The label text is only displayed; params keeps the separate labelType value.
            mCustomerLabel.setText(data.getLabelName());
            params.put("labelType", data.getLabelType());
            String channel = data.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                mCustomerChanel.setText(channel);
                params.put("channel", channel);
            }
            String remark = data.getComments();
            if (!TextUtils.isEmpty(remark)) {
                mRemark.setText(remark);
                params.put("comments", remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null after the first failed check, which can be an empty name, a bad name, a
     * non-empty bad phone or an empty label. Otherwise it returns the shared params object.
     */
    public JSONObject collectForm() {
        JSONObject jsonObject = null;
        String name = mCustomerName.getText().toString().trim();
        String phone = mCustomerPhone.getText().toString().trim();
        String label = mCustomerLabel.getText().toString().trim();
        String channel = mCustomerChanel.getText().toString().trim();
        String remark = mRemark.getText().toString().trim();
        // Accepts 1 to 10 characters, each in the range U+4E00 to U+9FA5. A name with a space or a
        // Latin letter fails, and so does one with 11 such characters.
        String regex = "[\\u4E00-\\u9FA5]{1,10}";
        // Needs exactly 11 digits: a listed three-digit prefix followed by 8 digits. For example,
        // 14412345678 passes, while 14012345678 fails because 14 allows only 4, 5, 7 or 9 next.
        String reg = "^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$";

        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
        } else if (!name.matches(regex)) {
            showToast("姓名仅支持10个以内中文字符");
        } else if (!TextUtils.isEmpty(phone) && !phone.matches(reg)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(label)) {
            showToast("请选择标签");
        } else {
            try {
                params.put("name", name);
                // These are written even when empty, replacing whatever fillForm put earlier.
                params.put("phoneNo", phone);
                params.put("channel", channel);
                params.put("comments", remark);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonObject = params;
        }
        return jsonObject;
    }

    @Override
    @OnClick({R.id.customer_contact, R.id.customer_label, R.id.label_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customer_contact:
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_PICK_CONTACT);
                // Records a track event through ZhugeSDK after the contact picker is launched.
                ZhugeSDK.getInstance().track(getContext(), "通讯录按钮");
                break;
            case R.id.customer_label:
                // The chosen label comes back in onActivityResult under REQUEST_PICK_LABEL.
                startActivityForResult(new Intent(getContext(), LabelSelectorActivity.class), REQUEST_PICK_LABEL);
                ZhugeSDK.getInstance().track(getContext(), "选择标签");
                break;
            case R.id.label_edit:
                // Opens label editing without waiting for a result, so nothing in this form
                // changes on return.
                Navigator.openCustomerLabel(getContext());
                ZhugeSDK.getInstance().track(getContext(), "编辑标签按钮");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        DebugLog.warn(logTag, "requestCode = " + requestCode + "  ::  resultCode = " + resultCode);
        // Reads the picked contact's URI. Its first row gives the display name and the _ID used to
        // look up phone numbers.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            //联系人的Uri
            ContentResolver reContentResolverol = getContext().getContentResolver(); //得到联系人的ContentResolver对象
            Uri contactData = intent.getData();
            DebugLog.warn(logTag, "uri1: " + contactData);
            Cursor cursor = getContext().getContentResolver().query(contactData, null, null, null, null);         //查询
            if (cursor.moveToFirst()) {
                //得到联系人名称
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // Spaces are removed from the name, and the cursor is moved to the end of the
                // text.
                mCustomerName.setText(contactName.replaceAll(" ", ""));
                if (!StringUtils.isEmpty(contactName)) {
                    mCustomerName.setSelection(mCustomerName.getText().length());
                }
                //得到联系人ID
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //得到联系人电话号码
                Cursor phone = reContentResolverol.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[]{ContactId}, null);
                // Each matching phone row overwrites the field, so the last number returned wins.
                // For example, 138 1234-5678 becomes 13812345678 after spaces and hyphens are
                // removed.
                while (phone.moveToNext()) {
                    String phoneNumber = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                    mCustomerPhone.setText(phoneNumber.replace(" ", "").replace("-", ""));
                }
                phone.close();
                cursor.close();
            } else {
                // With no row returned, the READ_CONTACTS permission check decides which failure
                // toast is shown.
                int p1 = getContext().checkPermission("android.permission.READ_CONTACTS", Process.myPid(), Process.myUid());
                if (p1 == PackageManager.PERMISSION_GRANTED) {
                    DebugLog.warn(logTag, "Permission: " + getContext().checkPermission("android.permission.READ_CONTACTS", Process.myPid(), Process.myUid()));
                    DebugLog.warn(logTag, "uri2: " + contactData);
                    showToast("联系人信息获取失败！");
                } else {
                    showToast("暂无读取联系人权限！");
                }
                cursor.close();
            }
        }
        if (requestCode == REQUEST_PICK_LABEL && resultCode == Activity.RESULT_OK) {
            // The label comes back as the serializable "data" extra. If it is null, neither the
            // label text nor labelType changes.
            selectedLabel = (CustomerLabelJson.DataEntity) intent.getSerializableExtra("data");
            if (selectedLabel != null) {
                mCustomerLabel.setText(selectedLabel.getLabelName());
                try {
                    params.put("labelType", selectedLabel.getLabelType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
