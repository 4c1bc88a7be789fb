/*
 * Ties together the model, view and presenter for additional order information: BasePresenter is
 * typed on the view and model, each of the model's three calls reports asynchronously through a
 * RequestCallback typed to its result bean, and the presenter declares the same three calls
 * without the callback parameter.
 */
package com.garnera.ddt.ui.publicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.bean.AdditionalInfoBean;

/**
 * 附加信息Contract类
 */

public interface AdditionalInfoContract
{
    interface AdditionalInfoModel extends BaseModel
    {
        //新增附加信息
        void addAdditionInfo(AdditionalInfoBean.DataBean dataBean, RequestCallback<ModelBean> requestCallback);
        //查询附加信息
        void queryAdditionalInfo(String orderNo, RequestCallback<AdditionalInfoBean> requestCallback);
        void queryFkConditionMsg(String orderNo, RequestCallback<ModelBean> requestCallback);
    }

    interface AdditionalInfoView extends LoadingView
    {
        void showMessage(String message);
        void onAdditionalInfoLoaded(AdditionalInfoBean additionalInfoBean);
        /**
         * Both addAdditionInfo and queryFkConditionMsg deliver a ModelBean, so this one method
         * fits either result, and its type alone does not tell which call produced it.
         */
        void onModelLoaded(ModelBean modelBean);
    }

    abstract class AdditionalInfoPresenter extends BasePresenter<AdditionalInfoView,
            AdditionalInfoModel>
    {
        public abstract void addAdditionInfo(AdditionalInfoBean.DataBean dataBean);
        public abstract void queryAdditionalInfo(String orderNo);
        public abstract void queryFkConditionMsg(String orderNo);
    }
}
