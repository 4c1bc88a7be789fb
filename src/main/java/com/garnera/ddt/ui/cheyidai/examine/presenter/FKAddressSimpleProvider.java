/*
 * Same district data, but county requests are answered with null at once and no request is sent,
 * so only provinces and cities load.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import chihane.jdaddressselector.model.County;

import com.garnera.ddt.base.BaseActivity;

/*
 * 文件说明： 省市两级联动（不提供区县），数据同 FKAddressProvider
 */
public class FKAddressSimpleProvider extends FKAddressProvider {

    public FKAddressSimpleProvider(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<County> callback) {
        callback.send(null);
    }
}
