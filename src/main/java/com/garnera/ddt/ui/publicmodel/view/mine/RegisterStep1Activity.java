/*
 * First registration step, where the user picks an identity and may enter a referrer phone. The
 * loan and lender buttons toggle selectedIdentity between 0, 1 and 2. The next button requires a
 * non-zero choice and shows a confirm dialog warning that the identity cannot be changed later.
 * Confirming starts RegisterStep2Activity with the choice and the phone number and closes this
 * screen.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.CommonUtils;

public class RegisterStep1Activity extends BaseActivity implements DialogView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.loan_image)
    ImageView loanImage;
    @BindView(R.id.loan_btn)
    ImageView loanBtn;
    @BindView(R.id.lender_image)
    ImageView lenderImage;
    @BindView(R.id.lender_btn)
    ImageView lenderBtn;
    @BindView(R.id.recommend_phone)
    EditText recommendPhone;
    @BindView(R.id.register_next)
    Button registerNext;

    /**
     * 0 means nothing chosen; 1 comes from loan_btn and 2 from lender_btn.
     */
    private int selectedIdentity = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for anything the base
        // class does then.
        setContentView(R.layout.activity_register_step1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        titleTextCustom.setText("注册");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.loan_btn, R.id.lender_btn,R.id.register_next,
            R.id.title_left_custom,R.id.lender_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loan_btn:
                // Tapping the unselected loan button selects it and resets the lender one; tapping
                // it again clears both back to 0.
                if (selectedIdentity != 1) {
                    loanBtn.setImageResource(R.drawable.rb_sel);
                    lenderBtn.setImageResource(R.drawable.rb_nor);
                    loanImage.setImageResource(R.drawable.login_bborrower_sel);
                    lenderImage.setImageResource(R.drawable.login_manager_nor);
                    selectedIdentity = 1;
                } else {
                    loanBtn.setImageResource(R.drawable.rb_nor);
                    lenderBtn.setImageResource(R.drawable.rb_nor);
                    loanImage.setImageResource(R.drawable.login_bborrower_nor);
                    lenderImage.setImageResource(R.drawable.login_manager_nor);
                    selectedIdentity = 0;
                }
                    break;
                    case R.id.lender_btn:
                        // Mirror of the loan case: selects 2, or clears back to 0 if lender was
                        // already chosen.
                        if (selectedIdentity != 2) {
                            loanBtn.setImageResource(R.drawable.rb_nor);
                            lenderBtn.setImageResource(R.drawable.rb_sel);
                            loanImage.setImageResource(R.drawable.login_bborrower_nor);
                            lenderImage.setImageResource(R.drawable.login_manager_sel);
                            selectedIdentity = 2;
                        } else {
                            loanBtn.setImageResource(R.drawable.rb_nor);
                            lenderBtn.setImageResource(R.drawable.rb_nor);
                            loanImage.setImageResource(R.drawable.login_bborrower_nor);
                            lenderImage.setImageResource(R.drawable.login_manager_nor);
                            selectedIdentity = 0;
                        }
                        break;
                    case R.id.register_next:
                        // Moving on needs an identity; the dialog uses id 1, and its confirmation
                        // is handled by onDialogConfirm.
                        if (selectedIdentity != 0) {
                                CommonUtils.showConfirmDialog(this, "提示", "注册成功后，身份不可以修改", "确定",
                                "取消", 1, true);
                } else {
                                CustomToast.getInstance().showMessage("请选择身份类型！");
                }
                        break;
                    case R.id.title_left_custom:
                        finish();
                        break;
            }
    }

    @Override
    public void onDialogConfirm(int who) {
        // Every confirmation takes this path whatever who is, since the only dialog shown here
        // comes from register_next, and selectedIdentity is then 1 or 2. The phone text is passed
        // as typed, untrimmed and possibly empty.
        startActivity(new Intent(this, RegisterStep2Activity.class)
                .putExtra("userType", selectedIdentity)
                .putExtra("recommendPhone", recommendPhone.getText().toString()));
        finish();
    }
}
