/*
 * Lists the saved drafts for one of two application types, shown as two tabs keyed by the type
 * codes "201" and "203". The user can open a draft, add one, or long-press to delete one. The
 * presenter loads the list for currentType and reports back through onRequestDraftListSuccess or
 * onRequestDraftListFail, and onRequestDraftListComplete binds or refreshes the adapter over
 * draftList. currentType is the shared state every handler reads: it picks which list is loaded,
 * which editor opens and which type a delete belongs to. A delete sends the row position along,
 * and onDeleteDraftRequestSuccess gets it back to remove that row locally.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.adapter.DraftRecordAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.ui.cheyidai.bean.DraftRecordJson;
import com.garnera.ddt.ui.cheyidai.draft.model.DraftRecordManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftRecordContact;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftRecordPresenterCompl;
import com.garnera.ddt.ui.echedai.draft.view.EdraftBoxActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DraftRecordActivity extends BaseActivity<DraftRecordPresenterCompl, DraftRecordManager> implements SwipeRefreshLayout.OnRefreshListener
        , Retryable, DraftRecordContact.IView {
    /**
     * Type codes passed to presenter.requestDraftList; currentType only ever holds one of these
     * two, since switchTab is called with nothing else.
     */
    private static final String TYPE_CHEYIDAI = "201";
    private static final String TYPE_ECHEDAI = "203";

    /**
     * With 20 drafts loaded for the current tab, the add button shows a warning instead of opening
     * the editor; with 19 it opens the editor.
     */
    private static final int PAGE_SIZE = 20;//每个类别最多可保存的草稿数

    @BindView(R.id.draft_record_list)
    ListView draftRecordList;
    @BindView(R.id.draft_refresh)
    SwipeRefreshLayout draftRefresh;
    @BindView(R.id.empty_list)
    LinearLayout emptyList;
    @BindView(R.id.add_draft)
    Button addDraft;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.cheyidai_tab)
    TextView cheyidaiTab;
    @BindView(R.id.cheyidai_line)
    ImageView cheyidaiLine;
    @BindView(R.id.echedai_tab)
    TextView echedaiTab;
    @BindView(R.id.echedai_line)
    ImageView echedaiLine;
    
    /**
     * Backing list for the adapter; it is cleared and refilled in place rather than replaced, and
     * list-view row positions index straight into it.
     */
    private List<DraftRecordJson.DataEntity> draftList = new ArrayList<DraftRecordJson.DataEntity>();
    private DraftRecordAdapter adapter;

    /**
     * Type of the visible tab; it is changed only in switchTab.
     */
    private String currentType = TYPE_CHEYIDAI;
    /**
     * Tab label that may come from the intent extra; initListener matches it against the two label
     * strings to choose the starting tab, and any other value keeps the default type.
     */
    private String currentTab = "鑫抵贷";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the extra-driven currentTab are both set before super.onCreate runs, so
        // they are already in place for whatever the base class does there.
        setContentView(R.layout.activity_draft_record);
        Intent intent = getIntent();
        if(intent.hasExtra(AppConstants.XF_MODE_KEY)){
            currentTab = intent.getStringExtra(AppConstants.XF_MODE_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter; the presenter calls made later in this
        // class rely on this wiring.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("草稿录单");
        draftRefresh.setOnRefreshListener(this);
        // Passes the swipe layout to the base class; the direct onRefresh call below then loads
        // the first list for currentType.
        setRefreshLayout(draftRefresh);
        // Added to ActivityStack here and removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        onRefresh();
    }

    @Override
    public void initData() {
        // 长按删除草稿
        draftRecordList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row position is captured at long-press time and carried through the delete
                // request, so the success callback removes that same index.
                CommonUtils.showConfirmDialogForActivity(DraftRecordActivity.this, new DialogView() {

                    @Override
                    public void onDialogDismiss(int btn_type) {
                    }

                    @Override
                    public void onDialogConfirm(int btn_type) {
                        showLoading();
                        if (TYPE_CHEYIDAI.equals(currentType)) {
                            presenter.deleteDraftRequest(position, draftList.get(position).getId());
                        } else if (TYPE_ECHEDAI.equals(currentType)) {
                            presenter.deleteDraftRequest(position, draftList.get(position).getId());
                        }
                    }
                }, "", "是否删除此条草稿记录？", "删除", "取消", 1, true);
                // Returning true consumes the long press, so the plain item click does not also
                // fire.
                return true;
            }
        });
        draftRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转到对应的草稿
                if (TYPE_CHEYIDAI.equals(currentType)) {
                    startActivity(new Intent(DraftRecordActivity.this, DraftBoxActivity.class)
                            .putExtra("draftId", String.valueOf(draftList.get(position).getId())));
                } else if (TYPE_ECHEDAI.equals(currentType)) {
                    startActivity(new Intent(DraftRecordActivity.this, EdraftBoxActivity.class)
                            .putExtra("draftId", String.valueOf(draftList.get(position).getId())));
                }
            }
        });
    }

    @Override
    public void initListener() {
        // performClick goes through the bound listener into onClick. Because currentType starts as
        // "201", clicking the first tab calls no switchTab, while the second label switches to
        // "203" and loads that list.
        if(currentTab.equals("鑫抵贷")){
            cheyidaiTab.performClick();
        }else if(currentTab.equals("鑫信贷")){
            echedaiTab.performClick();
        }
    }

    @OnClick({R.id.add_draft, R.id.cheyidai_tab, R.id.echedai_tab, R.id.title_left_custom,})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_draft:
                // Counts only the list loaded for the current tab, so the cap applies to each type
                // separately.
                if (draftList.size() >= PAGE_SIZE) {
                    CommonUtils.showConfirmDialogForActivity(this, new DialogView() {

                        @Override
                        public void onDialogDismiss(int btn_type) {
                        }

                        @Override
                        public void onDialogConfirm(int btn_type) {

                        }
                    }, "", "每个类别最多可保存" + PAGE_SIZE + "条草稿，请先删除", "好的", "", 0, true);
                } else {
                    if (TYPE_CHEYIDAI.equals(currentType)) {
                        startActivity(new Intent(this, DraftBoxActivity.class));
                    }else if(TYPE_ECHEDAI.equals(currentType)){
                        startActivity(new Intent(this, EdraftBoxActivity.class));
                    }
                }
                break;
            case R.id.cheyidai_tab:
                // Clicking the tab that is already active is ignored, so it triggers no reload.
                if (!TYPE_CHEYIDAI.equals(currentType)) {
                    switchTab(TYPE_CHEYIDAI);
                }

                break;
            case R.id.echedai_tab:
                if (!TYPE_ECHEDAI.equals(currentType)) {
                    switchTab(TYPE_ECHEDAI);
                }

                break;
            case R.id.title_left_custom:
                goBack();
                break;
            default:
                break;
        }
    }

    private void switchTab(String applyType) {
        // currentType is set before the request, so later clicks and callbacks act on the new tab.
        // The chosen tab gets the accent colour and its underline; the other tab is greyed and its
        // underline is hidden but still takes up its space.
        showLoading();
        currentType = applyType;
        presenter.requestDraftList(applyType);
        if (TYPE_CHEYIDAI.equals(applyType)) {
            echedaiTab.setTextColor(Color.parseColor("#666666"));
            cheyidaiTab.setTextColor(Color.parseColor("#CEA76E"));
            echedaiLine.setVisibility(View.INVISIBLE);
            cheyidaiLine.setVisibility(View.VISIBLE);
        } else if (TYPE_ECHEDAI.equals(applyType)) {
            echedaiTab.setTextColor(Color.parseColor("#CEA76E"));
            cheyidaiTab.setTextColor(Color.parseColor("#666666"));
            echedaiLine.setVisibility(View.VISIBLE);
            cheyidaiLine.setVisibility(View.INVISIBLE);
        }
        // Checks draftList as it is at this moment.
        refreshEmptyState();
    }

    @Override
    public void onRefresh() {
        showLoading();
        presenter.requestDraftList(currentType);
    }

    /**
     * When the list is empty, clearList shows the placeholder.
     */
    private void refreshEmptyState() {
        if (draftList.size() == 0) {
            clearList();
            addDraft.setBackgroundResource(R.drawable.blue_selector);
        } else {
            addDraft.setBackgroundResource(R.drawable.blue_selector);
        }
    }

    /**
     * Empties the backing list and shows the placeholder; the placeholder is hidden again only in
     * onRequestDraftListSuccess when data arrives.
     */
    private void clearList() {
        draftList.clear();
        emptyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void retry() {
        onRefresh();
    }

    @Override
    public void onRequestDraftListSuccess(List<DraftRecordJson.DataEntity> data) {
        // The list is always cleared first, so a null or empty result leaves it empty and
        // refreshEmptyState shows the placeholder.
        draftList.clear();
        if (data != null && data.size() > 0) {
            draftList.addAll(data);
            emptyList.setVisibility(View.GONE);
        }
        refreshEmptyState();
    }

    @Override
    public void onRequestDraftListComplete() {
        // The adapter is created once, over draftList, on the first completed load; later loads
        // only notify it of changes.
        if (adapter == null) {
            adapter = new DraftRecordAdapter(this, draftList);
            draftRecordList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestDraftListFail(String message, int statusCode) {
        // On failure the old rows are dropped from draftList and the placeholder is shown.
        showToast(message);
        clearList();
    }

    @Override
    public void onDeleteDraftRequestSuccess(int position, ModelBean data) {
        // Removes the index that was sent with the request: deleting index 2 from 5 items leaves
        // 4, and the old index 3 moves to 2. The empty state is then rechecked.
        draftList.remove(position);
        adapter.notifyDataSetChanged();
        showToast("删除成功！");
        refreshEmptyState();
    }

    @Override
    public void onDeleteDraftRequestFail(String message, int statusCode) {
        // A failed delete leaves the list untouched.
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Removed from ActivityStack after the base teardown.
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        finish();
    }
}
