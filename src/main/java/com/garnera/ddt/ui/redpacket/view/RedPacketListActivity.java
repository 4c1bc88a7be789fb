/*
 * Shows a pull-to-refresh, pageable list of red packets and opens a packet screen when one is
 * tapped. Refresh, retry and reaching the bottom all ask the presenter for a page through
 * loadList. Replies come back through showList and failures through showError; taps on some
 * entries go through loadDetail and then showDetail. The page counter, hasMore and loadingMore are
 * shared by these callbacks and must stay in step, with page holding the number a load-more would
 * request next. initData must run before any reply arrives, because it creates the list that the
 * adapter and the callbacks share.
 */
package com.garnera.ddt.ui.redpacket.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.adapter.RedPacketAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.ui.redpacket.presenter.RedPacketPresenter;
import com.garnera.ddt.ui.redpacket.model.RedPacketModel;
import com.garnera.ddt.ui.redpacket.bean.RedPacketDetailBean;
import com.garnera.ddt.ui.redpacket.bean.RedPacketListBean;
import com.garnera.ddt.ui.redpacket.contract.RedPacketListContract;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class RedPacketListActivity extends BaseActivity<RedPacketPresenter, RedPacketModel>implements SwipeRefreshLayout.OnRefreshListener, Retryable, RedPacketListContract.DetailView {
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.red_packet_list)
    ListView redPacketList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_list)
    LinearLayout emptyList;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_notice)
    TextView emptyNotice;

    private RedPacketAdapter adapter;
    /**
     * Rows requested per page; a load-more reply with fewer rows than this marks the end of the
     * list.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Passed as the type argument of loadList; showList treats loadMoreType as an append and any
     * other type as a refresh.
     */
    public final int loadMoreType = 1, refreshType = 2;
    /**
     * Becomes false once a load-more returns fewer than PAGE_SIZE rows or none; a non-empty
     * refresh that is applied sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Number of the next page to request; each request sends the current value and then
     * post-increments it.
     */
    private int page = 1;
    /**
     * Set while a load-more request is out; any list reply, a refresh or a retry clears it.
     */
    private boolean loadingMore;

    /**
     * Backing list handed to the adapter in initData; it is changed in place rather than replaced,
     * and notifyDataSetChanged follows each change.
     */
    private List<RedPacketListBean.DataEntity> packetList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        titleTextCustom.setText("红包广场");
        emptyImage.setImageResource(R.drawable.img_meihongbao);
        emptyNotice.setText("暂时没有红包");

        swipeRefreshLayout.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroy.
        ActivityStack.getInstance().register(this);
    }

    @Override
    public void initListener() {
        redPacketList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row visible, and loads more only
                // while no load-more is out. page++ sends the current number and then advances
                // it. After a refresh (page 2), the first load-more requests page 2 and leaves
                // page at 3.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    if (hasMore) {
                        if (!loadingMore) {
                            loadingMore = true;
                            presenter.loadList(page++, PAGE_SIZE, loadMoreType);
                        }
                    } else {
                        // Reaching the bottom after the end was found only shows a notice, and
                        // nothing is requested.
                        showToast("没有更多数据了！");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        redPacketList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A count above zero with status 1 opens the packet screen with packetStatus -1. A
                // count above zero with any other status fetches the detail first, and showDetail
                // then opens the screen. A count of zero or less opens it with packetStatus 0.
                RedPacketListBean.DataEntity entity = packetList.get(position);
                if (entity.getCanReceiveNum() > 0) {
                    if (entity.getStatus() == 1) {
                        startPacketActivity(entity, -1);
                    } else {
                        presenter.loadDetail(position, entity.getEnvelopeId());
                    }
                } else {
                    startPacketActivity(entity, 0);
                }
            }
        });
    }

    private void startPacketActivity(RedPacketListBean.DataEntity entity, int packetStatus) {
        // The entity travels as the listBean extra, so DataEntity must be a type that putExtra
        // accepts, such as Serializable or Parcelable.
        startActivity(new Intent(RedPacketListActivity.this, RedPacketActivity.class).putExtra("packetStatus", packetStatus).putExtra("listBean", entity));
    }

    @OnClick({R.id.title_left_custom})
    public void onClick() {
        finish();
    }

    @Override
    public void initData() {
        // Created before the first load so that showList and the item listener have a list to work
        // on.
        packetList = new ArrayList<>();
        adapter = new RedPacketAdapter(RedPacketListActivity.this, packetList);
        redPacketList.setAdapter(adapter);

        // Starts the first load as a refresh of page 1.
        onRefresh();
    }

    @Override
    public void initParams() {
        presenter.setVM(this, model);
    }

    @Override
    public void showList(int type, RedPacketListBean bean) {
        loadingMore = false;
        // A null bean changes neither the list nor the flags, but the empty view below is still
        // updated.
        if (bean != null) {
            if (type == loadMoreType) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    packetList.addAll(bean.getData());
                    // Example: a load-more returning 7 rows appends them and ends paging. Exactly
                    // 10 rows keeps hasMore true, so one more request follows, and an empty reply
                    // to it ends paging.
                    if (bean.getData().size() < PAGE_SIZE) {
                        hasMore = false;
                    }
                } else {
                    hasMore = false;
                }
            } else if (bean.getData() != null && bean.getData().size() > 0) {
                // Refresh data is applied only while page is 2, meaning no load-more has been
                // requested since the refresh (or the one requested failed); otherwise it is
                // dropped. Empty refresh data leaves the list and hasMore as they were.
                if (page == 2) {
                    hasMore = true;
                    packetList.clear();
                    packetList.addAll(bean.getData());
                }
            }

            adapter.notifyDataSetChanged();
        }

        // Runs even for a null bean, so the empty view matches the list after every reply.
        if (packetList.isEmpty()) {
            emptyList.setVisibility(View.VISIBLE);
        } else {
            emptyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg, int error_code) {
        DebugLog.warn(logTag, "errorCode: " + error_code);
        // A failed load-more gives its page back, so the next one asks for it again.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        CustomToast.getInstance().showMessage(msg);
    }

    @Override
    public void showDetail(int position, RedPacketDetailBean bean) {
        // position is the one passed to loadDetail and is read from packetList again here. This
        // path sends the detail as the bean extra and sets no packetStatus extra.
        if (bean != null && bean.getData() != null) {
            Intent intent = new Intent(RedPacketListActivity.this, RedPacketActivity.class);

            intent.putExtra("bean", bean.getData());
            intent.putExtra("listBean", packetList.get(position));
            startActivity(intent);
        } else if (bean != null) {
            CustomToast.getInstance().showMessage(bean.getMessage());
        }
    }

    @Override
    public void showNotice(String msg, int error_code) {
        DebugLog.warn(logTag, "errorCode: " + error_code);
        CustomToast.getInstance().showMessage(msg);
    }

    @Override
    public void stopRefreshing() {
        super.stopRefreshing();
        // Hides the pull-to-refresh spinner if it is showing, after the base class has run its own
        // handling.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void retry() {
        page = 1;
        loadingMore = false;
        // reload the first page, as onRefresh does
        presenter.loadList(page++, PAGE_SIZE, refreshType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView.
        ActivityStack.getInstance().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Resets paging so that the reply is accepted: after the page++ below, page is 2, which
        // showList requires before it applies refresh data.
        page = 1;
        loadingMore = false;
        presenter.loadList(page++, PAGE_SIZE, refreshType);
    }
}
