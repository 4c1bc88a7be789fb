/*
 * Concrete income detail presenter with no members of its own; all of its behaviour comes from
 * BasePresenter.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

public class IncomeDetailPresenter extends IncomeDetailContact.IPresenter {

}
