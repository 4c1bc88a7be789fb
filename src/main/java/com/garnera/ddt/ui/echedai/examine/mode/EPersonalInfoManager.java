/*
 * Model for the personal-information page. Card recognition and the virtual manager lookup are
 * handed straight to DraftRequest, while updatePageInfo builds its save request itself. It takes
 * the cached personal JSON, adds the action, loan id, product type and audit start time, and drops
 * the raw pathMap. In its place it adds a jobReq array built from two image lists parsed from the
 * same JSON, then posts the result as a single "data" form field. On a JSON error no request is
 * sent and the listener gets onFailure with code 0, then onCompleted.
 */
package com.garnera.ddt.ui.echedai.examine.mode;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.examine.presenter.EPersonalInfoContact;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EPersonalInfoManager implements EPersonalInfoContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 识别卡片
     *
     * @param loanId
     * @param userType
     * @param filePath
     * @param listener
     */
    @Override
    public void recognizeCard(String loanId, String userType, String filePath, RecognizeCardListener listener) {
        DraftRequest.getInstance().recognizeCardFile(tag, loanId, userType, filePath,
                listener);
    }

    /**
     * 修改客户基本信息
     *
     * @param cacheBean
     * @param listener
     */
    @Override
    public void updatePageInfo(ECheDaiCacheBean cacheBean, UpdatePageInfoListener listener) {
        // Declared outside the try so the request after the catch can use it; the catch always
        // returns, so it is non-null by then.
        JSONObject jsonObject = null;
        try {
            // The cached string is parsed twice: here as a raw JSONObject so every stored field
            // passes through as it is, and below through Gson into a bean for typed access to the
            // image lists.
            jsonObject = new JSONObject(cacheBean.getPersonal_data_entity());
            jsonObject.put("action", "U");
            jsonObject.put("loanId", cacheBean.getLoanId());
            jsonObject.put("prodType", "203");
            jsonObject.put("startTime", cacheBean.getStartAuditTime());
            // Removing pathMap keeps the nested image map out of the payload; those images go into
            // jobReq instead.
            jsonObject.remove("pathMap");
            // 添加图片
            BasePersonalBean bean = GsonUtil.fromJson(cacheBean.getPersonal_data_entity(),
                    BasePersonalBean.class);
            JSONArray jobArr = new JSONArray();

            // Null or empty lists are skipped, so jobReq holds zero, one or two objects, each
            // wrapping its list under borrowerRegularJobDTOs. For example, with only get_$203_13
            // filled, jobArr has one object.
            List<ImageBaseBean> _$203_12 = bean.getPathMap().get_$203_12();
            if (_$203_12 != null && _$203_12.size() > 0) {
                JSONObject _$203_12Obj = new JSONObject();
                _$203_12Obj.put("borrowerRegularJobDTOs",
                        DraftImageHelper.getInstance().toJsonArray(_$203_12));
                jobArr.put(_$203_12Obj);
            }
            List<ImageBaseBean> _$203_13 = bean.getPathMap().get_$203_13();
            if (_$203_13 != null && _$203_13.size() > 0) {
                JSONObject _$203_13Obj = new JSONObject();
                _$203_13Obj.put("borrowerRegularJobDTOs",
                        DraftImageHelper.getInstance().toJsonArray(_$203_13));
                jobArr.put(_$203_13Obj);
            }
            jsonObject.put("jobReq", jobArr);


        } catch (JSONException e) {
            e.printStackTrace();
            // Code 0 marks this local parse failure; onCompleted is called here because no HTTP
            // callback will follow.
            listener.onFailure(e.getMessage(), 0);
            listener.onCompleted();
            return;
        }
        // The anonymous callback passes each event to the listener unchanged; the response is
        // parsed as UploadPersonalInfoToSerBean.
        httpService.request(ApiUrls.regularCustomerInfo, tag, new HttpCallback<UploadPersonalInfoToSerBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(UploadPersonalInfoToSerBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }
        }, UploadPersonalInfoToSerBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    /**
     * 查询虚拟渠道经理
     *
     * @param callback
     */
    @Override
    public void queryVirtualChannelManager(RequestCallback<VirtualManagerBean> callback) {
        DraftRequest.getInstance().fetchVirtualManager(tag, callback);
    }
}
