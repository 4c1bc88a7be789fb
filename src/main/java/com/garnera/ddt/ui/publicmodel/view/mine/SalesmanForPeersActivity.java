/*
 * Paged list of peer requests with pull-to-refresh, load-more on reaching the end of the list, and
 * an agree action that arrives as an event. Refreshes fetch page one with type 2 and replace the
 * list; load-more fetches the next page with type 1 and appends. pageIndex, hasMore and
 * salesmanList are the state these paths share. A "peers" event sends an agree request for the
 * Integer carried in the event, and a successful agree posts "peersRe", which reloads the list
 * from page one.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.adapter.SalesmanForPeersAdapter;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.SalesmanForPeersAgreedBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.SalesmanForPeersManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.SalesmanForPeersContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.SalesmanForPeersPresenterCompl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//申请同行
public class SalesmanForPeersActivity extends BaseActivity<SalesmanForPeersPresenterCompl, SalesmanForPeersManager> implements SwipeRefreshLayout.OnRefreshListener, SalesmanForPeersContact.IView {
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.detail_list)
    ListView detailList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_list)
    LinearLayout emptyList;
    private SalesmanForPeersAdapter adapter;
    private static final int PAGE_SIZE = 10;
    private List<SalesmanForPeersBean.DataBean> salesmanList;
    /**
     * Next page to request. Every request passes pageIndex++, so after the first refresh asks for
     * page 1 it holds 2, and a later load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Cleared when a page comes back empty. While false, reaching the end of the list only shows a
     * toast, and only a refresh sets it again.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_salesman_for_peers);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        if (event.getEventKey().equals("peers")) {
            showLoading();
            // The event's object must be an Integer here, or the cast throws.
            presenter.agreedRequest((Integer) event.getObject());

        }
        if (event.getEventKey().equals("peersRe")) {
            //刷新列表
            pageIndex = 1;
            hasMore = true;
            // Unlike onRefresh, this reload shows no loading indicator.
            presenter.salesmanForPeersRequest(pageIndex++, PAGE_SIZE, 2);
        }
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("申请同行");
        swipeRefreshLayout.setOnRefreshListener(this);
        salesmanList = new ArrayList<>();
    }

    @Override
    public void initData() {
        detailList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (hasMore) {
                        presenter.salesmanForPeersRequest(pageIndex++, PAGE_SIZE, 1);
                    } else {
                        showToast("没有更多数据了！");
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
        setRefreshLayout(swipeRefreshLayout);

        // Calling onRefresh directly performs the first page load when the screen is set up.
        onRefresh();

    }


    @OnClick({R.id.title_left_custom})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
        }
    }


    /**
     * 申请同行返回成功
     */

    @Override
    public void onSalesmanForPeersSuccess(int tape, SalesmanForPeersBean peersBean) {
        if (peersBean == null) {
            return;
        }
        //tape：1 加载更多，2 刷新
        if (!salesmanList.isEmpty() && tape != 1) {
            salesmanList.clear();
        }
        if (peersBean.getData() != null && peersBean.getData().size() > 0) {
            salesmanList.addAll(peersBean.getData());
        } else {
            // An empty load-more page marks the end of the data; an empty refresh also clears the
            // list so the empty view shows.
            if(tape == 1){
                if(peersBean.getData() == null || peersBean.getData().size() == 0){
                    hasMore = false;
                }
                showToast("没有更多数据了！");
            }else{
                hasMore = false;
                salesmanList.clear();
            }
        }
        // The adapter is built over salesmanList on the first response; later responses change
        // that list and only notify the adapter.
        if (adapter == null) {
            adapter = new SalesmanForPeersAdapter(this, salesmanList);
            detailList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if(salesmanList == null || salesmanList.size() == 0){
            emptyList.setVisibility(View.VISIBLE);
        }else{
            emptyList.setVisibility(View.GONE);
        }

    }

    /**
     * 申请同行返回失败
     */
    @Override
    public void onSalesmanForPeersFail(int tape, String msg, int errorCode) {
        if (tape == 1) {
            // Rolls back the post-increment so the failed page is asked for again: a load-more for
            // page 3 leaves pageIndex at 4, and the failure puts it back to 3.
            pageIndex--;
        }
        showToast(msg);
    }

    @Override
    public void onAgreedSuccess(SalesmanForPeersAgreedBean peersBean) {
        showToast("已成功添加同行");
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setEventKey("peersRe");
        // Posting to the default bus reaches every subscriber for this key, including this
        // screen's own peersRe handling when it is subscribed, so the list reloads after an agree.
        EventBus.getDefault().post(eventBusBean);
    }

    @Override
    public void onAgreedFail(String msg,int errorCode) {
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        //刷新列表
        pageIndex = 1;
        hasMore = true;
        showLoading();
        // Also the swipe gesture's callback, registered in initParams.
        presenter.salesmanForPeersRequest(pageIndex++, PAGE_SIZE, 2);
    }
}
