/*
 * A RelativeLayout base for MVP views that passes its lifecycle to a ViewGroupMvpDelegate.
 * Construction runs argument unpacking, dependency injection, optional inflation and layout params
 * through the delegate. Presenter creation also goes through the delegate, which records that the
 * presenter is new. On attach the presenter gets onViewCreated, or onConfigChange when
 * createPresenter did not run. Subclasses supply the layout resource, the injection and
 * createMvpPresenter.
 */
package com.atlassian.android.confluence.core.common.ui.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.atlassian.android.confluence.core.common.helper.ArgumentContextWrapper;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.layout.MvpRelativeLayout;

public abstract class BaseMvpRelativeLayout<V extends MvpView, P extends MvpStatefulPresenter<V>>
        extends MvpRelativeLayout<V, P> implements ViewGroupMvpDelegate.ViewGroupMvpCallback<V, P> {

    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * this is set by the time onConstruction is called.
     */
    private final ViewGroupMvpDelegate<V, P> delegate = new ViewGroupMvpDelegate<>(this, this);

    public BaseMvpRelativeLayout(Context context) {
        this(context, null);
    }

    public BaseMvpRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMvpRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This calls the subclass hooks before the subclass's own field initializers and
        // constructor body run, so those hooks must not depend on subclass fields.
        delegate.onConstruction();
    }

    @Override
    public void unpackArguments(ArgumentContextWrapper contextWrapper) {
    }

    @Override
    public LayoutParams createLayoutParams() {
        // Fills the parent in both dimensions. The delegate applies this at the end of
        // construction.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public final P createPresenter() {
        // Final so every presenter creation goes through the delegate and sets its
        // presenterCreated flag. Subclasses override createMvpPresenter instead.
        return delegate.onCreatePresenter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        delegate.onAttachToWindow();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        // This only sets a flag. The presenter sees it only if this runs before
        // onAttachedToWindow.
        delegate.onRestoreInstanceState();
    }

}
