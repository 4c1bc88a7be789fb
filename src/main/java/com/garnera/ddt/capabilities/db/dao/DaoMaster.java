/*
 * Defines a greenDAO schema at version 2 with three entity tables. The static helpers create or
 * drop every table, and the open helpers call them when Android creates or upgrades the database
 * file. A DaoMaster instance registers each DAO class so that sessions can be built from its
 * config map. The usual order is: open a helper, take its writable database, wrap it in a
 * DaoMaster, then call newSession. newDevSession does all of this in one call.
 */
package com.garnera.ddt.capabilities.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Passed to every OpenHelper as the database version, so raising it sends an existing file
	 * through onUpgrade, which in DevOpenHelper drops all tables.
	 */
	public static final int SCHEMA_VERSION = 2;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(Database db, boolean ifNotExists) {
		// With ifNotExists false, creating a table that already exists fails, so onCreate depends
		// on running only against a fresh or just-emptied database.
		AddressBeanDao.createTable(db, ifNotExists);
		CheYiDaiCacheBeanDao.createTable(db, ifNotExists);
		ECheDaiCacheBeanDao.createTable(db, ifNotExists);
	}

	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(Database db, boolean ifExists) {
		AddressBeanDao.dropTable(db, ifExists);
		CheYiDaiCacheBeanDao.dropTable(db, ifExists);
		ECheDaiCacheBeanDao.dropTable(db, ifExists);
	}

	public static DaoSession newDevSession(Context context, String name) {
		DaoMaster.DevOpenHelper devOpenHelper = new DevOpenHelper(context, name);
		Database db = devOpenHelper.getWritableDb();
		DaoMaster devMaster = new DaoMaster(db);
		return devMaster.newSession();
	}

	public static abstract class OpenHelper extends DatabaseOpenHelper {

		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			createAllTables(db, false);
		}
	}

	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// Stored rows are discarded; ifExists true lets tables missing from the old version be
			// skipped, and onCreate then rebuilds all three with the current layout.
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(AddressBeanDao.class);
		registerDaoClass(CheYiDaiCacheBeanDao.class);
		registerDaoClass(ECheDaiCacheBeanDao.class);
	}

	@Override
	public DaoSession newSession() {
		// Session scope gives each session its own cache of loaded entities.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
}
