/*
 * Holds one cached address record as two strings, a product type and the province cache text;
 * AddressDBcacheOpe stores these records and looks them up by product type.
 */
package com.garnera.ddt.capabilities.db;

public class AddressBean {
    private String product_type;

    private String provice_cache;

    public AddressBean(String product_type,String provice_cache) {
        this.product_type = product_type;
        this.provice_cache = provice_cache;
    }

    public AddressBean() {
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProvice_cache() {
        return provice_cache;
    }

    public void setProvice_cache(String provice_cache) {
        this.provice_cache = provice_cache;
    }
}
