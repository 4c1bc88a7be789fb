/*
 * Fetches ranking data. It copies the caller's parameter map into a JSON body, sends it through
 * ApiClient, and passes a status-1 result to the listener together with the type and item the
 * caller supplied. Other statuses and transport failures go to listener.onFailure. type and item
 * are never sent to the server; they only ride through the callback, so the listener receives them
 * next to the matching response.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.bean.PerformanceRankingV2Bean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.PerformanceRankingV2Contact;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceRankingV2Manager implements PerformanceRankingV2Contact.IModel {
    /**
     * Passed as-is to the request; it stays null until setTag is called.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 排行榜
     */
    @Override
    public void getPerformanceRankingData(HashMap<String, String> params, final int type, final String item, final GetPerformanceRankingDataListener listener) {
        JSONObject json = new JSONObject();
        try {
            // Each entry is converted with toString and stored as a JSON string, so a value "2"
            // goes out as "2" and not as the number 2.
            Iterator iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = entry.getKey().toString();
                String val = entry.getValue().toString();
                if (key != null && val != null) {
                    json.put(key, val);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.rankings, tag, new HttpCallback<PerformanceRankingV2Bean>() {
            @Override
            public void onSuccessful(PerformanceRankingV2Bean performanceRankingV2Bean) {
                // Only status 1 is a success; any other parsed status goes to onFailure with the
                // server's message and status.
                if (performanceRankingV2Bean.getStatus() == 1) {
                    listener.onSuccessful(performanceRankingV2Bean, type, item);
                } else {
                    listener.onFailure(performanceRankingV2Bean.getMessage(), performanceRankingV2Bean.getStatus());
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
        }, PerformanceRankingV2Bean.class, new KeyValuePair("data", json.toString()));
    }

}
