/*
 * Collects the holder's name, bank card number, bank, amount and reserved phone number for a
 * commission withdrawal, checks them, and passes them to the presenter's withdraw request. On
 * start it reads a bank list from a CSV asset for the picker and asks the presenter for the
 * last-used account. A successful reply prefills masked card and phone text and keeps the full
 * values in fields, which submission uses while the shown text still holds an asterisk. Text
 * watchers group the card digits in fours and clear the masked values once the prefilled account
 * is edited.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.AccountHistoryBean;
import com.garnera.ddt.bean.BankListBean;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.WithdrawBean;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.model.minepage.WithdrawManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.WithdrawContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.WithdrawPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.ClearEditText;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.VolumePickerLayout;
import com.garnera.ddt.widget.alertview.PickListener;
import com.garnera.ddt.widget.alertview.VolumePopup;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity supplies the presenter and model instances; this class links them in initView and
 * receives the presenter's results through the WithdrawContact.IView callbacks.
 */
public class CommissionWithdrawalActivity extends BaseActivity<WithdrawPresenterCompl, WithdrawManager> implements WithdrawContact.IView, PickListener {
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.input_name)
    ClearEditText inputName;
    @BindView(R.id.input_cardno)
    ClearEditText inputCardno;
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.bank_name_hint)
    TextView bankNameHint;
    @BindView(R.id.bank_click_layout)
    LinearLayout bankClickLayout;
    @BindView(R.id.input_money)
    ClearEditText inputMoney;
    @BindView(R.id.input_phone)
    ClearEditText inputPhone;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.input_phone_notice)
    ImageView inputPhoneNotice;
    @BindView(R.id.activity_commission_withdrawal)
    LinearLayout activityCommissionWithdrawal;

    VolumePopup volumePopup;
    VolumePickerLayout volumePicker;
    /**
     * Filled once by loadBankList in CSV row order and handed unchanged to the bank picker.
     */
    ArrayList<BankListBean> bankList = new ArrayList<>();
    /**
     * Full card number from the account history; the field only shows a masked form, so submission
     * reads this value instead whenever the card text contains an asterisk.
     */
    String bankCardNo;
    String accountName;
    /**
     * Full reserved phone number from the history reply, sent in place of the masked phone text.
     */
    String mobileNo;
    //为false时表示输入框中是历史记录回填的账户信息
    boolean accountPrefilled = true;
    /**
     * Set either by a picker selection or by the history reply, and sent as the first withdraw
     * argument alongside the displayed bank name.
     */
    String bankCode;
    /**
     * Raw total_money intent extra; parsed as a double both for the amount filter and for the
     * withdraw-all button.
     */
    String totalMoneyText;
    /**
     * Snapshots taken around each card edit; afterTextChanged compares them to tell growth from
     * shrinkage, and equal snapshots end the reformatting chain.
     */
    String textBeforeChange = "";
    String textAfterChange = "";
    /**
     * Card digits rebuilt with a space after every fourth digit except after the last.
     */
    String formattedCardNo = "";
    /**
     * Caret index restored after reformatting; it is read from the field only while
     * formattingEnabled is true, so the nested change caused by setText keeps the computed value.
     */
    int cursorPosition = 0;
    /**
     * Cleared while the formatter rewrites the field and set again by the first change that leaves
     * the text unchanged.
     */
    boolean formattingEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_commission_withdrawal);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // Links this view and the model to the presenter; requests made later through the
        // presenter report back to this activity.
        presenter.setVM(this, model);
    }

    /**
     * The bank list is read from assets on this thread before the account history request is
     * issued.
     */
    @Override
    public void initParams() {
        titleTextCustom.setText("提现");
        //加载银行列表
        loadBankList();
        //获取账户历史记录
        presenter.requestAccountHistoryPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_srue:
                bankNameTv.setText(volumePicker.getvolume() + "");
                volumePopup.dismiss();
                bankNameHint.setText("");
                break;
        }
    }

    /**
     * All five bound click targets arrive here through the binding's debounced listeners.
     */
    @OnClick({R.id.bank_click_layout, R.id.input_phone_notice, R.id.title_left_custom, R.id.next_btn, R.id.withdrawals_btn})
    public void onClick2(View v) {
        switch (v.getId()) {
            case R.id.bank_click_layout:
                showBankPicker(bankList, 4);
                break;
            case R.id.input_phone_notice:
                //手机号码说明
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int id) {

                    }

                    @Override
                    public void onDialogDismiss(int id) {

                    }
                }, "手机号码说明", "银行预留的手机号是办理该银行卡时所填写的手机号码。<br> 没有预留、手机号忘记或者已停用，请联系银行客服更新处理。", "知道了", "", 1, true);
                break;
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.next_btn:
                //填写提现信息
                String ac_name = inputName.getText().toString().trim();
                String ac_phone = inputPhone.getText().toString().trim();
                // Prefilled phone text is the first three and last four digits around ****, so the
                // stored full mobileNo is submitted instead.
                if (ac_phone.contains("*")) {
                    ac_phone = mobileNo.replace(" ", "");
                }
                // Spaces added by the card formatter are removed first, so the length check counts
                // digits only; masked text falls back to the stored full number.
                String ac_cardno = inputCardno.getText().toString().replace(" ", "");
                if (ac_cardno.contains("*")) {
                    ac_cardno = bankCardNo.replace(" ", "");
                }
                String ac_bank = bankNameTv.getText().toString();
                String ac_money = inputMoney.getText().toString();
                // Checks run in this order and only the first failure shows a toast; nothing is
                // sent until all pass, e.g. a 15-digit card stops at the length check even when no
                // bank is chosen.
                if (CommonUtils.containsInvalidXmlChar(ac_name)) {
                    showToast("不能输入表情符号");
                } else if (ac_name.equals("")) {
                    showToast("请输入持卡人姓名");
                } else if (ac_cardno.equals("")) {
                    showToast("请输入提现卡号");
                } else if (ac_cardno.length() < 16) {
                    showToast("请输入提现卡号不正确");
                } else if (ac_bank.equals("")) {
                    showToast("请选择提现卡号");
                } else if (AppUtils.isBlank(ac_phone)) {
                    showToast("请输入银行预留手机号码");
                } else if (!RegexUtils.isMatch("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$", ac_phone)) {
                    showToast("银行预留手机号码格式有误");
                } else if (ac_money.equals("")) {
                    showToast("请输入金额");
                } else {
                    // The result comes back through onWithdrawSuccess or onWithdrawFail.
                    showLoading();
                    presenter.withdrawRequest(bankCode, ac_name, ac_cardno, ac_bank, ac_money, ac_phone);
                }
                break;
            case R.id.withdrawals_btn:
                // A positive total is copied into the amount field as its original text, e.g.
                // "12.50" stays "12.50"; a blank or non-positive total only shows a toast.
                if (!AppUtils.isBlank(totalMoneyText) && Double.valueOf(Double.parseDouble(totalMoneyText)) > 0) {
                    inputMoney.setText(totalMoneyText);
                } else {
                    CustomToast.getInstance().showMessage("暂无可提现金额！");
                }
                break;
        }
    }

    /**
     * A selection updates the shown bank name, clears the hint and records the code submitted
     * later.
     */
    private void showBankPicker(ArrayList<BankListBean> dataList, int bankPopHeight) {
        new SinglePickerDialog(this, dataList, new SinglePickerDialog.OnBankSelectedListener() {
            @Override
            public void onBankSelected(String bankname, String bankcode) {
                bankNameTv.setText(bankname);
                bankNameHint.setText("");
                bankCode = bankcode;
            }
        }).show();
    }

    @Override
    public void initData() {
        // Reformats the card number into groups of four on each real change and moves the caret so
        // it keeps its place among the digits.
        inputCardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textBeforeChange = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textAfterChange = s.toString();

                if (formattingEnabled) {
                    cursorPosition = inputCardno.getSelectionStart();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when the text is non-empty and actually changed; an unchanged pass
                // takes the else branch and re-enables caret tracking.
                if (!"".equals(s.toString()) && s.toString() != null && !textBeforeChange.equals(textAfterChange)) {
                    formattingEnabled = false;

                    //格式化银行卡号
                    char[] placeString = s.toString().replace(" ", "").toCharArray();
                    formattedCardNo = "";
                    for (int i = 0; i < placeString.length; i++) {
                        // Example: digits 12345 become "1234 5", with no trailing space after a
                        // full last group.
                        formattedCardNo += placeString[i] + ((i + 1) % 4 == 0 && i + 1 != placeString.length ? " " : "");
                    }

                    //分三种情况具体处理
                    if (textAfterChange.length() > textBeforeChange.length()) {
                        // Growth example: typing 5 after "1234" gives after "12345", caret 5,
                        // formatted "1234 5" of length 6 = 5 + 1, so caret becomes 6 - 5 + 5 = 6,
                        // past the new space.
                        if (formattedCardNo.length() == (cursorPosition + 1)) {
                            cursorPosition = formattedCardNo.length() - textAfterChange.length() + cursorPosition;
                        }
                        if (cursorPosition % 5 == 0 && formattedCardNo.length() > cursorPosition + 1) {
                            cursorPosition++;
                        }
                    } else if (textAfterChange.length() < textBeforeChange.length()) {
                        // Shrinkage: a caret at index 4, 9, 14 and so on (just before a separator)
                        // with text after it stays put; otherwise it shifts by the length change,
                        // e.g. deleting 5 from "1234 5" gives "1234 ", formatted "1234", caret 4 -
                        // 5 + 5 = 4.
                        if ((cursorPosition + 1) % 5 == 0 && cursorPosition > 0 && formattedCardNo.length() > cursorPosition + 1) {
                        } else {
                            cursorPosition = formattedCardNo.length() - textAfterChange.length() + cursorPosition;
                            if (textAfterChange.length() % 5 == 0 && formattedCardNo.length() > cursorPosition + 1) {
                                cursorPosition++;
                            }
                        }
                    }

                    // setText re-enters this watcher and the duplicate-detecting watcher below;
                    // the chain stops on a pass whose before and after text are equal.
                    inputCardno.setText(formattedCardNo);
                    inputCardno.setSelection(cursorPosition);
                } else {
                    formattingEnabled = true;
                }
            }
        });

        // Shows the empty hint at size 16 and any entered amount at size 32.
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputMoney.getText().length() == 0) {
                    inputMoney.setTextSize(16);
                } else {
                    inputMoney.setTextSize(32);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // While an account is prefilled, an edit that leaves **** in the card text discards both
        // masked fields, because the stored full numbers would no longer match what the user
        // meant.
        inputCardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!accountPrefilled) {
                    if (s.toString().contains("****")) {
                        inputPhone.setText("");
                        inputCardno.setText("");
                        accountPrefilled = true;
                    }
                }
            }
        });
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the card watcher: editing the masked phone clears both masked
                // fields and ends the prefilled state.
                if (!accountPrefilled) {
                    if (s.toString().contains("****")) {
                        inputPhone.setText("");
                        inputCardno.setText("");
                        accountPrefilled = true;
                    }
                }
            }
        });
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //在输入框中修改帐号后清空账户
                if (!accountPrefilled) {
                    // Any name differing from the stored accountName, even one extra character,
                    // clears card and phone; retyping back to the exact stored name keeps them.
                    if (accountName.equals(s.toString())) {

                    } else {
                        inputCardno.setText("");
                        inputPhone.setText("");
                        accountPrefilled = true;
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        //初始值
        totalMoneyText = getIntent().getStringExtra("total_money");
        if (!AppUtils.isBlank(totalMoneyText)) {
            totalMoney.setText(totalMoneyText);
            // The filter is built with the parsed total, e.g. "100" gives 100.0.
            inputMoney.setFilters(new InputFilter[]{new DecimalInputFilter(Double.parseDouble(totalMoneyText))});
        } else {
            // totalMoneyText stays blank here, so the withdraw-all button only shows its toast.
            totalMoney.setText("0");
        }

    }

    @Override
    public void onPick(Object obj, int type) {

    }

    @Override
    public void onWithdrawSuccess(WithdrawBean withdrawBean) {
        stopRefreshing();
        //通知提现完成
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setEventKey("withdraw");
        // Other subscribers learn of the withdrawal through the "withdraw" event key before this
        // screen opens the completion page and closes.
        EventBus.getDefault().post(eventBusBean);
        Navigator.openWithdrawalToComplete(this);
        finish();
    }

    @Override
    public void onWithdrawFail(String message, int resultCode) {
        stopRefreshing();
        showToast(message);
    }

    @Override
    public void onRequestHistorySuccesss(AccountHistoryBean accountHistoryBean) {
        // Only status 1 with non-null data prefills; any other reply leaves the form empty.
        if (accountHistoryBean.getStatus() == 1 && accountHistoryBean.getData() != null) {
            bankCode = accountHistoryBean.getData().getBankCode();
            accountName = accountHistoryBean.getData().getName();
            inputName.setText(accountName);
            bankCardNo = accountHistoryBean.getData().getBankCard();
            mobileNo = accountHistoryBean.getData().getMobileNo();
            if (bankCardNo.length() >= 16) {
                // A 16-digit stored number becomes the first four digits, " **** **** ", and the
                // last four: 19 characters in the same spacing the formatter produces; shorter
                // numbers leave the field empty.
                inputCardno.setText(bankCardNo.substring(0, 4) + " **** **** " + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()));
            }
            if (!AppUtils.isBlank(mobileNo) && mobileNo.length() > 4) {
                // Requires more than four characters; an 11-digit number becomes the first three,
                // ****, and the last four, still 11 characters.
                inputPhone.setText(mobileNo.substring(0, 3) + "****" + mobileNo.substring(mobileNo.length() - 4, mobileNo.length()));
            }
            // Cleared only after the setText calls above, so the watchers fired by that prefill
            // still see true and do not wipe the fields.
            accountPrefilled = false;
            bankNameTv.setText(accountHistoryBean.getData().getBankName());
        }
    }

    @Override
    public void onRequestHistoryFailed(String msg, int type) {
    }

    /**
     * Each CSV line yields one BankListBean, with column one as the name and column two as the
     * number.
     */
    private void loadBankList() {

        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            inputStreamReader = new InputStreamReader(
                    getResources().getAssets().open("bank.csv"), "GBK");
            reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // A line without a comma throws on item[1]; the catch then ends reading, keeping
                // the rows already added.
                String item[] = line.split(",");//CSV格式文件为逗号分隔符文件，这里根据逗号切分
                BankListBean bankListBean = new BankListBean();
                bankListBean.setBankName(item[0]);
                bankListBean.setNo(item[1]);
                bankList.add(bankListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped InputStreamReader and its
                // asset stream.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
