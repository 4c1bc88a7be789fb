/*
 * Contract for the three-level car menu: the view takes each level as a list of lists with an
 * Integer-to-String selection map, the model loads each level and reports through a dedicated
 * listener, and the presenter is a BasePresenter over this IView and IModel.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BrandListBean;
import com.garnera.ddt.bean.ModelSeriesBean;
import com.garnera.ddt.bean.SeriesBean;

import java.util.List;
import java.util.Map;

public interface Car300Contact {

    interface IView extends LoadingView {
        void gotFirstMenu(List<List<BrandListBean.BrandBean>> dataList, Map<Integer, String> isSelect);

        void gotSecondMenu(List<List<SeriesBean>> dataList, Map<Integer, String> isSelect);

        void gotThirdMenu(List<List<ModelSeriesBean>> dataList, Map<Integer, String> isSelect);

        /**
         * One failure callback serves all three levels, so the view cannot tell from it alone
         * which level failed.
         */
        void gotDataFailed(String message, int status_code);
    }

    /**
     * Levels are chained by ids: initSecondMenu takes a brand id and initThirdMenu a series id.
     */
    interface IModel extends BaseModel {
        void initFirstMenu(FirstMenuListener listener);

        void initSecondMenu(String Brand_id, SecondMenuListener listener);

        void initThirdMenu(String SeriesId, ThirdMenuListener listener);

        /**
         * These listeners extend RequestCallback without a type argument, which is why
         * implementers also override a BaseBean onSuccessful next to the typed one.
         */
        interface FirstMenuListener extends RequestCallback {
            void onSuccessful(List<List<BrandListBean.BrandBean>> dataList, Map<Integer, String> isSelect);
        }

        interface SecondMenuListener extends RequestCallback {
            void onSuccessful(List<List<SeriesBean>> dataList, Map<Integer, String> isSelect);
        }

        interface ThirdMenuListener extends RequestCallback {
            void onSuccessful(List<List<ModelSeriesBean>> dataList, Map<Integer, String> isSelect);
        }
    }

    /**
     * Implemented by Car300Compl; the abstract methods mirror the model's three loads without the
     * listeners.
     */
    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void initFirstMenu();

        public abstract void initSecondMenu(String Brand_id);

        public abstract void initThirdMenu(String Series_id);
    }
}
