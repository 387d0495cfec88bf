/*
 * Turns a failed page-deletion request into a snackbar with a retry action, then queues it for
 * display. showErrorMessage builds the message and passes it to the message delegate's
 * addToDisplayQueueIfNotAlreadyThere. Which text is used depends only on whether the request
 * carries a title.
 */
package com.atlassian.android.confluence.core.feature.delete.service

import android.app.Application
import android.text.SpannedString
import android.view.View

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.util.excerptOf
import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest

class PageDeleterSnackbarPresenter (
    private val application: Application,
    private val messageDelegate: MessageDelegate
) : PageDeleterMessagePresenter {

    override fun showErrorMessage(deletePageRequest: DeletePageRequest, retryAction: (View) -> Unit) {
        val message = getSnackBarMessageFrom(deletePageRequest, retryAction)
        messageDelegate.addToDisplayQueueIfNotAlreadyThere(message)
    }

    private fun getSnackBarMessageFrom(deletePageRequest: DeletePageRequest, retryAction: (View) -> Unit): SnackbarMessage {
        // A titled request gets a message naming the page. The title is shortened with excerptOf
        // to TITLE_EXCERPT_CHAR_LENGTH and inserted into the formatted string resource.
        if (deletePageRequest.title != null) {
            val subtitle = SpannedString(deletePageRequest.title).excerptOf(TITLE_EXCERPT_CHAR_LENGTH)
            val message: String = String.format( application.getString(R.string.page_delete_title_error_message), subtitle)
            return SnackbarMessage(message, actionNameId = R.string.retry, action = retryAction)
        }
        // A null title falls back to the generic error resource with the same retry action, so the
        // user can retry either way.
        return SnackbarMessage(R.string.page_delete_generic_error_message, actionNameId = R.string.retry, action = retryAction)
    }
}
