package com.atlassian.android.confluence.viewpagecomments.viewpage.error

import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.exception.statusCode
import java.net.HttpURLConnection

/**
 * Maps the exception's HTTP status to a fatal error. Any status other than 403, 404 or 429 becomes
 * PAGE_LOADING_OTHER_ERROR.
 */
internal fun GraphqlDataException.toViewPageFatalError(): ViewPageFatalError =
    when (statusCode()) {
        HttpURLConnection.HTTP_FORBIDDEN -> ViewPageFatalError.NO_PAGE_PERMISSIONS_ERROR
        HttpURLConnection.HTTP_NOT_FOUND -> ViewPageFatalError.PAGE_NOT_FOUND_ERROR
        // Too many requests
        429 -> ViewPageFatalError.PAGE_LOADING_RATE_LIMITED_ERROR
        else -> ViewPageFatalError.PAGE_LOADING_OTHER_ERROR
    }
