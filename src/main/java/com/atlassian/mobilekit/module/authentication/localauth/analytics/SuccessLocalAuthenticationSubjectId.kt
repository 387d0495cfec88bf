/*
 * Singleton action subject id holding only its fixed identifier string.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

object SuccessLocalAuthenticationSubjectId :
        LocalAuthActionSubjectId("successLocalAuthentication")
