/*
 * Finds another user by phone number, shows their profile card, and sends them an apply request. A
 * search click checks the input and calls the presenter. The presenter answers through
 * onFindPeerSuccess or onFindPeerFail, which switch between the result panel and the no-data
 * panel. A successful result stores friendId, and a later apply click sends that value. Clicks
 * reach onClick through the @OnClick wiring.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ApplyBean;
import com.garnera.ddt.bean.FindPeerBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.FindPeerManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.FindPeerContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.FindPeerPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.ClearEditText;

public class FindPeerActivity extends BaseActivity<FindPeerPresenterCompl, FindPeerManager> implements FindPeerContact.IView {

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;

    @BindView(R.id.edit_phone)
    ClearEditText editPhone;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.show_layout)
    LinearLayout showLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    /**
     * Set only by a successful search that returns data. If apply is clicked before any such
     * search, it stays at the default 0.
     */
    int friendId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_peer);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.title_left_custom, R.id.search_tv, R.id.apply_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.search_tv:
                // Trimmed first, so input of spaces alone counts as empty. Non-empty input must
                // also pass CommonUtils.isValidPlateOrPhone before a request is made.
                String phone = editPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    showToast("请输入手机号");
                    return;
                }

                if (!CommonUtils.isValidPlateOrPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                showLoading();
                presenter.findPeerRequest(phone);
                break;
            case R.id.apply_tv:
                showLoading();
                presenter.applyRequest(friendId);
                break;
        }
    }

    @Override
    public void onFindPeerSuccess(FindPeerBean bean) {
        // Null data means no match, so the no-data panel replaces the card.
        if (bean.getData() != null) {
            showLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // Blank fields are left untouched, so they keep whatever an earlier result put there.
            if (!AppUtils.isBlank(bean.getData().getIcon())) {
                AppUtils.loadImage(context, head, bean.getData().getIcon(), R.drawable.default_photo);
            }
            if (!AppUtils.isBlank(bean.getData().getNickName())) {
                nameTv.setText(bean.getData().getNickName());
            }
            if (!AppUtils.isBlank(bean.getData().getPhone())) {
                String phone = bean.getData().getPhone();
                // formatPhone needs at least 7 characters because it reads up to index 7; shorter
                // numbers are shown as they are.
                phoneTv.setText(phone.length() >= 7 ? formatPhone(phone) : phone);
            }
            friendId = bean.getData().getFriendId();

        } else {
            showLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFindPeerFail(String message, int code) {
        showToast(message);
        // Hides the result card on failure, though friendId still holds any earlier match.
        showLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onApplySuccess(ApplyBean applyBean) {
        showToast("申请发送成功");
    }

    @Override
    public void onApplyFail(String message, int code) {
        showToast(message);
    }

    private String formatPhone(String phone) {
        // Splits into 3-4-rest groups, e.g. "12345678901" becomes "123 4567 8901". A 7-character
        // number gets an empty third group after a trailing space.
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
    }
}
