/*
 * Declares an income detail contract that adds no methods; its presenter is bound to the plain
 * IModel rather than to a manager class.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;

public interface IncomeDetailContact {

    interface IView extends LoadingView {

    }

    interface IModel extends BaseModel {

    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {

    }
}
