/*
 * Shows a paged news list with pull-to-refresh and load-more when the user scrolls to the end.
 * Every fetch goes through presenter.getNewsList(page, 3, loadType): loadType 0 is the first load
 * or a tab change, 1 is a pull refresh and 2 is a next page. Results come back through
 * showNewsList, and the end of each request, success or failure, comes back through
 * stopRefreshing. pendingRequests and loadingMore are shared by these callbacks. A refresh or tab
 * change clears loadingMore, so a next page that arrives late is dropped instead of being appended
 * to the new list.
 */
package com.garnera.ddt.ui.borrower.activity;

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
import com.garnera.ddt.ui.publicmodel.adapter.NewsListAdapter;
import com.garnera.ddt.ui.publicmodel.bean.NewsListBean;
import com.garnera.ddt.ui.publicmodel.contract.NewsListContract;
import com.garnera.ddt.ui.publicmodel.model.NewsListAModelImpl;
import com.garnera.ddt.ui.publicmodel.presenter.NewsListAPresenterImpl;
import com.garnera.ddt.ui.publicmodel.view.OtherActivity;

import java.util.ArrayList;
import java.util.List;

public class BNewsListActivity extends BaseActivity<NewsListAPresenterImpl,
    NewsListAModelImpl> implements SwipeRefreshLayout.OnRefreshListener, AbsListView
    .OnScrollListener, RadioGroup.OnCheckedChangeListener, NewsListContract.NewsListView {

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

  private NewsListAdapter adapter;//新闻列表适配器

  /**
   * showNewsList changes this list in place rather than replacing it, because the adapter was
   * built over this instance in initParams.
   */
  private List<NewsListBean.DataBean> newsList = new ArrayList<>();
  /**
   * A 1-based page number. Refresh and tab change reset it to 1, and each load-more adds one.
   */
  private int pageIndex = 1;
  /**
   * True while a next-page request is outstanding. It blocks a second load-more and decides
   * whether a loadType 2 result is accepted.
   */
  private boolean loadingMore;
  /**
   * Counts requests started but not yet ended by stopRefreshing. When it falls to zero,
   * loadingMore is cleared.
   */
  private int pendingRequests;

  public static void start(Context context) {
    context.startActivity(new Intent(context, BNewsListActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_newslist);

    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initView() {
    presenter.setVM(this, model);
  }

  @Override
  public void initParams() {
    titleTextCustom.setText("资讯列表");
    rgExchange.setVisibility(View.GONE);
    //下拉加载
    setRefreshLayout(swipeRefreshLayout);

    // The header takes list position 0, which is why the click handler reads newsList at position
    // - 1. Passing false makes it unselectable.
    lvNews.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_breakline, null), null,
        false);
    // The empty footer adds one to getCount(), so the bottom check in onScrollStateChanged fires
    // when the footer is visible. For example, 10 news items plus header and footer give a count
    // of 12, and the last index is 11.
    lvNews.addFooterView(new View(this), null, false);
    adapter = new NewsListAdapter(this, newsList);
    lvNews.setAdapter(adapter);
  }

  @Override
  public void initData() {
    swipeRefreshLayout.setOnRefreshListener(this);
    lvNews.setOnScrollListener(this);
    lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(BNewsListActivity.this, OtherActivity.class);
        // position counts the header, so position 1 maps to newsList index 0.
        String url = "view/news/detail.html?id=" + newsList.get(position - 1).getNewsId();
        intent.putExtra("url", url);
        startActivity(intent);
      }
    });
  }

  @Override
  public void initListener() {
    // First load, page 1, loadType 0, so the result replaces the list.
    pendingRequests++;
    presenter.getNewsList(pageIndex, 3, 0);
  }

  @OnClick(R.id.title_left_custom)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    // Restarting at page 1 and clearing loadingMore makes showNewsList discard any next page still
    // in flight.
    pageIndex = 1;
    loadingMore = false;
    pendingRequests++;
    presenter.getNewsList(pageIndex, 3, 0);
  }

  @Override
  public void onRefresh() {
    // A pull refresh behaves like a tab change but sends loadType 1.
    pageIndex = 1;
    loadingMore = false;
    pendingRequests++;
    presenter.getNewsList(pageIndex, 3, 1);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Checked only once scrolling stops, so a fling past the end triggers one request rather than
    // one per scroll event.
    if (scrollState == SCROLL_STATE_IDLE) {
      // 判断是否滚动到底部
      if (view.getLastVisiblePosition() == view.getCount() - 1) {
        // With fewer than 10 items nothing more is requested. With 10 or more and no page
        // outstanding, pageIndex goes from 1 to 2, for example, and loadType 2 appends the result.
        if (!loadingMore && newsList.size() >= 10) {
          loadingMore = true;
          pageIndex++;
          pendingRequests++;
          presenter.getNewsList(pageIndex, 3, 2);
        }//当大于某个数时，加载
      }
    }
  }

  @Override
  public void stopRefreshing() {
    super.stopRefreshing();
    // Each request ends here after its result or failure; once none is left, scrolling to
    // the end loads more again, also after a failed page.
    if (--pendingRequests <= 0) {
      // Clamped at zero so that a stopRefreshing call with no matching request cannot push the
      // count negative and delay the reset for later requests.
      pendingRequests = 0;
      loadingMore = false;
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
      totalItemCount) {

  }

  @Override
  public void showNewsList(List<NewsListBean.DataBean> list, int loadType) {
    // A page asked for before a refresh or tab change is dropped.
    if (loadType == 2) {
      if (!loadingMore) {
        return;
      }
      loadingMore = false;
    }
    // An empty next page means there is nothing more to load, so the user is told.
    if (loadType == 2 && list.size() == 0) {
      showToast("无更多加载项");
    }
    if (loadType != 2) {
      newsList.clear();
    }
    newsList.addAll(list);
    adapter.notifyDataSetChanged();

    // The empty view depends on the merged list, not on this page. An empty refresh shows it,
    // while an empty next page after earlier items does not.
    emptyList.setVisibility(newsList.size() == 0 ? View.VISIBLE : View.GONE);
  }
}
