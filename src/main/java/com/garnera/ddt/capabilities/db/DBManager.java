package com.garnera.ddt.capabilities.db;

import android.content.Context;

import com.garnera.ddt.capabilities.db.dao.DaoMaster;
import com.garnera.ddt.capabilities.db.dao.DaoSession;

/**
 * Holds the one greenDAO session of the process, opened on first use through MySqliteOpenHelper.
 */
public class DBManager {

    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            MySqliteOpenHelper helper = new MySqliteOpenHelper(context.getApplicationContext());
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
