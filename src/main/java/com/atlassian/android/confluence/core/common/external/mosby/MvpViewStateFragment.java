/*
 * Runs the Mosby view-state cycle without a delegate. onViewCreated picks the view state and
 * attaches the presenter, and onStart applies that state or calls onNewViewStateInstance.
 * onDestroyView and onDestroy detach and destroy the presenter. Three flags carry the decision
 * from view creation to the next start.
 */
package com.atlassian.android.confluence.core.common.external.mosby;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

/**
 * Mosby's MvpViewStateFragment on top of the AndroidX Fragment. The presenter lives as long as
 * this fragment instance; the view state is applied once per created view, when the fragment
 * starts.
 */
public abstract class MvpViewStateFragment<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>>
        extends Fragment implements MvpView, MvpViewStateDelegateCallback<V, P, VS> {

    protected P presenter;
    protected VS viewState;
    protected boolean restoringViewState = false;

    /**
     * True between onViewCreated and the first onStart after it, so later starts of the same view
     * do not apply the state again.
     */
    private boolean viewStatePending = false;
    private boolean applyViewState = false;
    /**
     * True when the state came from this instance's memory rather than a saved Bundle; passed to
     * apply() and onViewStateInstanceRestored.
     */
    private boolean applyViewStateFromMemory = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per instance, so a view torn down and recreated, as on the back stack, keeps
        // this presenter.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A state still held means the view was recreated while the fragment instance lived on, so
        // it is applied from memory.
        if (viewState != null) {
            applyViewState = true;
            applyViewStateFromMemory = true;
        } else {
            VS restored = null;
            VS created = createViewState();
            // Only a RestorableViewState can read a Bundle; a null result from
            // restoreInstanceState falls through to the fresh state.
            if (savedInstanceState != null && created instanceof RestorableViewState) {
                restored = (VS) ((RestorableViewState<V>) created).restoreInstanceState(savedInstanceState);
            }
            if (restored != null) {
                viewState = restored;
                applyViewState = true;
                applyViewStateFromMemory = false;
            } else {
                viewState = created;
                // On first creation, for example, there is no Bundle and no held state, so onStart
                // calls onNewViewStateInstance instead of applying.
                applyViewState = false;
            }
        }
        // Attached here, the view already has its presenter when onStart applies the state.
        getPresenter().attachView(getMvpView());
        viewStatePending = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!viewStatePending) {
            return;
        }
        viewStatePending = false;
        if (applyViewState) {
            // The flag is true only for the duration of apply().
            setRestoringViewState(true);
            viewState.apply(getMvpView(), applyViewStateFromMemory);
            setRestoringViewState(false);
            onViewStateInstanceRestored(applyViewStateFromMemory);
        } else {
            onNewViewStateInstance();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Other view states are not saved and come back only from memory.
        if (viewState instanceof RestorableViewState) {
            ((RestorableViewState<V>) viewState).saveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewStatePending = false;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @NonNull
    public abstract P createPresenter();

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

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }
}
