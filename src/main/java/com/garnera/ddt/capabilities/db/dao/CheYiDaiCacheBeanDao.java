/*
 * Maps draft records held as CheYiDaiCacheBean objects to and from one SQLite table through
 * greenDAO's AbstractDao, keyed by the text column DRAFT_ID. createTable and dropTable manage the
 * schema. The bindValues overloads copy an entity's 32 String fields into an insert statement. The
 * readEntity and readKey methods rebuild entities or keys from a cursor. Every column is TEXT and
 * every field is a String. The column order, the Property ordinals, the bind indexes and the
 * cursor offsets all follow one fixed sequence, so any change to a field has to be made in each of
 * these places.
 */
package com.garnera.ddt.capabilities.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnera.ddt.capabilities.db.CheYiDaiCacheBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
    车易贷 缓存草稿字段
 */
public class CheYiDaiCacheBeanDao extends AbstractDao<CheYiDaiCacheBean, String> {

    /**
     * createTable and dropTable write this same table name as a literal instead of using this
     * constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "CHE_YI_DAI_CACHE_BEAN";

    /**
     * Properties of entity CheYiDaiCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal in each Property is its column's position. It equals the cursor offset that
         * readEntity uses and is one less than the bind index in bindValues. Only this property
         * passes true as its primary-key flag, which makes draft_id the entity key.
         */
        public final static Property Draft_id = new Property(0, String.class, "draft_id", true, "DRAFT_ID");
        /**
         * The remaining properties are all non-key String columns. A null value in any of them is
         * stored as SQL NULL.
         */
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Examine_type = new Property(2, String.class, "examine_type", false, "EXAMINE_TYPE");
        public final static Property LoanId = new Property(3, String.class, "loanId", false, "LOAN_ID");
        public final static Property LoanJob = new Property(4, String.class, "loanJob", false, "LOAN_JOB");
        public final static Property StartAuditTime = new Property(5, String.class, "startAuditTime", false, "START_AUDIT_TIME");
        /**
         * Ordinals 6 to 9 form one group of four String columns: a URL, a remote URL, a size and a
         * flag-like value. Each is stored as text, so a size can only be compared as a string in
         * queries.
         */
        public final static Property CardFrontUrl = new Property(6, String.class, "cardFrontUrl", false, "CARD_FRONT_URL");
        public final static Property CardFrontRemoteUrl = new Property(7, String.class, "cardFrontRemoteUrl", false, "CARD_FRONT_REMOTE_URL");
        public final static Property CardFrontSize = new Property(8, String.class, "cardFrontSize", false, "CARD_FRONT_SIZE");
        public final static Property CardFrontUrlOk = new Property(9, String.class, "cardFrontUrlOk", false, "CARD_FRONT_URL_OK");
        /**
         * Ordinals 10 to 13 repeat the same four-column shape as 6 to 9. The casing differs here:
         * the getter is getCardBackUrlOK, while the front group uses getCardFrontUrlOk, and the
         * code must keep calling each one exactly as spelled.
         */
        public final static Property CardBackUrl = new Property(10, String.class, "cardBackUrl", false, "CARD_BACK_URL");
        public final static Property CardBackRemoteUrl = new Property(11, String.class, "cardBackRemoteUrl", false, "CARD_BACK_REMOTE_URL");
        public final static Property CardBackSize = new Property(12, String.class, "cardBackSize", false, "CARD_BACK_SIZE");
        public final static Property CardBackUrlOK = new Property(13, String.class, "cardBackUrlOK", false, "CARD_BACK_URL_OK");
        /**
         * Ordinals 14 to 20 are progress values stored as TEXT. A QueryBuilder condition on them
         * compares strings, not numbers. For example, "10" sorts before "9" because the character
         * '1' is less than '9'.
         */
        public final static Property PersonalProgress = new Property(14, String.class, "personalProgress", false, "PERSONAL_PROGRESS");
        public final static Property HouseProgress = new Property(15, String.class, "houseProgress", false, "HOUSE_PROGRESS");
        public final static Property VehicleProgress = new Property(16, String.class, "vehicleProgress", false, "VEHICLE_PROGRESS");
        public final static Property CompanyProgress = new Property(17, String.class, "companyProgress", false, "COMPANY_PROGRESS");
        public final static Property EnterpriseProgress = new Property(18, String.class, "enterpriseProgress", false, "ENTERPRISE_PROGRESS");
        public final static Property CreditProgress = new Property(19, String.class, "creditProgress", false, "CREDIT_PROGRESS");
        public final static Property RelativeProgress = new Property(20, String.class, "relativeProgress", false, "RELATIVE_PROGRESS");
        /**
         * Ordinals 21 to 27 hold the data_entity columns as plain strings. This DAO never parses
         * them; it reads each one with getString and writes it back with bindString unchanged.
         */
        public final static Property Personal_data_entity = new Property(21, String.class, "personal_data_entity", false, "PERSONAL_DATA_ENTITY");
        public final static Property House_data_entity = new Property(22, String.class, "house_data_entity", false, "HOUSE_DATA_ENTITY");
        public final static Property Relative_data_entity = new Property(23, String.class, "relative_data_entity", false, "RELATIVE_DATA_ENTITY");
        public final static Property Credit_data_entity = new Property(24, String.class, "credit_data_entity", false, "CREDIT_DATA_ENTITY");
        public final static Property Enterprise_data_entity = new Property(25, String.class, "enterprise_data_entity", false, "ENTERPRISE_DATA_ENTITY");
        public final static Property Company_data_entity = new Property(26, String.class, "company_data_entity", false, "COMPANY_DATA_ENTITY");
        public final static Property Vehicle_data_entity = new Property(27, String.class, "vehicle_data_entity", false, "VEHICLE_DATA_ENTITY");
        /**
         * carCardSize sits at ordinal 30, between vehicleRemoteUrl and vehicleUrlOK. Because
         * position alone links a property to its column, reordering these lines without also
         * changing createTable, bindValues and readEntity would put values in the wrong fields.
         */
        public final static Property VehicleUrl = new Property(28, String.class, "vehicleUrl", false, "VEHICLE_URL");
        public final static Property VehicleRemoteUrl = new Property(29, String.class, "vehicleRemoteUrl", false, "VEHICLE_REMOTE_URL");
        public final static Property CarCardSize = new Property(30, String.class, "carCardSize", false, "CAR_CARD_SIZE");
        public final static Property VehicleUrlOK = new Property(31, String.class, "vehicleUrlOK", false, "VEHICLE_URL_OK");
    }


    /**
     * Passes the config to AbstractDao without a session. greenDAO then works with the table
     * described by the config alone.
     */
    public CheYiDaiCacheBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession is named without an import, so it must live in this same dao package.
     */
    public CheYiDaiCacheBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS. A second
        // call then does nothing instead of failing because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DRAFT_ID is declared TEXT PRIMARY KEY NOT NULL, so inserting an entity whose draft_id is
        // null is rejected by SQLite. That happens because bindValues leaves slot 1 unbound, which
        // binds NULL. The column list must stay in the same order as the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"CHE_YI_DAI_CACHE_BEAN\" (" + //
                "\"DRAFT_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: draft_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"EXAMINE_TYPE\" TEXT," + // 2: examine_type
                "\"LOAN_ID\" TEXT," + // 3: loanId
                "\"LOAN_JOB\" TEXT," + // 4: loanJob
                "\"START_AUDIT_TIME\" TEXT," + // 5: startAuditTime
                "\"CARD_FRONT_URL\" TEXT," + // 6: cardFrontUrl
                "\"CARD_FRONT_REMOTE_URL\" TEXT," + // 7: cardFrontRemoteUrl
                "\"CARD_FRONT_SIZE\" TEXT," + // 8: cardFrontSize
                "\"CARD_FRONT_URL_OK\" TEXT," + // 9: cardFrontUrlOk
                "\"CARD_BACK_URL\" TEXT," + // 10: cardBackUrl
                "\"CARD_BACK_REMOTE_URL\" TEXT," + // 11: cardBackRemoteUrl
                "\"CARD_BACK_SIZE\" TEXT," + // 12: cardBackSize
                "\"CARD_BACK_URL_OK\" TEXT," + // 13: cardBackUrlOK
                "\"PERSONAL_PROGRESS\" TEXT," + // 14: personalProgress
                "\"HOUSE_PROGRESS\" TEXT," + // 15: houseProgress
                "\"VEHICLE_PROGRESS\" TEXT," + // 16: vehicleProgress
                "\"COMPANY_PROGRESS\" TEXT," + // 17: companyProgress
                "\"ENTERPRISE_PROGRESS\" TEXT," + // 18: enterpriseProgress
                "\"CREDIT_PROGRESS\" TEXT," + // 19: creditProgress
                "\"RELATIVE_PROGRESS\" TEXT," + // 20: relativeProgress
                "\"PERSONAL_DATA_ENTITY\" TEXT," + // 21: personal_data_entity
                "\"HOUSE_DATA_ENTITY\" TEXT," + // 22: house_data_entity
                "\"RELATIVE_DATA_ENTITY\" TEXT," + // 23: relative_data_entity
                "\"CREDIT_DATA_ENTITY\" TEXT," + // 24: credit_data_entity
                "\"ENTERPRISE_DATA_ENTITY\" TEXT," + // 25: enterprise_data_entity
                "\"COMPANY_DATA_ENTITY\" TEXT," + // 26: company_data_entity
                "\"VEHICLE_DATA_ENTITY\" TEXT," + // 27: vehicle_data_entity
                "\"VEHICLE_URL\" TEXT," + // 28: vehicleUrl
                "\"VEHICLE_REMOTE_URL\" TEXT," + // 29: vehicleRemoteUrl
                "\"CAR_CARD_SIZE\" TEXT," + // 30: carCardSize
                "\"VEHICLE_URL_OK\" TEXT);"); // 31: vehicleUrlOK
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent. Passing true turns a
        // missing table into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHE_YI_DAI_CACHE_BEAN\"";
        db.execSQL(sql);
    }

    /** Binds values to the insert compiled statement. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CheYiDaiCacheBean entity) {
        // A null field is skipped rather than bound. Clearing first makes that slot NULL instead
        // of letting it keep the value bound by an earlier use of the same statement.
        stmt.clearBindings();

        // Bind indexes are one-based, so each index is the property ordinal plus one. draft_id has
        // ordinal 0 and binds at 1; vehicleUrlOK has ordinal 31 and binds at 32.
        String draft_id = entity.getDraft_id();
        if (draft_id != null) {
            stmt.bindString(1, draft_id);
        }

        // From here on, each field repeats the same pattern: read the getter, then bind only when
        // the value is non-null, at ordinal plus one.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String examine_type = entity.getExamine_type();
        if (examine_type != null) {
            stmt.bindString(3, examine_type);
        }

        String loanId = entity.getLoanId();
        if (loanId != null) {
            stmt.bindString(4, loanId);
        }

        String loanJob = entity.getLoanJob();
        if (loanJob != null) {
            stmt.bindString(5, loanJob);
        }

        String startAuditTime = entity.getStartAuditTime();
        if (startAuditTime != null) {
            stmt.bindString(6, startAuditTime);
        }

        String cardFrontUrl = entity.getCardFrontUrl();
        if (cardFrontUrl != null) {
            stmt.bindString(7, cardFrontUrl);
        }

        String cardFrontRemoteUrl = entity.getCardFrontRemoteUrl();
        if (cardFrontRemoteUrl != null) {
            stmt.bindString(8, cardFrontRemoteUrl);
        }

        String cardFrontSize = entity.getCardFrontSize();
        if (cardFrontSize != null) {
            stmt.bindString(9, cardFrontSize);
        }

        // cardFrontUrlOk has ordinal 9, so it binds at 10. The other columns in the four-column
        // image groups follow the same offset.
        String cardFrontUrlOk = entity.getCardFrontUrlOk();
        if (cardFrontUrlOk != null) {
            stmt.bindString(10, cardFrontUrlOk);
        }

        String cardBackUrl = entity.getCardBackUrl();
        if (cardBackUrl != null) {
            stmt.bindString(11, cardBackUrl);
        }

        String cardBackRemoteUrl = entity.getCardBackRemoteUrl();
        if (cardBackRemoteUrl != null) {
            stmt.bindString(12, cardBackRemoteUrl);
        }

        String cardBackSize = entity.getCardBackSize();
        if (cardBackSize != null) {
            stmt.bindString(13, cardBackSize);
        }

        // cardBackUrlOK has ordinal 13, so it binds at index 14, the last slot of the second image
        // group.
        String cardBackUrlOK = entity.getCardBackUrlOK();
        if (cardBackUrlOK != null) {
            stmt.bindString(14, cardBackUrlOK);
        }

        // The progress fields bind at slots 15 to 21, matching ordinals 14 to 20.
        String personalProgress = entity.getPersonalProgress();
        if (personalProgress != null) {
            stmt.bindString(15, personalProgress);
        }

        String houseProgress = entity.getHouseProgress();
        if (houseProgress != null) {
            stmt.bindString(16, houseProgress);
        }

        String vehicleProgress = entity.getVehicleProgress();
        if (vehicleProgress != null) {
            stmt.bindString(17, vehicleProgress);
        }

        String companyProgress = entity.getCompanyProgress();
        if (companyProgress != null) {
            stmt.bindString(18, companyProgress);
        }

        String enterpriseProgress = entity.getEnterpriseProgress();
        if (enterpriseProgress != null) {
            stmt.bindString(19, enterpriseProgress);
        }

        String creditProgress = entity.getCreditProgress();
        if (creditProgress != null) {
            stmt.bindString(20, creditProgress);
        }

        String relativeProgress = entity.getRelativeProgress();
        if (relativeProgress != null) {
            stmt.bindString(21, relativeProgress);
        }

        // The data_entity strings bind at slots 22 to 28, matching ordinals 21 to 27. Each string
        // is bound whole, whatever its length.
        String personal_data_entity = entity.getPersonal_data_entity();
        if (personal_data_entity != null) {
            stmt.bindString(22, personal_data_entity);
        }

        String house_data_entity = entity.getHouse_data_entity();
        if (house_data_entity != null) {
            stmt.bindString(23, house_data_entity);
        }

        String relative_data_entity = entity.getRelative_data_entity();
        if (relative_data_entity != null) {
            stmt.bindString(24, relative_data_entity);
        }

        String credit_data_entity = entity.getCredit_data_entity();
        if (credit_data_entity != null) {
            stmt.bindString(25, credit_data_entity);
        }

        String enterprise_data_entity = entity.getEnterprise_data_entity();
        if (enterprise_data_entity != null) {
            stmt.bindString(26, enterprise_data_entity);
        }

        String company_data_entity = entity.getCompany_data_entity();
        if (company_data_entity != null) {
            stmt.bindString(27, company_data_entity);
        }

        String vehicle_data_entity = entity.getVehicle_data_entity();
        if (vehicle_data_entity != null) {
            stmt.bindString(28, vehicle_data_entity);
        }

        String vehicleUrl = entity.getVehicleUrl();
        if (vehicleUrl != null) {
            stmt.bindString(29, vehicleUrl);
        }

        String vehicleRemoteUrl = entity.getVehicleRemoteUrl();
        if (vehicleRemoteUrl != null) {
            stmt.bindString(30, vehicleRemoteUrl);
        }

        // carCardSize has ordinal 30, so it binds at 31. Its slot follows its position in the
        // table, not its name.
        String carCardSize = entity.getCarCardSize();
        if (carCardSize != null) {
            stmt.bindString(31, carCardSize);
        }

        // The last slot is 32. The table has exactly 32 columns, so a new field would need index
        // 33 here and a matching column in createTable.
        String vehicleUrlOK = entity.getVehicleUrlOK();
        if (vehicleUrlOK != null) {
            stmt.bindString(32, vehicleUrlOK);
        }
    }

    /**
     * This overload does the same work for Android's own SQLiteStatement. Its body must stay
     * identical to the DatabaseStatement version, or the same entity would be stored differently
     * depending on which statement type greenDAO hands in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CheYiDaiCacheBean entity) {
        // Clearing is needed here too, so that a field skipped as null is not left holding a value
        // from an earlier bind.
        stmt.clearBindings();

        // draft_id binds at 1. As in the other overload, a null draft_id leaves the slot NULL, and
        // the NOT NULL primary key then rejects the insert.
        String draft_id = entity.getDraft_id();
        if (draft_id != null) {
            stmt.bindString(1, draft_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String examine_type = entity.getExamine_type();
        if (examine_type != null) {
            stmt.bindString(3, examine_type);
        }

        String loanId = entity.getLoanId();
        if (loanId != null) {
            stmt.bindString(4, loanId);
        }

        String loanJob = entity.getLoanJob();
        if (loanJob != null) {
            stmt.bindString(5, loanJob);
        }

        String startAuditTime = entity.getStartAuditTime();
        if (startAuditTime != null) {
            stmt.bindString(6, startAuditTime);
        }

        String cardFrontUrl = entity.getCardFrontUrl();
        if (cardFrontUrl != null) {
            stmt.bindString(7, cardFrontUrl);
        }

        String cardFrontRemoteUrl = entity.getCardFrontRemoteUrl();
        if (cardFrontRemoteUrl != null) {
            stmt.bindString(8, cardFrontRemoteUrl);
        }

        String cardFrontSize = entity.getCardFrontSize();
        if (cardFrontSize != null) {
            stmt.bindString(9, cardFrontSize);
        }

        String cardFrontUrlOk = entity.getCardFrontUrlOk();
        if (cardFrontUrlOk != null) {
            stmt.bindString(10, cardFrontUrlOk);
        }

        String cardBackUrl = entity.getCardBackUrl();
        if (cardBackUrl != null) {
            stmt.bindString(11, cardBackUrl);
        }

        String cardBackRemoteUrl = entity.getCardBackRemoteUrl();
        if (cardBackRemoteUrl != null) {
            stmt.bindString(12, cardBackRemoteUrl);
        }

        String cardBackSize = entity.getCardBackSize();
        if (cardBackSize != null) {
            stmt.bindString(13, cardBackSize);
        }

        String cardBackUrlOK = entity.getCardBackUrlOK();
        if (cardBackUrlOK != null) {
            stmt.bindString(14, cardBackUrlOK);
        }

        // The indexes below mirror the first overload exactly: progress fields at 15 to 21 and
        // data_entity fields at 22 to 28.
        String personalProgress = entity.getPersonalProgress();
        if (personalProgress != null) {
            stmt.bindString(15, personalProgress);
        }

        String houseProgress = entity.getHouseProgress();
        if (houseProgress != null) {
            stmt.bindString(16, houseProgress);
        }

        String vehicleProgress = entity.getVehicleProgress();
        if (vehicleProgress != null) {
            stmt.bindString(17, vehicleProgress);
        }

        String companyProgress = entity.getCompanyProgress();
        if (companyProgress != null) {
            stmt.bindString(18, companyProgress);
        }

        String enterpriseProgress = entity.getEnterpriseProgress();
        if (enterpriseProgress != null) {
            stmt.bindString(19, enterpriseProgress);
        }

        String creditProgress = entity.getCreditProgress();
        if (creditProgress != null) {
            stmt.bindString(20, creditProgress);
        }

        String relativeProgress = entity.getRelativeProgress();
        if (relativeProgress != null) {
            stmt.bindString(21, relativeProgress);
        }

        String personal_data_entity = entity.getPersonal_data_entity();
        if (personal_data_entity != null) {
            stmt.bindString(22, personal_data_entity);
        }

        String house_data_entity = entity.getHouse_data_entity();
        if (house_data_entity != null) {
            stmt.bindString(23, house_data_entity);
        }

        String relative_data_entity = entity.getRelative_data_entity();
        if (relative_data_entity != null) {
            stmt.bindString(24, relative_data_entity);
        }

        String credit_data_entity = entity.getCredit_data_entity();
        if (credit_data_entity != null) {
            stmt.bindString(25, credit_data_entity);
        }

        String enterprise_data_entity = entity.getEnterprise_data_entity();
        if (enterprise_data_entity != null) {
            stmt.bindString(26, enterprise_data_entity);
        }

        String company_data_entity = entity.getCompany_data_entity();
        if (company_data_entity != null) {
            stmt.bindString(27, company_data_entity);
        }

        String vehicle_data_entity = entity.getVehicle_data_entity();
        if (vehicle_data_entity != null) {
            stmt.bindString(28, vehicle_data_entity);
        }

        String vehicleUrl = entity.getVehicleUrl();
        if (vehicleUrl != null) {
            stmt.bindString(29, vehicleUrl);
        }

        String vehicleRemoteUrl = entity.getVehicleRemoteUrl();
        if (vehicleRemoteUrl != null) {
            stmt.bindString(30, vehicleRemoteUrl);
        }

        String carCardSize = entity.getCarCardSize();
        if (carCardSize != null) {
            stmt.bindString(31, carCardSize);
        }

        // vehicleUrlOK binds at 32, the final column, the same as in the first overload.
        String vehicleUrlOK = entity.getVehicleUrlOK();
        if (vehicleUrlOK != null) {
            stmt.bindString(32, vehicleUrlOK);
        }
    }

    /**
     * The key is the text draft_id, not SQLite's rowid. So rowId is ignored and the entity's
     * existing draft_id is returned as the key after insert.
     */
    @Override
    protected final String updateKeyAfterInsert(CheYiDaiCacheBean entity, long rowId) {
        return entity.getDraft_id();
    }

    /** @inheritdoc */
    @Override
    public String getKey(CheYiDaiCacheBean entity) {
        // Unlike hasKey, this method accepts a null entity and returns null for it instead of
        // throwing.
        if (entity != null) {
            return entity.getDraft_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CheYiDaiCacheBean entity) {
        // This dereferences the entity directly, so a null argument throws NullPointerException.
        // The result is true only when draft_id is non-null.
        return entity.getDraft_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for this entity, matched by its
        // DRAFT_ID key.
        return true;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, so it is read at offset + 0. A NULL cell yields
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CheYiDaiCacheBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments are passed in column order, offsets 0 to 31. The
        // CheYiDaiCacheBean constructor's parameter order must match, since every argument is a
        // String and a mismatch would not be caught at compile time.
        return new CheYiDaiCacheBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // draft_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // examine_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loanId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // loanJob
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // startAuditTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cardFrontUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardFrontRemoteUrl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cardFrontSize
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cardFrontUrlOk
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cardBackUrl
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cardBackRemoteUrl
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cardBackSize
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cardBackUrlOK
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // personalProgress
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // houseProgress
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // vehicleProgress
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // companyProgress
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // enterpriseProgress
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // creditProgress
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // relativeProgress
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // personal_data_entity
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // house_data_entity
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // relative_data_entity
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // credit_data_entity
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // enterprise_data_entity
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // company_data_entity
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vehicle_data_entity
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // vehicleUrl
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // vehicleRemoteUrl
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // carCardSize
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // vehicleUrlOK
        );
    }

    /**
     * This fills an existing entity instead of creating a new one. Every field is overwritten, and
     * a NULL cell sets that field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, CheYiDaiCacheBean entity, int offset) {
        // Offsets are relative to the offset argument. For example, with offset 3, draft_id comes
        // from cursor column 3 and user_id from column 4, so the caller controls where this
        // entity's columns start.
        entity.setDraft_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamine_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoanId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoanJob(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartAuditTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCardFrontUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardFrontRemoteUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardFrontSize(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCardFrontUrlOk(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCardBackUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCardBackRemoteUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCardBackSize(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCardBackUrlOK(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPersonalProgress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHouseProgress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVehicleProgress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCompanyProgress(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEnterpriseProgress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreditProgress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRelativeProgress(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPersonal_data_entity(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHouse_data_entity(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRelative_data_entity(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCredit_data_entity(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEnterprise_data_entity(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCompany_data_entity(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVehicle_data_entity(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVehicleUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVehicleRemoteUrl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCarCardSize(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // vehicleUrlOK is read at offset + 31, the last of the 32 columns. This matches bind index
        // 32 in bindValues.
        entity.setVehicleUrlOK(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
    }


}
