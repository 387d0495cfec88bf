/*
 * Immutable snapshot of one request: the request, its status and its attached callbacks, which are
 * null after exit.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback

data class LocalAuthData(val request: LocalAuthRequest,
                         val status: LocalAuthStatus,
                         val authCallbacks:List<LocalAuthCallback>?
)
