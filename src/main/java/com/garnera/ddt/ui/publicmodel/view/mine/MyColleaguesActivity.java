/*
 * Shows the user's colleagues in a list grouped under letter headers. A side bar jumps to a
 * letter, and a search box filters by group letter or nickname. On start, the screen requests the
 * colleague list and a first page of peer-salesman entries. The colleague response refills the
 * colleaguesByLetter map that the adapter draws from; the salesman response only decides whether a
 * tip icon is shown. Tapping a colleague either opens its detail page or, when the screen was
 * launched with lockPage "1", posts the pick on EventBus and closes. EventBus events for name,
 * phone or peer changes trigger reloads.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.LockPageManagerBean;
import com.garnera.ddt.bean.MyColleaguesBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.model.minepage.MyColleaguesManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MyColleaguesContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MyColleaguesPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.GroupedListAdapter;
import com.garnera.ddt.widget.PinnedHeaderListView;
import com.garnera.ddt.widget.SideBar;
import com.garnera.ddt.widget.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyColleaguesActivity extends BaseActivity<MyColleaguesPresenterCompl, MyColleaguesManager>
        implements SwipeRefreshLayout.OnRefreshListener, DialogView, Retryable, MyColleaguesContact.IView {

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    @BindView(R.id.search_edit)
    EditText searchEdit;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.contacts_list)
    PinnedHeaderListView contactsList;

    @BindView(R.id.sidebar)
    SideBar sidebar;

    @BindView(R.id.empty_notice)
    TextView emptyNotice;

    @BindView(R.id.empty_list)
    LinearLayout emptyList;

    @BindView(R.id.list_show_layout)
    FrameLayout listShowLayout;

    @BindView(R.id.tv_tips)
    ImageView tvTips;

    @BindView(R.id.apply_layout)
    LinearLayout applyLayout;

    /**
     * Draws one row per colleague under pinned group headers; it is created in setupAdapter.
     */
    private GroupedListAdapter<MyColleaguesBean.DataEntity> adapter;

    /**
     * Full server result keyed by group letter; the LinkedHashMap keeps groups in insertion order.
     * The search filter reads from this map, and the adapter is pointed back at it when the search
     * is cleared.
     */
    private Map<String, List<MyColleaguesBean.DataEntity>> colleaguesByLetter;

    /**
     * Intent extra that decides what a row tap does; it is null when the caller did not pass it.
     */
    private String lockPage;

    /**
     * Paging for the peer-salesman request. pageIndex is only ever 1 here, because the peersRe
     * event sets it back to 1 and nothing else changes it.
     */
    private static final int PAGE_SIZE = 20;
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_colleagues);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this,model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("我的同行");
        // Registers this screen with the app-wide activity stack.
        ActivityStack.getInstance().addActivity(this);
        lockPage = getIntent().getStringExtra("lockPage");
        // The map must exist before setupAdapter runs, since that method hands it to the adapter
        // and the filter reads it later.
        colleaguesByLetter = new LinkedHashMap<>();
        setupAdapter();
        setupListeners();
    }

    @Override
    public void initData() {
        // Employee status "1" gets a 查找 action in the title bar that opens the peer search. Any
        // other status hides that action and shows the apply row instead, which opens the
        // salesman-for-peers screen.
        if (AppUtils.getUserInfo().getData().getEmpStatus().equals("1")){
            applyLayout.setVisibility(View.GONE);
            titleRightCustom.setVisibility(View.VISIBLE);
            titleRightCustom.setText("查找");
            titleRightCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openFindPeer(MyColleaguesActivity.this);
                }
            });
        }else {
            titleRightCustom.setVisibility(View.GONE);
            applyLayout.setVisibility(View.VISIBLE);
            applyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openSalesmanForPeers(MyColleaguesActivity.this);
                }
            });
        }
    }

    @Override
    public void initListener() {
        // Both requests are sent only when a login token is present. Without one, the list stays
        // empty and no loading indicator appears.
        if (!TextUtils.isEmpty(AppUtils.getInstance().getToken())) {
            showLoading();
            presenter.MyColleaguesListener();
            presenter.salesmanForPeersRequest(pageIndex,PAGE_SIZE);
        }
    }

    @OnClick({R.id.title_left_custom})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMyColleaguesSuccess(MyColleaguesBean myColleaguesBean) {
        stopRefreshing();
        // The map is refilled in place rather than replaced, so the adapter and the search filter
        // keep using the same object. A null payload leaves the map empty.
        colleaguesByLetter.clear();
        if (myColleaguesBean.getData() != null) {
            colleaguesByLetter.putAll(myColleaguesBean.getData());
        }

        // An empty result swaps the list area for the empty-state layout.
        if (colleaguesByLetter.size() == 0){
            listShowLayout.setVisibility(View.GONE);
            emptyList.setVisibility(View.VISIBLE);
        }else {
            listShowLayout.setVisibility(View.VISIBLE);
            emptyList.setVisibility(View.GONE);
            adapter.setData(colleaguesByLetter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMyColleaguesFail(String msg, int code) {
        stopRefreshing();
        showToast(msg);

    }

    @Override
    public void onSalesmanForPeersSuccess(SalesmanForPeersBean model) {
        stopRefreshing();
        // The tip icon ends visible when any entry has type 1. Entries before the first match hide
        // it, the match shows it and stops the loop. For example, types [0, 1, 0] give hidden,
        // then visible, and the last entry is never checked; [0, 0] or an empty list leave it
        // hidden.
        if (model.getData().size() != 0){
            for (SalesmanForPeersBean.DataBean bean:model.getData()){
                if (bean.getType() == 1){
                    tvTips.setVisibility(View.VISIBLE);
                    break;
                }else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        }else {
            tvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSalesmanForPeersFail(String msg, int code) {
        stopRefreshing();
        showToast(msg);
    }

    private void setupListeners() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text of the field and trims it. Blank input restores the
                // full grouped map; anything else shows a filtered copy.
                String keywords = searchEdit.getText().toString().trim();
                if (AppUtils.isBlank(keywords)) {
                    searchLayout.setVisibility(View.VISIBLE);
                    adapter.setData(colleaguesByLetter);
                } else {
                    searchLayout.setVisibility(View.GONE);
                    adapter.setData(filterColleagues(keywords));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is switched back on at touch time because the scroll handler turns it off.
                // Returning false lets the EditText still handle the touch itself.
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                return false;
            }
        });

        contactsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state, including the return to idle, hides the soft
                // keyboard and makes the search box unfocusable until it is touched again.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(MyColleaguesActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
                searchEdit.clearFocus();
                searchEdit.setFocusable(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }


    private void setupAdapter() {
        adapter = new GroupedListAdapter<MyColleaguesBean.DataEntity>(this, R.layout.item_contacts) {
            @Override
            protected void bindView(ViewHolder holder, MyColleaguesBean.DataEntity data, int groupPosition, int childPosition) {
                // A missing icon falls back to the default photo, and a blank nickname falls back
                // to 未知用户.
                if (!AppUtils.isBlank(data.getIcon())) {
                    holder.setImageUrl(R.id.img_contact, data.getIcon());
                } else {
                    holder.setImageResId(R.id.img_contact, R.drawable.default_photo);
                }
                if (!AppUtils.isBlank(data.getNickName())) {
                    holder.setText(R.id.name_contact, data.getNickName());
                } else {
                    holder.setText(R.id.name_contact, "未知用户");
                }
            }
        };
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Maps the touched letter to the list position of its section and scrolls there.
                int pos = adapter.getPositionForSection(letter);
                contactsList.setSelection(pos);
            }
        });

        adapter.setData(colleaguesByLetter);
        contactsList.setAdapter(adapter);

        contactsList.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
                MyColleaguesBean.DataEntity data = adapter.getChild(groupPosition, childPosition);
                // Only lockPage "1" returns the chosen colleague: its friend id and nickname go
                // out as a lockPage event, then the screen closes. Any other value, or no extra at
                // all, opens the colleague's detail page.
                if (lockPage != null){
                    if (lockPage.equals("1")){
                        EventBusBean busBean = new EventBusBean();
                        busBean.setEventKey("lockPage");
                        busBean.setObject(new LockPageManagerBean(data.getFriendId(),data.getNickName()));
                        EventBus.getDefault().post(busBean);
                        finish();
                    }else {
                        Navigator.openColleaguesDetail(MyColleaguesActivity.this,data);
                    }
                }else {
                    Navigator.openColleaguesDetail(MyColleaguesActivity.this,data);
                }
            }

            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    // 按分组字母或昵称过滤
    private Map<String, List<MyColleaguesBean.DataEntity>> filterColleagues(String keywords) {
        // A group whose letter equals the keyword, ignoring case, is copied whole. Otherwise only
        // members whose nickname contains the keyword, ignoring case, are kept, and groups with no
        // such member are dropped. For example, with keyword "a", group "A" is kept entirely and
        // group "S" keeps only a member named "Sara". Group order follows colleaguesByLetter.
        Map<String, List<MyColleaguesBean.DataEntity>> result = new LinkedHashMap<>();
        Iterator<String> iterator = colleaguesByLetter.keySet().iterator();
        while (iterator.hasNext()) {
            // A fresh list for each group, so matches from one group never end up in another.
            List<MyColleaguesBean.DataEntity> datas = new ArrayList<>();
            String key = iterator.next();
            if (key.toLowerCase().equals(keywords.toLowerCase())) {
                result.put(key, colleaguesByLetter.get(key));
            } else {
                for (MyColleaguesBean.DataEntity data : colleaguesByLetter.get(key)) {
                    // Members with a null nickname never match a nickname search.
                    if (data.getNickName()!= null  && data.getNickName().toLowerCase().contains(keywords.toLowerCase())) {
                        datas.add(data);
                    }
                }
                if (datas.size() > 0) {
                    result.put(key, datas);
                }
            }
        }
        return result;
    }

    /**
     * 处理返回键
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the colleague list; the salesman tip keeps its current
        // state.
        if (!TextUtils.isEmpty(AppUtils.getInstance().getToken())) {
            showLoading();
            presenter.MyColleaguesListener();
        }
    }

    @Override
    public void retry() {

    }

    @Override
    public void onEventMainThread(EventBusBean eventBean) {
        String eventKey = eventBean.getEventKey();
        // A name or phone change reloads the colleague list when a token is present.
        if (eventKey.equals("updateName") || eventKey.equals("updatePhone")){
            if (!TextUtils.isEmpty(AppUtils.getInstance().getToken())) {
                showLoading();
                presenter.MyColleaguesListener();
            }
        }
        // A peersRe event reloads both requests from page 1, without the token check and without
        // showing the loading indicator.
        if (eventBean.getEventKey().equals("peersRe")) {
            presenter.MyColleaguesListener();
            pageIndex = 1;
            presenter.salesmanForPeersRequest(pageIndex,PAGE_SIZE);
        }

    }
}
