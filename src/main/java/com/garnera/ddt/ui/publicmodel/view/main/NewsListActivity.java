/*
 * Shows a paged list of news items filtered by a category radio group, and opens a detail page
 * when an item is tapped. Loads go to the presenter with a page number, a category code from
 * getNewsType and a load type: 0 for a category change, 1 for pull to refresh, 2 for the next
 * page. Results come back through showNewsList, which replaces the list for types 0 and 1 and
 * appends to it for type 2. pageIndex, loadingMore and pendingRequests are the state these
 * callbacks share to decide when a further page may be requested and which results to keep.
 */
package com.garnera.ddt.ui.publicmodel.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.ui.publicmodel.contract.NewsListContract;
import com.garnera.ddt.ui.publicmodel.adapter.NewsListAdapter;
import com.garnera.ddt.ui.publicmodel.bean.NewsListBean;
import com.garnera.ddt.ui.publicmodel.model.NewsListAModelImpl;
import com.garnera.ddt.ui.publicmodel.presenter.NewsListAPresenterImpl;
import com.garnera.ddt.ui.publicmodel.view.OtherActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity<NewsListAPresenterImpl, NewsListAModelImpl>
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, RadioGroup.OnCheckedChangeListener,NewsListContract.NewsListView {


    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.lv_news)
    ListView lvNews;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_list)
    LinearLayout emptyList;
    @BindView(R.id.rg_exchange)
    RadioGroup rgExchange;
    /**
     * Page number of the last request, starting at 1. Refresh and category change reset it to 1,
     * and each load-more raises it by one.
     */
    private int pageIndex;
    /**
     * True from a load-more request until its page arrives or no request is pending. It blocks a
     * second load-more and decides whether a type-2 result is still wanted.
     */
    private boolean loadingMore;
    /**
     * Number of requests sent and not yet closed by stopRefreshing.
     */
    private int pendingRequests;
    /**
     * Handed to the adapter and afterwards only changed in place, with each change followed by
     * notifyDataSetChanged; the field is never reassigned.
     */
    private List<NewsListBean.DataBean> dataList = new ArrayList<>();
    private NewsListAdapter adapter;

    public static void start(Context context){
        context.startActivity(new Intent(context,NewsListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_newslist);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and to the model. It has to happen before any
        // getNewsList call.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("资讯列表");
        setRefreshLayout(swipeRefreshLayout);
        // The header is inflated with no parent and is not selectable. It takes list position 0,
        // which is why the item click subtracts one.
        lvNews.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_breakline,null),null,false);
        // The empty footer makes getCount one more than header plus data, so
        // getLastVisiblePosition equals getCount()-1 only when the footer row is on screen. For
        // example, 10 items give a count of 12 and a last index of 11.
        lvNews.addFooterView(new View(this),null,false);
        adapter = new NewsListAdapter(this, dataList);
        lvNews.setAdapter(adapter);
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        lvNews.setOnScrollListener(this);
        rgExchange.setOnCheckedChangeListener(this);
        // The header and footer were added as not selectable, so only data rows deliver clicks
        // here and position-1 stays inside dataList.
        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击跳转到资讯详情
                Intent intent = new Intent(NewsListActivity.this, OtherActivity.class);
                // position - 1 skips the header row
                intent.putExtra("url","view/news/detail.html?id="+dataList.get(position-1).getNewsId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {
        // Selects the "all" category. If the checked-change listener is already attached and
        // btn_all was not yet checked, this fires onCheckedChanged and so makes the first load.
        rgExchange.check(R.id.btn_all);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Clearing loadingMore means that a next-page result still on its way is discarded by
        // showNewsList.
        loadingMore = false;
        pendingRequests++;
        // load type 1: pull to refresh
        presenter.getNewsList(pageIndex, getNewsType(),1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when scrolling has stopped, no load-more is open, the footer is reached,
        // and the list holds at least 10 items; a shorter list is taken to have no further page.
        if (!loadingMore && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() -1 && dataList.size()>=10 ){
            loadingMore = true;
            // Raised before the request and kept even if the page comes back empty.
            pageIndex++;
            pendingRequests++;
            // load type 2: next page, appended to the list
            presenter.getNewsList(pageIndex, getNewsType() ,2);
        }
    }

    @Override
    public void stopRefreshing() {
        super.stopRefreshing();
        // Each request ends here after its result or failure; once none is left, scrolling to
        // the end loads more again, also after a failed page.
        if (--pendingRequests <= 0) {
            // The clamp keeps the count from staying below zero after extra stopRefreshing calls.
            pendingRequests = 0;
            loadingMore = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Same reset as a refresh, but with load type 0. The newly checked category is read back
        // from the group by getNewsType.
        pageIndex = 1;
        loadingMore = false;
        pendingRequests++;
        // load type 0: first load for the selected category
        presenter.getNewsList(pageIndex,getNewsType(),0);
    }


    @OnClick(R.id.title_left_custom)
    public void onViewClicked() {
        finish();
    }

    private int getNewsType(){
        // Maps the checked button to a category code: all gives 0, industry 1, product 2. Any
        // other id, including -1 when nothing is checked, gives -1.
        return rgExchange.getCheckedRadioButtonId() == R.id.btn_all? 0 :
                rgExchange.getCheckedRadioButtonId() == R.id.btn_industry? 1:
                        rgExchange.getCheckedRadioButtonId() == R.id.btn_prod? 2 : -1;
    }

    @Override
    public void showNewsList(List<NewsListBean.DataBean> data, int type) {
        if (type == 2){
            // A type-2 result is kept only while a load-more is open. If a refresh or category
            // change has reset loadingMore, the old page is dropped instead of being appended to
            // the new data.
            if (!loadingMore){
                return;
            }
            loadingMore = false;
        }
        // An empty next page only shows a notice; the list stays as it is.
        if (type == 2 && data.size() == 0){
            showToast("无更多加载项");
        }
        // Types 0 and 1 replace the whole list.
        if (type != 2){
            dataList.clear();
        }
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        // The empty view is shown exactly when the list holds no items after this update.
        emptyList.setVisibility(dataList.size() == 0 ? View.VISIBLE: View.GONE);
    }

}
