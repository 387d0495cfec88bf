/*
 * Sorts a failure from loading a page into one of eight fatal error kinds that replace the whole
 * screen. The companion from() walks an ordered chain of checks on the throwable. GraphQL data
 * exceptions are handed to the status-code mapping in the extension below. Anything unmatched
 * becomes PAGE_LOADING_OTHER_ERROR.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.error

import com.atlassian.android.confluence.core.common.error.ErrorCodes
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.error.extension.isTimeoutError
import com.atlassian.android.confluence.core.common.error.extension.isTooManyRequestsError
import com.atlassian.android.confluence.core.common.exception.statusCode
import com.atlassian.android.confluence.core.model.error.NoHomepageError
import java.net.HttpURLConnection

/**
 * The errors that replace a page's whole screen.
 */
enum class ViewPageFatalError {
    SPACE_HAS_NO_HOMEPAGE_ERROR,
    PAGE_NOT_FOUND_ERROR,
    PAGE_LOADING_IO_ERROR,
    NO_PAGE_PERMISSIONS_ERROR,
    PAGE_LOADING_NOT_AUTHENTICATED_ERROR,
    PAGE_LOADING_TIMEOUT_ERROR,
    PAGE_LOADING_RATE_LIMITED_ERROR,
    PAGE_LOADING_OTHER_ERROR;

    companion object {
        /**
         * The first matching check decides; a timeout is tested before the wider network check.
         */
        fun from(t: Throwable): ViewPageFatalError = when {
            // A missing homepage is recognised when it is the throwable itself or its direct
            // cause. Deeper nesting is not inspected.
            t is NoHomepageError || t.cause is NoHomepageError -> SPACE_HAS_NO_HOMEPAGE_ERROR
            // GraphQL data exceptions are settled by their status code alone, so the generic
            // checks below never see them.
            t is GraphqlDataException -> t.toViewPageFatalError()
            t is NoSuchElementException || t.isContentNotFoundError() -> PAGE_NOT_FOUND_ERROR
            t.isLogoutError() -> PAGE_LOADING_NOT_AUTHENTICATED_ERROR
            t.isPermissionError() -> NO_PAGE_PERMISSIONS_ERROR
            t.isTooManyRequestsError() -> PAGE_LOADING_RATE_LIMITED_ERROR
            t.isTimeoutError() -> PAGE_LOADING_TIMEOUT_ERROR
            t.isNetworkError() -> PAGE_LOADING_IO_ERROR
            else -> PAGE_LOADING_OTHER_ERROR
        }
    }
}

/**
 * Maps 403 to missing permissions, 404 to not found, and the too-many-requests code to rate
 * limited. Every other code becomes PAGE_LOADING_OTHER_ERROR, so a GraphQL failure never yields
 * the IO, timeout or unauthenticated kinds.
 */
internal fun GraphqlDataException.toViewPageFatalError(): ViewPageFatalError =
    when (statusCode()) {
        HttpURLConnection.HTTP_FORBIDDEN -> ViewPageFatalError.NO_PAGE_PERMISSIONS_ERROR
        HttpURLConnection.HTTP_NOT_FOUND -> ViewPageFatalError.PAGE_NOT_FOUND_ERROR
        ErrorCodes.HTTP_TOO_MANY_REQUESTS -> ViewPageFatalError.PAGE_LOADING_RATE_LIMITED_ERROR
        else -> ViewPageFatalError.PAGE_LOADING_OTHER_ERROR
    }
