/*
 * Screen for one draft's contact, with five text fields bound to a contact bean held by the
 * presenter. initListener reads the draft id from the Intent and asks the presenter to load the
 * contact, and the fields are filled when initContactsView is called back. Save copies the trimmed
 * text into that same bean and uploads it; on success the bean is cached under the draft id and
 * the screen closes.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftContactsInfoManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftContactsInfoContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftContactsInfoIPresenterImpl;
import com.garnera.ddt.widget.CustomToast;

/**
 * 联系人信息：草稿箱中e车贷的联系人录入，读取本地缓存或服务器数据，保存到服务器和缓存
 */
public class EdraftContactsInfoActivity extends BaseActivity<EdraftContactsInfoIPresenterImpl, EdraftContactsInfoManager> implements EdraftContactsInfoContact.IView {

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText relationshipEdit;
    private EditText knownEdit;
    private EditText cardNoEdit;
    /**
     * Set in initListener and used as the cache key after a successful upload; null if the Intent
     * carried no such extra.
     */
    private String draftId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is in place for any view lookups made
        // during the base class's creation work.
        setContentView(R.layout.activity_e_draft_contacts);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The presenter gets this view and the model before any presenter call below.
        presenter.setVM(this, model);
        nameEdit = (EditText) findViewById(R.id.contacts_name_edit);
        phoneEdit = (EditText) findViewById(R.id.contacts_phone_edit);
        relationshipEdit = (EditText) findViewById(R.id.contacts_relationship_edit);
        knownEdit = (EditText) findViewById(R.id.contacts_known_edit);
        cardNoEdit = (EditText) findViewById(R.id.contacts_card_no_edit);
    }

    @Override
    public void initParams() {
        ((TextView) findViewById(R.id.title_text_custom)).setText("联系人信息");
        ((TextView) findViewById(R.id.next_step)).setText("保存");
        findViewById(R.id.title_left_custom).setOnClickListener(this);
        findViewById(R.id.next_step).setOnClickListener(this);
    }

    /**
     * Nothing here; loading begins in initListener once the draft id is read.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        draftId = getIntent().getStringExtra("draftId");
        presenter.initContactsInfo(draftId);
    }

    @Override
    public void initContactsView(BaseContactBean bean) {
        nameEdit.setText(bean.getRelativeName());
        phoneEdit.setText(bean.getRelativePhone());
        relationshipEdit.setText(bean.getRelativeRelationship());
        knownEdit.setText(bean.getRelativeKnown());
        cardNoEdit.setText(bean.getRelativeCardNo());
    }

    @Override
    public void onUploadEContactsInfoToServerSuccess() {
        // The cache is written only after the server accepted the upload, from the presenter's
        // bean, which holds the values Save copied in.
        ECheDaiCacheDaoOpe.getInstance(this).insertContactsInfoDataEntityJson(draftId, presenter.getCacheContactsBean());
        CustomToast.getInstance().showMessage("保存成功！");
        finish();
    }

    @Override
    public void onRequestFailed(String message) {
        // Failures only show the message; the screen stays open with the entered text, so the user
        // can save again.
        CustomToast.getInstance().showMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                // Back opens a confirmation dialog instead of leaving directly.
                DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
                break;
            case R.id.next_step:
                // The presenter's bean is changed in place, so uploadContactsInfo sends these
                // values without them being passed; no field is checked, and an empty input goes
                // up as an empty string.
                BaseContactBean bean = presenter.getCacheContactsBean();
                bean.setRelativeName(nameEdit.getText().toString().trim());
                bean.setRelativePhone(phoneEdit.getText().toString().trim());
                bean.setRelativeRelationship(relationshipEdit.getText().toString().trim());
                bean.setRelativeKnown(knownEdit.getText().toString().trim());
                bean.setRelativeCardNo(cardNoEdit.getText().toString().trim());
                presenter.uploadContactsInfo();
                break;
            default:
                break;
        }
    }
}
