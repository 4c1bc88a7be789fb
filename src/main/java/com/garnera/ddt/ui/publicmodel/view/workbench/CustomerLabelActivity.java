/*
 * Screen for editing customer labels: it loads every label through the presenter and shows each
 * one as a row with an editable name and a check icon, so the user can add, rename and delete
 * labels. Name edits collect in changedLabels and are sent together when the title-right button is
 * pressed. Ticked rows collect their label types in selectedLabelIds, and these are deleted only
 * after a confirm dialog. Each presenter request is preceded by showLoading, and each answer
 * arrives on a matching success or fail callback; a successful add or delete reloads the whole
 * list.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.workbench.CustomerLabelManager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerLabelContact;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerLabelPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.dialog.LabelInputDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomerLabelActivity extends BaseActivity<CustomerLabelPresenterCompl, CustomerLabelManager> implements DialogView, CustomerLabelContact.IView, LabelInputDialog.OnSaveListener {
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.label_contain)
    LinearLayout labelContain;

    /**
     * Label types of the rows ticked for deletion. Only rows whose label has a count of zero can
     * be ticked, so a label in use never reaches deleteLabel.
     */
    private ArrayList<Integer> selectedLabelIds;
    /**
     * Entities whose name was edited, each held once as judged by DataEntity.equals; the whole
     * list is sent to editLabel on save.
     */
    private ArrayList<CustomerLabelJson.DataEntity> changedLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_label);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("编辑标签");
        titleRightCustom.setText("保存");
        titleRightCustom.setVisibility(View.VISIBLE);
        selectedLabelIds = new ArrayList<>();
        changedLabels = new ArrayList<>();
        showLoading();
        // The rows are built only when onGetAllLabelSuccess arrives.
        presenter.getAllLabel();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom, R.id.label_add, R.id.label_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.label_add:
                //添加标签
                LabelInputDialog labelInputDialog = new LabelInputDialog(this, R.style.MyAlertDialog);
                // The dialog reports the typed text back through onSave on this activity.
                labelInputDialog.showWithListener(this);

                break;
            case R.id.label_delete:
                //删除标签
                if (selectedLabelIds.size() > 0) {
                    // Caller id 2 comes back through onDialogConfirm, which only then sends the
                    // delete request.
                    CommonUtils.showConfirmDialog(this, "", "是否删除选中标签？", "确定", "取消", 2, true);
                } else {
                    showToast("请先选择要删除的标签！");
                }
                break;
            case R.id.title_left_custom:
                //返回
                goBack();
                break;
            case R.id.title_right_custom:
                //保存
                if (changedLabels.size() > 0) {
                    showLoading();
                    presenter.editLabel(changedLabels);
                } else {
                    finish();
                }
                break;
        }
    }

    private void addLabelViews(List<CustomerLabelJson.DataEntity> data) {
        for (CustomerLabelJson.DataEntity dataEntity : data) {
            // Inflated without a parent; the row is attached to labelContain only at the end of
            // the loop body.
            View labelView = LayoutInflater.from(this).inflate(R.layout.item_customer_label, null);
            ViewHolder viewHolder = new ViewHolder(labelView);
            viewHolder.labelName.setText(dataEntity.getLabelName());
            // The watcher is added after setText, so filling in the stored name does not count as
            // an edit; only later changes mark the entity.
            viewHolder.labelName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The entity is updated in place, so the one held in changedLabels carries the
                    // new name.
                    dataEntity.setLabelName(editable.toString());
                    //label发生更改，添加入更改集合
                    if (changedLabels.contains(dataEntity)) {
                        changedLabels.remove(dataEntity);
                    }
                    changedLabels.add(dataEntity);
                }
            });
            //如果被使用
            if (dataEntity.getCnt() > 0) {
                viewHolder.lableCheck.setImageResource(R.drawable.marquee_ic_disable);
            } else {
                viewHolder.lableCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //切换选中状态
                        if (selectedLabelIds.contains(dataEntity.getLabelType())) {
                            // The cast makes ArrayList call remove(Object) and drop the matching
                            // value; without it, a label type of 3 would be read as index 3.
                            selectedLabelIds.remove((Integer) dataEntity.getLabelType());
                            viewHolder.lableCheck.setImageResource(R.drawable.marquee_ic_normal);
                        } else {
                            selectedLabelIds.add(dataEntity.getLabelType());
                            viewHolder.lableCheck.setImageResource(R.drawable.marquee_ic_selected);
                        }
                    }
                });

            }

            labelContain.addView(labelView);
        }
    }

    @Override
    public void onSave(String input) {
        // Blank input is rejected with a toast, and no request is sent.
        if (!AppUtils.isBlank(input)) {
            showLoading();
            presenter.addLabel(input);
        } else {
            showToast("请输入标签名称！");
        }
    }

    @Override
    public void onDialogConfirm(int caller) {
        super.onDialogConfirm(caller);
        switch (caller) {
            case LOGIN_DIALOG_ID:
                super.onDialogConfirm(caller);
                break;
            case 1:
                finish();
                break;
            // Answers the delete confirmation raised in onClick with caller id 2.
            case 2:
                showLoading();
                presenter.deleteLabel(selectedLabelIds);
                break;
        }
    }

    @Override
    public void onDialogDismiss(int caller) {
        switch (caller) {
            case LOGIN_DIALOG_ID:
                super.onDialogDismiss(caller);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    //获取所有标签结果
    @Override
    public void onGetAllLabelSuccess(CustomerLabelJson data) {
        if (data.getData() != null) {
            // Old rows are removed first because this runs again after each add or delete; if data
            // is null, the existing rows stay as they are.
            if (labelContain.getChildCount() > 0) {
                labelContain.removeAllViews();
            }
            if (data.getData().size() > 0) {
                addLabelViews(data.getData());
            } else {
                showToast("暂无标签！");
            }
        }
    }

    @Override
    public void onGetAllLabelFail(String msg, int code) {
        showToast(msg);
    }


    //编辑标签
    @Override
    public void onEditLabelSuccess(ModelBean data) {
        showToast("保存成功！");
        // finishAll is called on the same ActivityStack that CustomerManagerActivity registers
        // itself with, and then this screen closes.
        ActivityStack.getInstance().finishAll();
        finish();
    }

    @Override
    public void onEditLabelFail(String msg, int code) {
        showToast(msg);
    }


    //删除标签结果
    @Override
    public void onDeleteLabelSuccess(ModelBean data) {
        // The selection is cleared because the reload below rebuilds every row with no tick shown.
        selectedLabelIds.clear();
        ActivityStack.getInstance().finishAll();
        showLoading();
        presenter.getAllLabel();
    }

    @Override
    public void onDeleteLabelFail(String msg, int code) {
        showToast(msg);
    }


    //添加标签结果
    @Override
    public void onAddLabelSuccess(ModelBean data) {
        showToast("添加成功！");
        ActivityStack.getInstance().finishAll();
        // A new label appears by reloading the full list, because addLabelViews only ever builds
        // rows from a whole result.
        showLoading();
        presenter.getAllLabel();
    }

    @Override
    public void onAddLabelFail(String msg, int code) {
        showToast(msg);
    }

    /**
     * Holds the two views of one inflated label row; ButterKnife.bind fills them through
     * CustomerLabelActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.label_name)
        EditText labelName;
        @BindView(R.id.lable_check)
        ImageView lableCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void goBack() {
        finish();
    }
}
