/*
 * Wraps the greenDAO table of cached loan drafts behind a lazily created singleton. Each loan
 * section is saved in three steps: read the draft's row by draft id, put the section's JSON into
 * it, then delete the old row and insert the changed one. Sections are read back by parsing that
 * JSON with Gson. Rows are also grouped by examine type, and lookups by type are limited to the
 * logged-in user's uid, which insert stamps on rows when a token and user data exist. Most methods
 * print and swallow exceptions, and each single-row lookup returns a blank bean instead of null.
 */
package com.garnera.ddt.capabilities.db;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.capabilities.db.dao.DaoSession;
import com.garnera.ddt.capabilities.db.dao.ECheDaiCacheBeanDao;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ECheDaiCacheDaoOpe {
    private final static String TAG = "ECheDaiCacheDaoOpe";
    /**
     * Created by the first getInstance call and then shared by all callers, together with the DAO
     * it holds.
     */
    private static ECheDaiCacheDaoOpe instance;
    private ECheDaiCacheBeanDao cacheBeanDao;

    private DaoSession mDaoSession = null;
    private static Context appContext;

    private ECheDaiCacheDaoOpe() {
    }

    /**
     * Only the first call builds the instance and takes its session and DAO from DBManager. Later
     * calls return it unchanged, so the context they pass is ignored.
     */
    public static ECheDaiCacheDaoOpe getInstance(Context mContext) {
        if (instance == null) {
            instance = new ECheDaiCacheDaoOpe();
            if (appContext == null) {
                appContext = mContext.getApplicationContext();
            }
            instance.mDaoSession = DBManager.getDaoSession(mContext);
            instance.cacheBeanDao = DBManager.getDaoSession(mContext).getECheDaiCacheBeanDao();
        }
        return instance;
    }

    public void insert(ECheDaiCacheBean ecdcb) {
        try {
            DebugLog.warn(TAG, " insert  draftId: " + ecdcb.getDraft_id());
            // Overwrites user_id with the uid only when a token exists and the user info has data.
            // Otherwise the bean keeps the user_id it came with, and queryByType will not match it
            // to the current user.
            if (!AppUtils.isBlank(AppUtils.getInstance().getToken())) {
                UserCenterBean userBean = AppUtils.getUserInfo();
                if (userBean != null && userBean.getData() != null) {
                    ecdcb.setUser_id(userBean.getData().getUid() + "");
                }
            }
            // insertOrReplace replaces an existing row with the same primary key instead of
            // failing. Errors are printed and dropped, so callers cannot tell that a save failed.
            cacheBeanDao.insertOrReplace(ecdcb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertList(List<ECheDaiCacheBean> datas) {
        if (datas != null) {
            // Null or empty input does nothing. Unlike insert, rows saved here keep their own
            // user_id, and insertInTx writes them all in one transaction.
            if (datas.size() == 0) {
                return;
            }
            try {
                cacheBeanDao.insertInTx(datas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies a draft into the temporary slot: the bean is turned into JSON, draft_id is set to
     * "-1" and examine_type to "examine_temp", and the JSON is read back as a new bean. For
     * example, a bean with draft_id "42" and filled sections yields a copy with the same sections
     * and draft_id "-1". The input bean is not changed.
     */
    public ECheDaiCacheBean getNewECheDaiCacheBeanFromDrift(ECheDaiCacheBean cacheBean) {
        ECheDaiCacheBean newCacheBean = null;
        if (cacheBean != null) {
            JSONObject jobj_parent = null;
            try {
                jobj_parent = new JSONObject(JsonHelper.toJson(cacheBean));
                DebugLog.warn(TAG, "原数据:" + jobj_parent.toString());
                jobj_parent.put("draft_id", "-1");
                jobj_parent.put("examine_type", "examine_temp");
                newCacheBean = JsonHelper.fromJson(jobj_parent.toString(), ECheDaiCacheBean.class);
                DebugLog.warn(TAG, "新数据数据:" + jobj_parent.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Null input, a JSONException or a null parse result all end here, with a bean holding
        // only those two values.
        if (newCacheBean == null) {
            newCacheBean = new ECheDaiCacheBean();
            newCacheBean.setDraft_id("-1");
            newCacheBean.setExamine_type("examine_temp");
        }
        return newCacheBean;
    }

    public void insertPersonalInfoDataEntityJson(String draftId, BasePersonalBean basePersonalBean) {
        DebugLog.warn(TAG, "-------------------------insertPersonalInfoDataEntityJson---------------------------------");
        // queryByDraftId never returns null; on a miss it returns a blank bean, which is why the
        // draft id is set again before saving. Reading the row first keeps the other sections'
        // JSON intact.
        ECheDaiCacheBean cacheBean = queryByDraftId(draftId);
        String data = JsonHelper.toJson(basePersonalBean);
        DebugLog.warn(TAG, "data: " + data);
        cacheBean.setDraft_id(draftId);
        cacheBean.setPersonal_data_entity(data);
        // updateByDraftId deletes the stored bean for this id and inserts this one, which also
        // stamps the current uid.
        updateByDraftId(draftId, cacheBean);
    }


    public void insertVehicleInfoDataEntityJson(String draftId, BaseVehicleBean baseVehicleBean) {
        DebugLog.warn(TAG, "-------------------------insertVehicleInfoDataEntityJson---------------------------------");
        // Same read, set and replace steps as the personal section, here writing the vehicle JSON.
        ECheDaiCacheBean mdb = queryByDraftId(draftId);
        String entity = JsonHelper.toJson(baseVehicleBean);
        mdb.setDraft_id(draftId);
        mdb.setVehicle_data_entity(entity);
        updateByDraftId(draftId, mdb);
    }

    public void insertProfessionalInfoDataEntityJson(String draftId, BaseCompanyBean baseCompanyBean) {
        DebugLog.warn(TAG, "-------------------------insertProfessionalInfoDataEntityJson---------------------------------");
        ECheDaiCacheBean mdb = queryByDraftId(draftId);
        String entity = JsonHelper.toJson(baseCompanyBean);
        mdb.setDraft_id(draftId);
        mdb.setProfessional_data_entity(entity);
        updateByDraftId(draftId, mdb);
    }

    public void insertEnterPriseInfoDataEntityJson(String draftId, BaseEnterpriseBean baseEnterpriseBean) {
        DebugLog.warn(TAG, "-------------------------insertEnterPriseInfoDataEntityJson---------------------------------");
        ECheDaiCacheBean mdb = queryByDraftId(draftId);
        String entity = JsonHelper.toJson(baseEnterpriseBean);
        mdb.setDraft_id(draftId);
        mdb.setEnterprise_data_entity(entity);
        updateByDraftId(draftId, mdb);
    }

    public void insertCreditInfoDataEntityJson(String draftId, BaseCreditBean baseCreditBean) {
        DebugLog.warn(TAG, "-------------------------insertCreditInfoDataEntityJson---------------------------------");
        ECheDaiCacheBean mdb = queryByDraftId(draftId);
        String entity = JsonHelper.toJson(baseCreditBean);
        mdb.setDraft_id(draftId);
        mdb.setCredit_data_entity(entity);
        updateByDraftId(draftId, mdb);
    }

    public void insertContactsInfoDataEntityJson(String draftId, BaseContactBean baseContactBean) {
        DebugLog.warn(TAG, "-------------------------insertContactsInfoDataEntityJson---------------------------------");
        ECheDaiCacheBean mdb = queryByDraftId(draftId);
        String entity = JsonHelper.toJson(baseContactBean);
        mdb.setDraft_id(draftId);
        mdb.setContacts_data_entity(entity);
        updateByDraftId(draftId, mdb);
    }


    /**
     * Returns null when the draft or its personal section is absent, because a blank bean gives a
     * null entry. Otherwise Gson parses the JSON, and a malformed string makes it throw to the
     * caller.
     */
    public BasePersonalBean queryPersonalInfoData(String draftId) {
        ECheDaiCacheBean temp = queryByDraftId(draftId);
        String entry = temp.getPersonal_data_entity();
        DebugLog.warn(TAG, "entry: " + entry);
        return !TextUtils.isEmpty(entry) ? new Gson().fromJson(entry, BasePersonalBean.class) : null;

    }

    public BaseVehicleBean queryVehicleInfoData(String draftId) {
        ECheDaiCacheBean temp = queryByDraftId(draftId);
        String entry = temp.getVehicle_data_entity();
        DebugLog.warn(TAG, "entry: " + entry);
        return !TextUtils.isEmpty(entry) ? new Gson().fromJson(entry, BaseVehicleBean.class) : null;
    }

    public BaseCompanyBean queryProfessionalInfoData(String draftId) {
        ECheDaiCacheBean temp = queryByDraftId(draftId);
        String entry = temp.getProfessional_data_entity();
        DebugLog.warn(TAG, "entry: " + entry);
        return !TextUtils.isEmpty(entry) ? new Gson().fromJson(entry, BaseCompanyBean.class) : null;

    }

    public BaseCreditBean queryCreditInfoData(String draftId) {
        ECheDaiCacheBean temp = queryByDraftId(draftId);
        String entry = temp.getCredit_data_entity();
        DebugLog.warn(TAG, "entry: " + entry);
        return !TextUtils.isEmpty(entry) ? new Gson().fromJson(entry, BaseCreditBean.class) : null;
    }

    public BaseEnterpriseBean queryEnterpriseInfoData(String draftId) {
        ECheDaiCacheBean temp = queryByDraftId(draftId);
        String entry = temp.getEnterprise_data_entity();
        DebugLog.warn(TAG, "entry: " + entry);
        return !TextUtils.isEmpty(entry) ? new Gson().fromJson(entry, BaseEnterpriseBean.class) : null;
    }

    public BaseContactBean queryContactsInfoData(String draftId) {
        ECheDaiCacheBean temp = queryByDraftId(draftId);
        String entry = temp.getContacts_data_entity();
        DebugLog.warn(TAG, "entry: " + entry);
        return !TextUtils.isEmpty(entry) ? new Gson().fromJson(entry, BaseContactBean.class) : null;
    }

    public void delete(ECheDaiCacheBean mdb) {
        try {
            cacheBeanDao.delete(mdb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row with this examine type, for any user, with one delete per row. On failure
     * queryListByType yields an empty list, so nothing is removed.
     */
    public void deleteByType(String type) {
        try {
            List<ECheDaiCacheBean> mdbs = queryListByType(type);
            if (mdbs != null && mdbs.size() > 0) {
                for (ECheDaiCacheBean mdb : mdbs) {
                    delete(mdb);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            cacheBeanDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one row per examine type: all rows of the bean's type are deleted before the insert.
     * If the insert then fails, no row of that type remains.
     */
    public void updateByExamineType(ECheDaiCacheBean ecdcb) {
        deleteByType(ecdcb.getExamine_type());
        insert(ecdcb);
    }

    /**
     * The lookup comes first, so the delete removes only the first row matching this id. A blank
     * bean from a miss has a null draft id and is skipped, and the new bean is inserted either
     * way.
     */
    public void updateByDraftId(String draftId, ECheDaiCacheBean ecdcb) {
        ECheDaiCacheBean oldMb = queryByDraftId(draftId);
        if (oldMb != null && oldMb.getDraft_id() != null) {
            delete(oldMb);
        }
        insert(ecdcb);
    }

    /**
     * Writes changes to an existing row with greenDAO's update, matched by entity key, without the
     * uid stamp that insert applies.
     */
    public void upgrade(ECheDaiCacheBean ecdcb) {
        try {
            cacheBeanDao.update(ecdcb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a blank bean when no token or user data exists, when nothing matches, or on error.
     * When several rows share the type and user, only the first is used, after each match's draft
     * id is logged.
     */
    public ECheDaiCacheBean queryByType(String type) {
        ECheDaiCacheBean retMdb = null;
        UserCenterBean userBean = null;
        if (!AppUtils.isBlank(AppUtils.getInstance().getToken())) {
            userBean = AppUtils.getUserInfo();
        }
        if (userBean != null && userBean.getData() != null) {
            try {
                List<ECheDaiCacheBean> mdbs = cacheBeanDao.queryBuilder()
                        .where(ECheDaiCacheBeanDao.Properties.Examine_type.eq((Object) type),
                                ECheDaiCacheBeanDao.Properties.User_id.eq(userBean.getData().getUid())
                        ).list();
                DebugLog.warn(TAG, "examine type querySize: " + mdbs.size());
                for (ECheDaiCacheBean ecdcb : mdbs) {
                    DebugLog.warn(TAG, "draftId: " + ecdcb.getDraft_id());
                }
                retMdb = mdbs.size() > 0 ? mdbs.get(0) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (retMdb == null) {
            retMdb = new ECheDaiCacheBean();
        }
        return retMdb;
    }

    /**
     * Filters by type alone, across all users. On error the empty list created first is returned.
     */
    public List<ECheDaiCacheBean> queryListByType(String type) {
        List<ECheDaiCacheBean> mdbs = new ArrayList<>();
        try {
            mdbs = cacheBeanDao.queryBuilder()
                    .where(ECheDaiCacheBeanDao.Properties.Examine_type.eq((Object) type)
                    ).list();
            DebugLog.warn(TAG, "querySize: " + mdbs.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mdbs;
    }

    /**
     * On a miss or error the result is a new bean with every field null, including draft_id;
     * updateByDraftId relies on that to skip its delete.
     */
    public ECheDaiCacheBean queryByDraftId(String draft) {

        ECheDaiCacheBean retMdb = null;
        try {
            List<ECheDaiCacheBean> mdbs = cacheBeanDao.queryBuilder()
                    .where(ECheDaiCacheBeanDao.Properties.Draft_id.eq((Object) draft)
                    ).list();
            DebugLog.warn(TAG, "draft: " + draft + " querySize: " + mdbs.size());
            retMdb = mdbs.size() > 0 ? mdbs.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (retMdb == null) {
            retMdb = new ECheDaiCacheBean();
        }
        return retMdb;
    }

    /**
     * Unlike the other list query, this returns null rather than an empty list when the query
     * throws.
     */
    public List<ECheDaiCacheBean> queryAll() {
        List<ECheDaiCacheBean> orgBeans = null;
        try {
            orgBeans = cacheBeanDao
                    .queryBuilder()
                    .build()
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orgBeans;
    }

    /**
     * Counts rows with this draft id. It gives 0 on error as well as on no match, and a result
     * above 1 means duplicate rows exist.
     */
    public int queryRecordCountByDraftId(String draftId) {
        int count = 0;
        try {
            List<ECheDaiCacheBean> items = cacheBeanDao
                    .queryBuilder()
                    .where(ECheDaiCacheBeanDao.Properties.Draft_id.eq((Object) draftId))
                    .list();
            count = items.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Runs the same query as queryByDraftId, but a miss returns a blank bean carrying the
     * requested draftId. Its draft id therefore cannot tell a miss from a hit.
     */
    public ECheDaiCacheBean queryById(String draftId) {
        ECheDaiCacheBean retMdb = null;
        try {
            List<ECheDaiCacheBean> mdbs = cacheBeanDao.queryBuilder()
                    .where(ECheDaiCacheBeanDao.Properties.Draft_id.eq((Object) draftId)
                    ).list();
            retMdb = mdbs.size() > 0 ? mdbs.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (retMdb == null) {
            retMdb = new ECheDaiCacheBean();
            retMdb.setDraft_id(draftId);
        }
        return retMdb;
    }
}
