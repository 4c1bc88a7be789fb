package com.garnera.ddt.ui.echedai.draft.view;

import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen the e-car-loan pages (EPersonalInfoFragment, EVehicleInfoFragment, ...) are shown in:
 * the 203 order entry (ECheDaiOrderActivity) or the audit entry (EExamineActivity). It holds what
 * the pages read and call on their host.
 */
public abstract class EOrderHost<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P, M> {
    public OptionBean.DataBean optionData;//字段库选择内容

    public CommonOrderInfoBean.DataBean orderInfo = new CommonOrderInfoBean.DataBean();
    public String draftId;
    public int relativeType;//联系人类型
    protected ArrayList<VirtualManagerBean.DataBean> managerList = new ArrayList<>();
    protected VirtualManagerBean.DataBean selectedManager;

    public VirtualManagerBean.DataBean getSelectedManager() {
        return selectedManager;
    }

    public void setSelectedManager(VirtualManagerBean.DataBean managerBean) {
        this.selectedManager = managerBean;
    }

    public ArrayList<VirtualManagerBean.DataBean> getManagerList() {
        return managerList;
    }

    public void replaceManagerList(List<VirtualManagerBean.DataBean> managerList) {
        // The contents are replaced in place, so the list reference returned by getManagerList
        // stays valid.
        if (!this.managerList.isEmpty()) {
            this.managerList.clear();
        }
        this.managerList.addAll(managerList);
    }

    /**
     * A page's save button. The audit entry (EExamineActivity) moves on to the next page and
     * answers true; the order entry answers false and the page is saved through its presenter.
     */
    public boolean nextPage(android.support.v4.app.Fragment page) {
        return false;
    }

    public abstract void openCustomerManager();

    public abstract void setTabPercentAndRefresh(int index, String percent);

    public abstract void updateProfessionalTab(String professionalType);
}
