/*
 * Collects extra loan data for one order, namely collateral details, contract details and fk
 * condition images, and submits it through the presenter. initListener takes the order id from the
 * "loanId" extra and asks the presenter for the fk condition message. The presenter's callbacks
 * then reveal that section through showMessage and replace additionalInfo through
 * onAdditionalInfoLoaded. Each section opens an editor for a result, and onActivityResult merges
 * the returned bean or image list back into additionalInfo. submitData checks the required fields
 * before it sends anything, and onModelLoaded handles a successful submit by going back to the
 * order list.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.order.view.CollateralInformationActivity;
import com.garnera.ddt.ui.order.view.ContractInformationActivity;
import com.garnera.ddt.ui.publicmodel.contract.AdditionalInfoContract;
import com.garnera.ddt.ui.publicmodel.bean.AdditionalInfoBean;
import com.garnera.ddt.ui.publicmodel.model.SupplyDataModel;
import com.garnera.ddt.ui.publicmodel.presenter.SupplyDataPresenter;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.ActivityStack2;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;

public class SupplyDataActivity extends BaseActivity<SupplyDataPresenter, SupplyDataModel> implements AdditionalInfoContract.AdditionalInfoView {

    /**
     * Puts the order id under the "loanId" key, which initListener reads.
     */
    public static void start(Context context, String loanId) {
        Intent intent = new Intent(context, SupplyDataActivity.class);
        intent.putExtra("loanId", loanId);
        context.startActivity(intent);
    }

    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.fkConditionMsg)
    TextView mFkConditionMsg;
    @BindView(R.id.layout_fkConditionInfo)
    LinearLayout mLayoutFkConditionInfo;
    @BindView(R.id.fkConditionText)
    TextView mFkConditionText;

    /*跳转抵押车信息*/
    public static final int REQUEST_COLLATERAL = 0x02;
    /**
     * Extra key used both to send a bean to the editors and to read it back; onActivityResult uses
     * the same literal "bean".
     */
    public static final String beanExtra = "bean";

    /*跳转合同信息*/
    public static final int REQUEST_CONTRACT = 0x04;
    /**
     * The request codes 2, 4 and 8 are distinct, and onActivityResult uses them to tell the three
     * editors apart.
     */
    private static final int REQUEST_FK_CONDITION = 0x08;

    /**
     * Starts as an empty bean so that the sections can be opened before the server responds;
     * onAdditionalInfoLoaded replaces it entirely.
     */
    private AdditionalInfoBean.DataBean additionalInfo = new AdditionalInfoBean.DataBean();
    /**
     * Created in initParams; onAdditionalInfoLoaded and onActivityResult both write into it, so it
     * must exist before either one runs.
     */
    private ArrayList<ImageBaseBean> fkImages;//放款条件


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_supply_data);
        // Binding happens before super.onCreate, and the title is set only after binding, because
        // mTitleTextCustom is null until then.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mTitleTextCustom.setText("上传资料");
    }

    @Override
    public void initParams() {
        fkImages = new ArrayList<>();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        String loanId = getIntent().getStringExtra("loanId");
        if (TextUtils.isEmpty(loanId)) {
            showToast("获取单子id失败");
        } else {
            // With an empty id only a toast is shown and no query is made, so the fk condition
            // section stays hidden.
            presenter.queryFkConditionMsg(loanId);
        }
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and its model; initListener relies on this when it
        // calls the presenter.
        presenter.setVM(this, model);
    }

    @OnClick({R.id.title_left_custom, R.id.fkConditionInfo, R.id.collateralInfo, R.id.contractInfo, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.collateralInfo:
                // 抵押车信息
                startActivityForResult(new Intent(this, CollateralInformationActivity.class)
                        .putExtra(SupplyDataActivity.beanExtra, additionalInfo.getCollateralInfoDTO()), SupplyDataActivity.REQUEST_COLLATERAL);
                // The editor receives the current sub-bean under beanExtra and sends its edited
                // version back under the same key.
                break;
            case R.id.contractInfo:
                //合同信息
                startActivityForResult(new Intent(this, ContractInformationActivity.class)
                        .putExtra(SupplyDataActivity.beanExtra, additionalInfo.getContractInfoDTO()), SupplyDataActivity.REQUEST_CONTRACT);
                break;
            case R.id.commit:
                //点击提交
                submitData();
                break;
            case R.id.fkConditionInfo:
                Intent intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "放款条件资料");
                // Current images are passed in under "uploadImage", the same key that
                // onActivityResult reads back.
                intent.putParcelableArrayListExtra("uploadImage", fkImages);
                intent.putExtra("imageType", "27");
                intent.putExtra("WHERE_FROM", "customer");//参数，说明是客户的图片
                startActivityForResult(intent, REQUEST_FK_CONDITION);
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Checks run in order and stop at the first failure. If both collateral instructions are
        // filled in but the collateral media list is empty, the first toast is shown and nothing
        // is sent.
        AdditionalInfoBean.DataBean.ContractInfoBean contractInfo = additionalInfo.getContractInfoDTO();//合同信息
        AdditionalInfoBean.DataBean.CollateralInfoBean collateralInfo = additionalInfo.getCollateralInfoDTO();//抵押车信息
        //1.验证必填项
        if (AppUtils.isBlank(collateralInfo.getSpareKeyInstruction())
                || AppUtils.isBlank(collateralInfo.getRegistrationInstruction())
                || collateralInfo.getCollateralInfoMedias() == null
                || collateralInfo.getCollateralInfoMedias().size() == 0) {
            showToast("请完善押品资料后再提交");
        } else if (mLayoutFkConditionInfo.getVisibility() == View.VISIBLE && (fkImages == null || fkImages.size() == 0)) {
            showToast("请完善放款条件资料后再提交");
        } else {
            //2.网络请求
            presenter.addAdditionInfo(additionalInfo);
        }
    }


    /**
     * 显示放款条件信息
     *
     * @param msg msg
     */
    @Override
    public void showMessage(String msg) {
        // Only this callback makes the fk condition section visible, and that visibility also
        // turns on its check in submitData.
        mLayoutFkConditionInfo.setVisibility(View.VISIBLE);
        mFkConditionMsg.setText(msg);
    }

    @Override
    public void onAdditionalInfoLoaded(AdditionalInfoBean additionalInfoBean) {//服务器返回的初始化的数据
        if (additionalInfoBean != null && additionalInfoBean.getData() != null) {
            additionalInfo = additionalInfoBean.getData();
            // Adds to the list created in initParams. The label is chosen from the resulting
            // count: 0 images gives "请上传" ("please upload"), and any other count gives "已上传"
            // ("uploaded").
            fkImages.addAll(additionalInfo.getFkConditionInfoDTO().getFkAdditionalMedias());
            mFkConditionText.setText(fkImages.size() == 0 ? "请上传" : "已上传");
        }
    }

    @Override
    public void onModelLoaded(ModelBean modelBean) {
        showToast("提交成功");
        // Returns to the entry for FragmentOrder, finishes every OrderCommitDetailActivity, and
        // then finishes this screen.
        ActivityStack.getInstance().backTo(FragmentOrder.class.getName());//暴力解决回退到订单列表的问题
        ActivityStack2.getInstance().finishActivitiesOfClass(OrderCommitDetailActivity.class);//杀死订单详情页
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is applied only with RESULT_OK, and a null bean leaves the previous value
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COLLATERAL) {//抵押车信息
            AdditionalInfoBean.DataBean.CollateralInfoBean collateralInfo;
            collateralInfo = (AdditionalInfoBean.DataBean.CollateralInfoBean) data.getSerializableExtra("bean");
            if (collateralInfo != null) {
                additionalInfo.setCollateralInfoDTO(collateralInfo);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CONTRACT) {//合同信息
            AdditionalInfoBean.DataBean.ContractInfoBean contractInfo;
            contractInfo = (AdditionalInfoBean.DataBean.ContractInfoBean) data.getSerializableExtra("bean");
            if (contractInfo != null) {
                additionalInfo.setContractInfoDTO(contractInfo);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FK_CONDITION) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            // The list is cleared before it is refilled, so the label ends up showing whether any
            // images came back.
            fkImages.clear();
            if (uploadImage != null && uploadImage.size() > 0) {
                fkImages.addAll(uploadImage);
                additionalInfo.getFkConditionInfoDTO().setFkAdditionalMedias(fkImages);
                mFkConditionText.setText("已上传");
            } else {
                mFkConditionText.setText("请上传");
            }
        }
    }
}
