/*
 * Screen helpers that inflate label/value rows and quote and repayment rows, open CustomDialog
 * confirmations for an activity that also implements DialogView, and check or format strings such
 * as ID-card, phone and plate numbers, percentages and money. The row builders inflate layouts
 * through AppUtils' shared LayoutInflater with no parent and leave attaching to the caller. The
 * phone check runs through classifyPhoneNumber, and every confirm-dialog method ends in
 * CustomDialog.showDialog. The string checks depend only on their input.
 */
package com.garnera.ddt.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.widget.dialog.CustomDialog;
import com.garnera.ddt.widget.dialog.DialogItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtils {
    private static final String ENCODING_UTF8 = "UTF-8";

    /**
     * Passes a null click listener and id 0, so the row has no click handling, and the content
     * follows the placeholder rules of createInfoItemView.
     */
    public static View createInfoView(String title, String content) {
        return CommonUtils.createInfoItemView(title, content, null, 0);
    }

    /**
     * Returns an empty string for blank input, and also when UTF-8 is reported unsupported, after
     * logging the exception.
     */
    public static String urlEncode(String content) {
        String result = "";
        try {
            if (!AppUtils.isBlank(content))
                result = URLEncoder.encode(content, ENCODING_UTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static View createInfoItemView(final String title, String content,
                                          View.OnClickListener onClickListener, int id) {
        View infoItemView = AppUtils.getInstance().getLayoutInflater()
                .inflate(R.layout.item_info_mode1, null);
        TextView infoTitle = (TextView) infoItemView
                .findViewById(R.id.item_info_mode1_title);
        final TextView infoContent = (TextView) infoItemView
                .findViewById(R.id.item_info_mode1_content);
        infoItemView.setId(id);
        infoItemView.setOnClickListener(onClickListener);
        infoTitle.setText(title);

        // The literal "gone" hides the whole row instead of showing text; it is tested first, so
        // it never reaches the placeholder branch.
        if (content != null && content.equals("gone"))
            infoItemView.setVisibility(View.GONE);
        else if (content == null || AppUtils.isBlank(content) || content.equals("null")) {
            infoContent.setText("未知");
        } else if (content.equals("-1")) {
            infoContent.setText("未知");
        } else {
            infoContent.setText(content);
            // The line count is known only after the TextView has been laid out, so the check is
            // posted to run after layout; a multi-line value under the title 描述 switches to left
            // gravity, and other titles keep the layout's gravity.
            infoContent.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     if (infoContent.getLineCount() > 1 && title.equals("描述"))
                                         infoContent.setGravity(Gravity.LEFT);

                                 }
                             }
            );
        }
        return infoItemView;
    }

    /**
     * Fills the three TextViews of a quote row with the given texts as they are, with no
     * placeholder handling.
     */
    public static View createQuoteItemView(String QuoteName, String QuoteTel,
                                           String Premium) {
        View QuoteItemView = AppUtils.getInstance().getLayoutInflater()
                .inflate(R.layout.item_quote_tab, null);
        TextView quoteName = (TextView) QuoteItemView
                .findViewById(R.id.quoteName);
        TextView quoteTel = (TextView) QuoteItemView
                .findViewById(R.id.quote);
        TextView premium = (TextView) QuoteItemView
                .findViewById(R.id.premium);

        quoteName.setText(QuoteName);
        quoteTel.setText(QuoteTel);
        premium.setText(Premium);
        return QuoteItemView;
    }

    /**
     * Same pattern for a repayment row with date, amount, interest and stage.
     */
    public static View createRepaymentItemView(String repaymentDate, String repaymentMoney,
                                           String repaymentInterest,String repaymentStage) {
        View QuoteItemView = AppUtils.getInstance().getLayoutInflater()
                .inflate(R.layout.item_repayment_tab, null);
        TextView date = (TextView) QuoteItemView
                .findViewById(R.id.repayment_date);
        TextView money = (TextView) QuoteItemView
                .findViewById(R.id.repayment_money);
        TextView interest = (TextView) QuoteItemView
                .findViewById(R.id.repayment_interest);
        TextView stage = (TextView) QuoteItemView
                .findViewById(R.id.repayment_stage);

        date.setText(repaymentDate);
        money.setText(repaymentMoney);
        interest.setText(repaymentInterest);
        stage.setText(repaymentStage);
        return QuoteItemView;
    }


    public static View createInfoItemWithIcon(String title, String content,
                                              View.OnClickListener onClickListener, int id, int iconRes) {
        View infoItemView = AppUtils.getInstance().getLayoutInflater()
                .inflate(R.layout.item_info_mode1, null);
        TextView infoTitle = (TextView) infoItemView
                .findViewById(R.id.item_info_mode1_title);
        TextView infoContent = (TextView) infoItemView
                .findViewById(R.id.item_info_mode1_content);

        // Puts iconRes at the right edge of the value text, with 5 dp converted to pixels between
        // text and icon. Unlike createInfoItemView, only null or blank content is replaced, and
        // "gone", "null" or "-1" are shown literally.
        infoContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        infoContent.setCompoundDrawablePadding(AppUtils.getInstance().dpToPx(5));
        infoItemView.setId(id);
        infoItemView.setOnClickListener(onClickListener);
        infoTitle.setText(title);

        if (content == null || AppUtils.isBlank(content)) {
            infoContent.setText("未知");
        } else {
            infoContent.setText(content);
        }
        return infoItemView;
    }

    /**
     * 显示确认Dialog
     */
    public static void showConfirmDialogWithParams(Activity activity, DialogItem dialogItem) {
        // Unpacks a DialogItem into the positional arguments of showConfirmDialog.
        CommonUtils.showConfirmDialog(activity
                , dialogItem.getTitle(), dialogItem.getContent(),
                dialogItem.getLeftButton(), dialogItem.getRightButton(), dialogItem.getConfirmAction(),
                dialogItem.isDarkStyle());
    }

    /**
     * 显示确认Dialog
     */
    public static void showConfirmDialog(Activity activity, String title,
                                         String content, String leftButton, String rightButton,
                                         int confirmAction, boolean isDarkStyle) {
        // The activity must also implement DialogView, or this cast throws ClassCastException; the
        // same object serves as the context and as the dialog's callback target.
        DialogView dialogView = (DialogView) activity;
        CommonUtils.showConfirmDialogForActivity(activity, dialogView, title, content,
                leftButton, rightButton, confirmAction, isDarkStyle);
    }

    /**
     * 显示确认Dialog
     */
    public static void showConfirmDialogForActivity(Activity activity,
                                                    DialogView dialogView, String title, String content,
                                                    String leftButton, String rightButton, int confirmAction,
                                                    boolean isDarkStyle) {
        CustomDialog dialog;
        // The dark style selects R.style.MyAlertDialog; otherwise CustomDialog's default theme is
        // used.
        if (isDarkStyle)
            dialog = new CustomDialog(activity, R.style.MyAlertDialog);
        else
            dialog = new CustomDialog(activity);
        // Only outside touches are blocked; whether the dialog can be cancelled is left at the
        // dialog's default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog(title, content, leftButton,
                rightButton, confirmAction, dialogView);
    }

    /**
     * 显示确认Dialog
     */
    public static void showConfirmDialogCancelable(Activity activity, String title, String content
            , String leftButton, String rightButton, int confirmAction, boolean isDarkStyle,
                                                   boolean cancelable) {

        DialogView dialogView = (DialogView) activity;
        CustomDialog dialog;
        if (isDarkStyle)
            dialog = new CustomDialog(activity, R.style.MyAlertDialog);
        else
            dialog = new CustomDialog(activity);
        // Unlike the other overloads, cancelable controls both the back key and outside touches.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.showDialog(title, content, leftButton,
                rightButton, confirmAction, dialogView);
    }

    /**
     * 简单身份证校验
     */
    public static boolean isValidIdCard(String idCard) {
        boolean result = false;
        boolean flag = false;

        // Removing every X or x before parsing lets a trailing check letter pass this digits-only
        // test; any other non-digit makes parseLong throw, and the method returns false.
        String temp = idCard.replaceAll("X", "").replaceAll("x", "");
        try {
            Long.parseLong(temp);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        if (!flag)
            return result;

        // wi holds one weight for each of the first 17 characters, and vi maps a remainder from 0
        // to 10 to the expected last character.
        int[] wi = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8,
                4, 2};
        String[] vi = new String[]{"1", "0", "X", "9", "8", "7", "6", "5",
                "4", "3", "2"};

        int teams = 0;

        // Only 18-character input is checked further; any other length, such as a 15-digit number,
        // returns false.
        if (!AppUtils.isBlank(idCard) && idCard.length() == 18) {
            String[] chars = new String[idCard.length()];
            for (int i = 0; i < idCard.length(); i++) {
                chars[i] = String.valueOf(idCard.toUpperCase().charAt(i));
            }

            // Sums digit times weight over positions 0 to 16; an X in any of those positions fails
            // Integer.valueOf and returns false.
            for (int i = 0; i < chars.length - 1; i++) {
                try {
                    teams += Integer.valueOf(chars[i]) * Integer.valueOf(wi[i]);
                } catch (NumberFormatException e) {
                    return false;
                }
            }

            // The remainder picks the expected check character: for a sum of 13, 13 % 11 = 2 and
            // vi[2] is "X", so the uppercased last character must be X.
            result = chars[17].equals(vi[teams % 11]) ? true : false;
        }
        return result;
    }

    /**
     * 格式化百分比
     *
     * @param integerDigits        最大允许的整数位数
     * @param minimumFractionDigits 最小允许的小数位数
     */
    public static String formatPercent(double value, int integerDigits,
                                       int minimumFractionDigits) {
        // The percent format multiplies by 100. integerDigits keeps only the lowest integer
        // digits, so 12.34 with integerDigits 3 and no fraction digits becomes 234%. With
        // minimumFractionDigits 1, 0.1234 gives 12.3% in a locale such as US English.
        NumberFormat percent = NumberFormat.getPercentInstance();
        percent.setMaximumIntegerDigits(integerDigits);
        percent.setMinimumFractionDigits(minimumFractionDigits);
        return percent.format(value);
    }

    /**
     * 正则表达式---手机号正则
     */
    static String MOBILE_PATTERN_CMCC = "^[1]{1}(([3]{1}[4-9]{1})|([5]{1}[012789]{1})|([8]{1}[2378]{1})|([4]{1}[7]{1}))[0-9]{8}$";

    /**
     * 正则表达式---手机号正则
     */
    static String MOBILE_PATTERN_CUCC = "^[1]{1}(([3]{1}[0-2]{1})|([5]{1}[56]{1})|([8]{1}[56]{1}))[0-9]{8}$";

    /**
     * 正则表达式---手机号正则
     */
    static String MOBILE_PATTERN_CTCC = "^[1]{1}(([3]{1}[3]{1})|([5]{1}[3]{1})|([8]{1}[0-9]{1})|([7]{1}[0-9]{1})|([9]{1}[0-9]{1}))[0-9]{8}$";

    /**
     * 手机号验证
     *
     * @return 匹配移动、联通或电信手机号时返回true
     */
    public static boolean isValidPlateOrPhone(String str) {
        // Codes 1 to 3 give true; 4, 5 and any other value leave it false.
        boolean isTrue = false;
        int result = classifyPhoneNumber(str);
        switch (result) {
            case 1:
                isTrue = true;
                break;
            case 2:
                isTrue = true;
                break;
            case 3:
                isTrue = true;
                break;
            case 4:
                isTrue = false;
                break;
            case 5:
                isTrue = false;
                break;
        }
        return isTrue;
    }

    /**
     * 手机号校验
     *
     * @return <br>
     * <li>移动手机号匹配---1</li> <br>
     * <li>联通手机号匹配---2</li> <br>
     * <li>电信手机号匹配---3</li> <br>
     * <li>11位但匹配不到---4</li> <br>
     * <li>长度不是11位---5</li> <br>
     */
    public static int classifyPhoneNumber(String str) {
        // The length is checked before any pattern, so anything that is not exactly 11 characters
        // yields 5. The patterns are tried in order and the first match wins: "13812345678" has 3
        // then 8 and returns 1, while "13012345678" fails the first pattern and returns 2.
        if (str.length() == 11) {
            if (str.matches(MOBILE_PATTERN_CMCC)) {
                return 1;
            }
            if (str.matches(MOBILE_PATTERN_CUCC)) {
                return 2;
            }
            if (str.matches(MOBILE_PATTERN_CTCC)) {
                return 3;
            } else {
                // Eleven characters that match no pattern, non-digit strings included, return 4.
                return 4;
            }
        }
        return 5;
    }


    public static String formatMoney(Double money){
        // "##0.00" gives exactly two decimals, at least one integer digit and no grouping: 5.0
        // becomes "5.00", 0.5 becomes "0.50" and 1234.5 becomes "1234.50". Extra decimals are
        // rounded with DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(money);
    }

    /**
     * 车牌号校验
     */
    public static boolean isValidPlateNumber(String plateNumber) {
        // Matches seven or eight characters. They are a province character, 使, 领 or an uppercase
        // letter, then an uppercase letter, then an optional province character or 警, then four
        // uppercase letters or digits, and last one uppercase letter, digit or one of 挂学警港澳.
        // Lowercase letters do not match.
        String rgex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";

        return Pattern.matches(rgex, plateNumber);
    }

    /**
     * @return 判断特殊字符: <br>
     * <li>正确数据:false</li>
     * <li>特殊字符:true</li>
     * <br>
     */
    public static boolean containsInvalidXmlChar(String content) {
        boolean res = false;
        char invalidChar;
        int i, length;
        // Stops at the first rejected character, so the result is true as soon as one is found; an
        // empty string returns false.
        for (i = 0, invalidChar = 0, length = content.length(); i < length; i++) {
            invalidChar = content.charAt(i);
            res = !isValidXmlChar(invalidChar);
            if (res) {
                break;
            }
        }
        return res;
    }

    /**
     * Whether the given character is accepted as regular content
     * (the XML character ranges plus NUL).
     *
     * @param ch the character to check
     * @return returns <code>true</code> if the character is valid
     */
    private static boolean isValidXmlChar(char ch) {
        // Besides NUL, accepts tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to
        // 0xFFFD. Surrogate code units are rejected, so text holding characters outside the Basic
        // Multilingual Plane, such as emoji, is reported as containing special characters.
        return (ch == 0x0) ||
                (ch == 0x9) ||
                (ch == 0xA) ||
                (ch == 0xD) ||
                ((ch >= 0x20) && (ch <= 0xd7ff)) ||
                ((ch >= 0xe000) && (ch <= 0xfffd)) ||
                ((ch >= 0x10000) && (ch <= 0x10ffff));
    }

    /**
     * 判断字符串数组中包含字符串
     *
     * @param array 数组
     * @param str   字符串
     * @return 索引数,找不到时返回0
     */
    public static int indexOfString(String[] array, String str) {
        // Linear scan with equals; a miss returns 0, the same value as a match in the first slot.
        int i = 0;
        for (i = 0; i < array.length; i++) {
            if (array[i].equals(str)) {
                return i;
            }
        }
        return 0;
    }

}
