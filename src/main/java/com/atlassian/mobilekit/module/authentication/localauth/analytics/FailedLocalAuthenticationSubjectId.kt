/*
 * Singleton action subject id; only the passed identifier distinguishes it.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

object FailedLocalAuthenticationSubjectId :
        LocalAuthActionSubjectId("failLocalAuthentication")
