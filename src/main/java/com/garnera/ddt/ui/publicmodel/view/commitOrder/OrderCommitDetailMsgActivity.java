/*
 * Shows one submitted loan order's details. onCreate reads the order id from the launching URI,
 * initParams shows loading and asks the presenter for the data, and the presenter answers through
 * onGetOrderDetailDataSuccess or onGetOrderDetailDataFail. On success the response is flattened
 * into a header list, a map of titled sections and a repayment table, which three render methods
 * turn into inflated rows under detailHeadLayout and detailInfoLayout. The section and table steps
 * share detailInfoLayout, so their call order matters.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.CommitOrderDetailV2Json;
import com.garnera.ddt.bean.ModeInfoBean;
import com.garnera.ddt.bean.TableBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderDetailV2Manager;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitDetailV2Contact;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitDetailV2PresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.TextLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderCommitDetailMsgActivity extends BaseActivity<OrderCommitDetailV2PresenterCompl, OrderDetailV2Manager> implements OrderCommitDetailV2Contact.IView {

    /**
     * The label arrays are read by fixed index when rows are built, so their lengths must cover
     * the indices used in onGetOrderDetailDataSuccess: three user labels, four loan labels, four
     * car labels and three order labels.
     */
    private static final String[] userInfoLabels = {"姓名", "手机号码", "身份证号码"};
    private static final String[] loanInfoLabels = {"产品名称", "借款期限", "申请金额", "审批金额"};
    private static final String[] carInfoLabels = {"车        系", "车牌号码", "车  架  号", "发动机号"};
    /**
     * These titles are both the HashMap keys and the display order. renderInfoSections walks this
     * array, so sections appear in array order whatever the map's iteration order is.
     */
    private static final String[] sectionTitles = {"个人信息", "贷款信息", "车辆信息"};
    /**
     * The third label must keep the text that renderHeadLayout searches for, or the status row
     * loses its highlight colour.
     */
    private static final String[] orderInfoLabels = {"单子编号：", "申请时间：", "当前状态："};


    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.detail_head_layout)
    LinearLayout detailHeadLayout;
    @BindView(R.id.detail_info_layout)
    LinearLayout detailInfoLayout;
    @BindView(R.id.loan_orderinfo_modify)
    Button loan_orderinfo_modify;

    /**
     * This is null when the launching intent has no data URI or the URI has no id parameter, and
     * it is then passed to the presenter as null.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and orderId is read before super.onCreate, so any setup that the base
        // class runs already finds both in place.
        setContentView(R.layout.activity_ordercommit_detail);
        Uri uri = getIntent().getData();
        if (uri != null) {
            orderId = uri.getQueryParameter("id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and the model, so its results come back through the
        // IView callbacks below.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("单子详情");
        loan_orderinfo_modify.setVisibility(View.GONE);
        // The loading state starts before the request, and the request ends in one of the two
        // callbacks below.
        showLoading();
        presenter.getOrderDetailData("id", orderId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    @OnClick({R.id.loan_orderinfo_modify, R.id.title_left_custom})
    public void onClick(View v) {
        // The back arrow and the system back key both lead to closePage, which only finishes the
        // page.
        switch (v.getId()) {
            case R.id.title_left_custom:
                closePage();
                break;
            case R.id.loan_orderinfo_modify:
                Navigator.openOrderInfoModify(this);
                break;
            default:
                break;

        }
    }

    private void renderHeadLayout(ArrayList<ModeInfoBean> list) {
        // Old rows are removed first, so a repeated success callback replaces the header instead
        // of adding to it.
        if (detailHeadLayout.getChildCount() > 0) {
            detailHeadLayout.removeAllViews();
        }

        for (int i = 0; i < list.size(); i++) {
            ModeInfoBean bean = list.get(i);
            // Each entry gets its own inflated row and holder, and the holder binds the title and
            // content views inside that row only.
            View view = LayoutInflater.from(this).inflate(R.layout.mode_item_linear, null);
            OrderCommitDetailActivity.ViewHolder holder = new OrderCommitDetailActivity.ViewHolder(view);
            // String.valueOf shows a null value as the text null.
            holder.itemTitle.setText(String.valueOf(bean.getTitle()));
            holder.itemContent.setText(String.valueOf(bean.getContent()));
            // Only the row whose title contains the current-status text, the third orderInfoLabels
            // entry, gets the highlight colour.
            if (bean.getTitle().contains("当前状态")) {
                holder.itemContent.setTextColor(Color.parseColor("#CEA76E"));
            }
            detailHeadLayout.addView(view);
        }
    }

    private void renderInfoSections(String[] modeInfoTitle, HashMap<String, ArrayList<ModeInfoBean>> listHashMap) {
        // Clearing here makes this method the first writer to detailInfoLayout on each render, and
        // renderRepayTable then appends after it.
        if (detailInfoLayout.getChildCount() > 0) {
            detailInfoLayout.removeAllViews();
        }
        for (int i = 0; i < modeInfoTitle.length; i++) {
            LinearLayout modeLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mode_info_layout, null);
            ModeViewHolder modeViewHolder = new ModeViewHolder(modeLayout);
            // A title with no list in the map is skipped entirely: its inflated layout is
            // discarded and no divider is added.
            if (listHashMap.get(modeInfoTitle[i]) != null) {
                modeViewHolder.modeInfoTitle.setText(modeInfoTitle[i]);
                int length = listHashMap.get(modeInfoTitle[i]).size();
                for (int j = 0; j < length; j++) {
                    ModeInfoBean bean = listHashMap.get(modeInfoTitle[i]).get(j);
                    View v = LayoutInflater.from(this).inflate(R.layout.item_info_mode1, null);
                    ModeItemViewHolder modeItemViewHolder = new ModeItemViewHolder(v);
                    modeItemViewHolder.itemInfoMode1Title.setText(bean.getTitle());
                    modeItemViewHolder.itemInfoMode1Content.setText(bean.getContent());
                    // The divider under each item is hidden only on the last one. For three items,
                    // j = 0 and j = 1 keep it and j = 2 hides it.
                    if (j == length - 1) {
                        modeItemViewHolder.itemInfoMode1Line.setVisibility(View.GONE);
                    } else {
                        modeItemViewHolder.itemInfoMode1Line.setVisibility(View.VISIBLE);

                    }
                    modeViewHolder.modeInfoContain.addView(v);
                }
                detailInfoLayout.addView(modeLayout);
                // A TextLine follows every section that is added, including the last one.
                detailInfoLayout.addView(new TextLine(this));
            }
        }
    }

    /**
     * Builds the repayment block and appends it to detailInfoLayout without clearing, so it must
     * run after renderInfoSections.
     */
    private void renderRepayTable(String modeInfoTitle, ArrayList<TableBean> list) {
        View modeTable = LayoutInflater.from(this).inflate(R.layout.mode_table_layout, null);

        ModeViewHolder modeViewHolder = new ModeViewHolder(modeTable);
        modeViewHolder.modeInfoTitle.setText(modeInfoTitle + "（管理费以平台实收为准）");
        // The list always starts with a header row, so a single entry means there are no repayment
        // rows. For example, a header plus 12 periods gives 13 entries and takes this branch.
        if (list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                TableBean bean = list.get(i);
                View tableRow = AppUtils.getInstance().getLayoutInflater().inflate(R.layout.item_commit_order_table, null);
                TableViewHolder tableViewHolder = new TableViewHolder(tableRow);
                tableViewHolder.tableRow1.setText(bean.getLab1());
                tableViewHolder.tableRow2.setText(bean.getLab2());
                tableViewHolder.tableRow3.setText(bean.getLab3());
                tableViewHolder.tableRow4.setText(bean.getLab4());
                // Odd indexes get the tinted background. Index 0 is the header, so the first,
                // third and fifth data rows (indexes 1, 3 and 5) are tinted.
                if (i % 2 == 1) {
                    tableRow.setBackgroundResource(R.color.xf_tab_bg_color);
                }

                modeViewHolder.modeInfoContain.addView(tableRow);
            }
            modeViewHolder.modeInfoContain.addView(new TextView(new ContextThemeWrapper(this, R.style.gray_horizontal_line)),
                    ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getInstance().dpToPx(1));
        } else {
            // Any existing children of the container are cleared, so only the empty-state text
            // shows.
            modeViewHolder.modeInfoContain.removeAllViews();
            TextView tx = new TextView(this);
            tx.setText("暂无还款数据");
            tx.setTextColor(getResources().getColor(R.color.xf_text_color));
            tx.setTextSize(18);
            modeViewHolder.modeInfoContain.addView(tx);
            int margin10 = AppUtils.getInstance().dpToPx(10.0F);
            tx.setPadding(0, 0, 0, AppUtils.getInstance().dpToPx(15.0F));
            // getLayoutParams is read only after addView has given the TextView LinearLayout
            // parameters. Before addView it would be null.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tx.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // The 10 dp margin applies on every side, and the 15 dp bottom padding set above sits
            // inside the text view.
            params.setMargins(margin10, margin10, margin10, margin10);
            tx.setLayoutParams(params);
        }
        detailInfoLayout.addView(modeTable);
    }

    @Override
    public void onGetOrderDetailDataSuccess(CommitOrderDetailV2Json json) {

        // Three collections feed the three render steps: header rows, titled sections keyed by
        // section title, and table rows.
        ArrayList<ModeInfoBean> listOrderInfos = new ArrayList<>();
        HashMap<String, ArrayList<ModeInfoBean>> listInfos = new HashMap<>();
        ArrayList<TableBean> listRepayModes = new ArrayList<>();
        //订单数据获取
        CommitOrderDetailV2Json.DataEntity dataEntity = json.getData();
        // With no data entity nothing is rendered, and the current views stay as they are.
        if (dataEntity != null) {
            // The table header goes in before any data rows, which is what the size check in
            // renderRepayTable counts on.
            listRepayModes.add(new TableBean("序号", "应还日期", "还款总额/元", "状态"));
            CommitOrderDetailV2Json.DataEntity.LoanTitleDTOEntity orderInfoBean = dataEntity.getLoanTitleDTO();
            CommitOrderDetailV2Json.DataEntity.LoanUserInfoDTOEntity userInfoBean = dataEntity.getLoanUserInfoDTO();
            CommitOrderDetailV2Json.DataEntity.LoanInfoDTOEntity loanInfoBean = dataEntity.getLoanInfoDTO();
            CommitOrderDetailV2Json.DataEntity.LoanCarInfoDTOEntity carInfoBean = dataEntity.getLoanCarInfoDTO();
            List<CommitOrderDetailV2Json.DataEntity.RepayInfoEntity> repayRowBeanList = dataEntity.getRepayInfo();
            // Each DTO block is optional. A null block leaves out its list or map entry, and a
            // missing map entry makes renderInfoSections skip that section.
            if (orderInfoBean != null) {
                listOrderInfos.add(new ModeInfoBean(orderInfoLabels[0], dataEntity.getLoanTitleDTO().getId()));
                listOrderInfos.add(new ModeInfoBean(orderInfoLabels[1], dataEntity.getLoanTitleDTO().getCreateTime()));
                String orderInfo = dataEntity.getLoanTitleDTO().getFlowId();
                listOrderInfos.add(new ModeInfoBean(orderInfoLabels[2], orderInfo));

            }
            if (userInfoBean != null) {
                ArrayList<ModeInfoBean> list = new ArrayList<>();
                list.add(new ModeInfoBean(userInfoLabels[0], userInfoBean.getCustomerName()));
                list.add(new ModeInfoBean(userInfoLabels[1], userInfoBean.getMobilePhone()));
                list.add(new ModeInfoBean(userInfoLabels[2], userInfoBean.getIdCard()));
                listInfos.put(sectionTitles[0], list);
            }
            if (loanInfoBean != null) {
                ArrayList<ModeInfoBean> list = new ArrayList<>();
                list.add(new ModeInfoBean(loanInfoLabels[0], loanInfoBean.getLoanKind()));
                list.add(new ModeInfoBean(loanInfoLabels[1], loanInfoBean.getLoanPeriod()));
                list.add(new ModeInfoBean(loanInfoLabels[2], loanInfoBean.getApplyMoney()));
                list.add(new ModeInfoBean(loanInfoLabels[3], loanInfoBean.getLoanMoney()));
                listInfos.put(sectionTitles[1], list);
            }
            // The car section needs a non-null DTO with at least one of its four fields non-blank.
            // If all four are blank, the section is left out.
            if (carInfoBean != null && (!(AppUtils.isBlank(carInfoBean.getVehicleSeries()) && AppUtils.isBlank(carInfoBean.getVehicleNumber()) && AppUtils.isBlank(carInfoBean.getCarBodyNum()) && AppUtils.isBlank(carInfoBean.getEngineNumber())))) {
                ArrayList<ModeInfoBean> list = new ArrayList<>();
                list.add(new ModeInfoBean(carInfoLabels[0], carInfoBean.getVehicleSeries()));
                list.add(new ModeInfoBean(carInfoLabels[1], carInfoBean.getVehicleNumber()));
                list.add(new ModeInfoBean(carInfoLabels[2], carInfoBean.getCarBodyNum()));
                list.add(new ModeInfoBean(carInfoLabels[3], carInfoBean.getEngineNumber()));
                listInfos.put(sectionTitles[2], list);
            }

            if (repayRowBeanList != null && repayRowBeanList.size() > 0) {
                for (CommitOrderDetailV2Json.DataEntity.RepayInfoEntity repayRowBean : repayRowBeanList
                ) {
                    // Each repayment entry becomes one row, in list order, with period, due date,
                    // amount and status.
                    listRepayModes.add(new TableBean(repayRowBean.getPeriod(), repayRowBean.getNeedRepayDate(), repayRowBean.getNeedRepayMoney(), repayRowBean.getStatusX()));
                }
            }
            //向页面渲染数据
            renderHeadLayout(listOrderInfos);
            // renderInfoSections clears detailInfoLayout before renderRepayTable appends to it, so
            // swapping these two calls would erase the table.
            renderInfoSections(sectionTitles, listInfos);
            renderRepayTable("还款明细", listRepayModes);

        }

    }

    @Override
    public void onGetOrderDetailDataFail(String errMsg, int showType) {
        // Failure only shows the message. showType is unused here and the loading state is not
        // changed.
        showToast(errMsg);
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    private void closePage() {
        finish();
    }

    /**
     * Binds the title and content of one header-style row through ButterKnife when it is
     * constructed.
     */
    static class ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * A section holder is created for each inflated section or table layout and is not kept after
     * rendering, so it is never unbound.
     */
    class ModeViewHolder {

        @BindView(R.id.mode_info_title)
        TextView modeInfoTitle;
        @BindView(R.id.mode_info_contain)
        LinearLayout modeInfoContain;

        ModeViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Binds one item row: title, content and the divider that renderInfoSections hides on the last
     * row.
     */
    class ModeItemViewHolder {
        @BindView(R.id.item_info_mode1_title)
        TextView itemInfoMode1Title;
        @BindView(R.id.item_info_mode1_content)
        TextView itemInfoMode1Content;
        @BindView(R.id.item_info_mode1_line)
        TextView itemInfoMode1Line;

        ModeItemViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Binds the four columns of one table row, filled from lab1 to lab4 of a TableBean.
     */
    class TableViewHolder {
        @BindView(R.id.table_row1)
        TextView tableRow1;
        @BindView(R.id.table_row2)
        TextView tableRow2;
        @BindView(R.id.table_row3)
        TextView tableRow3;
        @BindView(R.id.table_row4)
        TextView tableRow4;

        TableViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
