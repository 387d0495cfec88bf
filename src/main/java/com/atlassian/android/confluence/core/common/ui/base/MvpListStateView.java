package com.atlassian.android.confluence.core.common.ui.base;

import java.util.List;

/**
 * The default view responsible for list like data modelling.
 *
 * <p>MVP-View Capabilities:</p>
 * <ul>
 * <li> MUST have a bindable <b>loading</b> element </li>
 * <li> MUST have a bindable <b>error</b> element </li>
 * <li> MUST have a bindable <b>empty</b> element </li>
 * <li> MUST have a bindable <b>list</b> element </li>
 * </ul>
 */
public interface MvpListStateView<T> extends MvpStateView {
	/**
	 * Supplies the items for the list element; showing the empty element is the separate
	 * showEmptyState call.
	 */
	void setData(List<T> data);
}
