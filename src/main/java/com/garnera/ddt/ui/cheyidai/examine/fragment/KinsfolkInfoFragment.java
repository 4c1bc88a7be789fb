/*
 * Runs one page of a multi-page examine form hosted in ExamineActivity, collecting a relative's
 * details as OptItemBean rows in a RecyclerView. Each time the page is shown, onHiddenChanged
 * rebuilds the rows, creates the adapter and refills the rows from the host's shared formData map.
 * onPageLoaded writes the rows back into that map. Tapping a row opens a text-entry screen or a
 * yes/no picker, whose result lands in that row's content before the adapter refreshes. Next
 * validates, saves and uploads through the presenter, moving forward only when the upload reports
 * success, while Last saves without validating and moves back.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.KinsfolkInfoManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.KinsfolkInfoCompl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.KinsfolkInfoContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.OptListAdapter;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DividerItemDecoration;
import com.garnera.ddt.widget.pickerutil.AddressDataLoader;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KinsfolkInfoFragment extends BaseFragment<KinsfolkInfoCompl, KinsfolkInfoManager>
        implements View.OnClickListener, RetryListener, KinsfolkInfoContact.IView {
    /**
     * These views are assigned from fragment_kinsfolkinfo by KinsfolkInfoFragment_ViewBinding and
     * become null again after its unbind.
     */
    @BindView(R.id.rcv_1)RecyclerView rcv1;
    @BindView(R.id.tv_last) TextView tvLast;
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.tv_subtitle) TextView tvSubtitle;
    @BindView(R.id.user_info) TextView user_info;
    @BindView(R.id.head_userinfo_layout) RelativeLayout head_userinfo_layout;

    /**
     * Rows shown by the list. They are rebuilt on each show and changed by the picker, result and
     * remark handlers, each of which refreshes the adapter afterwards.
     */
    private ArrayList<OptItemBean> optItems = new ArrayList<>();

    /**
     * Assigned only in onHiddenChanged when the page becomes visible, so validateInputs,
     * onPageLoaded and fillItemsFromCache rely on that having happened first.
     */
    private OptListAdapter optAdapter;
    /**
     * The request codes let onActivityResult tell which GetTextActivity launch is returning.
     */
    private static final int REQUEST_CODE_REMARK = 997;
    public static final int REQUEST_CODE_UNIT = 999;
    private SinglePickerDialog optionPicker;
    /**
     * Choices for the yes/no picker, filled in initListener. The picker's preselected index is
     * looked up in this list, and updateRemarkItem compares the chosen string against "是" and "否".
     */
    private List<String> yesNoOptions = new ArrayList<>();
    private ExamineActivity examineActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be an ExamineActivity, whose formData map and
        // switchFragment are used throughout.
        examineActivity = (ExamineActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kinsfolkinfo;
    }

    @Override
    public void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());

        AppUtils.getInstance();
        // Rows are separated by a 15dp divider drawn with item_break_shape.
        rcv1.addItemDecoration(new DividerItemDecoration(examineActivity, DividerItemDecoration.VERTICAL, AppUtils.dpToPx(15.0F), R.drawable.item_break_shape));
        rcv1.setNestedScrollingEnabled(false);
        rcv1.setLayoutManager(new LinearLayoutManager(examineActivity));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        yesNoOptions.add("是");
        yesNoOptions.add("否");
    }

    @Override
    @OnClick({R.id.tv_last, R.id.tv_next})
    public void onClick(View v) {
        // Handles the two bound buttons and also row taps with id item_option, whose tag must hold
        // that row's OptItemBean.
        switch (v.getId()) {

            case R.id.tv_last:
                // Current entries are saved to formData even when incomplete, so they are kept
                // when going back.
                onPageLoaded();
                examineActivity.switchFragment(this, -1);
                break;

            case R.id.tv_next:
                // Saving happens only after validation passes, and the page advances later, in
                // onUploadKinsfolkToServerSuccess.
                if (validateInputs()) {
                    onPageLoaded();
                    presenter.uploadKinsfolkToServer(examineActivity.formData);
                }
                break;

            case R.id.item_option:
                OptItemBean item = (OptItemBean) v.getTag();
                onOptionItemClick(item);
                break;
        }
    }

    /**
     * Returns false at the first failing row after showing one toast, and true only when every row
     * passes. saveEditContent runs first so that typed text is in the beans before checking.
     */
    private boolean validateInputs() {
        optAdapter.saveEditContent();

        for (OptItemBean item: optItems) {
            // An edit-text row is required unless its hint contains "选填", and null or empty
            // content fails it.
            if (item.getEtBean().isIfEditText()
                    && (item.getEtBean().getContent() == null || item.getEtBean().getContent().length() < 1)
                    && !item.getEtBean().getHint().contains("选填")) {
                showToast("请输入" + item.getTtBean().getTitle());
                return false;
            }

            // The same rule applies to a content row, but its toast puts the row's own hint in
            // front of the title.
            if (item.getCtBean().isIfContent()
                    && (item.getCtBean().getContent() == null || item.getCtBean().getContent().length() < 1)
                    && !item.getCtBean().getContent_hint().contains("选填")) {
                showToast(item.getCtBean().getContent_hint() + item.getTtBean().getTitle());
                return false;
            }

            // Applies only to a row titled exactly "联系电话". Its content must be 11 digits with one
            // of the listed prefixes, for example 13812345678.
            if ("联系电话".equals(item.getTtBean().getTitle())
                    && !RegexUtils.isMatch("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$", item.getEtBean().getContent())) {

                showToast("移动电话格式不正确");
                return false;
            }
        }

        return true;
    }

    /**
     * Dispatches on the row title, and rows with any other title do nothing. The row's position is
     * sent as "index" so onActivityResult can find the same row.
     */
    private void onOptionItemClick(final OptItemBean item) {
        switch(item.getTtBean().getTitle()) {
            case "工作单位":
                Intent intent1 = new Intent(examineActivity, GetTextActivity.class);
                intent1.putExtra("maxlen", 100);
                intent1.putExtra("defvalue", item.getCtBean().getContent());
                intent1.putExtra("title", "工作单位");
                intent1.putExtra("index", optItems.indexOf(item));
                startActivityForResult(intent1, REQUEST_CODE_UNIT);

                break;

            case "是否知晓贷款":
                // The picker opens on the row's current answer. Choosing an option stores it and
                // adds or removes the 备注 row to match.
                optionPicker = new SinglePickerDialog(examineActivity, yesNoOptions,
                        AddressDataLoader.indexOfOrDefault(yesNoOptions, item.getCtBean().getContent()), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String option) {
                        item.getCtBean().setContent(option);
                        updateRemarkItem(option);
                    }
                });
                optionPicker.show();
                break;

            case "备注":
                Intent intent = new Intent(examineActivity, GetTextActivity.class);
                intent.putExtra("maxlen", 50);
                // A stored "请输入" is treated as no remark, so the editor opens empty.
                intent.putExtra("defvalue", "请输入".equals(item.getCtBean().getContent()) ? "" : item.getCtBean().getContent());
                intent.putExtra("title", "备注");
                intent.putExtra("index", optItems.indexOf(item));
                startActivityForResult(intent, REQUEST_CODE_REMARK);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results are ignored. Both codes write the returned text into the
        // content of the row at the returned index and differ only in which screen was opened.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_UNIT) {
            String result = data.getStringExtra("result");
            int index = data.getIntExtra("index", -1);
            optItems.get(index).getCtBean().setContent(result);
            optAdapter.refreshDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_REMARK) {
            String result = data.getStringExtra("result");
            int index = data.getIntExtra("index", -1);
            optItems.get(index).getCtBean().setContent(result);
            optAdapter.refreshDataSetChanged();
        }
    }

    /**
     * Keeps the 备注 row present only after "否": "是" removes every 备注 row, "否" appends one at the
     * end if none exists, and any other value changes nothing. For example, with the four base
     * rows, picking "否" gives five rows, picking "否" again still gives five, and "是" returns to
     * four.
     */
    private void updateRemarkItem(String option) {
        boolean ifRemarkItemExist = false;

        Iterator<OptItemBean> iterator = optItems.iterator();
        while (iterator.hasNext()) {
            OptItemBean optItem = iterator.next();
            if ("备注".equals(optItem.getTtBean().getTitle())) {
                if ("是".equals(option)) {
                    iterator.remove();
                }
                ifRemarkItemExist = true;
            }
        }

        if ("否".equals(option) && !ifRemarkItemExist) {
            optItems.add(new OptItemBean(
                new OptItemBean.TitleBean("备注"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean("选填"),
                true));
        }

        optAdapter.refreshDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the page becomes visible, so all rows are rebuilt from scratch and
        // earlier row objects are dropped. Their values carry over only through formData.
        if (!hidden) {
            updateSubtitle();
            RequestController.getInstance().setTarget(this);
            examineActivity.setTitleText(tvSubtitle.getText().toString());

            optItems.clear();
            optItems.add(new OptItemBean(
                    new OptItemBean.TitleBean("姓名 "),
                    new OptItemBean.EtBean("请输入", 10, InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
                    new OptItemBean.ContentBean(),
                    false));
            optItems.add(new OptItemBean(
                    new OptItemBean.TitleBean("联系电话"),
                    new OptItemBean.EtBean("请输入", 20, InputType.TYPE_CLASS_NUMBER),
                    new OptItemBean.ContentBean(),
                    false));
            optItems.add(new OptItemBean(
                new OptItemBean.TitleBean("工作单位"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean("选填"),
                true));
            optItems.add(new OptItemBean(
                new OptItemBean.TitleBean("是否知晓贷款"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean("请输入"),
                true));
            // Mirrors updateRemarkItem: the 备注 row appears only when the saved relativeKnown value
            // is "否".
            if ("否".equals(examineActivity.formData.get("relativeKnown"))) {
                optItems.add(new OptItemBean(
                    new OptItemBean.TitleBean("备注"),
                    new OptItemBean.EtBean(),
                    new OptItemBean.ContentBean("选填"),
                    true));
            }
            // A new adapter is created on each show, and it must exist before fillItemsFromCache
            // refreshes it.
            optAdapter = new OptListAdapter(examineActivity, optItems, this);
            rcv1.setAdapter(optAdapter);

            fillItemsFromCache();
        }
    }

    /**
     * 如果上一次页面添加呈缓存中有数据， 需要重新填充
     */
    protected void fillItemsFromCache() {
        // With an empty formData nothing is filled, and the rows keep the values they were
        // constructed with.
        if (examineActivity.formData.size() == 0) {
            return;
        }

        for (OptItemBean item: optItems) {
            String itemKey = FormValueConverter.toFieldKey(item.getTtBean().getTitle());
            // A key absent from formData sets the row to an empty string rather than leaving its
            // constructed value.
            String itemValue = examineActivity.formData.containsKey(itemKey) ? examineActivity.formData.get(itemKey) : "";
            DebugLog.warn(logTag, "key = " + itemKey + "--value = " + itemValue);

            if (item.getEtBean().isIfEditText()) {
                item.getEtBean().setContent(itemValue);
            } else if (item.getCtBean().isIfContent()) {
                item.getCtBean().setContent(itemValue);
            }

            // The 备注 row is read from "relativeRemarks", overriding the value just set from its
            // title key, to match where onPageLoaded saves it.
            if ("备注".equals(item.getTtBean().getTitle())) {
                String itemValue2 = examineActivity.formData.containsKey("relativeRemarks") ? examineActivity.formData.get("relativeRemarks") : "";

                if (item.getEtBean().isIfEditText()) {
                    item.getEtBean().setContent(itemValue2);
                } else if (item.getCtBean().isIfContent()) {
                    item.getCtBean().setContent(itemValue2);
                }
            }
        }

        optAdapter.refreshDataSetChanged();
    }

    public void updateSubtitle() {
        // A missing maritalStatus gives null and falls to the else branch, as does any value other
        // than "已婚".
        String maritalStatus = examineActivity.formData.get("maritalStatus");
        DebugLog.warn(logTag, "maritalStatus = " + maritalStatus);

        if ("已婚".equals(maritalStatus)) {
            tvSubtitle.setText("配偶信息");
        } else {
            tvSubtitle.setText("父母或子女信息");
        }
    }

    @Override
    public String getPageTitle() {
        // Returns whatever updateSubtitle last set, so it depends on updateSubtitle having run.
        return tvSubtitle.getText().toString();
    }

    @Override
    public void onPageLoaded() {
        // Pulls typed text from the adapter's edit fields into the beans before they are read.
        optAdapter.saveEditContent();
        for (OptItemBean item: optItems) {
            // Each row is stored under the key derived from its title, replacing any earlier
            // value. A row that is neither an edit row nor a content row stores an empty string.
            String k = FormValueConverter.toFieldKey(item.getTtBean().getTitle());

            if ("备注".equals(item.getTtBean().getTitle())) {
                k = "relativeRemarks";
            }

            String v = "";
            if (item.getEtBean().isIfEditText()) {
                v = item.getEtBean().getContent();
            } else if (item.getCtBean().isIfContent()) {
                v = item.getCtBean().getContent();
            }

            examineActivity.formData.put(k, v);
            Log.i(logTag, "updateHawkData: " + k + v);
        }

        // The whole formData map is passed on under "examine_temp" only after every row has been
        // written.
        FormValueConverter.reportHawkState("examine_temp", examineActivity.formData);
    }

    @Override
    public void onUploadKinsfolkToServerSuccess() {
        // Only a successful upload moves the flow forward by one page.
        examineActivity.switchFragment(this, 1);
    }

    @Override
    public void onUploadKinsfolkToServerFailed(String message, int code) {
        // On failure the page stays where it is and only shows the message.
        CustomToast.getInstance().showMessage(message);
    }

    @Override
    public void onRetry() {
        // Retrying saves the current rows into formData again.
        onPageLoaded();
    }
}
