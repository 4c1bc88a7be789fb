/*
 * Saves a customer's employer details. saveCompanyInfo copies the BaseCompanyBean fields and the
 * media list into one JSON object. It sends that object as the "data" form value to
 * ApiUrls.customerCompany, under the tag from setTag. Success, failure and completion are passed
 * to the listener unchanged.
 */
package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.form.CompanyContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCompanyModel implements CompanyContract.CompanyModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveCompanyInfo(BaseCompanyBean info, JSONArray mediaList, final RequestCallback<ModelBean> listener) {

        // In org.json, putting a null getter result removes the key instead of storing null. The
        // server then sees missing fields, not null ones.
        JSONObject data = new JSONObject();
        try {
            data.put("companyAddr", info.getCompanyAddr());
            data.put("companyAddrStr", info.getCompanyAddrStr());
            data.put("companyType", info.getCompanyType());
            data.put("companyDepartment", info.getCompanyDepartment());
            data.put("companyJob", info.getCompanyJob());
            // The join date is sent in its string form, under the plain "companyJoinDate" key.
            // Both companyAddr and companyAddrStr are included above.
            data.put("companyJoinDate", info.getCompanyJoinDateStr());
            data.put("companyName", info.getCompanyName());
            data.put("companyPaymentMethod", info.getCompanyPaymentMethod());
            data.put("companyPhone", info.getCompanyPhone());
            data.put("companySalary", info.getCompanySalary());
            data.put("socialSecurityNo", info.getSocialSecurityNo());
            data.put("workingYears", info.getWorkingYears());
            data.put("customerId", info.getCustomerId());
            data.put("mediaList", mediaList);
        } catch (JSONException e) {
            // The exception is only printed. The request below is still sent, with whatever keys
            // were put before the exception.
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.customerCompany, tag, new HttpCallback<ModelBean>() {
            @Override
            protected void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            protected void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }
}
