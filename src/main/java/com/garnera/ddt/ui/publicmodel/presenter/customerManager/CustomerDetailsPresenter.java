/*
 * Handles one customer's detail, query, add, edit and delete requests plus option lookups. Each is
 * forwarded to the model with a callback that maps the outcome onto its own view method. Only the
 * edit request shows loading first. The details and query requests leave onCompleted empty, so
 * they never call stopRefreshing. Add, delete and option lookups stop refreshing on completion,
 * while edit stops it in its failure branch instead.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.ui.publicmodel.contract.form.CustomerContract;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class CustomerDetailsPresenter extends CustomerContract.CustomerPresenter {


    @Override
    public void getCustomerDetails(String customerNo) {
        // Details go to showOrderInfo and failures to showError; nothing here clears a loading or
        // refreshing state.
        mModel.getCustomerDetails(customerNo, new CustomerContract.CustomerModel.CustomerDetailsCallback() {
            @Override
            public void onSuccessful(CommonOrderInfoBean data) {
                mView.showOrderInfo(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    @Override
    public void queryCustomerRequest(String businessFlowId) {
        // A query failure goes to showQueryError, kept apart from the details error path so the
        // view can tell the two requests apart.
        mModel.queryCustomerRequest(businessFlowId, new CustomerContract.CustomerModel.QueryCustomerCallback() {
            @Override
            public void onSuccessful(CustomerInfoEditJson data) {
                // The editable customer data is handed to the view as received from the model.
                mView.showCustomerEdit(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showQueryError(msg, code);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void addCustomerRequest(JSONObject jsonObject, ArrayList<String> imageList) {
        // No loading is shown before the add, but completion still calls stopRefreshing.
        mModel.addCustomerRequest(jsonObject, imageList, new CustomerContract.CustomerModel.AddCustomerCallback() {
            @Override
            public void onSuccessful(ModelBean data) {
                // Add success is reported through showSaveSuccess, while edit success uses
                // showEditSuccess.
                mView.showSaveSuccess(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showAddError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void editCustomerRequest(JSONObject jsonObject, ArrayList<String> imageList) {
        mView.showLoading();
        mModel.editCustomerRequest(jsonObject, imageList, new CustomerContract.CustomerModel.EditCustomerCallback() {
            @Override
            public void onSuccessful(ModelBean data) {
                mView.showEditSuccess(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.stopRefreshing();
                mView.showEditError(msg, code);
            }

            // A failed edit clears the loading shown before the request at once; a successful
            // one leaves it to showEditSuccess, which ends it a second later.
            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void deleteCustomerRequest(String businessFlowId) {
        // A successful delete returns a CustomerInfoEditJson and is reported through
        // showEditResult rather than a delete-specific method; failures use showDeleteError.
        mModel.deleteCustomerRequest(businessFlowId, new CustomerContract.CustomerModel.DeleteCustomerCallback() {
            @Override
            public void onSuccessful(CustomerInfoEditJson data) {
                mView.showEditResult(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showDeleteError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryOptionsFromServer(String key, String type) {
        // Option results go to showOptions and showDetailsError, and completion stops
        // refreshing.
        mModel.queryOptionsFromServer(key, type, new RequestCallback<OptionBean>() {
            @Override
            public void onSuccessful(OptionBean data) {
                mView.showOptions(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showDetailsError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
