/*
 * Builds the per-session DAOs for the three tables from the master's config map and exposes them
 * through getters. Each config is cloned and given its own identity scope, so entity caches belong
 * to this session alone. Each DAO is registered under its entity class for the base session's
 * generic operations. clear empties those caches without touching the database.
 */
package com.garnera.ddt.util.address.dao;

import com.garnera.ddt.capabilities.db.AddressBean;
import com.garnera.ddt.capabilities.db.CheYiDaiCacheBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.db.dao.AddressBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession2 extends AbstractDaoSession {

    private final DaoConfig addressDaoConfig;
    private final DaoConfig cheYiDaiCacheDaoConfig;
    private final DaoConfig eCheDaiCacheDaoConfig;

    private final AddressBeanDao addressDao;
    private final CheYiDaiCacheBeanDao2 cheYiDaiCacheDao;
    private final ECheDaiCacheBeanDao2 eCheDaiCacheDao;

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // If AddressBeanDao is not registered in DaoMaster2, get returns null and this line
        // throws a NullPointerException. The type is applied to the config before the DAO is built
        // from it.
        addressDaoConfig = daoConfigMap.get(AddressBeanDao.class).clone();
        addressDaoConfig.initIdentityScope(type);

        cheYiDaiCacheDaoConfig = daoConfigMap.get(CheYiDaiCacheBeanDao2.class).clone();
        cheYiDaiCacheDaoConfig.initIdentityScope(type);

        eCheDaiCacheDaoConfig = daoConfigMap.get(ECheDaiCacheBeanDao2.class).clone();
        eCheDaiCacheDaoConfig.initIdentityScope(type);

        // The two cache DAOs also receive this session, while AddressBeanDao is built from its
        // config only.
        addressDao = new AddressBeanDao(addressDaoConfig);
        cheYiDaiCacheDao = new CheYiDaiCacheBeanDao2(cheYiDaiCacheDaoConfig, this);
        eCheDaiCacheDao = new ECheDaiCacheBeanDao2(eCheDaiCacheDaoConfig, this);

        // Maps each entity class to its DAO, so session calls such as insert(entity) reach the
        // right table.
        registerDao(AddressBean.class, addressDao);
        registerDao(CheYiDaiCacheBean.class, cheYiDaiCacheDao);
        registerDao(ECheDaiCacheBean.class, eCheDaiCacheDao);
    }
    
    public void clear() {
        // Later loads read rows from the database again instead of returning cached objects.
        // Objects handed out earlier stay usable but are no longer the instances a new load
        // returns.
        addressDaoConfig.clearIdentityScope();
        cheYiDaiCacheDaoConfig.clearIdentityScope();
        eCheDaiCacheDaoConfig.clearIdentityScope();
    }

    public AddressBeanDao getAddressDao() {
        return addressDao;
    }

    public CheYiDaiCacheBeanDao2 getCheYiDaiCacheDao() {
        return cheYiDaiCacheDao;
    }

    public ECheDaiCacheBeanDao2 getECheDaiCacheDao() {
        return eCheDaiCacheDao;
    }

}
