/*
 * Looks up a person by mobile number and links them to the current user. Each edit of the phone
 * field is checked, and an 11-digit number that fits the prefix pattern goes to the presenter. The
 * presenter's showSaleMan callback then shows the result panel and caches that person's uid and
 * phone. The add button submits the cached phone unless the real-name dialog steps in. On success,
 * showModel stores the returned id, refreshes the mine screen and finishes, while showStatus and
 * showFailure only report by toast.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.myManager.bean.MySaleManager;
import com.garnera.ddt.ui.myManager.contract.MySaleManContract;
import com.garnera.ddt.ui.myManager.remote.SaleManagerApiImpl;
import com.garnera.ddt.ui.myManager.presenter.SaleManagerPresenter;
import com.garnera.ddt.ui.publicmodel.view.mine.FragmentMine;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.MoneyUtils;
import com.garnera.ddt.widget.CircleImageView;

public class MyMasterActivity extends BaseActivity<SaleManagerPresenter, SaleManagerApiImpl> implements MySaleManContract.MySaleManView {
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.iv_icon)
    CircleImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.layout_manager)
    LinearLayout mLayoutManager;
    @BindView(R.id.layout_searchresault)
    LinearLayout mLayoutSearchresault;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    private int managerUid;
    private String managerPhone;

    /**
     * A final field with a constant initializer counts as a compile-time constant, which is what
     * lets onDialogConfirm use it as a case label.
     */
    public final int addMasterRequestCode = 3;//添加纳鑫达人时实名认证弹窗的请求码


    public static void start(Context activity, String whereFrom){
        activity.startActivity(new Intent(activity, MyMasterActivity.class)
                .putExtra("where_from",whereFrom));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes before super.onCreate so the views already exist if the base class calls
        // the init overrides, which dereference them, from its own onCreate.
        setContentView(R.layout.activity_my_master);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("我的纳鑫达人");

    }

    @Override
    public void initData() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly 11 characters triggers any work. "13912345678" fits the prefix
                // pattern and is looked up, while "12345678901" fails it and only raises a toast,
                // leaving the panel as it was. Any other length, such as 10 after one deletion,
                // hides the panel, though the cached uid and phone keep their last values.
                String nPhone = s.toString();
                if (nPhone.length()==11) {
                    if (nPhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")){
                        presenter.fetchSaleMen(nPhone);
                    } else{
                        showToast("请输入正确的纳鑫达人的手机号");
                    }
                }else {
                    mLayoutSearchresault.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        whereFrom = intent.getStringExtra("where_from");

    }

    private String whereFrom="";

    @Override
    protected void initView() {
        presenter.setVM(this,model);
    }

    @OnClick({R.id.add_manager, R.id.clear_phone, R.id.title_left_custom, R.id.layout_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_manager:
                // Passes the cached uid as text, which is "0" if no lookup has succeeded yet.
                BusinessCardActivity.start(this,""+managerUid,"addMaster");
                break;
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.clear_phone:
                mEtPhone.setText("");
                break;
            case R.id.add_manager://添加纳鑫达人
                // When showRealNameDialog returns true nothing is submitted here, and
                // onDialogConfirm handles addMasterRequestCode. On false, the phone cached by the
                // latest showSaleMan is submitted.
                if (!AppUtils.getInstance().showRealNameDialog(this, this, addMasterRequestCode)) {
                    presenter.fetchModel(managerPhone);
                }
                break;
        }
    }

    @Override
    public void onDialogConfirm(int resultCode) {
        // Confirming the real-name prompt opens real-name authentication instead of adding, so the
        // add must be tapped again afterwards. Other codes are ignored.
        switch (resultCode) {
            case LOGIN_DIALOG_ID:
                super.onDialogConfirm(resultCode);
                break;
            case addMasterRequestCode:
                Navigator.openRealNameAuth(this, true);
                break;
        }
    }

    @Override
    public void onDialogDismiss(int resultCode) {
        // Dismissing the real-name prompt needs no handling, so the add is simply dropped.
        switch (resultCode) {
            case LOGIN_DIALOG_ID:
                super.onDialogDismiss(resultCode);
                break;
        }
    }
    @Override
    public void showSaleMan(MySaleManager.DataBean maBean){
        mLayoutSearchresault.setVisibility(View.VISIBLE);
        // These two fields are the only link between a lookup and the later card and add taps.
        managerUid = maBean.getUid();
        managerPhone = maBean.getPhone();
        AppUtils.loadImage(context, mIvIcon, maBean.getIcon(), R.drawable.default_photo);
        mTvName.setText(maBean.getName());
        mTvPhone.setText(managerPhone);
    }

    @Override
    public void showStatus(String msg, int status) {
        mLayoutSearchresault.setVisibility(View.GONE);
        showToast(msg);
    }
    public static final String FROM_MINE_TAG = "fromMine";
    public static final String FROM_CARD_TAG = "fromCard";
    @Override
    public void showModel(ModelBean mModel) {
        showToast("添加成功");
        // The payload is read as a double and truncated to an int, so 1024.0 stores id 1024. The
        // mine fragment is told to refresh before this screen finishes.
        MoneyUtils.updateManagerId((int) (double)mModel.getData());
        ActivityStack.getInstance().refresh(FragmentMine.class.getName());
        finish();

    }

    @Override
    public void showFailure(String msg, int errorCode) {
        showToast(msg);
    }
}
