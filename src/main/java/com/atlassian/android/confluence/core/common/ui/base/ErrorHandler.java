package com.atlassian.android.confluence.core.common.ui.base;

import androidx.annotation.Nullable;

/**
 * Implementations must accept a null throwable, as the parameter is nullable.
 */
public interface ErrorHandler {
	/**
	 * Handle a {@link Throwable}.
	 *
	 * @param throwable the error to handle
	 */
	void handleError(@Nullable Throwable throwable);
}
