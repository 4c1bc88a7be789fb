/*
 * Satisfies the income-detail model contract; setTag discards its argument and no requests exist.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.ui.publicmodel.presenter.minepage.IncomeDetailContact;

public class IncomeDetailModel implements IncomeDetailContact.IModel {

    @Override
    public void setTag(String tag) {

    }

}
