/*
 * Singleton action subject id that carries only its fixed identifier string.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

object AuthenticateApiCalled : LocalAuthActionSubjectId("localAuthAuthenticateApiCalled")
