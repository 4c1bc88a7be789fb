/*
 * Preference store, named by its caller, defining the keys for vibration and sound reminders;
 * reading and writing come from BasePrefs.
 */
package com.garnera.ddt.storage;

import android.content.Context;

import com.garnera.ddt.capabilities.storage.BasePrefs;

public class ReminderPrefs extends BasePrefs {
	
	// Key - 震动提示
	public static final String VIBRATION_REMINDER = "vibration_reminder";
	
	// Key - 铃声提示
	public static final String SOUND_REMINDER = "sound_reminder";
	
	public ReminderPrefs(Context context, String name) {
		super(context, name);
	}

}
