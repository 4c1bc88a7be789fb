/*
 * Contract for loading the city list: the model fetches a whole CityBean through a
 * RequestCallback, the view's showCityList takes only that bean's list of DataBean entries, and
 * the presenter's getCityList has no parameters at all.
 */
package com.garnera.ddt.ui.publicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.publicmodel.bean.CityBean;

import java.util.List;

/**
 * 城市Contract类
 */

public interface CityContract {
    interface CityModel extends BaseModel{
        void getCityList(RequestCallback<CityBean> requestCallback);
    }

    interface CityView extends LoadingView{
        void showCityList(List<CityBean.DataBean> result);
    }

    abstract class CityPresenter extends BasePresenter<CityView, CityModel>{
        /**
         * 获取城市列表
         */
        public abstract void getCityList();
    }
}
