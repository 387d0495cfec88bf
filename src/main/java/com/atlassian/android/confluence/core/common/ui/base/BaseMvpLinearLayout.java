/*
 * Gives LinearLayout-based MVP views their presenter through a ViewGroupMvpDelegate that receives
 * this layout both as view and as callback. The delegate is told of construction, window
 * attachment and state restore, each after the superclass has done its own handling, and it also
 * builds the presenter.
 */
package com.atlassian.android.confluence.core.common.ui.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.atlassian.android.confluence.core.common.helper.ArgumentContextWrapper;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.layout.MvpLinearLayout;

public abstract class BaseMvpLinearLayout<V extends MvpView, P extends MvpStatefulPresenter<V>>
		extends MvpLinearLayout<V, P> implements ViewGroupMvpDelegate.ViewGroupMvpCallback<V, P> {

	/**
	 * Field initializers run after the super constructor returns, so the delegate exists by the
	 * time the constructor body calls onConstruction.
	 */
	private final ViewGroupMvpDelegate<V, P> delegate = new ViewGroupMvpDelegate<>(this, this);

	public BaseMvpLinearLayout(Context context) {
		// The one- and two-argument constructors chain to the three-argument one, so
		// onConstruction runs once whichever constructor is used.
		this(context, null);
	}

	public BaseMvpLinearLayout(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public BaseMvpLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		delegate.onConstruction();
	}

	@Override
	public LinearLayout.LayoutParams createLayoutParams() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void unpackArguments(ArgumentContextWrapper args) {
        // subclasses MAY override
	}

	@Override
	public final P createPresenter() {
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
		delegate.onRestoreInstanceState();
	}

}
