/*
 * A titled table: a title string and a list of TableRowsBean rows, both null until set; the rows
 * are stored by reference as given.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class WalletTableItemBean implements Serializable {

    private String title;
    private List<TableRowsBean> rows;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TableRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<TableRowsBean> rows) {
        this.rows = rows;
    }
}
