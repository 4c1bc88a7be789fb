/*
 * Contract for saving company information: the model takes a BaseCompanyBean with a JSONArray of
 * attachments and reports a ModelBean through RequestCallback, and the view has one success and
 * one error method for that save, the error carrying a message and an integer code.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.ModelBean;

import org.json.JSONArray;

/**
 * 公司信息Contract类
 */

public interface CompanyContract
{
    interface CompanyModel extends BaseModel
    {
        void saveCompanyInfo(BaseCompanyBean baseCompanyBean, JSONArray attachments,
                             RequestCallback<ModelBean> requestCallback);
    }

    interface CompanyView extends LoadingView
    {
        void onSaveSuccess(ModelBean modelBean);
        void onSaveError(String error, int errorCode);
    }

    abstract class CompanyPresenter extends BasePresenter<CompanyView,
            CompanyModel>
    {
        public abstract void saveCompanyInfo(BaseCompanyBean baseCompanyBean, JSONArray attachments);
    }
}
