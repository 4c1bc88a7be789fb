/*
 * Maps ECheDaiCacheBean objects to rows of one SQLite table whose 30 columns are all TEXT, keyed
 * by the string draft_id. Each column has one ordinal i, and four places must agree on it: the
 * Properties list, the CREATE TABLE column order, the statement parameter index i + 1 in both
 * bindValues overloads, and the cursor position offset + i in readKey and both readEntity methods.
 * The greenDAO AbstractDao base class drives the flow: writes call bindValues on a prepared
 * statement, and reads call readEntity or readKey on a cursor. getKey, hasKey and
 * updateKeyAfterInsert give it the identity of each row. Adding, removing or reordering a column
 * means editing all of these places in step, or values land in the wrong fields.
 */
package com.garnera.ddt.capabilities.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ECHE_DAI_CACHE_BEAN".
*/
public class ECheDaiCacheBeanDao extends AbstractDao<ECheDaiCacheBean, String> {

    /**
     * The same table name also appears as a literal inside createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "ECHE_DAI_CACHE_BEAN";

    /**
     * Properties of entity ECheDaiCacheBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, entity property name, primary-key flag
         * and column name. Draft_id is the only entry whose flag is true, and its ordinal 0
         * matches bind index 1 and cursor position offset + 0.
         */
        public final static Property Draft_id = new Property(0, String.class, "draft_id", true, "DRAFT_ID");
        /**
         * Every entry from here on is a nullable String column that is not a key; its ordinal is
         * also its position in the CREATE TABLE list.
         */
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Examine_type = new Property(2, String.class, "examine_type", false, "EXAMINE_TYPE");
        public final static Property LoanId = new Property(3, String.class, "loanId", false, "LOAN_ID");
        public final static Property LoanJob = new Property(4, String.class, "loanJob", false, "LOAN_JOB");
        public final static Property StartAuditTime = new Property(5, String.class, "startAuditTime", false, "START_AUDIT_TIME");
        public final static Property Personal_data_entity = new Property(6, String.class, "personal_data_entity", false, "PERSONAL_DATA_ENTITY");
        public final static Property CardFrontUrl = new Property(7, String.class, "cardFrontUrl", false, "CARD_FRONT_URL");
        public final static Property CardFrontRemoteUrl = new Property(8, String.class, "cardFrontRemoteUrl", false, "CARD_FRONT_REMOTE_URL");
        public final static Property CardFrontSize = new Property(9, String.class, "cardFrontSize", false, "CARD_FRONT_SIZE");
        public final static Property CardFrontUrlOk = new Property(10, String.class, "cardFrontUrlOk", false, "CARD_FRONT_URL_OK");
        public final static Property CardBackUrl = new Property(11, String.class, "cardBackUrl", false, "CARD_BACK_URL");
        public final static Property CardBackRemoteUrl = new Property(12, String.class, "cardBackRemoteUrl", false, "CARD_BACK_REMOTE_URL");
        public final static Property CardBackSize = new Property(13, String.class, "cardBackSize", false, "CARD_BACK_SIZE");
        public final static Property CardBackUrlOK = new Property(14, String.class, "cardBackUrlOK", false, "CARD_BACK_URL_OK");
        public final static Property Contacts_data_entity = new Property(15, String.class, "contacts_data_entity", false, "CONTACTS_DATA_ENTITY");
        public final static Property Credit_data_entity = new Property(16, String.class, "credit_data_entity", false, "CREDIT_DATA_ENTITY");
        public final static Property Enterprise_data_entity = new Property(17, String.class, "enterprise_data_entity", false, "ENTERPRISE_DATA_ENTITY");
        public final static Property PersonalProgress = new Property(18, String.class, "personalProgress", false, "PERSONAL_PROGRESS");
        public final static Property VehicleProgress = new Property(19, String.class, "vehicleProgress", false, "VEHICLE_PROGRESS");
        /**
         * The column name string must match the CREATE TABLE text character for character, because
         * queries built from this Property use it as written.
         */
        public final static Property ProfressioanalProgress = new Property(20, String.class, "profressioanalProgress", false, "PROFRESSIOANAL_PROGRESS");
        public final static Property EnterpriseProgress = new Property(21, String.class, "enterpriseProgress", false, "ENTERPRISE_PROGRESS");
        public final static Property CreditProgress = new Property(22, String.class, "creditProgress", false, "CREDIT_PROGRESS");
        public final static Property ContactsProgress = new Property(23, String.class, "contactsProgress", false, "CONTACTS_PROGRESS");
        public final static Property Professional_data_entity = new Property(24, String.class, "professional_data_entity", false, "PROFESSIONAL_DATA_ENTITY");
        public final static Property Vehicle_data_entity = new Property(25, String.class, "vehicle_data_entity", false, "VEHICLE_DATA_ENTITY");
        public final static Property VehicleUrl = new Property(26, String.class, "vehicleUrl", false, "VEHICLE_URL");
        public final static Property VehicleRemoteUrl = new Property(27, String.class, "vehicleRemoteUrl", false, "VEHICLE_REMOTE_URL");
        public final static Property CarCardSize = new Property(28, String.class, "carCardSize", false, "CAR_CARD_SIZE");
        /**
         * This is the last ordinal, 29, so the table has 30 columns and the statements bind 30
         * parameters, numbered 1 to 30.
         */
        public final static Property VehicleUrlOK = new Property(29, String.class, "vehicleUrlOK", false, "VEHICLE_URL_OK");
    }


    /**
     * Passes only the config to the base class, so no DaoSession is handed over.
     */
    public ECheDaiCacheBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to the base class together with the config.
     */
    public ECheDaiCacheBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the clause lets this run against a database that already has the
        // table without an error. With false, SQLite reports an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DRAFT_ID is a TEXT primary key, so SQLite keeps it apart from the internal integer
        // rowid. All other columns have no constraint, so any of them may hold NULL.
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
        // With ifExists false, dropping a table that is not there makes SQLite report an error;
        // with true, the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECHE_DAI_CACHE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ECheDaiCacheBean entity) {
        // Statements can be reused across entities, and null fields below are skipped rather than
        // bound. Clearing first resets every slot to NULL. Without it, if entity A had loanId "x"
        // and the next entity B has none, slot 4 would still carry "x" into B's row.
        stmt.clearBindings();
 
        // Statement indexes are 1-based, so ordinal 0 binds to slot 1. A null draft_id leaves the
        // slot NULL, and the NOT NULL constraint on DRAFT_ID makes SQLite reject the write.
        String draft_id = entity.getDraft_id();
        if (draft_id != null) {
            stmt.bindString(1, draft_id);
        }
 
        // Each block below follows the same rule: bind the value at ordinal + 1 when it is
        // non-null, and otherwise leave the NULL set by clearBindings.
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
 
        // Ordinal 10 binds to slot 11. This is where an off-by-one slip is easy to miss when
        // editing, so check the index against the Properties entry.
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
 
        // Slot 21 belongs to the column spelled PROFRESSIOANAL_PROGRESS, ordinal 20, and must keep
        // that index even if getter names change.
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
 
        // Slot 30 is the last placeholder and matches ordinal 29. A statement with fewer columns
        // would make this bind fail.
        String vehicleUrlOK = entity.getVehicleUrlOK();
        if (vehicleUrlOK != null) {
            stmt.bindString(30, vehicleUrlOK);
        }
    }

    /**
     * This overload binds the same values for the Android SQLiteStatement type. Its indexes must
     * stay identical to the DatabaseStatement version above, so change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ECheDaiCacheBean entity) {
        // This clears the slots for the same reason as above: null fields are skipped, so values
        // from the previous entity must not survive in a reused statement.
        stmt.clearBindings();
 
        // The key binds first, to slot 1, just as in the other overload.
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
 
        // Slot 7, ordinal 6, holds personal_data_entity. The order of these blocks follows the
        // ordinals, not any grouping by topic, which is why progress and data columns are
        // interleaved.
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
 
        // Slot 30 is the last one, matching the DatabaseStatement overload.
        String vehicleUrlOK = entity.getVehicleUrlOK();
        if (vehicleUrlOK != null) {
            stmt.bindString(30, vehicleUrlOK);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin; it is 0 for a plain query and
     * larger when the columns follow others in the row. The key sits at offset + 0, and a NULL
     * there yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Returns null for a null entity instead of throwing, and otherwise returns draft_id. The base
     * class uses this value to identify the row.
     */
    @Override
    public String getKey(ECheDaiCacheBean entity) {
        if(entity != null) {
            return entity.getDraft_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity directly, so it expects a non-null entity. It reports
     * true only when draft_id has been set.
     */
    @Override
    public boolean hasKey(ECheDaiCacheBean entity) {
        return entity.getDraft_id() != null;
    }

    /**
     * Returning true tells the base class the entity can be changed in place through its setters,
     * which the second readEntity method depends on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new bean through its 30-argument constructor, and the argument order must follow
     * the ordinals exactly. For example, with offset 30, draft_id is read from column 30 and
     * vehicleUrlOK from column 59.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ECheDaiCacheBean readEntity(Cursor cursor, int offset) {
        // Each argument checks isNull before getString, so a NULL column becomes a Java null
        // rather than whatever getString would return for it.
        return new ECheDaiCacheBean(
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
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, including setting fields to
     * null when their columns are NULL. Because every field is assigned, no value from the
     * instance's earlier state survives.
     */
    @Override
    public void readEntity(Cursor cursor, ECheDaiCacheBean entity, int offset) {
        // The key is overwritten too, so an instance refreshed from another row takes on that
        // row's draft_id.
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
        // This is the final setter, for ordinal 29, and it mirrors the last constructor argument
        // above.
        entity.setVehicleUrlOK(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /**
     * The key is the entity's own text draft_id, not the SQLite rowid, so rowId is not used. For
     * example, inserting a bean with draft_id "d1" that lands at rowId 5 keeps "d1" as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(ECheDaiCacheBean entity, long rowId) {
        return entity.getDraft_id();
    }
    

}
