/*
 * Contract for saving property information: a BaseHouseBean and an attachments JSONArray go to the
 * model with a RequestCallback typed to ModelBean, and the view declares onSaveSuccess for that
 * bean and onSaveError for a message with an integer code.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.ModelBean;

import org.json.JSONArray;

/**
 * 公共添加房产信息页面Contract类
 */

public interface HouseContract
{
    interface HouseModel extends BaseModel
    {
        void saveHouseInfo(BaseHouseBean baseHouseBean,JSONArray attachments,RequestCallback<ModelBean> requestCallback);
    }

    interface HouseView extends LoadingView
    {
        void onSaveSuccess(ModelBean modelBean);
        void onSaveError(String error, int errorCode);
    }

    abstract class HousePresenter extends BasePresenter<HouseView,
            HouseModel>
    {
        public abstract void saveHouseInfo(BaseHouseBean baseHouseBean, JSONArray attachments);
    }
}
