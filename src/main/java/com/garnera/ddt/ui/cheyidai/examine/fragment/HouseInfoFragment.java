/*
 * Drives the house-information step of a multi-page examine form hosted by ExamineActivity, whose
 * shared formData map this page reads and writes. Each time the page becomes visible,
 * onHiddenChanged rebuilds three fixed rows, binds a new OptListAdapter and fills the rows from
 * formData through refreshOptions. Tapping a row opens either a picker dialog or a child activity,
 * and onActivityResult writes the returned address or image list back into the row and into
 * formData. Leaving the page copies the row values into formData through onPageLoaded. Moving
 * forward also needs validateInput to pass and the presenter upload to succeed before
 * switchFragment advances.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.HouseInfoManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.HouseInfoCompl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.HouseInfoContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.OptListAdapter;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.DividerItemDecoration;
import com.garnera.ddt.widget.pickerutil.AddressDataLoader;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the presenter and model: initView hands itself and the model to the
 * presenter, which reports back through onUploadHouseInfoToServerSuccess or gotDataFail.
 */
public class HouseInfoFragment extends BaseFragment<HouseInfoCompl, HouseInfoManager> implements View.OnClickListener,RetryListener, HouseInfoContact.IView {
    /**
     * Request codes that tell onActivityResult which child activity returned, the image uploader
     * or the address picker.
     */
    public static final int REQUEST_MEDIA = 998;
    public static final int REQUEST_ADDR = 999;
    @BindView(R.id.rcv_1)
    RecyclerView rcv1;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Rows shown by the adapter. The same list object is cleared and refilled on each show, and a
     * row's position is sent to child activities as the index extra.
     */
    private ArrayList<OptItemBean> optItems = new ArrayList<>();

    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    private SinglePickerDialog optionPicker;
    private List<String> statusOptions = new ArrayList<>();

    /**
     * Host activity, cast in onCreate; if the fragment is attached to any other activity type, the
     * cast throws ClassCastException.
     */
    private ExamineActivity activity;
    private OptListAdapter adapter;
    /**
     * Refilled from formData's cardAddr and cardAddrcode each time the page shows, then passed to
     * the address picker as its defaults.
     */
    private String defaultAddr = "";
    private String defaultAddrCode = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ExamineActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_houseinfo;
    }

    @Override
    public void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        // Adds a divider 15dp tall, converted to pixels, between rows.
        rcv1.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL, AppUtils.getInstance().dpToPx(15.0F), R.drawable.item_break_shape));
        rcv1.setNestedScrollingEnabled(false);
        rcv1.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The third choice is turned into an empty string when picked, so choosing it clears the
        // field.
        statusOptions.add("按揭");
        statusOptions.add("非按揭");
        statusOptions.add("不填此项");
    }

    /**
     * The annotation only wires the two footer buttons. For the item_option case, the clicked
     * view's tag must hold the row's OptItemBean.
     */
    @OnClick({R.id.tv_last, R.id.tv_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_option:
                openOptionEditor((OptItemBean) v.getTag());
                break;
            case R.id.tv_last:
                // Back saves the current values into formData and switches to the previous page
                // (-1) without validating.
                onPageLoaded();
                activity.switchFragment(this, -1);
                break;
            case R.id.tv_next:
                // Forward saves and then uploads the whole formData; the page only advances later,
                // in onUploadHouseInfoToServerSuccess.
                if (validateInput()) {
                    onPageLoaded();
                    presenter.uploadHouseInfoToServer(activity.formData);
                }
                break;
        }
    }

    /**
     * Flushes pending edit text into the beans, then checks the rows in order and stops at the
     * first empty required row, showing a single toast. A row counts as optional when its hint
     * contains 选填. Example: the 房产资料 row has hint 请上传, so with empty content it fails with the
     * toast 请上传房产资料照片, while the two 选填 rows never fail.
     */
    private boolean validateInput() {
        adapter.saveEditContent();
        for (OptItemBean item : optItems) {
            if (item.getEtBean().isIfEditText()) {
                if (item.getEtBean().getContent() == null || item.getEtBean().getContent().length() < 1) {
                    if (!item.getEtBean().getHint().contains("选填")) {
                        showToast("请输入" + item.getTtBean().getTitle());
                        return false;
                    }
                }
            }
            if (item.getCtBean().isIfContent()) {
                if (item.getCtBean().getContent() == null || item.getCtBean().getContent().length() < 1) {
                    if (!item.getCtBean().getContent_hint().contains("选填")) {
                        if ("请上传".equals(item.getCtBean().getContent_hint())) {
                            showToast("请上传" + item.getTtBean().getTitle() + "照片");
                        } else {
                            showToast(item.getCtBean().getContent_hint() + item.getTtBean().getTitle());
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Dispatches on the row title; a title other than the three listed does nothing.
     */
    private void openOptionEditor(OptItemBean item) {
        switch (item.getTtBean().getTitle()) {
            case "当前房产状态":
                // The initial selection is the index of the row's current content in
                // statusOptions, or the default from indexOfOrDefault when the content is not in
                // the list, for example when it is empty.
                optionPicker = new SinglePickerDialog(activity, statusOptions, AddressDataLoader.indexOfOrDefault(statusOptions, item.getCtBean().getContent()), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String item1) {
                        // Storing 不填此项 as an empty string makes the row read as unset, and
                        // onPageLoaded then saves it to formData as empty.
                        item.getCtBean().setContent(item1.replace("不填此项", ""));
                        adapter.refreshDataSetChanged();
                    }
                });
                optionPicker.show();
                break;
            case "房产地址":
                Intent it = new Intent(activity, AddrPickerActivity.class);
                it.putExtra("title", "房产地址");
                it.putExtra("ifcheck", true);
                it.putExtra("addr", item.getCtBean().getContent());
                it.putExtra("defaultAddr", defaultAddr);
                it.putExtra("defaultCode", defaultAddrCode);
                // The row position goes to the child activity and comes back, so onActivityResult
                // knows which row to update.
                it.putExtra("index", optItems.indexOf(item));
                it.putExtra("addrcode", activity.getParentCode("房产地址"));
                startActivityForResult(it, REQUEST_ADDR);
                break;
            case "房产资料":
                Intent it1 = new Intent(activity, MultiImageUploadActivity.class);
                it1.putExtra("title", "房产资料");
                it1.putExtra("draftId", activity.formData.get("draftId"));
                it1.putExtra("loanId", activity.formData.get("loanId"));
                it1.putExtra("uploadImage", activity.formData.get("media-1"));//传递已上传的照片地址
                it1.putExtra("imageType", "1");
                it1.putExtra("index", optItems.indexOf(item));
                it1.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                it1.putExtra("upload_type", "regular");
                startActivityForResult(it1, REQUEST_MEDIA);
                break;
        }
    }

    /**
     * Handles only RESULT_OK results for the two request codes; any other result, including a
     * cancel, leaves the rows unchanged. The returned index extra must be a valid row position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADDR) {
            String addr = data.getStringExtra("result");
            int index = data.getIntExtra("index", -1);
            optItems.get(index).getCtBean().setContent(addr);
            adapter.refreshDataSetChanged();
            // Also stored under houseAddr; onPageLoaded resets that key to null when leaving the
            // page.
            activity.formData.put("houseAddr", addr);
            String code = data.getStringExtra("codekey");
            // The region code is stored under whatever key the picker returns in codekey, and only
            // when both that key and the address are non-blank.
            if (!AppUtils.isBlank(code) && !AppUtils.isBlank(addr)) {
                String value = data.getStringExtra("code");
                activity.formData.put(code, value);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_MEDIA) {
            String images = data.getStringExtra("uploadImage");
            int index = data.getIntExtra("index", -1);
            // A non-blank image list marks the row 已上传 and keeps the list in media-1. A blank list
            // clears both, so validateInput will again ask for an upload.
            if (!AppUtils.isBlank(images)) {
                optItems.get(index).getCtBean().setContent("已上传");
                activity.formData.put("media-1", images);
            } else {
                optItems.get(index).getCtBean().setContent("");
                activity.formData.remove("media-1");
            }
            adapter.refreshDataSetChanged();
        }
    }

    /**
     * Setup runs each time the fragment becomes visible, not in initData. It re-targets
     * RequestController, re-reads the address defaults, rebuilds the rows and the adapter, then
     * refills them from formData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            DebugLog.warn(logTag, "onHiddenChanged");
            RequestController.getInstance().setTarget(this);
            activity.setTitleText("房产信息");
            defaultAddr = activity.formData.get("cardAddr");
            defaultAddrCode = activity.formData.get("cardAddrcode");
            optItems.clear();
            // The order of these rows fixes the order validateInput checks them and the indices
            // sent to child activities.
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("房产地址"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("选填"), true));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("当前房产状态"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("选填"), true));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("房产资料"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请上传"), true));
            adapter = new OptListAdapter(activity, optItems, this);
            rcv1.setAdapter(adapter);
            refreshOptions();
        }
    }

    /**
     * Returns early when formData is empty, leaving the new rows blank. Otherwise each row takes
     * formData[toFieldKey(title)], or an empty string if the key is absent, into its edit bean or
     * its content bean. The images row then shows 已上传 only when media-1 is present.
     */
    protected void refreshOptions() {
        if (activity.formData.size() == 0)
            return;
        for (OptItemBean item : optItems) {
            String key = FormValueConverter.toFieldKey(item.getTtBean().getTitle());
            String value = "";
            if (activity.formData.containsKey(key)) {
                value = activity.formData.get(key);
            }
            if (item.getEtBean().isIfEditText())
                item.getEtBean().setContent(value);
            else if (item.getCtBean().isIfContent())
                item.getCtBean().setContent(value);
            if ("房产资料".equals(item.getTtBean().getTitle())) {
                if (activity.formData.containsKey("media-1")) {
                    item.getCtBean().setContent("已上传");
                } else {
                    item.getCtBean().setContent("");
                }
            }
        }
        adapter.refreshDataSetChanged();
    }

    @Override
    public String getPageTitle() {
        return "房产信息";
    }

    /**
     * Writes each row's current value into formData under toFieldKey(title), empty strings
     * included, then passes the map to reportHawkState under examine_temp. Runs on back, on
     * forward and on retry.
     */
    @Override
    public void onPageLoaded() {
        activity.formData.put("houseAddr",null);//重置AddrPicker地址
        // Must come before the loop so that text still in edit fields reaches the beans before
        // they are read.
        adapter.saveEditContent();
        for (OptItemBean item : optItems) {
            String key = FormValueConverter.toFieldKey(item.getTtBean().getTitle());
            String value = "";
            if (item.getEtBean().isIfEditText())
                value = item.getEtBean().getContent();
            else if (item.getCtBean().isIfContent())
                value = item.getCtBean().getContent();
            activity.formData.put(key, value);
        }
        FormValueConverter.reportHawkState("examine_temp", activity.formData);
    }

    @Override
    public void onUploadHouseInfoToServerSuccess() {
        activity.switchFragment(this, 1);
    }

    @Override
    public void gotDataFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onRetry() {
        onPageLoaded();
    }
}
