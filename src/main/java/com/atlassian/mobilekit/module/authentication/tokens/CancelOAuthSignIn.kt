/*
 * Singleton action subject identified by the string "cancelOAuthSignIn".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object CancelOAuthSignIn : AuthTokenActionSubjectId("cancelOAuthSignIn")
