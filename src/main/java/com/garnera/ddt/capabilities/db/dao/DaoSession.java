package com.garnera.ddt.capabilities.db.dao;

import com.garnera.ddt.capabilities.db.AddressBean;
import com.garnera.ddt.capabilities.db.CheYiDaiCacheBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;

import java.util.Map;

import org.greenrobot.a.c_2;
import org.greenrobot.a.e.d;
import org.greenrobot.a.f.a_2;

public class DaoSession extends c_2 {

	private final a_2 addressBeanDaoConfig;
	private final a_2 cheYiDaiCacheBeanDaoConfig;
	private final a_2 eCheDaiCacheBeanDaoConfig;

	private final AddressBeanDao addressBeanDao;
	private final CheYiDaiCacheBeanDao cheYiDaiCacheBeanDao;
	private final ECheDaiCacheBeanDao eCheDaiCacheBeanDao;

	public DaoSession(org.greenrobot.a.d.a_2 db, d identityScopeType,
			Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, a_2> daoConfigMap) {
		super(db);

		// Map.get yields null for a DAO class that DaoMaster did not register, so this line would
		// throw NullPointerException.
		addressBeanDaoConfig = daoConfigMap.get(AddressBeanDao.class).a();
		addressBeanDaoConfig.a(identityScopeType);

		cheYiDaiCacheBeanDaoConfig = daoConfigMap.get(CheYiDaiCacheBeanDao.class).a();
		cheYiDaiCacheBeanDaoConfig.a(identityScopeType);

		eCheDaiCacheBeanDaoConfig = daoConfigMap.get(ECheDaiCacheBeanDao.class).a();
		eCheDaiCacheBeanDaoConfig.a(identityScopeType);

		// DAOs are built only after each config was given identityScopeType, so every DAO gets a
		// config already carrying this session's scope type.
		addressBeanDao = new AddressBeanDao(addressBeanDaoConfig, this);
		cheYiDaiCacheBeanDao = new CheYiDaiCacheBeanDao(cheYiDaiCacheBeanDaoConfig, this);
		eCheDaiCacheBeanDao = new ECheDaiCacheBeanDao(eCheDaiCacheBeanDaoConfig, this);

		registerDao(AddressBean.class, addressBeanDao);
		registerDao(CheYiDaiCacheBean.class, cheYiDaiCacheBeanDao);
		registerDao(ECheDaiCacheBean.class, eCheDaiCacheBeanDao);
	}
    
    /**
     * Covers all three configs; a DAO added to this session needs its config added here as well.
     */
    public void clear() {
        addressBeanDaoConfig.c();
        cheYiDaiCacheBeanDaoConfig.c();
        eCheDaiCacheBeanDaoConfig.c();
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
