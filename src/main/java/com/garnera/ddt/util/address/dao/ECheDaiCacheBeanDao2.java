/*
 * Maps ECheDaiCacheBean objects to rows of the ECHE_DAI_CACHE_BEAN table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. On writes, greenDAO hands a statement
 * to one of the bindValues overloads, which copies the 30 getters into parameters 1 to 30. On
 * reads it passes a cursor and a starting offset to readKey or readEntity, which copy columns
 * offset+0 to offset+29 back into a bean. The remaining overrides tell the base class how to find
 * the key on an entity and that entities may be changed in place.
 */
package com.garnera.ddt.util.address.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;

import org.greenrobot.greendao.Property;

/**
 * greenDAO data-access object for ECheDaiCacheBean rows, keyed by the String draft id rather than
 * a numeric row id. Every column is TEXT and is read and written as a Java String, so this class
 * does no type conversion. Four places must agree on column order: Properties, createTable, both
 * bindValues methods and both readEntity methods. Adding, removing or moving a column means
 * changing all of them together.
 */
public class ECheDaiCacheBeanDao2 extends org.greenrobot.greendao.AbstractDao<ECheDaiCacheBean, String> {

    /**
     * The same literal is written out again inside the SQL of createTable and dropTable rather
     * than built from this constant, so renaming the table means editing all three strings.
     */
    public static final String TABLENAME = "ECHE_DAI_CACHE_BEAN";

    /**
     * Properties of entity ECheDaiCacheBean, referencing its column names.
    */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, property name, primary-key flag, column name).
         * Ordinal n is read from cursor offset+n and bound at statement index n+1, so DraftId at 0
         * is read at offset+0 and bound at 1. It is the only Property flagged true, which makes it
         * the key.
         */
        public final static Property DraftId = new Property(0, String.class, "draft_id", true, "DRAFT_ID");
        public final static Property UserId = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property ExamineType = new Property(2, String.class, "examine_type", false, "EXAMINE_TYPE");
        /**
         * Property names switch here from underscore style to camel case, while column names stay
         * upper snake case. Reads and binds go by ordinal, never by these names, so the mixed
         * style has no effect on row mapping.
         */
        public final static Property LoanId = new Property(3, String.class, "loanId", false, "LOAN_ID");
        public final static Property LoanJob = new Property(4, String.class, "loanJob", false, "LOAN_JOB");
        public final static Property StartAuditTime = new Property(5, String.class, "startAuditTime", false, "START_AUDIT_TIME");
        public final static Property PersonalDataEntity = new Property(6, String.class, "personal_data_entity", false, "PERSONAL_DATA_ENTITY");
        public final static Property CardFrontUrl = new Property(7, String.class, "cardFrontUrl", false, "CARD_FRONT_URL");
        public final static Property CardFrontRemoteUrl = new Property(8, String.class, "cardFrontRemoteUrl", false, "CARD_FRONT_REMOTE_URL");
        public final static Property CardFrontSize = new Property(9, String.class, "cardFrontSize", false, "CARD_FRONT_SIZE");
        public final static Property CardFrontUrlOk = new Property(10, String.class, "cardFrontUrlOk", false, "CARD_FRONT_URL_OK");
        public final static Property CardBackUrl = new Property(11, String.class, "cardBackUrl", false, "CARD_BACK_URL");
        public final static Property CardBackRemoteUrl = new Property(12, String.class, "cardBackRemoteUrl", false, "CARD_BACK_REMOTE_URL");
        public final static Property CardBackSize = new Property(13, String.class, "cardBackSize", false, "CARD_BACK_SIZE");
        /**
         * The property name ends in upper-case OK while its column is CARD_BACK_URL_OK. Queries
         * built from Properties.CardBackUrlOk put the column name, not this property name, into
         * SQL.
         */
        public final static Property CardBackUrlOk = new Property(14, String.class, "cardBackUrlOK", false, "CARD_BACK_URL_OK");
        public final static Property ContactsDataEntity = new Property(15, String.class, "contacts_data_entity", false, "CONTACTS_DATA_ENTITY");
        public final static Property CreditDataEntity = new Property(16, String.class, "credit_data_entity", false, "CREDIT_DATA_ENTITY");
        public final static Property EnterpriseDataEntity = new Property(17, String.class, "enterprise_data_entity", false, "ENTERPRISE_DATA_ENTITY");
        public final static Property PersonalProgress = new Property(18, String.class, "personalProgress", false, "PERSONAL_PROGRESS");
        public final static Property VehicleProgress = new Property(19, String.class, "vehicleProgress", false, "VEHICLE_PROGRESS");
        /**
         * Ordinal 20 places this column among the progress columns, 18 to 23, not next to
         * ProfessionalDataEntity at 24. Ordinals follow table column order, not any grouping of
         * related fields.
         */
        public final static Property ProfressioanalProgress = new Property(20, String.class, "profressioanalProgress", false, "PROFRESSIOANAL_PROGRESS");
        public final static Property EnterpriseProgress = new Property(21, String.class, "enterpriseProgress", false, "ENTERPRISE_PROGRESS");
        public final static Property CreditProgress = new Property(22, String.class, "creditProgress", false, "CREDIT_PROGRESS");
        public final static Property ContactsProgress = new Property(23, String.class, "contactsProgress", false, "CONTACTS_PROGRESS");
        /**
         * The professional and vehicle data columns come after the progress block. Any new column
         * must take a new ordinal at the end, because inserting one in the middle would shift
         * every later cursor offset and bind index.
         */
        public final static Property ProfessionalDataEntity = new Property(24, String.class, "professional_data_entity", false, "PROFESSIONAL_DATA_ENTITY");
        public final static Property VehicleDataEntity = new Property(25, String.class, "vehicle_data_entity", false, "VEHICLE_DATA_ENTITY");
        public final static Property VehicleUrl = new Property(26, String.class, "vehicleUrl", false, "VEHICLE_URL");
        public final static Property VehicleRemoteUrl = new Property(27, String.class, "vehicleRemoteUrl", false, "VEHICLE_REMOTE_URL");
        public final static Property CarCardSize = new Property(28, String.class, "carCardSize", false, "CAR_CARD_SIZE");
        /**
         * Ordinal 29 is the last one, giving 30 columns. The readers stop at offset+29, and both
         * binders stop at index 30.
         */
        public final static Property VehicleUrlOk = new Property(29, String.class, "vehicleUrlOK", false, "VEHICLE_URL_OK");
    }


    /**
     * Passes the DaoConfig, which carries the database, table name and column list, straight to
     * AbstractDao with no session.
     */
    public ECheDaiCacheBeanDao2(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the DaoSession2 to AbstractDao as the owning
     * session.
     */
    public ECheDaiCacheBeanDao2(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS, and calling it on
        // a database that already has the table does nothing. With false, SQLite raises an error
        // if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DRAFT_ID is the only column declared NOT NULL. The other 29 columns accept NULL, which
        // is how a null bean field is stored. The trailing Java comments give each column's
        // ordinal, and they must stay in step with Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"ECHE_DAI_CACHE_BEAN\" (" +
                "\"DRAFT_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: draft_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"EXAMINE_TYPE\" TEXT," + // 2: examine_type
                "\"LOAN_ID\" TEXT," + // 3: loanId
                "\"LOAN_JOB\" TEXT," + // 4: loanJob
                "\"START_AUDIT_TIME\" TEXT," + // 5: startAuditTime
                "\"PERSONAL_DATA_ENTITY\" TEXT," + // 6: personal_data_entity
                "\"CARD_FRONT_URL\" TEXT," + // 7: cardFrontUrl
                "\"CARD_FRONT_REMOTE_URL\" TEXT," + // 8: cardFrontRemoteUrl
                "\"CARD_FRONT_SIZE\" TEXT," + // 9: cardFrontSize
                "\"CARD_FRONT_URL_OK\" TEXT," + // 10: cardFrontUrlOk
                "\"CARD_BACK_URL\" TEXT," + // 11: cardBackUrl
                "\"CARD_BACK_REMOTE_URL\" TEXT," + // 12: cardBackRemoteUrl
                "\"CARD_BACK_SIZE\" TEXT," + // 13: cardBackSize
                "\"CARD_BACK_URL_OK\" TEXT," + // 14: cardBackUrlOK
                "\"CONTACTS_DATA_ENTITY\" TEXT," + // 15: contacts_data_entity
                "\"CREDIT_DATA_ENTITY\" TEXT," + // 16: credit_data_entity
                "\"ENTERPRISE_DATA_ENTITY\" TEXT," + // 17: enterprise_data_entity
                "\"PERSONAL_PROGRESS\" TEXT," + // 18: personalProgress
                "\"VEHICLE_PROGRESS\" TEXT," + // 19: vehicleProgress
                "\"PROFRESSIOANAL_PROGRESS\" TEXT," + // 20: profressioanalProgress
                "\"ENTERPRISE_PROGRESS\" TEXT," + // 21: enterpriseProgress
                "\"CREDIT_PROGRESS\" TEXT," + // 22: creditProgress
                "\"CONTACTS_PROGRESS\" TEXT," + // 23: contactsProgress
                "\"PROFESSIONAL_DATA_ENTITY\" TEXT," + // 24: professional_data_entity
                "\"VEHICLE_DATA_ENTITY\" TEXT," + // 25: vehicle_data_entity
                "\"VEHICLE_URL\" TEXT," + // 26: vehicleUrl
                "\"VEHICLE_REMOTE_URL\" TEXT," + // 27: vehicleRemoteUrl
                "\"CAR_CARD_SIZE\" TEXT," + // 28: carCardSize
                "\"VEHICLE_URL_OK\" TEXT);"); // 29: vehicleUrlOK
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, the SQL is DROP TABLE IF EXISTS "ECHE_DAI_CACHE_BEAN" and a missing
        // table is ignored. With false, a missing table makes SQLite raise an error. Dropping
        // deletes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECHE_DAI_CACHE_BEAN\"";
        // Runs immediately on the given database; this method opens no transaction of its own.
        db.execSQL(sql);
    }

    /**
     * The overload for greenDAO's DatabaseStatement wrapper, filled by the base class before it
     * runs insert or update statements. SQL parameters are 1-based, so each field goes to its
     * Property ordinal plus one.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement handle, ECheDaiCacheBean entity) {
        // greenDAO reuses prepared statements across entities. Clearing resets every parameter to
        // NULL, so a field skipped below for being null becomes SQL NULL rather than keeping the
        // previous entity's value.
        handle.clearBindings();
 
        // Index 1 holds the key. If the draft id is null it is left unbound, so NULL reaches the
        // NOT NULL key column and SQLite rejects the insert with a constraint error.
        String draft_id = entity.getDraft_id();
        if (draft_id != null) {
            handle.bindString(1, draft_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            handle.bindString(2, user_id);
        }
 
        String examine_type = entity.getExamine_type();
        if (examine_type != null) {
            handle.bindString(3, examine_type);
        }
 
        // From here to index 6, the loan fields are bound one per column, each left NULL when its
        // getter returns null.
        String loanId = entity.getLoanId();
        if (loanId != null) {
            handle.bindString(4, loanId);
        }
 
        String loanJob = entity.getLoanJob();
        if (loanJob != null) {
            handle.bindString(5, loanJob);
        }
 
        String startAuditTime = entity.getStartAuditTime();
        if (startAuditTime != null) {
            handle.bindString(6, startAuditTime);
        }
 
        String personal_data_entity = entity.getPersonal_data_entity();
        if (personal_data_entity != null) {
            handle.bindString(7, personal_data_entity);
        }
 
        // Indices 8 to 11 hold the four front-card values in the order the table declares them:
        // local url, remote url, size, then the ok flag.
        String cardFrontUrl = entity.getCardFrontUrl();
        if (cardFrontUrl != null) {
            handle.bindString(8, cardFrontUrl);
        }
 
        String cardFrontRemoteUrl = entity.getCardFrontRemoteUrl();
        if (cardFrontRemoteUrl != null) {
            handle.bindString(9, cardFrontRemoteUrl);
        }
 
        String cardFrontSize = entity.getCardFrontSize();
        if (cardFrontSize != null) {
            handle.bindString(10, cardFrontSize);
        }
 
        String cardFrontUrlOk = entity.getCardFrontUrlOk();
        if (cardFrontUrlOk != null) {
            handle.bindString(11, cardFrontUrlOk);
        }
 
        // Indices 12 to 15 repeat the front-card pattern for the back card. The last of them comes
        // from getCardBackUrlOK, spelled with upper-case OK.
        String cardBackUrl = entity.getCardBackUrl();
        if (cardBackUrl != null) {
            handle.bindString(12, cardBackUrl);
        }
 
        String cardBackRemoteUrl = entity.getCardBackRemoteUrl();
        if (cardBackRemoteUrl != null) {
            handle.bindString(13, cardBackRemoteUrl);
        }
 
        String cardBackSize = entity.getCardBackSize();
        if (cardBackSize != null) {
            handle.bindString(14, cardBackSize);
        }
 
        String cardBackUrlOK = entity.getCardBackUrlOK();
        if (cardBackUrlOK != null) {
            handle.bindString(15, cardBackUrlOK);
        }
 
        // Indices 16 to 18 carry three of the data-entity strings. The personal one is at 7, and
        // the professional and vehicle ones come later, at 25 and 26.
        String contacts_data_entity = entity.getContacts_data_entity();
        if (contacts_data_entity != null) {
            handle.bindString(16, contacts_data_entity);
        }
 
        String credit_data_entity = entity.getCredit_data_entity();
        if (credit_data_entity != null) {
            handle.bindString(17, credit_data_entity);
        }
 
        String enterprise_data_entity = entity.getEnterprise_data_entity();
        if (enterprise_data_entity != null) {
            handle.bindString(18, enterprise_data_entity);
        }
 
        // Indices 19 to 24 hold the six progress strings, in the order personal, vehicle,
        // profressioanal, enterprise, credit, contacts.
        String personalProgress = entity.getPersonalProgress();
        if (personalProgress != null) {
            handle.bindString(19, personalProgress);
        }
 
        String vehicleProgress = entity.getVehicleProgress();
        if (vehicleProgress != null) {
            handle.bindString(20, vehicleProgress);
        }
 
        String profressioanalProgress = entity.getProfressioanalProgress();
        if (profressioanalProgress != null) {
            handle.bindString(21, profressioanalProgress);
        }
 
        String enterpriseProgress = entity.getEnterpriseProgress();
        if (enterpriseProgress != null) {
            handle.bindString(22, enterpriseProgress);
        }
 
        String creditProgress = entity.getCreditProgress();
        if (creditProgress != null) {
            handle.bindString(23, creditProgress);
        }
 
        String contactsProgress = entity.getContactsProgress();
        if (contactsProgress != null) {
            handle.bindString(24, contactsProgress);
        }
 
        String professional_data_entity = entity.getProfessional_data_entity();
        if (professional_data_entity != null) {
            handle.bindString(25, professional_data_entity);
        }
 
        String vehicle_data_entity = entity.getVehicle_data_entity();
        if (vehicle_data_entity != null) {
            handle.bindString(26, vehicle_data_entity);
        }
 
        // Indices 27 to 30 hold the vehicle image values, in the same local, remote, size and ok
        // order as the card groups.
        String vehicleUrl = entity.getVehicleUrl();
        if (vehicleUrl != null) {
            handle.bindString(27, vehicleUrl);
        }
 
        String vehicleRemoteUrl = entity.getVehicleRemoteUrl();
        if (vehicleRemoteUrl != null) {
            handle.bindString(28, vehicleRemoteUrl);
        }
 
        String carCardSize = entity.getCarCardSize();
        if (carCardSize != null) {
            handle.bindString(29, carCardSize);
        }
 
        String vehicleUrlOK = entity.getVehicleUrlOK();
        if (vehicleUrlOK != null) {
            // Index 30 is the last column. On update, greenDAO binds the key after these, at index
            // 31, for the WHERE clause. It takes that key from getKey and refuses the update when
            // the key is null.
            handle.bindString(30, vehicleUrlOK);
        }
    }

    /**
     * The Android SQLiteStatement overload. AbstractDao declares both forms, and this one must
     * bind the same getter to the same index as the DatabaseStatement version. A mismatch would
     * make rows differ depending on which statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ECheDaiCacheBean entity) {
        // Cleared for the same reason as in the other overload: leftover bindings from a reused
        // statement would otherwise leak into null fields.
        stmt.clearBindings();
 
        // A null draft id leaves index 1 unbound here too, so the row fails the NOT NULL key
        // constraint.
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
 
        String personal_data_entity = entity.getPersonal_data_entity();
        if (personal_data_entity != null) {
            stmt.bindString(7, personal_data_entity);
        }
 
        String cardFrontUrl = entity.getCardFrontUrl();
        if (cardFrontUrl != null) {
            stmt.bindString(8, cardFrontUrl);
        }
 
        String cardFrontRemoteUrl = entity.getCardFrontRemoteUrl();
        if (cardFrontRemoteUrl != null) {
            stmt.bindString(9, cardFrontRemoteUrl);
        }
 
        String cardFrontSize = entity.getCardFrontSize();
        if (cardFrontSize != null) {
            stmt.bindString(10, cardFrontSize);
        }
 
        String cardFrontUrlOk = entity.getCardFrontUrlOk();
        if (cardFrontUrlOk != null) {
            stmt.bindString(11, cardFrontUrlOk);
        }
 
        String cardBackUrl = entity.getCardBackUrl();
        if (cardBackUrl != null) {
            stmt.bindString(12, cardBackUrl);
        }
 
        String cardBackRemoteUrl = entity.getCardBackRemoteUrl();
        if (cardBackRemoteUrl != null) {
            stmt.bindString(13, cardBackRemoteUrl);
        }
 
        String cardBackSize = entity.getCardBackSize();
        if (cardBackSize != null) {
            stmt.bindString(14, cardBackSize);
        }
 
        String cardBackUrlOK = entity.getCardBackUrlOK();
        if (cardBackUrlOK != null) {
            stmt.bindString(15, cardBackUrlOK);
        }
 
        // As in the other overload, data-entity and progress strings are bound in plain column
        // order, 16 to 24. Nothing here groups them by subject.
        String contacts_data_entity = entity.getContacts_data_entity();
        if (contacts_data_entity != null) {
            stmt.bindString(16, contacts_data_entity);
        }
 
        String credit_data_entity = entity.getCredit_data_entity();
        if (credit_data_entity != null) {
            stmt.bindString(17, credit_data_entity);
        }
 
        String enterprise_data_entity = entity.getEnterprise_data_entity();
        if (enterprise_data_entity != null) {
            stmt.bindString(18, enterprise_data_entity);
        }
 
        String personalProgress = entity.getPersonalProgress();
        if (personalProgress != null) {
            stmt.bindString(19, personalProgress);
        }
 
        String vehicleProgress = entity.getVehicleProgress();
        if (vehicleProgress != null) {
            stmt.bindString(20, vehicleProgress);
        }
 
        String profressioanalProgress = entity.getProfressioanalProgress();
        if (profressioanalProgress != null) {
            stmt.bindString(21, profressioanalProgress);
        }
 
        String enterpriseProgress = entity.getEnterpriseProgress();
        if (enterpriseProgress != null) {
            stmt.bindString(22, enterpriseProgress);
        }
 
        String creditProgress = entity.getCreditProgress();
        if (creditProgress != null) {
            stmt.bindString(23, creditProgress);
        }
 
        String contactsProgress = entity.getContactsProgress();
        if (contactsProgress != null) {
            stmt.bindString(24, contactsProgress);
        }
 
        String professional_data_entity = entity.getProfessional_data_entity();
        if (professional_data_entity != null) {
            stmt.bindString(25, professional_data_entity);
        }
 
        String vehicle_data_entity = entity.getVehicle_data_entity();
        if (vehicle_data_entity != null) {
            stmt.bindString(26, vehicle_data_entity);
        }
 
        String vehicleUrl = entity.getVehicleUrl();
        if (vehicleUrl != null) {
            stmt.bindString(27, vehicleUrl);
        }
 
        String vehicleRemoteUrl = entity.getVehicleRemoteUrl();
        if (vehicleRemoteUrl != null) {
            stmt.bindString(28, vehicleRemoteUrl);
        }
 
        String carCardSize = entity.getCarCardSize();
        if (carCardSize != null) {
            stmt.bindString(29, carCardSize);
        }
 
        // The final binding at index 30. Any column added after it needs a new block here and in
        // the other overload.
        String vehicleUrlOK = entity.getVehicleUrlOK();
        if (vehicleUrlOK != null) {
            stmt.bindString(30, vehicleUrlOK);
        }
    }

    /**
     * Reads only column offset+0, because DRAFT_ID is ordinal 0. The offset lets the same code
     * work when this table's columns start partway along a wider cursor. With offset 5, for
     * example, the key is read from column 5. Returns null when that column is SQL NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ECheDaiCacheBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh bean through its 30-argument constructor. Every argument is a String, so
        // if two arguments were swapped, the compiler would not catch it and values would silently
        // land in the wrong fields. Argument order must match both the constructor's parameter
        // order and the column ordinals.
        ECheDaiCacheBean entity = new ECheDaiCacheBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // draft_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // examine_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loanId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // loanJob
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // startAuditTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // personal_data_entity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardFrontUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cardFrontRemoteUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cardFrontSize
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cardFrontUrlOk
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cardBackUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cardBackRemoteUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cardBackSize
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cardBackUrlOK
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // contacts_data_entity
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // credit_data_entity
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // enterprise_data_entity
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // personalProgress
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // vehicleProgress
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // profressioanalProgress
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // enterpriseProgress
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // creditProgress
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // contactsProgress
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // professional_data_entity
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // vehicle_data_entity
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // vehicleUrl
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vehicleRemoteUrl
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // carCardSize
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // vehicleUrlOK
        );
        // The returned object is new on every call; any caching or identity handling is left to
        // the caller in AbstractDao.
        return entity;
    }
     
    /**
     * Overwrites an existing instance in place instead of allocating a new one. All 30 setters
     * run, so a column that is NULL in the database resets the matching field to null rather than
     * keeping its earlier in-memory value.
     */
    @Override
    public void readEntity(Cursor cursor, ECheDaiCacheBean entity, int offset) {
        // The key field is rewritten too, so after this call the instance carries whatever draft
        // id the cursor row holds.
        entity.setDraft_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamine_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoanId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoanJob(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartAuditTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPersonal_data_entity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardFrontUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardFrontRemoteUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCardFrontSize(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCardFrontUrlOk(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCardBackUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCardBackRemoteUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCardBackSize(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCardBackUrlOK(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContacts_data_entity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCredit_data_entity(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEnterprise_data_entity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPersonalProgress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVehicleProgress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProfressioanalProgress(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEnterpriseProgress(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreditProgress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setContactsProgress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProfessional_data_entity(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVehicle_data_entity(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVehicleUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVehicleRemoteUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCarCardSize(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // The last setter reads offset+29, matching the last constructor argument in the other
        // readEntity. A new column needs a line here as well.
        entity.setVehicleUrlOK(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ECheDaiCacheBean entity, long rowId) {
        return entity.getDraft_id();
    }
    
    @Override
    public String getKey(ECheDaiCacheBean entity) {
        // Tolerates a null entity and returns null, so callers can look up the key without
        // checking first.
        if(entity != null) {
            return entity.getDraft_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ECheDaiCacheBean entity) {
        return entity.getDraft_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // A constant true tells the greenDAO base class that this entity type is mutable. That
        // matches the three-argument readEntity, which writes into an existing instance through
        // its setters.
        return true;
    }
    
}
