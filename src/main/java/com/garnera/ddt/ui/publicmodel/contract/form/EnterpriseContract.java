/*
 * Contract for saving enterprise information: the model sends a BaseEnterpriseBean with an
 * attachments JSONArray and reports a ModelBean through RequestCallback, the presenter's
 * saveEnterpriseInfo drops only the callback, and the view declares onSaveSuccess and an
 * onSaveError that takes a message and an integer code.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.ModelBean;

import org.json.JSONArray;

/**
 * 其他相关企业信息Contract类
 */

public interface EnterpriseContract
{
    interface EnterpriseModel extends BaseModel
    {
        void saveEnterpriseInfo(BaseEnterpriseBean baseEnterpriseBean, JSONArray attachments,
                                RequestCallback<ModelBean> requestCallback);
    }

    interface EnterpriseView extends LoadingView
    {
        void onSaveSuccess(ModelBean modelBean);
        void onSaveError(String error, int errorCode);
    }

    abstract class EnterprisePresenter extends BasePresenter<EnterpriseView,
            EnterpriseModel>
    {
        public abstract void saveEnterpriseInfo(BaseEnterpriseBean baseEnterpriseBean, JSONArray attachments);
    }
}
