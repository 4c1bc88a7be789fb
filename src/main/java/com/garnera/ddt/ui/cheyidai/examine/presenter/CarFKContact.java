/*
 * Contract for a two-list vehicle picker plus a lookup: the model loads a brand list (initRcv1),
 * then a series list for a given string (initRcv2), and answers querySpecifiedVehicle with a list
 * of DataBean. The presenter carries a row position through the lookup so the view's
 * returnQuerySpecifiedVehicle can place the result.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.QuerySpecifiedVehicleBean;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleBrandListBean;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleSeriesList;
import com.garnera.ddt.ui.cheyidai.examine.model.CarFKManager;

import java.util.List;

public interface CarFKContact {

    interface IView extends LoadingView {

        void onInitRcv1Success(QueryVehicleBrandListBean queryVehicleBrandListBean);

        void onInitRcv1Fail(String message, int status_code);

        void onInitRcv2Success(QueryVehicleSeriesList queryVehicleSeriesList);

        void onInitRcv2Fail(String message, int status_code);

        /**
         * postion is the value handed to the presenter's querySpecifiedVehicle, returned
         * unchanged.
         */
        void returnQuerySpecifiedVehicle(List<QuerySpecifiedVehicleBean.DataBean> list, int postion);
    }

    interface IModel extends BaseModel {
        void initRcv1(InitRcv1Listener listener);

        void initRcv2(String data, InitRcv2Listener listener);

        /**
         * Unlike the two list loads, this reports through RequestCallback2 typed on the result
         * list.
         */
        void querySpecifiedVehicle(int type, String vehicleInfo, RequestCallback2<List<QuerySpecifiedVehicleBean.DataBean>> callback2);

        interface InitRcv1Listener extends RequestCallback<QueryVehicleBrandListBean> {
        }

        interface InitRcv2Listener extends RequestCallback<QueryVehicleSeriesList> {
        }
    }

    /**
     * The model type is the concrete CarFKManager, not the IModel interface declared above.
     */
    abstract class IPresenter extends BasePresenter<IView, CarFKManager> {
        public abstract void initRcv1();

        public abstract void initRcv2(String Brand_id);

        public abstract void querySpecifiedVehicle(int type, String vehicleInfo, int postion);
    }
}
