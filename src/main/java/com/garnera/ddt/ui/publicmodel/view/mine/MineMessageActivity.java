/*
 * Lists the user's messages page by page, with pull-to-refresh, loading more at the bottom, tap to
 * open, long-press delete and a mark-all-read title action. Every action goes to the presenter,
 * and results come back through the IView callbacks, which update one shared messages list. The
 * adapter holds that same list, so each add, remove or status change is followed by
 * notifyDataSetChanged. pageNumber, hasMore and pendingDeletePosition carry state from a request
 * to its callback. The first load is started from initListener through onRefresh.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.adapter.MineMassageAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.MineMessageJson;
import com.garnera.ddt.bean.MineMsgReadBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.MineMessageManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MineMessageContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MineMessagePresenterCompl;
import com.garnera.ddt.util.CommonUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;

public class MineMessageActivity extends BaseActivity<MineMessagePresenterCompl, MineMessageManager> implements
        SwipeRefreshLayout.OnRefreshListener, MineMassageAdapter.OnDeleteListener, MineMessageContact.IView {
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.message_listview)
    ListView messageListview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_list)
    LinearLayout empty_list;
    /**
     * Reset to true by onRefresh and set to false whenever a load returns null or no items; while
     * false, reaching the bottom shows a toast instead of requesting.
     */
    private boolean hasMore = true;
    private MineMassageAdapter adapter;
    /**
     * The adapter is built on this same instance, so changes here show up after
     * notifyDataSetChanged.
     */
    private ArrayList<MineMessageJson.DataEntity> messages;
    //删除的索引
    private int pendingDeletePosition = -1;
    /**
     * Next page to request, post-incremented on each request: a refresh sends 1 and leaves 2, and
     * the next bottom load sends 2 and leaves 3.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_messager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("我的消息");
        titleRightCustom.setText("全部已读");
        titleRightCustom.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setOnRefreshListener(this);
        messages = new ArrayList<>();
        // A long press asks for confirmation through an anonymous DialogView whose confirm deletes
        // that position; returning true consumes the press so the item click does not also fire.
        messageListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                CommonUtils.showConfirmDialogForActivity(MineMessageActivity.this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int taskId) {
                        onDelete(position);
                    }

                    @Override
                    public void onDialogDismiss(int taskId) {
                    }
                }, "", "是否删除此消息？", "删除", "取消", 1, true);
                return true;
            }
        });
        empty_list.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        messageListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After opening the detail, the item's status is set to "2" locally and the list
                // is redrawn, with no reload from the server.
                Navigator.openMessageDetail(context, messages.get(position).getId());
                ZhugeSDK.getInstance().track(MineMessageActivity.this, "我的消息入口-消息item");
                messages.get(position).setStatus("2");
                adapter.notifyDataSetChanged();
            }
        });
        messageListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A load starts only when scrolling settles with the last row visible; with 10
                // rows, last visible position 9 equals getCount() - 1.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (hasMore) {
                            showLoading();
                            // Same presenter call as onRefresh, but with 1 as the second argument.
                            presenter.getMessage(pageNumber++, 1);
                        } else {
                            showToast("没有更多数据了！");
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void initListener() {
        // The first page is loaded here by the same path as a pull-to-refresh.
        onRefresh();
    }

    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finishActivity();
                break;
            case R.id.title_right_custom:
                // The adapter exists only after the first successful load, so a tap before that
                // does nothing; otherwise rows are marked read locally before the server request
                // is sent.
                if (adapter != null) {
                    adapter.markAllRead();
                    showLoading();
                    presenter.readAllMessage();
                }
                break;
        }
    }

    /**
     * 下拉刷新的时候调用
     */
    @Override
    public void onRefresh() {
        // Starting over from page 1 also re-enables bottom loading.
        pageNumber = 1;
        hasMore = true;
        showLoading();
        presenter.getMessage(pageNumber++, 2);
    }
    /**
     * 删除消息
     */
    @Override
    public void onDelete(int pos) {
        pendingDeletePosition = pos;
        showLoading();
        // The server delete is keyed by the message id, sent as a string.
        presenter.deleteMessage("id", ""+messages.get(pos).getId());
    }

    /**
     * 获取消息成功
     */
    @Override
    public void onGetMessageSuccess(int page, MineMessageJson mineMessageJson) {
        // The spinner is stopped here whether the load came from a pull, from initListener or from
        // a bottom scroll.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (messages.size() > 0 && page != 1) {
            messages.clear();
        }

        if (mineMessageJson.getData() != null && mineMessageJson.getData().size() > 0) {
            messages.addAll(mineMessageJson.getData());
        } else {
            if (page == 1 ) {
                if (mineMessageJson.getData() == null || mineMessageJson.getData().size() == 0 ) hasMore = false;
                showToast("没有更多消息了");
            } else {
                hasMore = false;
                showToast("暂无消息！");
            }
        }

        // The adapter is created on the first answer; later answers only notify it of changes in
        // the shared list.
        if (adapter == null) {
            adapter = new MineMassageAdapter(this, messages);
            messageListview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The empty view follows the list's contents after every change.
        if (messages.isEmpty()) {
            empty_list.setVisibility(View.VISIBLE);
        } else {
            empty_list.setVisibility(View.GONE);
        }
    }

    /**
     * 获取消息失败
     */
    @Override
    public void onGetMessageFail(int page, String msg, int code) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (page == 1) {
            pageNumber--;
        }
        showToast(msg);
        if (messages.isEmpty()) {
            empty_list.setVisibility(View.VISIBLE);
        } else {
            empty_list.setVisibility(View.GONE);
        }
    }

    /**
     * 删除消息成功
     */
    @Override
    public void onDeleteMessageSuccess(ModelBean modelBean) {
        // Relies on messages not having been reloaded between onDelete and this callback, so the
        // stored position still points at the deleted item.
        messages.remove(pendingDeletePosition);
        adapter.notifyDataSetChanged();
        showToast("删除成功！");
        if (messages.isEmpty()) {
            empty_list.setVisibility(View.VISIBLE);
        } else {
            empty_list.setVisibility(View.GONE);
        }
    }

    /**
     * 删除消息失败
     */
    @Override
    public void onDeleteMessageFail(String msg, int code) {
        showToast(msg);
    }

    /**
     * 已读全部消息
     */
    @Override
    public void onReadAllMessageSuccess(MineMsgReadBean mineMsgReadBean) {
        // The data field of the response is the count shown in the toast.
        showToast("标记" + mineMsgReadBean.getData() + "条已读！");
    }

    /**
     * 已读全部消息失败
     */
    @Override
    public void onReadAllMessageFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the title's back view.
        finishActivity();
    }

    private void finishActivity() {
        finish();
    }
}
