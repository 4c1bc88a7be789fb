/*
 * Describes one model entry with its id, name and year, the brand and series ids it belongs to,
 * and a last flag. All ids are strings, and nothing here checks them or links them to other data.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class ModelSeriesBean implements Serializable {

    /**
     * These underscore names differ from the camelCase brandId and seriesId below, so any
     * name-based mapping of this class must match both styles.
     */
    private String model_id;
    private String model_name;
    private String model_year;
    private String brandId;
    private String seriesId;
    /**
     * Defaults to false. This class never sets it on its own, so any meaning it has comes from the
     * caller that sets it.
     */
    private boolean last;

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getModel_year() {
        return model_year;
    }

    public void setModel_year(String model_year) {
        this.model_year = model_year;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
