/*
 * Contract for saving a related person's record: a BaseRelativeBean with an attachments JSONArray
 * goes to the model, which answers through a RequestCallback typed to ModelBean, and the view
 * declares onSaveSuccess for that bean and onSaveError for a message with an integer code.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.bean.ModelBean;

import org.json.JSONArray;

/**
 * 添加共借人和担保人信息Contract类
 */

public interface RelativeContract
{
    interface RelativeModel extends BaseModel
    {
        void saveRelativeInfo(BaseRelativeBean baseRelativeBean,JSONArray attachments,
                              RequestCallback<ModelBean> requestCallback);
    }

    interface RelativeView extends LoadingView
    {
        void onSaveSuccess(ModelBean modelBean);
        void onSaveError(String error, int errorCode);

    }

    abstract class RelativePresenter extends BasePresenter<RelativeView,
            RelativeModel>
    {
        public abstract void saveRelativeInfo(BaseRelativeBean baseRelativeBean, JSONArray attachments);
    }
}
