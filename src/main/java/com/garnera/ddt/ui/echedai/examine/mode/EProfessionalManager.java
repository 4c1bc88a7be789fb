/*
 * Builds and sends the professional page's save request from the cached professional JSON. It adds
 * the action, loan id and product type, but no start time. It then replaces pathMap with a jobReq
 * array from two image lists read through a Gson-parsed bean and posts it as one "data" field to
 * the company endpoint. A JSON error sends no request and reports code 0, then onCompleted.
 */
package com.garnera.ddt.ui.echedai.examine.mode;

import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.examine.presenter.EProfessionalContact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EProfessionalManager implements EProfessionalContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void updatePageInfo(ECheDaiCacheBean cacheBean, UpdatePageInfoListener listener) {
        JSONObject jsonObject = null;
        try {
            // The raw JSON keeps every cached field, while the Gson bean below is used only to
            // read the two image lists.
            jsonObject = new JSONObject(cacheBean.getProfessional_data_entity());
            jsonObject.put("action", "U");
            jsonObject.put("loanId", cacheBean.getLoanId());
            jsonObject.put("prodType", "203");
            jsonObject.remove("pathMap");
            // 添加图片
            BaseCompanyBean bean = GsonUtil.fromJson(cacheBean.getProfessional_data_entity(),
                    BaseCompanyBean.class);
            JSONArray jobArr = new JSONArray();

            // Unlike the personal page, both entries are always added, even when a list is empty,
            // so jobReq always has two objects: get_$203_17 first, then get_$203_18.
            JSONObject _$203_17Obj = new JSONObject();
            _$203_17Obj.put("borrowerRegularJobDTOs",
                    DraftImageHelper.getInstance().toJsonArray(bean.getPathMap().get_$203_17()));
            jobArr.put(_$203_17Obj);

            JSONObject _$203_18Obj = new JSONObject();
            _$203_18Obj.put("borrowerRegularJobDTOs",
                    DraftImageHelper.getInstance().toJsonArray(bean.getPathMap().get_$203_18()));
            jobArr.put(_$203_18Obj);
            jsonObject.put("jobReq", jobArr);
        } catch (JSONException e) {
            e.printStackTrace();
            // Local failure path: code 0 and a manual onCompleted, because the HTTP callback never
            // runs.
            listener.onFailure(e.getMessage(), 0);
            listener.onCompleted();
            return;
        }
        // The response is parsed as ModelBean and each event is passed on to the listener
        // unchanged.
        httpService.request(ApiUrls.regularCompanyInfo, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }
}
