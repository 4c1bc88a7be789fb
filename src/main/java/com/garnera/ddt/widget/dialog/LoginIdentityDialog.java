/*
 * Lets the user choose one of two identities, LOAN_TYPE or LENDER_TYPE, and confirm the choice.
 * The selection lives in identityType. onClick, wired once in init, toggles it and swaps the
 * option and confirm drawables to match. The confirm handler, set in showWithListener, reads it
 * and passes it to the IndexListener. The dialog cannot be cancelled, and confirming does not
 * dismiss it, so the caller has to close it after onIndexSelected.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.callback2.IndexListener;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;

/**
 * @Describe 登录身份标识选择
 */
public class LoginIdentityDialog extends Dialog implements View.OnClickListener {
    private ViewHolder viewHolder;
    private Context context;
    /**
     * Values handed to IndexListener.onIndexSelected; 0 is kept apart for no selection.
     */
    public static final int LOAN_TYPE = 1;
    public static final int LENDER_TYPE = 2;
    /**
     * Starts at 0, so confirm is refused until one option is tapped.
     */
    private int identityType = 0;

    static class ViewHolder {
        @BindView(R.id.loan_image)
        ImageView loanImage;
        @BindView(R.id.loan_btn)
        ImageView loanBtn;
        @BindView(R.id.lender_image)
        ImageView lenderImage;
        @BindView(R.id.lender_btn)
        ImageView lenderBtn;
        @BindView(R.id.login_identity_comfirm)
        Button loginIdentityComfirm;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public LoginIdentityDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoginIdentityDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_view, null);
        viewHolder = new ViewHolder(view);
        setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // 90% of the screen width, wider than the 80% the other dialogs use: 1080 px gives 972 px.
        params.width = (int) (AppUtils.getInstance().getScreenWidth() * 0.9);
        view.setLayoutParams(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The option buttons are wired once here because their handling does not depend on the
        // caller; only the confirm button is rewired per call.
        viewHolder.loanBtn.setOnClickListener(this);
        viewHolder.lenderBtn.setOnClickListener(this);
    }

    /**
     * 身份选择提示框
     */
    public void showWithListener(final IndexListener listener) {

        // Replaced on each showWithListener call, so only the latest listener is notified. It
        // leaves the dialog open.
        viewHolder.loginIdentityComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identityType != 0) {
                    listener.onIndexSelected(identityType);
                } else {
                    // With nothing chosen, a toast asks the user to pick an identity and the
                    // dialog stays open.
                    CustomToast.getInstance().showMessage("请选择身份类型！");
                }
            }
        });
        show();
    }


    /**
     * Repeated showWithListener calls on an open dialog only swap the confirm handler.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show(); //在显示dialog方法中加入判断，判断如果不在显示时则显示dialog，避免报错
        }
    }

    /**
     * Tapping an unselected option selects it and deselects the other; tapping the selected one
     * clears the choice. Trace: from 0, tap loan gives 1, tap lender gives 2, and tap lender again
     * gives 0 with confirm turned gray.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loan_btn:
                // Both images of each option and the confirm background are set together, so the
                // visuals always match identityType.
                if (identityType != LOAN_TYPE) {
                    viewHolder.loanBtn.setImageResource(R.drawable.rb_sel);
                    viewHolder.lenderBtn.setImageResource(R.drawable.rb_nor);
                    viewHolder.loanImage.setImageResource(R.drawable.login_bborrower_sel);
                    viewHolder.lenderImage.setImageResource(R.drawable.login_manager_nor);

                    viewHolder.loginIdentityComfirm.setBackgroundResource(R.drawable.login_blue_selector);
                    identityType = LOAN_TYPE;
                } else {
                    // Clearing resets all four images to their normal state and grays confirm,
                    // matching the starting look.
                    viewHolder.loanBtn.setImageResource(R.drawable.rb_nor);
                    viewHolder.lenderBtn.setImageResource(R.drawable.rb_nor);
                    viewHolder.loanImage.setImageResource(R.drawable.login_bborrower_nor);
                    viewHolder.lenderImage.setImageResource(R.drawable.login_manager_nor);
                    viewHolder.loginIdentityComfirm.setBackgroundResource(R.drawable.login_gray_btn);
                    identityType = 0;
                }
                break;
            case R.id.lender_btn:
                // Mirrors the loan case with the lender images as the highlighted pair.
                if (identityType != LENDER_TYPE) {
                    viewHolder.loanBtn.setImageResource(R.drawable.rb_nor);
                    viewHolder.lenderBtn.setImageResource(R.drawable.rb_sel);
                    viewHolder.loanImage.setImageResource(R.drawable.login_bborrower_nor);
                    viewHolder.lenderImage.setImageResource(R.drawable.login_manager_sel);

                    viewHolder.loginIdentityComfirm.setBackgroundResource(R.drawable.login_blue_selector);
                    identityType = LENDER_TYPE;
                } else {
                    viewHolder.loanBtn.setImageResource(R.drawable.rb_nor);
                    viewHolder.lenderBtn.setImageResource(R.drawable.rb_nor);
                    viewHolder.loanImage.setImageResource(R.drawable.login_bborrower_nor);
                    viewHolder.lenderImage.setImageResource(R.drawable.login_manager_nor);
                    viewHolder.loginIdentityComfirm.setBackgroundResource(R.drawable.login_gray_btn);
                    // Back to no selection, so confirm shows the toast again until a new choice is
                    // made.
                    identityType = 0;
                }
                break;
        }
    }
}
