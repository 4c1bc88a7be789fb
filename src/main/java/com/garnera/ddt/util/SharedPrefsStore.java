/*
 * Lazily created singleton that reads and writes app settings, each group in its own private
 * SharedPreferences file named by the constants below or by an inline string. Every write is
 * committed synchronously, and each getter returns a fixed default when nothing was stored. Sign
 * counts are keyed by today's date, the options string expires a day after saving, and interest
 * rates are joined into one string. The user type is resolved through AppUtils when unset. The
 * options file also holds per-city default managers and shown flags under separate keys.
 */
package com.garnera.ddt.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.garnera.ddt.bean.CityBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SharedPrefsStore {

    /**
     * File names for the preference groups. Renaming one points reads at a new, empty file, so
     * previously saved values are no longer found.
     */
    public static String GETUI_PREFS = "getui_id";
    public static String ZIP_PREFS = "zip_version";
    public static String SIGN_PREFS = "sign_record";
    public static String BUSINESS_PREFS = "business_info";
    public static String USER_TYPE_PREFS = "user_type";
    public static String MANAGER_ID_PREFS = "manager_id";
    public static String MANAGER_RANDOM_PREFS = "manager_random";
    public static String OPTIONS_PREFS = "options";
    public static String ALLSET_PREFS = "allset";
    public static String ADDRESS_PREFS = "address";
    public static String INTEREST_RATE_PREFS = "interest_rate";

    /**
     * Lifetime of the cached options string: 24 * 60 * 60 = 86400 seconds.
     */
    public static long EXPIRE_SECONDS = 24 * 60 * 60;

    private final String TAG = "SharePrefrenceUtil";

    private static volatile SharedPrefsStore instance;
    private Context appContext;

    /**
     * Keeps the context from the first call for the life of the process and ignores contexts
     * passed on later calls.
     */
    public static SharedPrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsStore(context);
        }
        return instance;
    }

    private SharedPrefsStore(Context context) {
        appContext = context;
    }

    public void markFirstLaunchDone() {
        SharedPreferences preferences = appContext.getSharedPreferences("first_launch", Activity.MODE_PRIVATE);
        // After this runs, isFirstLaunch returns false; before it, the missing key reads as true.
        preferences.edit().putBoolean("is_first_launch", false).commit();
    }

    /**
     * Formats the current time as year-month-day in the device's default time zone, so the key
     * changes at local midnight.
     */
    private String todayDateString() {
        Date currentTime = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

    public boolean isFirstLaunch() {
        SharedPreferences preferences = appContext.getSharedPreferences("first_launch", Activity.MODE_PRIVATE);
        return preferences.getBoolean("is_first_launch", true);
    }

    /**
     * Stores the argument together with the id of the first city whose name contains it, so a
     * shorter form of the name still matches. An empty string matches the first city. When no city
     * matches, nothing is written and the earlier city and id stay.
     */
    public void saveCurrentCity(String currentCity) {
        SharedPreferences prefs = appContext.getSharedPreferences("current_city", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        List<CityBean> cityList = AppUtils.getInstance().getCityList();
        for (CityBean city : cityList) {
            if (city.getName().contains(currentCity)) {
                editor.putString("current_city", currentCity).putInt("city_id", city.getId());
                break;
            }
        }
        editor.commit();
    }

    public String getCurrentCity() {
        SharedPreferences prefs = appContext.getSharedPreferences("current_city", Activity.MODE_PRIVATE);
        return prefs.getString("current_city", "");
    }

    public int getCityId() {
        SharedPreferences prefs = appContext.getSharedPreferences("current_city", Activity.MODE_PRIVATE);
        // Returns 0 when no city has been saved.
        return prefs.getInt("city_id", 0);
    }

    public String getVersionName() {
        SharedPreferences prefs = appContext.getSharedPreferences("ver_name", Activity.MODE_PRIVATE);
        return prefs.getString("name", "");
    }

    public void setVersionName(String name) {
        SharedPreferences prefs = appContext.getSharedPreferences("ver_name", Activity.MODE_PRIVATE);
        prefs.edit().putString("name", name).commit();
    }

    public void setUserId(String id) {
        // Kept in the file named by GETUI_PREFS under the key "id".
        SharedPreferences prefs = appContext.getSharedPreferences(GETUI_PREFS, Activity.MODE_PRIVATE);
        prefs.edit().putString("id", id).commit();
    }

    public String getUserId() {
        SharedPreferences prefs = appContext.getSharedPreferences(GETUI_PREFS, Activity.MODE_PRIVATE);
        return prefs.getString("id", "");
    }

    public void setH5Version(int number) {
        DebugLog.warn(TAG, "save-h5-version: " + number);
        SharedPreferences prefs = appContext.getSharedPreferences(ZIP_PREFS, Activity.MODE_PRIVATE);
        prefs.edit().putInt("code", number).commit();
    }

    public int getH5Version() {
        SharedPreferences prefs = appContext.getSharedPreferences(ZIP_PREFS, Activity.MODE_PRIVATE);
        DebugLog.warn(TAG, "get-h5-version: " + prefs.getInt("code", 0));
        return prefs.getInt("code", 0);
    }

    public void recordSignTimes(int signTimes) {
        DebugLog.warn(TAG, signTimes + "");
        SharedPreferences prefs = appContext.getSharedPreferences(SIGN_PREFS, Activity.MODE_PRIVATE);
        // Written under today's date key, so counts from earlier days remain as separate entries
        // and never add to today's.
        prefs.edit().putInt(todayDateString(), signTimes).commit();
    }

    public int getSignTimes() {
        SharedPreferences prefs = appContext.getSharedPreferences(SIGN_PREFS, Activity.MODE_PRIVATE);
        DebugLog.warn(TAG, "times: " + prefs.getInt(todayDateString(), 0));

        // Reads only today's key, so the count starts from 0 on each new day.
        return prefs.getInt(todayDateString(), 0);
    }

    public void setUserType(int type) {
        SharedPreferences prefs = appContext.getSharedPreferences(USER_TYPE_PREFS, Activity.MODE_PRIVATE);
        prefs.edit().putInt("type", type).commit();
    }

    public int getUserType() {
        SharedPreferences prefs = appContext.getSharedPreferences(USER_TYPE_PREFS, Activity.MODE_PRIVATE);
        return prefs.getInt("type", 0);
    }

    public int getUserTypeOrDefault(){
        SharedPreferences prefs = appContext.getSharedPreferences(USER_TYPE_PREFS, Activity.MODE_PRIVATE);
        // An unset type defaults to 2 and is treated like a stored 2. Either becomes 2 when
        // AppUtils.getPendingCode() returns 1, and 3 otherwise. For example, with nothing saved
        // and a pending code of 0 this returns 3; any other stored type is returned as is.
        int type = prefs.getInt("type", 2);
        if (type == 2) {
            type = AppUtils.getPendingCode() == 1 ? 2 : 3;
        }
        return type;
    }

    public void saveOptions(String options) {
        SharedPreferences prefs = appContext.getSharedPreferences(OPTIONS_PREFS, Activity.MODE_PRIVATE);
        // The save time is stored in whole seconds so getOptions can compare it with
        // EXPIRE_SECONDS.
        prefs.edit().putString("options", options)
                .putLong("timeStamp", System.currentTimeMillis() / 1000)
                .commit();
    }

    public String getOptions() {
        SharedPreferences prefs = appContext.getSharedPreferences(OPTIONS_PREFS, Activity.MODE_PRIVATE);
        long timeStamp = prefs.getLong("timeStamp", 0);
        long deltaStamp = System.currentTimeMillis() / 1000 - timeStamp;
        // Returns null rather than an empty string once more than a day has passed. This also
        // happens when nothing was saved, since the missing timestamp reads as 0 and the
        // difference is the whole epoch time in seconds.
        if (deltaStamp > EXPIRE_SECONDS) {
            return null;
        } else {
            return prefs.getString("options", "");
        }
    }

    public void saveInterestRates(List<String> rates) {
        SharedPreferences prefs = appContext.getSharedPreferences(INTEREST_RATE_PREFS, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        StringBuffer buffer = new StringBuffer();
        boolean skipFirst = false;
        // Prefixes every rate with "#" and adds a further "#" before each rate after the first, so
        // ["1", "2"] is stored as "#1##2".
        for (String rate : rates) {
            if (skipFirst) {
                buffer.append("#");
            } else {
                skipFirst = true;
            }
            buffer.append("#").append(rate);
        }

        editor.putString("rate", buffer.toString())
                .commit();
    }

    public String[] getInterestRates() {
        SharedPreferences prefs = appContext.getSharedPreferences(INTEREST_RATE_PREFS, Activity.MODE_PRIVATE);
        // Splitting on "#" keeps the empty pieces, so "#1##2" comes back as ["", "1", "", "2"].
        // With nothing stored, the result is a single empty string.
        return prefs.getString("rate", "").split("#");
    }


    public void saveDefaultManager(String cityId, String managerId) {
        SharedPreferences prefs = appContext.getSharedPreferences(OPTIONS_PREFS, Activity.MODE_PRIVATE);
        // Key is "defaultManager" plus the city id, so each city has its own entry, and
        // getDefaultManager returns "" for a city with none.
        prefs.edit().putString("defaultManager" + cityId, managerId).commit();
    }


    public String getDefaultManager(String cityId) {
        SharedPreferences prefs = appContext.getSharedPreferences(OPTIONS_PREFS, Activity.MODE_PRIVATE);
        return prefs.getString("defaultManager" + cityId, "");
    }

    public void markShown(String flag) {
        SharedPreferences prefs = appContext.getSharedPreferences(OPTIONS_PREFS, Activity.MODE_PRIVATE);
        // isShown returns "show" for a flag marked here and "" otherwise, so callers compare
        // strings instead of reading a boolean.
        prefs.edit().putString(flag, "show").commit();
    }

    public String isShown(String flag) {
        SharedPreferences prefs = appContext.getSharedPreferences(OPTIONS_PREFS, Activity.MODE_PRIVATE);
        return prefs.getString(flag, "");
    }
    public void setManagerId(String managerId) {
        SharedPreferences prefs = appContext.getSharedPreferences(MANAGER_ID_PREFS, Activity.MODE_PRIVATE);
        prefs.edit().putString("managerId", managerId).commit();
    }

    public String getManagerId() {
        SharedPreferences prefs = appContext.getSharedPreferences(MANAGER_ID_PREFS, Activity.MODE_PRIVATE);
        return prefs.getString("managerId", "");
    }

    public void setManagerRandom(String random) {
        SharedPreferences prefs = appContext.getSharedPreferences(MANAGER_RANDOM_PREFS, Activity.MODE_PRIVATE);
        prefs.edit().putString("managerRandom", random).commit();
    }

    public String getManagerRandom() {
        SharedPreferences prefs = appContext.getSharedPreferences(MANAGER_RANDOM_PREFS, Activity.MODE_PRIVATE);
        return prefs.getString("managerRandom", "");
    }

    public void clearAllSet() {
        SharedPreferences prefs = appContext.getSharedPreferences(ALLSET_PREFS, Activity.MODE_PRIVATE);
        // isAllSet reads true until this stores false.
        prefs.edit().putBoolean("allSet", false).commit();
    }

    public boolean isAllSet() {
        SharedPreferences prefs = appContext.getSharedPreferences(ALLSET_PREFS, Activity.MODE_PRIVATE);
        return prefs.getBoolean("allSet", true);
    }
}
