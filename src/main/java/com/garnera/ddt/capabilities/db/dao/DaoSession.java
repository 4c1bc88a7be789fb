/*
 * Holds one DAO per entity for a single session, built from the config map a DaoMaster prepares.
 * Each config is cloned before its identity scope is set, so sessions made from the same master
 * keep separate entity caches. The DAOs are then created over these clones and registered by
 * entity class. clear empties those caches without touching the database.
 */
package com.garnera.ddt.capabilities.db.dao;

import com.garnera.ddt.capabilities.db.AddressBean;
import com.garnera.ddt.capabilities.db.CheYiDaiCacheBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

	private final DaoConfig addressBeanDaoConfig;
	private final DaoConfig cheYiDaiCacheBeanDaoConfig;
	private final DaoConfig eCheDaiCacheBeanDaoConfig;

	private final AddressBeanDao addressBeanDao;
	private final CheYiDaiCacheBeanDao cheYiDaiCacheBeanDao;
	private final ECheDaiCacheBeanDao eCheDaiCacheBeanDao;

	public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType identityScopeType,
			Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// When the map comes from DaoMaster, its constructor has registered this class; a missing
		// entry would make get return null and clone throw.
		addressBeanDaoConfig = daoConfigMap.get(AddressBeanDao.class).clone();
		addressBeanDaoConfig.initIdentityScope(identityScopeType);

		cheYiDaiCacheBeanDaoConfig = daoConfigMap.get(CheYiDaiCacheBeanDao.class).clone();
		cheYiDaiCacheBeanDaoConfig.initIdentityScope(identityScopeType);

		eCheDaiCacheBeanDaoConfig = daoConfigMap.get(ECheDaiCacheBeanDao.class).clone();
		eCheDaiCacheBeanDaoConfig.initIdentityScope(identityScopeType);

		addressBeanDao = new AddressBeanDao(addressBeanDaoConfig, this);
		cheYiDaiCacheBeanDao = new CheYiDaiCacheBeanDao(cheYiDaiCacheBeanDaoConfig, this);
		eCheDaiCacheBeanDao = new ECheDaiCacheBeanDao(eCheDaiCacheBeanDaoConfig, this);

		// Registering by entity class lets the session's generic operations, given only an entity
		// object, find the DAO that stores it.
		registerDao(AddressBean.class, addressBeanDao);
		registerDao(CheYiDaiCacheBean.class, cheYiDaiCacheBeanDao);
		registerDao(ECheDaiCacheBean.class, eCheDaiCacheBeanDao);
	}
    
    /**
     * Afterwards, entity objects already held by callers are no longer the cached instances, so
     * the next load builds fresh objects from the database.
     */
    public void clear() {
        addressBeanDaoConfig.clearIdentityScope();
        cheYiDaiCacheBeanDaoConfig.clearIdentityScope();
        eCheDaiCacheBeanDaoConfig.clearIdentityScope();
    }

    public AddressBeanDao getAddressBeanDao() {
        return addressBeanDao;
    }

    public CheYiDaiCacheBeanDao getCheYiDaiCacheBeanDao() {
        return cheYiDaiCacheBeanDao;
    }

    public ECheDaiCacheBeanDao getECheDaiCacheBeanDao() {
        return eCheDaiCacheBeanDao;
    }

}
