/*
 * Contract for saving credit information, built like the other save-form contracts in this
 * package: the model sends a BaseCreditBean plus an attachments JSONArray and answers with a
 * ModelBean, while the view exposes onSaveSuccess and onSaveError for that single request.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.ModelBean;

import org.json.JSONArray;

/**
 * 信用信息Contract类
 */

public interface CreditContract
{
    interface CreditModel extends BaseModel
    {
        void saveCreditInfo(BaseCreditBean baseCreditBean, JSONArray attachments,RequestCallback<ModelBean> requestCallback);
    }

    interface CreditView extends LoadingView
    {
        void onSaveSuccess(ModelBean modelBean);
        void onSaveError(String error, int errorCode);
    }

    abstract class CreditPresenter extends BasePresenter<CreditView,
            CreditModel>
    {
        public abstract void saveCreditInfo(BaseCreditBean baseCreditBean, JSONArray attachments);
    }
}
