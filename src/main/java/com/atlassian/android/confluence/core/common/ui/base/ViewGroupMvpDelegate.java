package com.atlassian.android.confluence.core.common.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.atlassian.android.confluence.core.common.helper.ArgumentContextWrapper;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * MVP delegate to handle the construction of MvpPresenter within the scope of a ViewGroup and
 * provide related lifecycle callbacks.
 * <p>
 * see: MvpDelegateCallback
 */
public class ViewGroupMvpDelegate<V extends MvpView, P extends MvpStatefulPresenter<V>> {

    /**
     * Returned from getLayoutResource() to skip inflation, so the view group builds its own
     * children.
     */
    public static final int NO_LAYOUT = -1;

    /**
     * Never reset. A new instance that never has createPresenter() called keeps this false, so its
     * attach sends onConfigChange() instead.
     */
    private boolean presenterCreated = false;
    private boolean instanceStateRestored = false;

    private final ViewGroupMvpCallback<V, P> callback;
    private final ViewGroup viewGroup;

    public ViewGroupMvpDelegate(ViewGroupMvpCallback<V, P> callback, ViewGroup viewGroup) {
        this.callback = callback;
        this.viewGroup = viewGroup;
    }

    /**
     * On MvpDelegateCallback construction (but not inflation).
     */
    public void onConstruction() {
        // Arguments come first so that injection and the choice of layout can depend on them. If
        // from() yields null, unpackArguments() is skipped.
        ArgumentContextWrapper contextWrapper = ArgumentContextWrapper.from(viewGroup.getContext());
        if (contextWrapper != null) {
            callback.unpackArguments(contextWrapper);
        }

        callback.injectDependencies();

        int layoutResource = callback.getLayoutResource();
        if (layoutResource != NO_LAYOUT) {
            // attachToRoot is true, so the inflated views become direct children of this view
            // group.
            LayoutInflater.from(viewGroup.getContext()).inflate(layoutResource, viewGroup, true);
        }

        // Applied after inflation. BaseMvpRelativeLayout returns match_parent in both directions.
        viewGroup.setLayoutParams(callback.createLayoutParams());
    }

    /**
     * On MvpDelegateCallback to initialise the presenter.
     *
     * @return The presenter for this screen.
     */
    public P onCreatePresenter() {
        // The flag is set before the presenter is built, so the next attach is treated as a fresh
        // view.
        presenterCreated = true;
        return callback.createMvpPresenter();
    }

    /**
     * On MvpDelegateCallback when the view is attached and ready to be initialised.
     */
    public void onAttachToWindow() {
        // Only trigger onViewCreated if the presenter was just created
        if (presenterCreated) {
            // This is true only if onRestoreInstanceState() ran on this instance before the
            // attach.
            callback.getPresenter().onViewCreated(instanceStateRestored);
        }
        // Let the presenter know it's attaching again to a new ViewGroup placed in a new ViewGroup
        // upon a configuration change.
        else {
            callback.getPresenter().onConfigChange();
        }
    }

    /**
     * On MvpDelegateCallback when an instanceState has been restored.
     */
    public void onRestoreInstanceState() {
        // Never reset, so every later attach of this instance still reports a restore.
        instanceStateRestored = true;
    }

    /**
     * Lifecycle callback for the view that hosts a MVP ViewGroup.
     * <p>
     * Required while these ViewGroups will be added as child views to other MvpViews.
     * <p>
     * The sequence of calls is as follows:
     * <ol>
     * <li>unpackArguments()</li>
     * <li>injectDependencies()</li>
     * <li>getLayoutResource()</li>
     * <li>createLayoutParams()</li>
     * <li>createPresenter()</li>
     * <li>onAttachedToWindow()</li>
     * </ol>
     * This matches the lifecycle of an MvpActivity allowing for similar behaviour.
     */
    public interface ViewGroupMvpCallback<V extends MvpView, P extends MvpStatefulPresenter<V>> {
        void unpackArguments(ArgumentContextWrapper contextWrapper);

        int getLayoutResource();

        ViewGroup.LayoutParams createLayoutParams();

        void injectDependencies();

        P createMvpPresenter();

        P getPresenter();
    }
}
