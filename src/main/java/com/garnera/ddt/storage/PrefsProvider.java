/*
 * Bridge component that lazily creates the "userinfo" and "setting" preference wrappers from the
 * context saved by initialize. initialize must run first, or the wrappers are built with a null
 * context.
 */
package com.garnera.ddt.storage;

import android.content.Context;

import com.garnera.ddt.navigation.BridgeListener;

public class PrefsProvider
        implements BridgeListener
{
    private Context context;

    private static final String USERINFO_PREFS = "userinfo";

    private static final String SETTING_PREFS = "setting";

    /**
     * Static, so the first PrefsProvider to call getUserInfoPrefs fixes its context and every
     * later instance shares it; settingPrefs is per instance.
     */
    private static UserInfoPrefs userInfoPrefs;

    private ReminderPrefs settingPrefs;

    @Override
    public void initialize(Context applicationContext) {
        context = applicationContext;
    }

    @Override
    public void destroy() {
    }

    public UserInfoPrefs getUserInfoPrefs() {
        if (userInfoPrefs == null) {
            userInfoPrefs = new UserInfoPrefs(context, USERINFO_PREFS);
        }
        return userInfoPrefs;
    }
    
    public ReminderPrefs getSettingPrefs() {
    	if (settingPrefs == null) {
    		settingPrefs = new ReminderPrefs(context, SETTING_PREFS);
    	}
    	return settingPrefs;
    }
}
