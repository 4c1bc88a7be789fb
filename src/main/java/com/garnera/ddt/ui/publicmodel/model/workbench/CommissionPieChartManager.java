/*
 * Fetches performance figures for one month and reports them with a display label for that month
 * and a flag saying whether it is the current month. getPieChartData first makes sure currentTime
 * is cached, then sends the requested month as a JSON body under the "data" key through ApiClient.
 * A response with status 1 goes to the listener with the bean, the label from getDataShow, and
 * whether that label equals currentTime. Any other status, and any transport failure, goes to
 * listener.onFailure.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.bean.CommissionJson;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CommissionPieChartContact;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionPieChartManager implements CommissionPieChartContact.IModel {

    private String tag;
    /**
     * The month at first use, as year, a dot, and the month without a leading zero; it is filled
     * by initCurrentTime and kept for the life of the instance.
     */
    private String currentTime;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getPieChartData(final String time, final GetPieChartDataListener listener) {
        initCurrentTime();
        JSONObject json = new JSONObject();
        try {
            json.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.myPerformance, tag, new HttpCallback<CommissionJson>() {
            @Override
            public void onSuccessful(CommissionJson commissionJson) {
                // Only status 1 counts as success; a parsed bean with any other status is reported
                // as a failure with the server's own message and status.
                if (commissionJson.getStatus() == 1) {
                    listener.onSuccessful(commissionJson, getDataShow(time), getDataShow(time).equals(currentTime));
                } else {
                    listener.onFailure(commissionJson.getMessage(), commissionJson.getStatus());
                }

            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, CommissionJson.class, new KeyValuePair("data", json.toString()));


    }

    /**
     * time must contain "-" with a month part after it, or indexing str[1] throws. A month part
     * "05" becomes "5", "11" stays "11", and anything after a second "-" is dropped.
     */
    private String getDataShow(String time) {
        String[] str = time.split("-");
        if (str[1].startsWith("0")) {
            str[1] = str[1].replace("0", "");
        }
        return str[0] + "." + str[1];
    }

    private void initCurrentTime() {
        // Computed only while null, so later calls reuse the month seen on the first call even
        // after the clock has moved into a new month.
        if (currentTime == null) {
            Date data = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            String[] str = simpleDateFormat.format(data).split("-");
            if (str[1].startsWith("0")) {
                str[1] = str[1].replace("0", "");
            }
            currentTime = str[0] + "." + str[1];
        }
    }
}
