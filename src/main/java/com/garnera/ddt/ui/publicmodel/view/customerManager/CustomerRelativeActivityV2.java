/*
 * Edits a customer's contact list (spouse, relatives and other contacts) in a RecyclerView and
 * saves it through the presenter. start serializes the BaseRelativeBean to JSON and puts it in
 * Intent extras with the customer id and an option JSON string. initData rebuilds these, pads the
 * list to a fixed shape and hands it to RelativeAdapter. After loading, relatives and relativeBean
 * hold the same list, so saveRelatives validates exactly what is then sent. A successful save asks
 * ActivityStack to finish CustomerDetailsActivity and closes this screen; a failure only shows the
 * message.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.ui.publicmodel.contract.form.RelativeContract;
import com.garnera.ddt.ui.publicmodel.adapter.RelativeAdapter;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerRelativeModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerRelativePresenter;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerRelativeActivityV2 extends BaseActivity<CustomerRelativePresenter, CustomerRelativeModel>
       implements RelativeContract.RelativeView {


    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Shared by all instances and replaced by every call to start; initData uses it to read the
     * bean JSON back.
     */
    private static Gson gson = new Gson();
    private BaseRelativeBean relativeBean;
    /**
     * matches() needs the whole name to fit: 2 to 20 ASCII letters or CJK ideographs in
     * U+4E00–U+9FA5. So "Li" passes, while "A" or "Li3" fails.
     */
    private static final String namePattern = "[a-zA-Z\\u4E00-\\u9FA5]{2,20}";//字母或汉字2-20位
    /**
     * Holds the same list instance as relativeBean's contacts once initData succeeds;
     * saveRelatives validates this list before relativeBean is sent.
     */
    private List<BaseContactBean> relatives;
    private RelativeAdapter adapter;
    private OptionBean.DataBean optionData;

    /**
     * The bean travels as JSON and optionData as an already serialized string; customerId is used
     * only when the bean decodes to null.
     */
    public static void start(Context ActivityContext, BaseRelativeBean bean, long customerId, String optionData){
        gson=new Gson();
        String beandata=gson.toJson(bean);
        Intent intent=new Intent(ActivityContext, CustomerRelativeActivityV2.class);
        intent.putExtra("relativeBean",beandata);
        intent.putExtra("customerId",customerId);
        intent.putExtra("optionData",optionData);
        ActivityContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding are done before super.onCreate, so the bound fields already
        // exist for anything the base class runs during creation.
        setContentView(R.layout.activity_customer_relative_v2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("联系人信息");
        // Created empty and given to the adapter; initData either fills this same list or replaces
        // it with the bean's list.
        relatives = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RelativeAdapter(this, relatives);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        // Falls back to 0 when the extra is missing.
        long customerId=intent.getLongExtra("customerId",0);
        String optionDatastr = intent.getStringExtra("optionData");
        optionData = GsonUtil.fromJson(optionDatastr, OptionBean.DataBean.class);
        adapter.setOptions(optionData);

        String relativeBeanStr = intent.getStringExtra("relativeBean");
        // Gson returns null for a null or empty string, and that case leads to a new bean for this
        // customer.
        relativeBean = gson.fromJson(relativeBeanStr, BaseRelativeBean.class);
        if (relativeBean == null) {
            relativeBean = new BaseRelativeBean();
            relativeBean.setCustomerId(customerId);
        }

        // With no contacts yet, four default rows are built with types 1, 2, 3 and 3: one spouse,
        // one relative and two other contacts. The same list is then attached to the bean.
        if (relativeBean.getRelative() == null || relativeBean.getRelative().size() == 0) {
            for (int i = 1; i < 4; i++) {
                BaseContactBean bean = new BaseContactBean();
                bean.setRelativeType("" + i);
                relatives.add(bean);
            }
            BaseContactBean nbean = new BaseContactBean();
            nbean.setRelativeType("3");
            relatives.add(nbean);
            relativeBean.setRelative(relatives);
            adapter.notifyDataSetChanged();
        } else {
            // Any contact with a blank type stops loading with a toast before the adapter gets
            // items, so the screen keeps the empty list from initParams.
            for (BaseContactBean bean : relativeBean.getRelative()) {
                if (AppUtils.isBlank(bean.getRelativeType())) {
                    showToast("联系人类型有误");
                    return;
                }
            }
            // A three-entry list is padded to four. If a spouse comes first and a relative sits at
            // index 1, a type 3 row is appended at index 3, so [1,2,3] becomes [1,2,3,3]. If a
            // spouse comes first without that relative, a type 2 row goes to index 1, so [1,3,3]
            // becomes [1,2,3,3]. Without a spouse first, a type 1 row goes to index 0. Lists of
            // other sizes are shown unchanged.
            if (relativeBean.getRelative().size() == 3) {
                if (TextUtils.equals(relativeBean.getRelative().get(0).getRelativeType(), "1")) {//配偶类型
                    BaseContactBean nbean = new BaseContactBean();
                    boolean hasKin = TextUtils.equals(relativeBean.getRelative().get(1).getRelativeType(), "2");
                    nbean.setRelativeType(hasKin ? "3" : "2");
                    relativeBean.getRelative().add(hasKin ? 3 : 1, nbean);
                } else {
                    BaseContactBean nbean = new BaseContactBean();
                    nbean.setRelativeType("1");
                    relativeBean.getRelative().add(0, nbean);
                }
            }
            // Points relatives at the bean's list so saveRelatives checks what relativeBean will
            // send.
            relatives = relativeBean.getRelative();
            adapter.replaceItems(relativeBean.getRelative());
        }
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @OnClick({R.id.title_left_custom, R.id.customer_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.customer_save:
                saveRelatives();
                break;
        }
    }

    /**
     * Checks contacts in order and stops at the first bad field with a toast naming its category.
     * Blank fields are not checked, so every field is optional. Only when every contact passes is
     * relativeBean sent to the presenter.
     */
    private void saveRelatives() {
        for (BaseContactBean bean : relatives) {
            String name;
            // Type 1 is labeled spouse and type 2 relative; any other type is labeled other
            // contact. The label is used only in the messages.
            if (TextUtils.equals(bean.getRelativeType(), "1"))
                name = "配偶";
            else if (TextUtils.equals(bean.getRelativeType(), "2"))
                name = "亲属";
            else
                name = "其他联系人";

            // The ID card number is checked only for type 1 (spouse) rows.
            if (TextUtils.equals(bean.getRelativeType(), "1") && !AppUtils.isBlank(bean.getRelativeCardNo())&& !CommonUtils.isValidIdCard(bean.getRelativeCardNo())) {
                showToast(name + "身份证号格式不正确");
                return;
            }
            if (!AppUtils.isBlank(bean.getRelativeName())&&!bean.getRelativeName().matches(namePattern)) {
                showToast(name + "姓名格式不准确");
                return;
            }
            // Requires eleven digits: a listed prefix (130–139, 144/145/147/149, 150–153, 155–159,
            // 160/166, 170–179, 180–189, 190/198/199) followed by eight digits. So "13812345678"
            // passes and "15412345678" fails.
            if (!AppUtils.isBlank(bean.getRelativePhone())&&!bean.getRelativePhone().matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
                showToast(name + "手机号格式不正确");
                return;
            }
        }
        presenter.saveRelativeInfo(relativeBean,null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and data go to the adapter unchanged.
        adapter.handleActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onSaveSuccess(ModelBean bean) {
        showToast("保存成功");
        // Finishes CustomerDetailsActivity through ActivityStack by class name before closing this
        // screen, so both leave the back stack.
        ActivityStack.getInstance().finishActivity(CustomerDetailsActivity.class.getName());
        finish();
    }

    @Override
    public void onSaveError(String message, int code) {
        showToast(message);
    }
}
