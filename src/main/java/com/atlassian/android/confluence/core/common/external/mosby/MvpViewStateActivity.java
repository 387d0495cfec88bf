/*
 * Hands each activity lifecycle callback to a Mosby view-state delegate. The delegate creates the
 * presenter, attaches this activity as its view, and saves or restores the view state, reaching
 * back through the getters and setters here. The delegate is made on first use. It is fed
 * callbacks only once onCreate gets past the finishing check, so for a finished activity no
 * presenter is made, attached or destroyed.
 */
package com.atlassian.android.confluence.core.common.external.mosby;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpViewStateDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

/**
 * Mosby's MvpViewStateActivity on top of the AndroidX AppCompatActivity.
 */
public abstract class MvpViewStateActivity<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>>
        extends AppCompatActivity implements MvpView, MvpViewStateDelegateCallback<V, P, VS> {

    /**
     * Created lazily by getMvpDelegate(); go through that method, as the field is null until then.
     */
    protected ActivityMvpDelegate<V, P> mvpDelegate;
    protected P presenter;
    protected VS viewState;
    /**
     * Set by the delegate while it applies a saved view state, so view methods can tell a restore
     * from new data.
     */
    protected boolean restoringViewState = false;
    // An activity that finishes in onCreate (a scoped activity sent to its fallback) gets no presenter.
    private boolean mvpCreated = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check follows super.onCreate, so a finish() issued in it or before it is seen.
        if (isFinishing()) return;
        mvpCreated = true;
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same guard on every later callback keeps the delegate from seeing a start, save or
        // destroy without its create.
        if (mvpCreated) getMvpDelegate().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mvpCreated) getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mvpCreated) getMvpDelegate().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mvpCreated) getMvpDelegate().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mvpCreated) getMvpDelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mvpCreated) getMvpDelegate().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mvpCreated) getMvpDelegate().onRestart();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (mvpCreated) getMvpDelegate().onContentChanged();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mvpCreated) getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @NonNull
    public abstract P createPresenter();

    @NonNull
    protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            // Passes this activity as both activity and callback; true asks the delegate to keep
            // the presenter across configuration changes.
            mvpDelegate = new ActivityMvpViewStateDelegateImpl<>(this, this, true);
        }
        return mvpDelegate;
    }

    @NonNull
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public V getMvpView() {
        // Unchecked: a subclass must itself implement V, or users of the view fail with a
        // ClassCastException.
        return (V) this;
    }

    @Override
    public VS getViewState() {
        return viewState;
    }

    @Override
    public void setViewState(VS viewState) {
        this.viewState = viewState;
    }

    @Override
    public void setRestoringViewState(boolean restoringViewState) {
        this.restoringViewState = restoringViewState;
    }

    @Override
    public boolean isRestoringViewState() {
        return restoringViewState;
    }

    /**
     * Empty hook run after a restored view state is applied; override it to react.
     */
    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }
}
