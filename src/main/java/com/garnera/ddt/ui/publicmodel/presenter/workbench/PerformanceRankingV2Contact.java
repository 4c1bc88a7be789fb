/*
 * MVP contract for loading performance ranking data: the presenter receives request parameters
 * with a map type and month type, the model fetches a PerformanceRankingV2Bean and reports through
 * its listener, and the view gets either one data entity with an index and month type or a failure
 * message and status.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.PerformanceRankingV2Bean;

import java.util.HashMap;

public interface PerformanceRankingV2Contact {
    interface IView extends LoadingView {
        void gotPerformanceRankingData(PerformanceRankingV2Bean.DataEntity entity, int index, String monthType);

        void gotDataFail(String msg, int status);
    }

    interface IModel extends BaseModel {
        void getPerformanceRankingData(HashMap<String, String> para, int mapType,String monthType, GetPerformanceRankingDataListener listener);

        interface GetPerformanceRankingDataListener extends RequestCallback<PerformanceRankingV2Bean> {
            /**
             * This success overload carries a mapType and monthType beside the bean, matching the
             * extra arguments of getPerformanceRankingData.
             */
            void onSuccessful(PerformanceRankingV2Bean bean, int mapType, String monthType);
        }
    }


    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void getPerformanceRankingData(HashMap<String, String> para, int mapType,String monthType);
    }
}
