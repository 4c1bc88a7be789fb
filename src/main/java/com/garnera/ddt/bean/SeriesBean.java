/*
 * Describes one series entry with an id, a name, a group name and a last flag, all stored and
 * returned as given.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class SeriesBean implements Serializable {

    private String series_id;
    private String series_name;
    /**
     * The group name is stored on each entry, and grouping entries by it is left to the caller.
     */
    private String series_group_name;
    /**
     * Defaults to false and is never set by this class itself, so whatever marks an entry as last
     * is the caller's choice.
     */
    private boolean last;

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getSeries_group_name() {
        return series_group_name;
    }

    public void setSeries_group_name(String series_group_name) {
        this.series_group_name = series_group_name;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
