/*
 * No-op callback base; HttpUtil calls onSuccess or onFailure, then onFinish.
 */
package com.garnera.ddt.callback;

import org.json.JSONObject;

public class ResponseCallback
{
    public void onSuccess(JSONObject jsonObject){
    }
    public void onFailure(String error){
    }

    public void onFinish(){
    }
}
