/*
 * Base activity that pairs each screen with a presenter and forwards lifecycle events to it. The
 * presenter is handed to the framework as the non-configuration instance, so a recreation after a
 * configuration change reuses the same object. Only on a fresh start does createPresenter build
 * one, from the previously saved state bundle if there is one. onCreate attaches the view,
 * onResume and onPause report visibility, and onSaveInstanceState lets the presenter write its
 * state. onDestroy always detaches the view but destroys the presenter only when no configuration
 * change is in progress.
 */
package com.atlassian.mobilekit.module.authentication.activity.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.atlassian.mobilekit.module.authentication.account.util.AssertionUtils;
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter;

public abstract class PresentableActivity<V extends Presenter.MvpView, T extends Presenter> extends AppCompatActivity {

    private static final String KEY_PRESENTER_BUNDLE = "KEY_PRESENTER_BUNDLE";

    private T presenter;
    /**
     * True when the presenter came through a configuration change; it is cleared after the first
     * resume, so later resumes report false.
     */
    private boolean fromConfigChange;

    @CallSuper
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Non-null only when the previous instance returned its presenter from
        // onRetainCustomNonConfigurationInstance during a configuration change.
        presenter = (T) getLastCustomNonConfigurationInstance();
        fromConfigChange = presenter != null;
        if (!fromConfigChange) {
            Bundle presenterBundle = savedInstanceState != null ? savedInstanceState.getBundle(KEY_PRESENTER_BUNDLE) : null;
            presenter = createPresenter(presenterBundle);
        }

        V mvpView = getMvpView();
        AssertionUtils.checkNotNull(presenter, "PresentableActivity::onCreate() presenter cannot be null");
        AssertionUtils.checkNotNull(mvpView, "PresentableActivity::onCreate() mvpView cannot be null");

        // Subclass setup runs after the presenter exists but before the view is attached, so
        // getPresenter is already usable here.
        onCreated(savedInstanceState);

        presenter.onAttachView(mvpView, fromConfigChange);
    }

    @CallSuper
    protected void onCreated(Bundle savedInstanceState) {

    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        presenter.onViewResumed(fromConfigChange);
        fromConfigChange = false;
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle presenterBundle = new Bundle();
        outState.putBundle(KEY_PRESENTER_BUNDLE, presenterBundle);
        presenter.onSaveInstanceState(presenterBundle);
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        presenter.onViewPaused();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetachView();
        if (!isChangingConfigurations()) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // keeps a reference to the presenter until the activity is recreated after a config change
        return presenter;
    }

    protected T getPresenter() {
        return presenter;
    }

    protected void setSupportActionBarTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    protected abstract T createPresenter(Bundle savedInstanceState);

    protected abstract V getMvpView();

}
