/*
 * Maps a cookie name to an auth environment by its suffix; names ending in neither suffix map to
 * PROD.
 */
package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

object AaUtils {
    private const val STG_SUFFIX = ".stg"
    private const val DEV_SUFFIX = ".dev"

    @JvmStatic
    fun getAuthEnvironmentForCookieName(cookieName: String): AuthEnvironment {
        return when {
            // The check is case-sensitive, so "x.STG" matches neither suffix and maps to PROD.
            cookieName.endsWith(STG_SUFFIX) -> AuthEnvironment.STG
            cookieName.endsWith(DEV_SUFFIX) -> AuthEnvironment.DEV
            else -> AuthEnvironment.PROD
        }
    }
}
