/*
 * Singleton action subject id defined entirely by its constant identifier.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

object CancelLocalAuthenticationSubjectId :
        LocalAuthActionSubjectId("cancelLocalAuthentication")
