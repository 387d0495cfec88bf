package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.common.error.extension.isBadRequest
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.mobilekit.appchrome.UnexpectedResolverException
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeResolverException
import retrofit2.HttpException

/**
 * Determines if the [error] is an expected exception and we should stop retrying the
 * work.
 */
internal fun isExpectedRegistrationException(error: Throwable) = when (error) {
    is HttpException ->
        error.isLogoutError() || error.isContentNotFoundError() ||
            error.isBadRequest() || error.isPermissionError()
    is FirebaseTokenNotAvailableException,
    is UnexpectedResolverException,
    is UserScopeResolverException -> true
    else -> false
}
