/*
 * Holds the greenDAO schema for three tables at version 2. The constructor registers a config for
 * each DAO class, the static helpers create or drop every table, and the open helpers decide when
 * that happens. A session is built from the master's database and config map, so the master must
 * exist first. newDevSession does all three steps in one call.
 */
package com.garnera.ddt.util.address.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the master. Raising it makes an existing database run
     * onUpgrade, which with DevOpenHelper deletes every stored row.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        com.garnera.ddt.capabilities.db.dao.AddressBeanDao.createTable(db, ifNotExists);
        com.garnera.ddt.util.address.dao.CheYiDaiCacheBeanDao2.createTable(db, ifNotExists);
        ECheDaiCacheBeanDao2.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        com.garnera.ddt.capabilities.db.dao.AddressBeanDao.dropTable(db, ifExists);
        com.garnera.ddt.util.address.dao.CheYiDaiCacheBeanDao2.dropTable(db, ifExists);
        ECheDaiCacheBeanDao2.dropTable(db, ifExists);
    }

    /**
     * Leaves onUpgrade to subclasses, so each helper chooses how an older schema version is
     * handled.
     */
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {

        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Plain CREATE TABLE is enough because this runs only on a database with no schema
            // yet, or right after DevOpenHelper has dropped every table.
            createAllTables(db, false);
        }
    }

    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so a table missing from the old schema does not abort the drop
            // before the tables are rebuilt.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens a writable database through {@link DevOpenHelper} and creates a new session on it.
     */
    public static DaoSession2 newDevSession(Context context, String name) {
        // Each call builds a new helper and master, and opening for writing first creates or
        // upgrades the file.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster2 daoMaster = new DaoMaster2(db);
        return daoMaster.newSession();
    }

    public DaoMaster2(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster2(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(com.garnera.ddt.capabilities.db.dao.AddressBeanDao.class);
        registerDaoClass(com.garnera.ddt.util.address.dao.CheYiDaiCacheBeanDao2.class);
        registerDaoClass(ECheDaiCacheBeanDao2.class);
    }

    public DaoSession2 newSession() {
        // Session scope caches loaded entities per session, so within one session a key maps to a
        // single object.
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(db, type, daoConfigMap);
    }

}
