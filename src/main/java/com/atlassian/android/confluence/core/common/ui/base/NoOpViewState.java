package com.atlassian.android.confluence.core.common.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

/**
 * Convenience implementation for Presenters that don't need to save or restore the state of the View.
 */
public final class NoOpViewState<V extends MvpView> implements RestorableViewState<V> {

	@Override
	public void saveInstanceState(@NonNull Bundle out) {
		// do nothing
	}

	@Override
	public RestorableViewState<V> restoreInstanceState(Bundle in) {
		// Returns itself, never null, even for a null Bundle, so restoring always succeeds and
		// apply then does nothing.
		return this;
	}

	@Override
	public void apply(@NonNull V view, boolean retained) {
		// do nothing
	}
}
