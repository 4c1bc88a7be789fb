/*
 * Wraps greenDAO's AddressBeanDao in a lazily created singleton that stores address records, each
 * tied to a product type. Every operation catches and prints its exceptions instead of throwing,
 * so a failed write is silent and a failed read returns null. getInstance must be called first,
 * with a non-null Context, before any other method is used.
 */
package com.garnera.ddt.capabilities.db;

import android.content.Context;

import com.garnera.ddt.capabilities.db.dao.AddressBeanDao;
import com.garnera.ddt.capabilities.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 *  省市区三级联动保存,跟随product type
 **/

public class AddressDBcacheOpe {


    private static AddressDBcacheOpe instance = null;
    private static Context appContext;
    private DaoSession mDaoSession;
    private AddressBeanDao mAddressBeanDao;

    private AddressDBcacheOpe() {
    }


    /**
     * Only the first call creates the instance and takes the session and DAO from DBManager; later
     * calls return that instance whatever Context they pass.
     */
    public static AddressDBcacheOpe getInstance(Context context) {
        if (instance == null) {
            instance = new AddressDBcacheOpe();
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            instance.mDaoSession = DBManager.getDaoSession(context);
            instance.mAddressBeanDao = DBManager.getDaoSession(context).getAddressBeanDao();
        }

        return instance;
    }

    /**
     * 增加数据
     */
    public void insert(AddressBean bean) {
        try {
            mAddressBeanDao.insert(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除数据
     */
    public void delete(AddressBean bean) {
        try {
            mAddressBeanDao.delete(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除数据
     */
    public void deleteAll() {
        try {
            mAddressBeanDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新数据
     */
    public void upgrade(AddressBean bean) {
        try {
            mAddressBeanDao.update(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 使用批量操作插入复杂数据
     */
    public void insertList(List<AddressBean> list) {
        // A null or empty list is skipped; otherwise every row is inserted in one greenDAO
        // transaction.
        if (list != null && list.size() != 0) {
            try {
                mAddressBeanDao.insertInTx(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 查询所有记录
     */
    public List<AddressBean> queryAll() {
        List<AddressBean> list = null;
        try {
            // Returns null, not an empty list, when the query throws.
            list = mAddressBeanDao.queryBuilder().build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * 根据product_type查询AddressBean记录
     */
    public AddressBean queryRecordByProductType(String product_type) {

        AddressBean addressBean = null;
        try {

            // If no row matches, get(0) throws, the catch prints it and the method returns null;
            // with several matches only the first row of the result is used.
            addressBean =
                    mAddressBeanDao.queryBuilder()
                            .where(AddressBeanDao.Properties.Product_type.eq(product_type), new WhereCondition[0])
                            .build()
                            .list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return addressBean;

    }

}
