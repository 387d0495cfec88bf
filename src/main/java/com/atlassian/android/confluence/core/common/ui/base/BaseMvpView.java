package com.atlassian.android.confluence.core.common.ui.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base {@link MvpView} for all Views.
 */
public interface BaseMvpView extends MvpView {

	/**
	 * Show an Error for the given request code.
	 */
	void showError(Throwable throwable, int requestCode);
}
