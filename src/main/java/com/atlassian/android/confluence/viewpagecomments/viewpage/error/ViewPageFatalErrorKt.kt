/*
 * Translates a GraphQL data failure into the fatal error to show when a page fails to load.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.error

import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.exception.statusCode

/**
 * Only 403, 404 and 429 get their own errors; any other code, such as 500, gets the generic
 * loading error.
 */
internal fun GraphqlDataException.toViewPageFatalError() = when (statusCode()) {
    403 -> ViewPageFatalError.NO_PAGE_PERMISSIONS_ERROR
    404 -> ViewPageFatalError.PAGE_NOT_FOUND_ERROR
    429 -> ViewPageFatalError.PAGE_LOADING_RATE_LIMITED_ERROR
    else -> ViewPageFatalError.PAGE_LOADING_OTHER_ERROR
}
