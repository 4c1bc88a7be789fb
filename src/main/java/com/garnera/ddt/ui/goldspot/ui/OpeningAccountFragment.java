/*
 * Fragment for the second account tab. It parses the same JSON account data as the first tab but
 * lists the data's not-opened entries, and falls back to the shared empty-state views when that
 * list is absent or empty.
 */
package com.garnera.ddt.ui.goldspot.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.GoldAccount;
import com.garnera.ddt.ui.goldspot.adapter.OpeningAdapter;
import com.garnera.ddt.capabilities.commission.GsonUtil;

public class OpeningAccountFragment extends BaseFragment {
    @BindView(R.id.lv_account)
    ListView lvAccount;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_list)
    LinearLayout emptyList;
    @BindView(R.id.empty_notice)
    TextView emptyNotice;

    /**
     * Stores the JSON under "data" with putSerializable; initParams reads it back as a String with
     * getString.
     */
    public static OpeningAccountFragment newInstance(String args) {
        OpeningAccountFragment fragment = new OpeningAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams() {
        // The empty state covers a null result, a null notOpen list and a list of size zero; a
        // non-empty list goes to an OpeningAdapter.
        GoldAccount.DataBean dateBean = GsonUtil.fromJson(getArguments().getString("data"), GoldAccount.DataBean.class);
        if (dateBean == null || dateBean.getNotOpen() == null || dateBean.getNotOpen().size() <= 0) {
            lvAccount.setVisibility(View.GONE);
            emptyList.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.def_nodata);
            emptyNotice.setText("");
        } else {
            lvAccount.setVisibility(View.VISIBLE);
            emptyList.setVisibility(View.GONE);
            OpeningAdapter adapter = new OpeningAdapter(getActivity(), dateBean.getNotOpen());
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
    protected int getLayoutId() {
        // Shared with OpenedAccountFragment, which is why both bind identical ids.
        return R.layout.layout_gold_account_fragment;
    }
}
