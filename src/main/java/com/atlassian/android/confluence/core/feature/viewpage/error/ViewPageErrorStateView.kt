/*
 * Turns a ViewPageFatalError into a full-screen message. Each error value picks an image, a
 * heading and a body resource, and some values also add a button whose label is fixed here and
 * whose action is supplied by the caller. The drawing is done by a lower-level bind overload that
 * takes named image, heading, body, buttonText and buttonAction arguments. This class only maps
 * errors to resources and callbacks.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.atlassian.android.confluence.core.common.internal.view.MessageView
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.android.confluence.core.R as CoreR

class ViewPageErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MessageView(context, attrs, defStyleAttr) {

    /**
     * Binds an error displayed in the view. Refresh action only makes sense on errors that result from a network request.
     * Login action is only for errors where the user needs to login.
     */
    fun bind(error: ViewPageFatalError, refreshAction: View.() -> Unit, loginAction: View.() -> Unit) {
        // Errors fall into three groups. Not-found, no-homepage, I/O and no-permission cases show
        // no button. The not-authenticated case offers loginAction. Timeout, rate-limit and other
        // failures offer refreshAction.
        when (error) {
            // A space with no homepage reuses this module's not-found heading and body strings,
            // but with the empty-error image instead of the page-not-found one.
            ViewPageFatalError.SPACE_HAS_NO_HOMEPAGE_ERROR -> bind(
                image = R.drawable.ic_empty_error,
                heading = R.string.details_error_not_found_heading,
                body = R.string.details_error_not_found_body
            )
            ViewPageFatalError.PAGE_NOT_FOUND_ERROR -> bind(
                image = R.drawable.ic_page_not_found_error,
                heading = R.string.error_content_not_found_heading,
                body = R.string.error_content_not_found_body
            )
            // An I/O failure is presented as a lost connection and gets no button, so the caller's
            // refreshAction is not attached in this case.
            ViewPageFatalError.PAGE_LOADING_IO_ERROR -> bind(
                image = CoreR.drawable.ic_something_went_wrong_full_screen_error,
                heading = R.string.error_no_connection_heading,
                body = R.string.error_no_connection
            )
            ViewPageFatalError.NO_PAGE_PERMISSIONS_ERROR -> bind(
                image = R.drawable.ic_no_page_permissions_error,
                heading = R.string.error_no_page_permissions_heading,
                body = R.string.error_no_page_permissions
            )
            // This is the only branch that uses loginAction, and its button is labelled with
            // action_login.
            ViewPageFatalError.PAGE_LOADING_NOT_AUTHENTICATED_ERROR -> bind(
                image = CoreR.drawable.ic_something_went_wrong_full_screen_error,
                heading = R.string.error_not_authenticated_heading,
                body = R.string.error_not_authenticated,
                buttonText = R.string.action_login,
                buttonAction = loginAction
            )
            ViewPageFatalError.PAGE_LOADING_TIMEOUT_ERROR -> bind(
                image = CoreR.drawable.ic_something_went_wrong_full_screen_error,
                heading = R.string.error_load_data_failed_heading,
                body = R.string.error_load_data_failed,
                buttonText = R.string.action_refresh,
                buttonAction = refreshAction
            )
            ViewPageFatalError.PAGE_LOADING_RATE_LIMITED_ERROR -> bind(
                image = CoreR.drawable.ic_something_went_wrong_full_screen_error,
                heading = R.string.error_http_too_many_requests_heading,
                body = R.string.error_http_too_many_requests,
                buttonText = R.string.action_refresh,
                buttonAction = refreshAction
            )
            // This branch and the else fallback build identical screens, so an unrecognised value
            // still gets the general error text and a refresh button.
            ViewPageFatalError.PAGE_LOADING_OTHER_ERROR -> bind(
                image = CoreR.drawable.ic_something_went_wrong_full_screen_error,
                heading = CoreR.string.general_error_heading,
                body = CoreR.string.general_error_body,
                buttonText = R.string.action_refresh,
                buttonAction = refreshAction
            )
            else -> {
                // Reached for any ViewPageFatalError value without its own branch. The Throwable
                // message carries the value's name, for example "Unknown error type X", so the log
                // shows which value fell through before the general screen is bound.
                Sawyer.safe.wtf(
                    TAG, Throwable("Unknown error type ${error.name}"),
                    "Unknown error type"
                )
                bind(
                    image = CoreR.drawable.ic_something_went_wrong_full_screen_error,
                    heading = CoreR.string.general_error_heading,
                    body = CoreR.string.general_error_body,
                    buttonText = R.string.action_refresh,
                    buttonAction = refreshAction
                )
            }
        }
    }
}
