/*
 * Converts amounts held as decimal strings between yuan and cents, clamps numeric text in text
 * views to a maximum and a number of decimal places, and keeps commission lists ordered by rate as
 * items are inserted. It also fetches the commission plan over HTTP. Blank input gives an empty
 * string. Text that is not a number makes the conversions throw NumberFormatException, while the
 * clamping methods catch it.
 */
package com.garnera.ddt.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;

import java.math.BigDecimal;
import java.util.List;

public class MoneyUtils {

    /**
     * Shared factor for both directions of the yuan/cent conversion.
     */
    private static BigDecimal HUNDRED = new BigDecimal("100");

    /**
     * Reads the stored user record, writes the id into it as a string and saves it back, so the
     * record must already hold a non-null data object.
     */
    public static void updateManagerId(int managerId) {
        UserCenterBean userCenterBean = AppUtils.getInstance().getUserInfo();
        userCenterBean.getData().setManagerId(managerId + "");
        AppUtils.getInstance().saveUserInfo(userCenterBean);
    }

    /**
     * Multiplies by 100 with BigDecimal, then rounds half up to one decimal place. Because the
     * result goes through doubleValue, "1.235" becomes "123.5" and "2" becomes "200.0". Any value
     * equal to zero, such as "0.00", returns "0".
     */
    public static String toCentsString(String value) {
        if (AppUtils.isBlank(value)) {
            return "";
        }
        if (Double.parseDouble(value) == 0) {
            return "0";
        } else {
            return new BigDecimal(value).multiply(HUNDRED).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
        }
    }

    /**
     * Truncates toward zero instead of rounding, so "1.239" gives "123".
     */
    public static String toCentsInt(String value){
        if (AppUtils.isBlank(value)) {
            return "";
        }
        return new BigDecimal(value).multiply(HUNDRED).intValue() + "";
    }

    /**
     * Divides by 100, which is exact for any decimal input, and rounds half up to three places.
     * "12345" gives "123.45" because doubleValue drops trailing zeros, and zero values return "0".
     */
    public static String toYuanString(String value) {
        if (AppUtils.isBlank(value)) {
            return "";
        }
        if (Double.parseDouble(value) == 0) {
            return "0";
        } else {
            return new BigDecimal(value).divide(HUNDRED).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
        }
    }

    /**
     * Re-checks the text on every change: a value above max is replaced by max, and a fraction
     * longer than decimal digits is cut. For example, max 100 and decimal 2 turn "12.345" into
     * "12.34". Each setText fires the watcher again on the new text, which then passes both
     * checks.
     */
    public static void limitDecimalInput(final TextView view, final int max, final int decimal) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a lone "." makes parseDouble throw. The catch turns a lone dot
                // into "0." and leaves other unparsable text unchanged.
                try {
                    if (Double.parseDouble(s.toString()) > max) {
                        view.setText(max + "");
                    }
                    String[] tempArray = s.toString().split("\\.");
                    if (tempArray.length == 2) {
                        if (tempArray[1].length() > decimal) {
                            view.setText(tempArray[0] + "." + tempArray[1].substring(0, decimal));
                        }
                    }
                } catch (Exception e) {
                    if (TextUtils.equals(s.toString(), ".")) {
                        view.setText("0.");
                    }
                }
                if (view instanceof EditText) {
                    ((EditText) view).setSelection(view.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One-shot form of the watcher logic, applied to the view's current trimmed text. Here the
     * decimal cut runs only when the value is not above max.
     */
    public static void limitTextInput(TextView view, int max, int decimal) {
        String viewText = view.getText().toString().trim();
        try {
            if (Double.parseDouble(viewText.toString()) > max) {
                view.setText(max + "");
            } else {
                String[] tempArray = viewText.toString().split("\\.");
                if (tempArray.length == 2) {
                    if (tempArray[1].length() > decimal) {
                        view.setText(tempArray[0] + "." + tempArray[1].substring(0, decimal));
                    }
                }
            }
        } catch (Exception e) {
            if (TextUtils.equals(viewText.toString(), ".")) {
                view.setText("0.");
            }
        }
        if (view instanceof EditText) {
            ((EditText) view).setSelection(view.getText().length());
        }
    }

    /**
     * Same as limitTextInput with a Double bound, which must be non-null because it is unboxed.
     * The clamped text uses Double formatting, so a bound of 100 is written as "100.0".
     */
    public static void limitTextInputMax(TextView view, Double max, int decimal) {
        String viewText = view.getText().toString().trim();
        try {
            if (Double.parseDouble(viewText.toString()) > max) {
                view.setText(max + "");
            } else {
                String[] tempArray = viewText.toString().split("\\.");
                if (tempArray.length == 2) {
                    if (tempArray[1].length() > decimal) {
                        view.setText(tempArray[0] + "." + tempArray[1].substring(0, decimal));
                    }
                }
            }
        } catch (Exception e) {
            if (TextUtils.equals(viewText.toString(), ".")) {
                view.setText("0.");
            }
        }
        if (view instanceof EditText) {
            ((EditText) view).setSelection(view.getText().length());
        }
    }



    /**
     * Inserts before the first entry whose rate is strictly greater, so an ascending list stays
     * ascending and an equal rate goes after the existing ones. For example, [1, 3] plus 2 gives
     * [1, 2, 3]. An empty list or a rate above all others appends at the end.
     */
    public static void insertCltcSorted(List<SetCommissionPlanV2.DataBean.CltcCommissionBean> list, SetCommissionPlanV2.DataBean.CltcCommissionBean cltcCommissionBean) {
        for (int i = 0;i < list.size(); i++) {
            if (Double.parseDouble(cltcCommissionBean.getCommissionRate()) < Double.parseDouble(list.get(i).getCommissionRate())) {
                list.add(i, cltcCommissionBean);
                return;
            }
        }
        list.add(cltcCommissionBean);
    }

    /**
     * Same ordered insertion as insertCltcSorted, for the other commission type.
     */
    public static void insertYcxtcSorted(List<SetCommissionPlanV2.DataBean.YcxtcCommissionBean> list, SetCommissionPlanV2.DataBean.YcxtcCommissionBean ycxtcCommissionBean) {
        for (int i = 0;i < list.size(); i++) {
            if (Double.parseDouble(ycxtcCommissionBean.getCommissionRate()) < Double.parseDouble(list.get(i).getCommissionRate())) {
                list.add(i, ycxtcCommissionBean);
                return;
            }
        }
        list.add(ycxtcCommissionBean);
    }

    /**
     * Compares numerically, so "10" lands after "9", not before it as string order would.
     */
    public static void insertRateSorted(List<String> list, String rate) {
        for (int i = 0;i < list.size(); i++) {
            if (Double.parseDouble(rate) < Double.parseDouble(list.get(i))) {
                list.add(i, rate);
                return;
            }
        }
        list.add(rate);
    }


    /**
     * 获取该客户经理我的提成方案
     */
    public static void requestCommissionPlan(String name, final RequestCallback<SetCommissionPlanV2> callback){
        // Passes a response with status 1 on as success. Any other status goes to onFailure with
        // the response's message and status code, and transport failures and completion are
        // forwarded unchanged.
        HttpCallback httpCallBack = new HttpCallback() {
            @Override
            public void onSuccessful(Object data) {
                handleResponse((SetCommissionPlanV2) data);
            }

            public  void handleResponse(SetCommissionPlanV2 clientManagersResponse) {
                if(clientManagersResponse.getStatus() == 1){
                    callback.onSuccessful(clientManagersResponse);
                }else{
                    callback.onFailure(clientManagersResponse.getMessage(),clientManagersResponse.getStatus());
                }
            }

            @Override
            public void onFailure(String messages,int condition) {
                callback.onFailure(messages,condition);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        };
        KeyValuePair param = new KeyValuePair();
        BaseModel.httpService.request(ApiUrls.myCommissionPlan, name,httpCallBack, SetCommissionPlanV2.class, param);
    }
}
