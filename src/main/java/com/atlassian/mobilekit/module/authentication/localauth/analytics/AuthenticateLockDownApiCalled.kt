/*
 * Singleton action subject id whose only content is its identifier string.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

object AuthenticateLockDownApiCalled :
        LocalAuthActionSubjectId("localAuthAuthenticateLockDownApiCalled")
