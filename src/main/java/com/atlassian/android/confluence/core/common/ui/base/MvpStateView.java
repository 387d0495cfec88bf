package com.atlassian.android.confluence.core.common.ui.base;

/**
 * The default view responsible for data modelling.
 *
 * <p>MVP-View Capabilities:</p>
 * <ul>
 * <li> MUST have a bindable <b>error</b> element </li>
 * <li> MUST have a bindable <b>loading</b> element </li>
 * <li> MUST have a bindable <b>empty</b> element </li>
 * </ul>
 */
public interface MvpStateView extends BaseMvpView {
	/**
	 * Show the empty state.
	 */
	void showEmptyState();

	/**
	 * Hide any/all loading views for any/all pending asynchronous operations.
	 */
	void hideLoading();

	/**
	 * Shows any/all loading led by any/all pending asynchronous operations.
	 */
	void showLoading();
}
