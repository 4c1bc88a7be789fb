/*
 * Shows a valuation range for a vehicle. For logged-in users of an allowed type, it also offers up
 * to three loan products whose eligibility depends on the top valuation and the vehicle's age. The
 * valuation bean and a string array describing the car arrive in the launch intent, and
 * initListener computes both the display and the eligibility. Tapping a product checks the user's
 * status through OrderNavigator and opens the matching order screen only when that check calls
 * back.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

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
import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiOrderActivity;
import com.garnera.ddt.ui.publicmodel.util.OrderNavigator;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EstimateResultActivity extends BaseActivity {

    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.estimate_price)
    TextView mEstimatePrice;
    @BindView(R.id.purchasing_price)
    TextView mPurchasingPrice;
    @BindView(R.id.layout_cp1)
    LinearLayout mLayoutCp1;
    @BindView(R.id.layout_cp2)
    LinearLayout mLayoutCp2;
    @BindView(R.id.layout_cp4)
    LinearLayout mLayoutCp4;
    @BindView(R.id.layout_product)
    LinearLayout mLayoutProduct;

    private boolean hasProduct = false;
    private boolean cp1Visible = false;
    private boolean cp2Visible = false;
    private boolean cp4Visible = false;

    /**
     * The car array must hold at least six entries, with the registration date at index 5 in
     * yyyy-MM-dd form, for calculateDays to work.
     */
    public static void start(Context context, AssessResultVer2Bean.DataBean resultBean, String[] cars) {
        Intent intent = new Intent(context, EstimateResultActivity.class);
        intent.putExtra("bean", resultBean);
        intent.putExtra("list", cars);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_estimate_result);
        // Views are bound right after the layout is set and before super.onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("预估结果");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        AssessResultVer2Bean.DataBean bean = (AssessResultVer2Bean.DataBean) intent.getSerializableExtra("bean");

        // Both ends are rounded half-up to one decimal, so 7.26 shows as 7.3. The rounded max
        // drives the eligibility checks below, so 3.96 becomes 4.0 and meets the threshold of 4.
        double min = new BigDecimal(bean.getMin()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        double max = new BigDecimal(bean.getMax()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mEstimatePrice.setText(min + " - " + max);
        mPurchasingPrice.setText(max + "万元");
        long l = calculateDays(intent.getStringArrayExtra("list"));
        // Products are considered only with a non-empty token and a user type other than 1;
        // otherwise the product layouts keep the visibility set in the layout file.
        if (!TextUtils.isEmpty(AppUtils.getInstance().getToken()) &&  (SharedPrefsStore.getInstance(this).getUserType() != 1)) {
            // cp1 and cp4 need a top value of at least 4 and an age of at most 3650 days; cp2
            // needs at least 3 and at most 2920 days. With max 3.5 and 2000 days, only cp2 shows.
            // With max 5 and 3000 days, cp1 and cp4 show and cp2 is hidden.
            cp1Visible = max >= 4 && l <= 3650;
            cp2Visible = max >= 3 && l <= 365 * 8;
            cp4Visible = max >= 4 && l <= 3650;
            // The product section is shown when any single product qualifies.
            hasProduct = cp1Visible || cp2Visible || cp4Visible;
            mLayoutCp1.setVisibility(cp1Visible ? View.VISIBLE : View.GONE);
            mLayoutCp2.setVisibility(cp2Visible ? View.VISIBLE : View.GONE);
            mLayoutCp4.setVisibility(cp4Visible ? View.VISIBLE : View.GONE);
            mLayoutProduct.setVisibility(hasProduct ? View.VISIBLE : View.GONE);
        }
    }

    public long calculateDays(String[] list) {
        long day = 0L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date registerDate = null;
        try {
            registerDate = sdf.parse(list[5]);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date yields Long.MAX_VALUE, which fails every age limit and so hides
            // all products.
            return Long.MAX_VALUE;
        }
        long nowTime = new Date().getTime();
        long registerTime = registerDate.getTime();
        // Integer division truncates partial days, so 36 hours since registration counts as 1 day.
        day = (nowTime - registerTime) / (24 * 60 * 60 * 1000);//将时间差转换为天数
        return day;
    }

    @OnClick({R.id.title_left_custom, R.id.submit_cp1, R.id.submit_cp2, R.id.submit_cp4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.submit_cp1:
                // Each submit builds its order intent up front, declared final so the callback can
                // use it, and starts it only when checkWarriorStatus reports done for that product
                // code. cp1 and cp2 both open XinDiDaiOrderActivity and differ only in the type
                // code.
                final Intent cp1Intent = new Intent(this, XinDiDaiOrderActivity.class)
                        .putExtra("type", "201");
                OrderNavigator.getInstance().checkWarriorStatus(logTag, this, "201", new OrderNavigator.AuditCallback() {
                    @Override
                    public void onDone() {
                        startActivity(cp1Intent);
                    }
                });
                break;
            case R.id.submit_cp2:
                final Intent cp2Intent = new Intent(this, XinDiDaiOrderActivity.class)
                        .putExtra("type", "203");
                OrderNavigator.getInstance().checkWarriorStatus(logTag, this, "203", new OrderNavigator.AuditCallback() {
                    @Override
                    public void onDone() {
                        startActivity(cp2Intent);
                    }
                });
                break;
            case R.id.submit_cp4:
                final Intent cp4Intent = new Intent(this, CheYiDaiOrderActivity.class)
                        .putExtra("type", "99201");
                OrderNavigator.getInstance().checkWarriorStatus(logTag, this, "99201", new OrderNavigator.AuditCallback() {
                    @Override
                    public void onDone() {
                        startActivity(cp4Intent);
                    }
                });
                break;
        }
    }
}
