/*
 * Outcome of handling a PushActionDetails: success or failure with an optional message that
 * defaults to empty, or an in-app result that accepts only an InAppAction.
 */
package com.atlassian.android.confluence.core.notification

sealed class PushActionResult {
    abstract val actionDetails: PushActionDetails

    data class PushActionSuccess(override val actionDetails: PushActionDetails, val message: String = "") : PushActionResult()
    data class PushActionFailed(override val actionDetails: PushActionDetails, val message: String = "") : PushActionResult()
    data class PushActionInApp(override val actionDetails: PushActionDetails.InAppAction) : PushActionResult()
}
