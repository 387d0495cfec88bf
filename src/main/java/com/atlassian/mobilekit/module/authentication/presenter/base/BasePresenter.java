/*
 * Base presenter that holds its view through a weak reference and exposes main, computation and io
 * RxJava schedulers. At construction it calls inject() from Injectable, before any subclass
 * constructor body runs. onAttachView stores the view and onDetachView drops it. getView asserts
 * that both the reference and the view it points to exist, so callers should check isAttached
 * first. The other lifecycle callbacks are empty hooks.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import android.os.Bundle;

import com.atlassian.mobilekit.module.authentication.account.util.AssertionUtils;
import com.atlassian.mobilekit.module.authentication.di.Computation;
import com.atlassian.mobilekit.module.authentication.di.Injectable;
import com.atlassian.mobilekit.module.authentication.di.Io;
import com.atlassian.mobilekit.module.authentication.di.Main;

import java.lang.ref.WeakReference;

import rx.Scheduler;

public abstract class BasePresenter<V extends Presenter.MvpView> implements Presenter<V>, Injectable {
    /**
     * Null before the first attach and after a detach. Being weak, it does not keep a discarded
     * view alive.
     */
    private WeakReference<V> mvpViewRef;

    /**
     * Package-private so BasePresenter_MembersInjector in the same package can assign it directly.
     */
    @Main
    Scheduler mainScheduler;
    @Computation
    Scheduler computationScheduler;
    @Io
    Scheduler ioScheduler;

    public BasePresenter() {
        // Runs before subclass field initializers, so a subclass initializer for a field could
        // replace a value set here.
        inject();
    }

    @Override
    public void onAttachView(V view, boolean isVMCleared) {
        AssertionUtils.checkNotNull(view, "BasePresenter::onAttachView() view cannot be null");
        // Each attach replaces any earlier reference. isVMCleared is not used at this level.
        mvpViewRef = new WeakReference<>(view);
    }

    @Override
    public void onDetachView() {
        if (mvpViewRef != null) {
            mvpViewRef.clear();
            mvpViewRef = null;
        }
    }

    @Override
    public V getView() {
        AssertionUtils.checkNotNull(mvpViewRef, "BasePresenter::getView() mvpViewRef cannot be null");

        V mvpView = mvpViewRef.get();
        AssertionUtils.checkNotNull(mvpView, "BasePresenter::getView() mvpView cannot be null, call isAttached first");
        return mvpView;
    }

    @Override
    public boolean isAttached() {
        // False after a detach or once the view has been garbage-collected; in both cases getView
        // would fail its assertion.
        return mvpViewRef != null && mvpViewRef.get() != null;
    }

    @Override
    public void onDestroy() {
        //Nothing to do in base presenter here, subclasses can override
    }

    @Override
    public void onViewResumed(boolean isVMCleared) {
        //Nothing to do in base presenter here, subclasses can override
    }

    @Override
    public void onViewPaused() {
        //Nothing to do in base presenter here, subclasses can override
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        //Nothing to do in base presenter here, subclasses can override
    }

    public Scheduler getMainThreadScheduler() {
        return mainScheduler;
    }

    public Scheduler getComputationScheduler() {
        return computationScheduler;
    }

    public Scheduler getIoThreadScheduler() {
        return ioScheduler;
    }

}
