/*
 * Adds an untyped SEX column to the existing USER table.
 */
package com.garnera.ddt.capabilities.db;

import android.database.sqlite.SQLiteDatabase;

class V2Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        // 添加用户性别
        db.execSQL("ALTER TABLE USER ADD COLUMN SEX");
    }
}
