/*
 * Fragment for the first account tab. It receives the account data as a JSON string in its
 * arguments, parses it and fills a list with the data's opened-account entries, or shows an empty
 * state when there are none. The JSON must match GoldAccount.DataBean, because the activity
 * serializes that same type.
 */
package com.garnera.ddt.ui.goldspot.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.GoldAccount;
import com.garnera.ddt.ui.goldspot.adapter.OpenedAdapter;
import com.garnera.ddt.capabilities.commission.GsonUtil;

public class OpenedAccountFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv_account)
    ListView lvAccount;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_list)
    LinearLayout emptyList;
    @BindView(R.id.empty_notice)
    TextView emptyNotice;

    /**
     * The JSON goes in through putSerializable; a String is Serializable, so initParams can read
     * it back with getString under the same key.
     */
    public static OpenedAccountFragment newInstance(String args) {
        OpenedAccountFragment fragment = new OpenedAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Same layout as OpeningAccountFragment, so both fragments bind the same view ids.
        return R.layout.layout_gold_account_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams() {
        // A null result, a missing yesOpen list or an empty one all lead to the empty state: the
        // list is hidden and the no-data image is shown with a blank notice. Otherwise the entries
        // are handed to an OpenedAdapter.
        GoldAccount.DataBean dateBean = GsonUtil.fromJson(getArguments().getString("data"), GoldAccount.DataBean.class);
        if (dateBean == null || dateBean.getYesOpen() == null || dateBean.getYesOpen().size() <= 0) {
            lvAccount.setVisibility(View.GONE);
            emptyList.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.def_nodata);
            emptyNotice.setText("");
        } else {
            lvAccount.setVisibility(View.VISIBLE);
            emptyList.setVisibility(View.GONE);
            OpenedAdapter adapter = new OpenedAdapter(getActivity(), dateBean.getYesOpen());
            lvAccount.setAdapter(adapter);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }
}
