/*
 * Implementers supply a BasePresenter typed to view T and a child FragmentManager, and those two
 * methods make up the whole contract.
 */
package com.atlassian.mobilekit.module.authentication.activity.base;

import androidx.fragment.app.FragmentManager;

import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter;
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter;

public interface FragmentPresenterDelegateCallback<T extends Presenter.MvpView> {

    BasePresenter<T> createPresenter();

    FragmentManager getChildFragmentManager();
}
