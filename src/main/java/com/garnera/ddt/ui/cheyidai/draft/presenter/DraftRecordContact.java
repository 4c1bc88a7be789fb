/*
 * Defines the view, model and presenter contract for the draft record list: listing drafts for a
 * node id and deleting a draft entry by id. The delete request takes a title int, and the model
 * passes it back through DeleteDraftRequestListener's success callback, so the view receives it
 * together with the server's ModelBean.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftRecordJson;
import com.garnera.ddt.ui.cheyidai.draft.model.DraftRecordManager;

import java.util.List;

public interface DraftRecordContact {
    interface IView extends LoadingView {

        //请求草稿列表返回
        void onRequestDraftListSuccess(List<DraftRecordJson.DataEntity> list);

        //请求草稿列表失败
        void onRequestDraftListFail(String message, int code);

        //请求草稿列表完成
        void onRequestDraftListComplete();

        //删除草稿列表成功
        void onDeleteDraftRequestSuccess(int title,ModelBean modelBean);

        //删除草稿列表失败
        void onDeleteDraftRequestFail(String message, int code);
    }

    interface IModel extends BaseModel {

        //请求草稿列表
        void requestDraftList(String nodeId, RequestDraftListListener listener);

        //请求删除草稿条目
        void deleteDraftRequest(int id,int title, DeleteDraftRequestListener listener);

        //请求草稿列表返回的数据
        interface RequestDraftListListener extends RequestCallback<DraftRecordJson> {
        }

        //请求删除草稿列表返回的数据
        interface DeleteDraftRequestListener extends RequestCallback<ModelBean> {
            /**
             * Extra success overload that carries the title given to deleteDraftRequest. It sits
             * beside the single-argument onSuccessful from RequestCallback<ModelBean>, so
             * implementations supply both.
             */
            void onSuccessful(int title,ModelBean modelBean);

            @Override
            void onFailure(String message, int code);
        }
    }

    /**
     * Typed to the concrete DraftRecordManager rather than IModel, so mModel exposes that class's
     * methods.
     */
    abstract class IPresenter extends BasePresenter<IView, DraftRecordManager> {
        public abstract void requestDraftList(String nodeId);

        public abstract void deleteDraftRequest(int id,int title);
    }
}
