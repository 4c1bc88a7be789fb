/*
 * Adds an untyped AGE column to the existing USER table.
 */
package com.garnera.ddt.capabilities.db;

import android.database.sqlite.SQLiteDatabase;

class V1Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        // 添加用户年龄
        db.execSQL("ALTER TABLE USER ADD COLUMN AGE");
    }
}
