/*
 * Contract for the model layer: one HTTP service shared by every model, and a tag that the
 * presenter assigns.
 */
package com.garnera.ddt.base;

import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.callback.NetworkService;

public interface BaseModel {

    /**
     * As an interface field this is static and final, so it is looked up once when BaseModel is
     * initialized and shared by all models.
     */
    NetworkService httpService = (NetworkService) BridgeManager.getBridge("com.focustech.electronicbrand.HTTP");

    void setTag(String tag);

}
