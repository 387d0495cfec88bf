/*
 * Singleton action subject id built from one constant identifier string.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

object RetryLocalAuthActionSubjectId :
        LocalAuthActionSubjectId("retryLocalAuthentication")
