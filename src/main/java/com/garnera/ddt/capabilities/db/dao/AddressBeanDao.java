/*
 * Maps AddressBean entities to the ADDRESS_BEAN table through the hooks that greenDAO's
 * AbstractDao calls. The string product_type is the primary key and sits in column 0, and
 * provice_cache sits in column 1. The bind methods write an entity's fields into a prepared
 * statement in that order. The read methods build a new entity from a cursor, or refill an
 * existing one, starting at a given column offset. The key comes from the entity itself, so
 * inserts never replace it with the SQLite row id.
 */
package com.garnera.ddt.capabilities.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnera.ddt.capabilities.db.AddressBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class AddressBeanDao extends AbstractDao<AddressBean, String> {

    public static final String TABLENAME = "ADDRESS_BEAN";

    /**
     * Property ordinals match the column order in createTable and the bind and read indexes; only
     * product_type is flagged as the primary key.
     */
    public static class Properties {
        public final static Property
            Product_type = new Property(0, String.class, "product_type", true, "PRODUCT_TYPE"),
            Provice_cache = new Property(1, String.class, "provice_cache", false, "PROVICE_CACHE");
    }


    public AddressBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AddressBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "ADDRESS_BEAN", so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_BEAN\" (" + //
                "\"PRODUCT_TYPE\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: product_type
                "\"PROVICE_CACHE\" TEXT);"); // 1: provice_cache
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressBean entity) {
        // A null field is skipped rather than bound, so clearing first keeps a reused statement
        // from carrying the previous entity's value in that slot.
        stmt.clearBindings();
 
        String product_type = entity.getProduct_type();
        if (product_type != null) {
            // SQL parameters count from 1, so index 1 is product_type and index 2 is
            // provice_cache.
            stmt.bindString(1, product_type);
        }
 
        String provice_cache = entity.getProvice_cache();
        if (provice_cache != null) {
            stmt.bindString(2, provice_cache);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddressBean entity) {
        stmt.clearBindings();
 
        String product_type = entity.getProduct_type();
        if (product_type != null) {
            stmt.bindString(1, product_type);
        }
 
        String provice_cache = entity.getProvice_cache();
        if (provice_cache != null) {
            stmt.bindString(2, provice_cache);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at the given offset; with offset 3, column 3 is
        // read.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AddressBean readEntity(Cursor cursor, int offset) {
        // Argument order must follow column order: product_type at offset, provice_cache at offset
        // + 1.
        return new AddressBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // product_type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // provice_cache
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AddressBean entity, int offset) {
        entity.setProduct_type(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProvice_cache(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AddressBean entity, long rowId) {
        // The text key is already on the entity, so rowId is ignored and the existing key is
        // returned.
        return entity.getProduct_type();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AddressBean entity) {
        if(entity != null) {
            return entity.getProduct_type();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

	@Override
	public boolean hasKey(AddressBean entity) {
		// Unlike getKey, a null entity is not checked here, so calling this with null throws
		// NullPointerException.
		return entity.getProduct_type() != null;
	}
    
}
