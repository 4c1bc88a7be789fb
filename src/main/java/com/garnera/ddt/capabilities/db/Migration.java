/*
 * Contract for one schema change step, run against the open SQLite database.
 */
package com.garnera.ddt.capabilities.db;

import android.database.sqlite.SQLiteDatabase;

 interface Migration {
	void migrate(SQLiteDatabase db);
}
