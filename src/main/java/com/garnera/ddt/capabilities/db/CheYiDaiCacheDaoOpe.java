/*
 * Stores and retrieves CheYiDaiCacheBean drafts through greenDAO, using a lazily created singleton
 * built from DBManager's session. Lookups by draft_id never return null: queryByDraftId and
 * findById both fall back to a new bean, and only findById sets draft_id on it. Writes catch and
 * print their exceptions, so a failure is silent, and getInstance must be called before any other
 * method.
 */
package com.garnera.ddt.capabilities.db;

import android.content.Context;

import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.dao.CheYiDaiCacheBeanDao;
import com.garnera.ddt.capabilities.db.dao.DaoSession;
import com.garnera.ddt.util.DebugLog;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class CheYiDaiCacheDaoOpe {

    private static CheYiDaiCacheDaoOpe instance = null;
    private static Context appContext;
    private DaoSession mDaoSession;
    private CheYiDaiCacheBeanDao cheYiDaiCacheBeanDao;

    private CheYiDaiCacheDaoOpe() {
    }


    /**
     * Only the first call creates the instance and fetches the DAO; later calls ignore their
     * Context and return it.
     */
    public static CheYiDaiCacheDaoOpe getInstance(Context context) {
        if(instance == null) {
            instance = new CheYiDaiCacheDaoOpe();
            if (appContext == null){
                appContext = context.getApplicationContext();
            }
            instance.mDaoSession = DBManager.getDaoSession(context);
            instance.cheYiDaiCacheBeanDao = DBManager.getDaoSession(context).getCheYiDaiCacheBeanDao();
        }
        return instance;
    }

    /**
     * 增加数据
     */
    public void insert(CheYiDaiCacheBean bean) {
        try {
            cheYiDaiCacheBeanDao.insert(bean);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Loads the stored draft, or a new bean carrying draftId, replaces only its personal JSON and
     * writes it back with insertOrReplace. The draft's other stored fields are kept, and a missing
     * draft is created. Example: for an unknown id "d1", a row is written with draft_id "d1" and
     * only personal_data_entity set.
     */
    public void insertDraftPersonalInfoDataEntityJson(String draftId, BasePersonalBean entity) {

        CheYiDaiCacheBean cheYiDaiCacheBean = findById(draftId);
        cheYiDaiCacheBean.setPersonal_data_entity(  GsonUtil.toJson(entity));
        try {
            cheYiDaiCacheBeanDao.insertOrReplace(cheYiDaiCacheBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 更新数据,即先查询是否有,有则删除 无草稿id则新建
     */
    public void updateByDraftId(String draft_id,CheYiDaiCacheBean bean) {

        // queryByDraftId returns an empty bean with a null draft_id when nothing matches, so the
        // draft_id test is what skips the delete for a new draft.
        CheYiDaiCacheBean resultSearchByImei = queryByDraftId(draft_id);
        if(resultSearchByImei!=null&&resultSearchByImei.getDraft_id()!=null){
            delete(resultSearchByImei);
        }

        // The bean is inserted as given; its own draft_id, not the draft_id argument, decides
        // which row it becomes.
        insert(bean);
    }


    /**
     * 查询数据
     */
    public CheYiDaiCacheBean queryByDraftId(String draft_id) {
        CheYiDaiCacheBean cheYiDaiCacheBean = null;
        try {
            List<CheYiDaiCacheBean> list = cheYiDaiCacheBeanDao.queryBuilder()
                    .where(CheYiDaiCacheBeanDao.Properties.Draft_id.eq(draft_id), new WhereCondition[0])
                    .list();
            // Logs the match count for every lookup, including zero.
            DebugLog.warn("TAG","draft: "+draft_id + " querySize: " + list.size());
            if (list.size()>0){
                cheYiDaiCacheBean = list.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns a fresh bean with every field null when no row matches or the query throws.
        return cheYiDaiCacheBean == null? new CheYiDaiCacheBean() : cheYiDaiCacheBean;
    }

    /**
     * 删除数据
     */
    public void delete(CheYiDaiCacheBean bean) {
        try {
            cheYiDaiCacheBeanDao.delete(bean);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 删除数据  根据id
     */
    public void deleteById(String draft_id) {
        try {
            // Deletes by the entity key, which this DAO takes as the draft id string.
            cheYiDaiCacheBeanDao.deleteByKey(draft_id);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 删除数据
     */
    public void deleteAll() {
        try {
            cheYiDaiCacheBeanDao.deleteAll();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 更新数据
     */
    public void upgrade(CheYiDaiCacheBean bean) {
        try {
            cheYiDaiCacheBeanDao.update(bean);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 使用批量操作插入复杂数据
     */
    public void insertList(List<CheYiDaiCacheBean> list) {
        // A null or empty list is skipped; otherwise all rows are inserted in one greenDAO
        // transaction.
        if (list != null && list.size() != 0) {
            try {
                cheYiDaiCacheBeanDao.insertInTx(list);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }




    /**
     * 查询所有记录
     */
    public List<CheYiDaiCacheBean> queryAll() {
        List<CheYiDaiCacheBean> list = null;
        try {
            // Returns null, not an empty list, when the query throws.
            list = cheYiDaiCacheBeanDao.queryBuilder().build().list();
        }catch (Exception e){
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 根据draft_id查询记录
     */
    public CheYiDaiCacheBean findById(String draft_id) {
        CheYiDaiCacheBean bean = null;
        try {

            List<CheYiDaiCacheBean> list = cheYiDaiCacheBeanDao.queryBuilder()
                    .where(CheYiDaiCacheBeanDao.Properties.Draft_id.eq(draft_id), new WhereCondition[0])
                    .list();
            // An empty result makes get(0) throw; the catch prints it, and the block below
            // supplies a new bean whose only set field is draft_id. Example: findById("d2") with
            // nothing stored returns a bean with draft_id "d2".
            bean = list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(bean == null){
            bean = new CheYiDaiCacheBean();
            bean.setDraft_id(draft_id);
        }

        return bean;
    }

}
