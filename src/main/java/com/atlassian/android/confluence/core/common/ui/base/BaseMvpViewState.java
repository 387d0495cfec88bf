/*
 * Remembers which of four screen states an MvpStateView should show so it can be saved to a Bundle
 * and replayed. A setStateShow method records the state, saveInstanceState writes the state code,
 * request code and throwable, restoreInstanceState reads them back, and apply calls the matching
 * view method.
 */
package com.atlassian.android.confluence.core.common.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class BaseMvpViewState<V extends MvpStateView> implements RestorableViewState<V> {

	private static final String VIEW_STATE_KEY = "VIEW_STATE_KEY";
	private static final String THROWABLE_KEY = "THROWABLE_KEY";
	private static final String REQUEST_CODE_KEY = "REQUEST_CODE_KEY";

	protected static final int STATE_SHOW_LOADING = 0;
	protected static final int STATE_SHOW_CONTENT = 1;
	protected static final int STATE_SHOW_EMPTY = 2;
	protected static final int STATE_SHOW_ERROR = 3;

	/**
	 * -1 means no state was set; apply matches no case for it and leaves the view alone.
	 */
	protected int currentViewState = -1;
	private Throwable throwable;
	private int requestCode;

	public void setStateShowError(Throwable throwable, int requestCode) {
		this.requestCode = requestCode;
		this.currentViewState = STATE_SHOW_ERROR;
		this.throwable = throwable;
	}

	public void setStateShowContent() {
		this.currentViewState = STATE_SHOW_CONTENT;
	}

	public void setStateShowLoading() {
		this.currentViewState = STATE_SHOW_LOADING;
	}

	public void setStateShowEmpty() {
		this.currentViewState = STATE_SHOW_EMPTY;
	}

	@Override
	public void saveInstanceState(@NonNull Bundle out) {
		out.putInt(VIEW_STATE_KEY, this.currentViewState);
		out.putInt(REQUEST_CODE_KEY, this.requestCode);
		out.putSerializable(THROWABLE_KEY, this.throwable);
	}

	@Override
	public RestorableViewState<V> restoreInstanceState(Bundle in) {
		if (in == null) {
			return null;
		}

		// Defaults apply only when a key is absent: a Bundle without VIEW_STATE_KEY restores as
		// content, so apply does nothing, while a saved -1 restores as -1.
		this.currentViewState = in.getInt(VIEW_STATE_KEY, STATE_SHOW_CONTENT);
		this.requestCode = in.getInt(REQUEST_CODE_KEY, -1);
		this.throwable = (Throwable) in.getSerializable(THROWABLE_KEY);

		return this;
	}

	@Override
	public void apply(@NonNull V view, boolean retained) {
		switch (currentViewState) {
			case STATE_SHOW_ERROR:
				view.showError(throwable, requestCode);
				break;
			case STATE_SHOW_EMPTY:
				view.showEmptyState();
				break;
			case STATE_SHOW_LOADING:
				view.showLoading();
				break;
			case STATE_SHOW_CONTENT:
				break;
		}
	}

	@Override
	public String toString() {
		return "BaseMvpViewState{" +
				"currentViewState=" + currentViewState +
				", throwable=" + throwable +
				", requestCode=" + requestCode +
				'}';
	}
}
