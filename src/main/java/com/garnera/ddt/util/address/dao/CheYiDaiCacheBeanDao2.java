/*
 * Maps a draft record type to and from the SQLite table CHE_YI_DAI_CACHE_BEAN through greenDAO. It
 * has 32 string columns keyed by the draft id. The greenDAO base class calls createTable and
 * dropTable at schema setup. For each write it calls a bindValues overload, which copies entity
 * getters into statement parameters. For each read it calls readKey or readEntity, which rebuild
 * entities from cursor columns. Properties, the CREATE TABLE column list, both bindValues
 * overloads and both readEntity methods all rely on one shared column order, so they have to
 * change together.
 */
package com.garnera.ddt.util.address.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * The entity type is the draft bean and the key type is String, because the primary key is the
 * TEXT column DRAFT_ID rather than a numeric row id. Key handling therefore goes through getKey,
 * hasKey and updateKeyAfterInsert below instead of SQLite's rowid.
 */
public class CheYiDaiCacheBeanDao2 extends org.greenrobot.greendao.AbstractDao<com.garnera.ddt.capabilities.db.CheYiDaiCacheBean, String> {

    /**
     * This value has to stay identical to the quoted table name written out in createTable and
     * dropTable, since those statements spell it out literally instead of using this constant.
     */
    public static final String TABLENAME = "CHE_YI_DAI_CACHE_BEAN";

    /**
     * Each Property carries an ordinal, a Java type, a property name, a primary-key flag and a
     * column name, in that order. Query builders take these objects to name columns, so the
     * ordinal must match the column's position in createTable.
     */
    public static class Properties {
        /**
         * This is the only entry with the primary-key flag set to true, matching "PRIMARY KEY NOT
         * NULL UNIQUE" on DRAFT_ID in the table definition.
         */
        public final static Property draftId = new Property(0, String.class, "draft_id", true, "DRAFT_ID");
        public final static Property userId = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property examineType = new Property(2, String.class, "examine_type", false, "EXAMINE_TYPE");
        /**
         * From here on the property-name argument switches from underscore style to camel case.
         * The string is kept as written, because it has to agree with the bean's accessor naming,
         * for example getLoanId.
         */
        public final static Property loanId = new Property(3, String.class, "loanId", false, "LOAN_ID");
        public final static Property loanJob = new Property(4, String.class, "loanJob", false, "LOAN_JOB");
        public final static Property startAuditTime = new Property(5, String.class, "startAuditTime", false, "START_AUDIT_TIME");
        public final static Property cardFrontUrl = new Property(6, String.class, "cardFrontUrl", false, "CARD_FRONT_URL");
        public final static Property cardFrontRemoteUrl = new Property(7, String.class, "cardFrontRemoteUrl", false, "CARD_FRONT_REMOTE_URL");
        public final static Property cardFrontSize = new Property(8, String.class, "cardFrontSize", false, "CARD_FRONT_SIZE");
        public final static Property cardFrontUrlOk = new Property(9, String.class, "cardFrontUrlOk", false, "CARD_FRONT_URL_OK");
        public final static Property cardBackUrl = new Property(10, String.class, "cardBackUrl", false, "CARD_BACK_URL");
        public final static Property cardBackRemoteUrl = new Property(11, String.class, "cardBackRemoteUrl", false, "CARD_BACK_REMOTE_URL");
        public final static Property cardBackSize = new Property(12, String.class, "cardBackSize", false, "CARD_BACK_SIZE");
        /**
         * The property name here ends in "OK" while the constant ends in "Ok". This follows the
         * bean's accessors getCardBackUrlOK and setCardBackUrlOK, which the bind and read code
         * below also use.
         */
        public final static Property cardBackUrlOk = new Property(13, String.class, "cardBackUrlOK", false, "CARD_BACK_URL_OK");
        public final static Property personalProgress = new Property(14, String.class, "personalProgress", false, "PERSONAL_PROGRESS");
        public final static Property houseProgress = new Property(15, String.class, "houseProgress", false, "HOUSE_PROGRESS");
        public final static Property vehicleProgress = new Property(16, String.class, "vehicleProgress", false, "VEHICLE_PROGRESS");
        public final static Property companyProgress = new Property(17, String.class, "companyProgress", false, "COMPANY_PROGRESS");
        public final static Property enterpriseProgress = new Property(18, String.class, "enterpriseProgress", false, "ENTERPRISE_PROGRESS");
        public final static Property creditProgress = new Property(19, String.class, "creditProgress", false, "CREDIT_PROGRESS");
        public final static Property relativeProgress = new Property(20, String.class, "relativeProgress", false, "RELATIVE_PROGRESS");
        /**
         * Ordinals 21 to 27 are the seven *_data_entity columns. Like every other column they are
         * declared String and TEXT, so whatever they hold is stored and read back as one string.
         */
        public final static Property personalDataEntity = new Property(21, String.class, "personal_data_entity", false, "PERSONAL_DATA_ENTITY");
        public final static Property houseDataEntity = new Property(22, String.class, "house_data_entity", false, "HOUSE_DATA_ENTITY");
        public final static Property relativeDataEntity = new Property(23, String.class, "relative_data_entity", false, "RELATIVE_DATA_ENTITY");
        public final static Property creditDataEntity = new Property(24, String.class, "credit_data_entity", false, "CREDIT_DATA_ENTITY");
        public final static Property enterpriseDataEntity = new Property(25, String.class, "enterprise_data_entity", false, "ENTERPRISE_DATA_ENTITY");
        public final static Property companyDataEntity = new Property(26, String.class, "company_data_entity", false, "COMPANY_DATA_ENTITY");
        public final static Property vehicleDataEntity = new Property(27, String.class, "vehicle_data_entity", false, "VEHICLE_DATA_ENTITY");
        public final static Property vehicleUrl = new Property(28, String.class, "vehicleUrl", false, "VEHICLE_URL");
        public final static Property vehicleRemoteUrl = new Property(29, String.class, "vehicleRemoteUrl", false, "VEHICLE_REMOTE_URL");
        /**
         * The column name CAR_CARD_SIZE does not follow the vehicle prefix of its neighbours.
         * Queries must use the name exactly as written, because it is the literal column name in
         * the table.
         */
        public final static Property carCardSize = new Property(30, String.class, "carCardSize", false, "CAR_CARD_SIZE");
        /**
         * Ordinal 31 is the last column, which gives 32 in total. bindValues therefore ends at
         * parameter index 32 and readEntity ends at offset + 31.
         */
        public final static Property vehicleUrlOk = new Property(31, String.class, "vehicleUrlOK", false, "VEHICLE_URL_OK");
    }


    /**
     * DaoConfig supplies the table metadata and the prepared statements that the base class reuses
     * for inserts and updates. With this constructor no session is attached.
     */
    public CheYiDaiCacheBeanDao2(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but it also passes the DaoSession2 to the base class, so this
     * DAO belongs to that session.
     */
    public CheYiDaiCacheBeanDao2(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed. The string is glued straight onto the
        // quoted table name, so for ifNotExists=true the SQL starts "CREATE TABLE IF NOT EXISTS
        // \"CHE_YI_DAI_CACHE_BEAN\" (". For false the constraint is empty and it becomes "CREATE
        // TABLE \"CHE_YI_DAI_CACHE_BEAN\" (". That form fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines the ordinals used everywhere else in this class. A new or
        // moved column has to change Properties, both bindValues methods and both readEntity
        // methods at the same position. Every column is TEXT, so sizes and flags are stored as
        // strings too.
        db.execSQL("CREATE TABLE " + constraint + "\"CHE_YI_DAI_CACHE_BEAN\" (" +
                "\"DRAFT_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: draftId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"EXAMINE_TYPE\" TEXT," + // 2: examineType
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
                "\"CARD_BACK_URL_OK\" TEXT," + // 13: cardBackUrlOk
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
                "\"VEHICLE_URL_OK\" TEXT);"); // 31: vehicleUrlOk
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Built the same way as the create statement. ifExists=true gives "DROP TABLE IF EXISTS
        // \"CHE_YI_DAI_CACHE_BEAN\"". false gives "DROP TABLE \"CHE_YI_DAI_CACHE_BEAN\"", which
        // makes SQLite raise an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHE_YI_DAI_CACHE_BEAN\"";
        // Dropping deletes every stored draft row along with the table, so a call followed by
        // createTable leaves the table empty.
        db.execSQL(sql);
    }

    /**
     * This overload binds through greenDAO's Database abstraction, and the one below binds through
     * Android's SQLiteStatement. The base class picks one depending on how the database is
     * wrapped. Both have to bind the same getters to the same indexes, or the two paths would
     * write different columns.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, com.garnera.ddt.capabilities.db.CheYiDaiCacheBean entity) {
        // Clearing first resets every parameter to NULL. This matters because the base class
        // reuses one prepared statement across entities, and the null checks below skip binding
        // for null fields. Without the clear, a null field would silently keep the value bound for
        // the previous entity instead of being written as NULL.
        stmt.clearBindings();
 
        // SQLite parameter indexes are 1-based, so a column at ordinal n binds at index n + 1. For
        // example, draftId (ordinal 0) binds at 1, and vehicleUrlOk (ordinal 31) binds at 32.
        String draftId = entity.getDraft_id();
        // If the draft id is null, parameter 1 stays NULL after clearBindings. DRAFT_ID is
        // declared NOT NULL, so SQLite rejects the insert with a constraint error instead of
        // storing a row without a key.
        if (draftId != null) {
            stmt.bindString(1, draftId);
        }
 
        String userId = entity.getUser_id();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String examineType = entity.getExamine_type();
        if (examineType != null) {
            stmt.bindString(3, examineType);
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
 
        // Sizes are bound as strings like every other field, because the entity exposes them as
        // String and the column is TEXT. No numeric conversion happens here.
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
 
        // This reads getCardBackUrlOK, with its upper-case "OK", and binds it at index 14, which
        // is column 13, CARD_BACK_URL_OK.
        String cardBackUrlOk = entity.getCardBackUrlOK();
        if (cardBackUrlOk != null) {
            stmt.bindString(14, cardBackUrlOk);
        }
 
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
 
        // The local variables keep the bean's underscore names from here to index 28. Only the
        // getter and the index matter to the result.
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
 
        // This is the last parameter. The statement has 32 placeholders, one per column in
        // createTable, so adding a column means adding a bind at index 33 in both overloads.
        String vehicleUrlOk = entity.getVehicleUrlOK();
        if (vehicleUrlOk != null) {
            stmt.bindString(32, vehicleUrlOk);
        }
    }

    /**
     * Same mapping as the overload above, but on Android's SQLiteStatement. Any index or getter
     * change has to be mirrored there, field by field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, com.garnera.ddt.capabilities.db.CheYiDaiCacheBean entity) {
        // This clear has the same purpose as in the other overload. The statement may still hold
        // bindings from the previous entity, and null fields below are not rebound.
        stmt.clearBindings();
 
        // As above, index 1 carries the primary key. A null draft id leaves it NULL, and the NOT
        // NULL constraint on DRAFT_ID then rejects the write.
        String draftId = entity.getDraft_id();
        if (draftId != null) {
            stmt.bindString(1, draftId);
        }
 
        String userId = entity.getUser_id();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String examineType = entity.getExamine_type();
        if (examineType != null) {
            stmt.bindString(3, examineType);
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
 
        String cardBackUrlOk = entity.getCardBackUrlOK();
        if (cardBackUrlOk != null) {
            stmt.bindString(14, cardBackUrlOk);
        }
 
        // Indexes 15 to 21 carry the seven *_Progress columns in the order personal, house,
        // vehicle, company, enterprise, credit, relative. This matches ordinals 14 to 20 in
        // Properties.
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
 
        // The final bind uses getVehicleUrlOK at index 32, matching ordinal 31 in Properties and
        // the last column in createTable.
        String vehicleUrlOk = entity.getVehicleUrlOK();
        if (vehicleUrlOk != null) {
            stmt.bindString(32, vehicleUrlOk);
        }
    }

    /**
     * Only the key column is read here, which lets the base class look up or compare entities
     * without building a full bean.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at the first column of this entity's block. offset is where that block
        // starts in the cursor row, which is 0 for a plain query and greater than 0 when these
        // columns follow another table's in a joined row. A NULL key comes back as null rather
        // than a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public com.garnera.ddt.capabilities.db.CheYiDaiCacheBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments are passed in column order, so the bean's 32-argument
        // constructor must list its parameters in exactly this order. Every read has the form
        // "NULL becomes null, otherwise getString". For example, with offset 32 in a joined row,
        // draftId is read from cursor column 32 and vehicleUrlOk from column 63.
        return new com.garnera.ddt.capabilities.db.CheYiDaiCacheBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // draftId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // examineType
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
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cardBackUrlOk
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
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // vehicleUrlOk
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, com.garnera.ddt.capabilities.db.CheYiDaiCacheBean entity, int offset) {
        // This variant fills an existing bean instead of creating one, for example when the base
        // class refreshes an entity it already holds. Every setter is called. A column that is
        // NULL in the database therefore sets the field to null and overwrites whatever the bean
        // held before.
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
        // This uses setCardBackUrlOK, with its upper-case "OK", to match the getter used in
        // bindValues. Column offset + 13 is CARD_BACK_URL_OK.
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
        // This is the last of the 32 setters and reads offset + 31. It has to stay in step with
        // the constructor-based readEntity above, so that both read paths produce the same bean.
        entity.setVehicleUrlOK(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(com.garnera.ddt.capabilities.db.CheYiDaiCacheBean entity, long rowId) {
        // The key is the caller-supplied draft id, not SQLite's row id. rowId is ignored and the
        // entity's key does not change because of the insert. An entity inserted with a null draft
        // id has no key to return here, because the insert itself fails.
        return entity.getDraft_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(com.garnera.ddt.capabilities.db.CheYiDaiCacheBean entity) {
        // getKey tolerates a null entity and returns null. The base class uses it to find an
        // entity's key, for example when deleting or updating by entity.
        if(entity != null) {
            return entity.getDraft_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(com.garnera.ddt.capabilities.db.CheYiDaiCacheBean entity) {
        // A bean counts as keyed as soon as its draft id is non-null. Unlike getKey, this method
        // calls the getter on the entity directly, so callers must pass a non-null entity.
        return entity.getDraft_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that entities of this type may be updated
        // in place. Updates then target the row by its DRAFT_ID key.
        return true;
    }
    
}
