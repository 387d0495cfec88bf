/*
 * Classifies editor errors. Listed request failures are shown as snackbars, each mapped to a
 * message, and any other error is left for the caller's full-screen path.
 */
package com.atlassian.android.confluence.core.feature.editors

import com.atlassian.android.confluence.core.common.error.extension.isBadRequest
import com.atlassian.android.confluence.core.common.error.extension.isConflictError
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.error.extension.isTooManyRequestsError
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage

object EditorErrorHandling {

    fun shouldShowSnackbarError(throwable: Throwable): Boolean {
        return throwable.isContentNotFoundError() || throwable.isPermissionError() ||
            throwable.isConflictError() || throwable.isBadRequest() ||
            throwable.isTooManyRequestsError()
    }

    /**
     * Checks run in order and the first match wins. A bad request passes shouldShowSnackbarError
     * but has no branch here, so it shows error_unexpected.
     */
    fun mapThrowableToSnackbarMessage(t: Throwable): SnackbarMessage {
        return when {
            t.isContentNotFoundError() -> SnackbarMessage(R.string.error_content_not_found)
            t.isPermissionError() -> SnackbarMessage(R.string.error_no_permission)
            t.isConflictError() -> SnackbarMessage(R.string.publish_page_conflict_error)
            t.isTooManyRequestsError() -> SnackbarMessage(R.string.error_http_too_many_requests)
            else -> SnackbarMessage(R.string.error_unexpected)
        }
    }
}
