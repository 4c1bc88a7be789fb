/*
 * Opens the SQLite database under a fixed file name through greenDAO's DaoMaster.OpenHelper and
 * runs registered Migration steps on upgrade. The steps sit in a TreeMap, so they run in ascending
 * key order. Table creation on a fresh install is left to the parent class.
 */
package com.garnera.ddt.capabilities.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garnera.ddt.capabilities.db.dao.DaoMaster;
import com.garnera.ddt.util.DebugLog;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class MySqliteOpenHelper extends DaoMaster.OpenHelper {

    private static final String DB_NAME = "carpool_passenger.db";
    /**
     * Keyed by version: key k holds the step applied when upgrading away from version k, following
     * the range taken in onUpgrade.
     */
    private static final SortedMap<Integer, Migration> ALL_MIGRATIONS;

    static {
        ALL_MIGRATIONS = new TreeMap<>();
        ALL_MIGRATIONS.put(1, new V1Migration());
        ALL_MIGRATIONS.put(2, new V2Migration());
    }

    /**
     * The name argument is ignored; the file is always DB_NAME.
     */
    public MySqliteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, DB_NAME, factory);
    }

    public MySqliteOpenHelper(Context context) {
        this(context, DB_NAME, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DebugLog.debug(MySqliteOpenHelper.class.getSimpleName(), "Upgrade from" + oldVersion + "to" + newVersion);
        // subMap includes oldVersion and excludes newVersion. Upgrading from 1 to 3 runs step 1
        // and then step 2, and upgrading from 1 to 2 runs step 1 only.
        Set<Integer> migrationVersionsToExecute = ALL_MIGRATIONS.subMap(oldVersion, newVersion).keySet();
        executeMigrations(db, migrationVersionsToExecute);
    }

    private void executeMigrations(SQLiteDatabase db, Set<Integer> versions) {
        for (Integer versionNumber : versions) {
            Migration migration = ALL_MIGRATIONS.get(versionNumber);
            migration.migrate(db);
        }
    }

}
