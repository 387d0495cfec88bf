package com.atlassian.mobilekit.module.authentication.presenter.base;

import android.os.Bundle;

/**
 * @documentation.exclude
 * As a general rule there should be one presenter per activity or fragment. Notice that this interface
 * only defined the existence of one interface instance type (view interface). if you need to pass
 * event up to the fragment/activity you define. For example, you might want to notify that the login
 * failed and you want to pass some info about the error to the fragment.
 */
public interface Presenter<V extends Presenter.MvpView> {
    /**
     * onAttachView and onDetachView bracket the time in which getView may be used. In
     * BasePresenter, getView fails its null check unless isAttached returns true.
     */
    void onAttachView(V memberVariable, boolean isVMCleared);
    void onDetachView();
    void onDestroy();
    void onViewResumed(boolean isVMCleared);
    void onViewPaused();
    void onSaveInstanceState(Bundle bundle);
    V getView();
    boolean isAttached();

    /**
     * This is a "maker interface" used only as a specific type of generic type definition.
     * Your view interface MUST extends this interface but of course still extend Android View classes
     * and other interfaces like View.OnClickListener.
     */
    interface MvpView {
    }
}
