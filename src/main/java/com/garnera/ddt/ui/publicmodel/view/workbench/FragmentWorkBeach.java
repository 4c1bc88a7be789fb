/*
 * The base class inflates getLayoutId's layout. initView then routes six entry views to onClick
 * and starts the red packet entry hidden. initData and retry both ask the presenter for the red
 * packet status, and the presenter's reply arrives through the success or failure method. Only the
 * reply changes that entry's visibility. Because the fragment is Retryable,
 * ActivityStack.notifyPages re-runs the query whenever this fragment is tracked there and named.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.content.Intent;
import android.view.View;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.model.workbench.WorkBeachManager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.WorkBeachContact;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.WorkBeachPresentImpl;
import com.garnera.ddt.util.AppUtils;

/**
 * Workbench tab of the home screen: entries to punch the clock, the customer manager, the
 * performance ranking, the commission chart and the business card. The red packet entry shows
 * only while the server counts red packets in use (countRedEnvelopeInUse, data is the count).
 */
public class FragmentWorkBeach extends BaseFragment<WorkBeachPresentImpl, WorkBeachManager> implements WorkBeachContact.IView, Retryable {

    /**
     * Shown only after a successful reply with a count above zero. It is set in initView before
     * any reply can arrive.
     */
    private View redPacketEntry;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbeach;
    }

    @Override
    public void initView() {
        presenter.setVM(this, model);
        View root = getRootView();
        int[] entries = {R.id.workbeach_punch, R.id.workbeach_customer, R.id.workbeach_ranking,
                R.id.workbeach_commission, R.id.workbeach_card, R.id.workbeach_red_packet};
        for (int id : entries) {
            root.findViewById(id).setOnClickListener(this);
        }
        redPacketEntry = root.findViewById(R.id.workbeach_red_packet);
        // Hidden from the start, so the entry does not appear before the server has answered.
        redPacketEntry.setVisibility(View.GONE);
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initData() {
        presenter.queryRedPacketStatus();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void retry() {
        // Reloading this tab only repeats the status query, because the other entries have no data
        // to refresh.
        presenter.queryRedPacketStatus();
    }

    @Override
    public void onClick(View v) {
        // Every entry needs a logged-in manager; otherwise the login screen opens instead.
        if (AppUtils.getInstance().redirectIfNotLoggedIn(getActivity())) {
            return;
        }
        switch (v.getId()) {
            case R.id.workbeach_punch:
                startPage(PunchTheClockActivity.class);
                break;
            case R.id.workbeach_customer:
                Navigator.openCustomerManager(getActivity());
                break;
            case R.id.workbeach_ranking:
                Navigator.openPerformanceRanking(getActivity());
                break;
            case R.id.workbeach_commission:
                Navigator.openCommissionPieChart(getActivity());
                break;
            case R.id.workbeach_card:
                // The manager's own card, which can be shared.
                if (AppUtils.getUserInfo() != null && AppUtils.getUserInfo().getData() != null) {
                    // If no user info or user data is present, tapping the card entry does
                    // nothing.
                    startActivity(new Intent(getActivity(), LoanCardActivity.class)
                            .putExtra("uid", AppUtils.getUserInfo().getData().getUid())
                            .putExtra("share_card", true));
                }
                break;
            case R.id.workbeach_red_packet:
                Navigator.openRedPacketList(getActivity());
                break;
        }
    }

    @Override
    public void queryRedPacketStatusSuccess(ModelBean bean) {
        // Starts false, so a null bean, a status other than 1, missing data or non-numeric data
        // all hide the entry.
        boolean inUse = false;
        if (bean != null && bean.getStatus() == 1 && bean.getData() != null) {
            try {
                // data is turned into text and then parsed, so a number or numeric text both work.
                // "2" gives 2.0 > 0, which shows the entry; "0" hides it; text that is not a
                // number throws and is caught below.
                inUse = Double.parseDouble(String.valueOf(bean.getData())) > 0;
            } catch (NumberFormatException e) {
                inUse = false;
            }
        }
        redPacketEntry.setVisibility(inUse ? View.VISIBLE : View.GONE);
    }

    @Override
    public void queryRedPacketStatusFailed(String msg, int status) {
        // On failure the entry is hidden rather than left as the last successful reply set it.
        redPacketEntry.setVisibility(View.GONE);
    }
}
