package com.garnera.ddt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.CityBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.callback2.TextWatcherAdapter;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.region.CityXmlCodec;
import com.garnera.ddt.storage.UserInfoPrefs;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

/**
 * App-wide helpers: the login session (token, user info, user status, sub user type), the
 * login/real-name/platform-auth gates screens pass before opening, device and network facts,
 * sizes, text checks and image loading.
 */
public class AppUtils {

    /** Prefs file of the session; PrefsProvider opens the same file as "userinfo". */
    private static final String PREFS = "userinfo";
    private static final String USER_STATUS_KEY = "user_status";
    private static final String PENDING_CODE_KEY = "pending_code";

    private static volatile AppUtils instance;
    private static DisplayMetrics displayMetrics;

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The application context. */
    public Context getAppContext() {
        return AppContext.getContext();
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getAppContext());
    }

    public void showToast(String message) {
        Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------- session

    /** The session token, "" when logged out. */
    public String getToken() {
        return prefs().getString(AppConstants.SESSION_TOKEN_KEY, "");
    }

    public String getSessionToken() {
        return getToken();
    }

    /** The object whose getToken() tells the login state. */
    public static AppUtils getLoginInfo() {
        return getInstance();
    }

    public void saveToken(String token) {
        prefs().edit().putString(AppConstants.SESSION_TOKEN_KEY, token == null ? "" : token).commit();
    }

    public void clearToken() {
        prefs().edit().remove(AppConstants.SESSION_TOKEN_KEY).commit();
    }

    /** The user info saved at login, null when none is saved. */
    public static UserCenterBean getUserInfo() {
        String json = prefs().getString(UserInfoPrefs.LOGIN_USERINFO_KEY, "");
        return isBlank(json) ? null : new Gson().fromJson(json, UserCenterBean.class);
    }

    public static UserCenterBean getUserCenterBean() {
        return getUserInfo();
    }

    public static void saveUserInfo(UserCenterBean bean) {
        prefs().edit().putString(UserInfoPrefs.LOGIN_USERINFO_KEY, bean == null ? "" : new Gson().toJson(bean)).commit();
    }

    private static UserCenterBean.DataBean userData() {
        UserCenterBean bean = getUserInfo();
        return bean == null ? null : bean.getData();
    }

    public void updateUserStatus(UserStatusBean bean) {
        if (bean != null && bean.getData() != null) {
            prefs().edit().putString(USER_STATUS_KEY, new Gson().toJson(bean.getData())).commit();
        }
    }

    /** The last user status saved by updateUserStatus; an empty one before that. */
    public UserStatusBean.DataBean getUserStatusData() {
        String json = prefs().getString(USER_STATUS_KEY, "");
        return isBlank(json) ? new UserStatusBean.DataBean() : new Gson().fromJson(json, UserStatusBean.DataBean.class);
    }

    /** The user's sub user type (SubUserTypeEnum), as stored by setPendingCode; 0 before that. */
    public static int getPendingCode() {
        return prefs().getInt(PENDING_CODE_KEY, 0);
    }

    public static void setPendingCode(int code) {
        prefs().edit().putInt(PENDING_CODE_KEY, code).commit();
    }

    /** The logged-in user's name, or phone when the name is blank; "" when logged out. */
    public static String getUserDisplayName() {
        UserCenterBean.DataBean data = userData();
        if (data == null) {
            return "";
        }
        return isBlank(data.getUserName()) ? nonNull(data.getUserPhone()) : data.getUserName();
    }

    public static String getEmpNoLabel() {
        UserCenterBean.DataBean data = userData();
        return "工号：" + (data == null ? "" : nonNull(data.getEmpNo()));
    }

    /** Real-name authentication done (card state "1"). */
    public static boolean isCardBound() {
        UserCenterBean.DataBean data = userData();
        return data != null && "1".equals(data.getCardState());
    }

    private static boolean isPlatformAuthenticated() {
        UserCenterBean.DataBean data = userData();
        return data != null && "1".equals(data.getEmpStatus());
    }

    // ---------------------------------------------------------------- gates

    /** Opens login and returns true when nobody is logged in. */
    public boolean redirectIfNotLoggedIn(Context context) {
        if (isBlank(getToken())) {
            Navigator.openLogin(context);
            return true;
        }
        return false;
    }

    /** Like redirectIfNotLoggedIn; login is told where it came from, to come back there. */
    public boolean redirectIfNotLoggedInWithMessage(Context context, String from) {
        if (isBlank(getToken())) {
            Navigator.openLoginFrom(context, from);
            return true;
        }
        return false;
    }

    public void startIfLoggedIn(Context context, Intent intent) {
        if (!redirectIfNotLoggedIn(context)) {
            context.startActivity(intent);
        }
    }

    /** True (after a toast) when there is no network. */
    public boolean isNetworkOffline() {
        if (!isNetworkAvailable()) {
            showToast(AppConstants.NETWORK_CHECK_MESSAGE);
            return true;
        }
        return false;
    }

    public boolean isNetworkAvailable() {
        return isNetworkConnected(getAppContext());
    }

    /** Stops a screen that needs the network and a login: true when either is missing. */
    public boolean shouldIntercept(Context context) {
        return isNetworkOffline() || redirectIfNotLoggedIn(context);
    }

    /**
     * When the user is not real-name authenticated, asks to authenticate and returns true. The
     * listener hears the answer under requestCode; without one, confirming opens the
     * authentication screen.
     */
    public boolean showRealNameDialog(final Activity activity, DialogView listener, int requestCode) {
        if (isCardBound()) {
            return false;
        }
        DialogView view = listener != null ? listener : new DialogView() {
            @Override
            public void onDialogConfirm(int stateId) {
                Navigator.openRealNameAuth(activity, true);
            }

            @Override
            public void onDialogDismiss(int stateId) {
            }
        };
        CommonUtils.showConfirmDialogForActivity(activity, view, "", "您还未完成实名认证，请先认证", "去认证", "取消", requestCode, true);
        return true;
    }

    public boolean needRealNameAuth(Activity activity, DialogView listener, int requestCode) {
        return showRealNameDialog(activity, listener, requestCode);
    }

    /** Like showRealNameDialog, for the platform (employee) authentication. */
    public boolean showPlatformAuthDialog(final Activity activity, DialogView listener, int requestCode) {
        if (isPlatformAuthenticated()) {
            return false;
        }
        DialogView view = listener != null ? listener : new DialogView() {
            @Override
            public void onDialogConfirm(int stateId) {
                Navigator.openPlatformAuth(activity, false);
            }

            @Override
            public void onDialogDismiss(int stateId) {
            }
        };
        CommonUtils.showConfirmDialogForActivity(activity, view, "", "您还未完成平台认证，请先认证", "去认证", "取消", requestCode, true);
        return true;
    }

    public boolean needPlatformAuth(Activity activity, DialogView listener, int requestCode) {
        return showPlatformAuthDialog(activity, listener, requestCode);
    }

    // ---------------------------------------------------------------- web and share

    /** Gives the web pages of url the session token as cookie session_token_dd. */
    public void syncCookies(Context context, String url, String token) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "session_token_dd=" + nonNull(token));
        cookieManager.flush();
    }

    public void shareContent(Activity activity, String title, String message, String url, String iconUrl) {
        cn.sharesdk.onekeyshare.OnekeyShare share = new cn.sharesdk.onekeyshare.OnekeyShare();
        share.setTitle(title);
        share.setTitleUrl(url);
        share.setText(message);
        share.setImageUrl(iconUrl);
        share.setUrl(url);
        share.show(activity);
    }

    /** Cities of assets/city.xml; empty when the file is missing or unreadable. */
    public List<CityBean> getCityList() {
        try {
            InputStream in = getAppContext().getAssets().open("city.xml");
            try {
                return new CityXmlCodec().parse(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // ---------------------------------------------------------------- device

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo2(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** MD5 (hex) of the app's signing certificate, "" when unknown. */
    public static String getAppSignature() {
        PackageInfo info = getPackageInfo2(AppContext.getContext());
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        try {
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId2() {
        return nonNull(Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The first non-loopback IPv4 address, "" when there is none. */
    public static String getIpAddress2() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no readable interface
        }
        return "";
    }

    /** The SIM's operator: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or none. */
    public static int getCarrierType() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return 0;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 0 none, 1 wifi, 2 2G, 3 3G, 4 4G (other mobile counts as 4G). */
    public static int getNetworkTypeCode(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            default:
                return 4;
        }
    }

    /** getNetworkTypeCode of the app context. */
    public static int getNetworkType() {
        return getNetworkTypeCode(AppContext.getContext());
    }

    // ---------------------------------------------------------------- screen

    /** Re-reads the display metrics (after a configuration change). */
    public static void initDisplayMetrics() {
        displayMetrics = AppContext.getContext().getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        if (displayMetrics == null) {
            initDisplayMetrics();
        }
        return displayMetrics;
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * getDensity() + 0.5f);
    }

    public static float getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Screen diagonal in inches. */
    public static double getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        double width = dm.widthPixels / (double) dm.xdpi;
        double height = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    // ---------------------------------------------------------------- text

    /** null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** null, an empty char sequence, collection or map. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /** The text of the view, trimmed and upper-cased (ID numbers end in an upper-case X). */
    public static String getTrimmedUpperText(TextView view) {
        return view.getText().toString().trim().toUpperCase();
    }

    /** Only digits and X, at most 18 characters: a mainland ID number. */
    public static void limitIdCardInput(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    /** Cuts what is typed after the decimal point to the given number of places. */
    public static void limitDecimalPlaces(final EditText editText, final int places) {
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > places) {
                    s.delete(dot + places + 1, text.length());
                }
            }
        });
    }

    /** The part after the last '.', lower-cased; "" when there is none. */
    public static String getFileExtension(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot + 1).toLowerCase() : "";
    }

    /** The file path behind a content or file uri, null when it cannot be found. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * True once a day: an optional update is offered at most once per calendar day.
     */
    public static boolean checkUpdateDate() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(prefs().getString(UserInfoPrefs.UPDATE_DATE_KEY, ""))) {
            return false;
        }
        prefs().edit().putString(UserInfoPrefs.UPDATE_DATE_KEY, today).commit();
        return true;
    }

    // ---------------------------------------------------------------- images

    /** Loads a url or file path into the view; placeholder -1 means none. */
    public static void loadImage(Context context, ImageView view, String path, int placeholder) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(path);
        if (placeholder != -1) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }
}
