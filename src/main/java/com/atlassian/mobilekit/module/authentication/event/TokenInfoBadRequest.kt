/*
 * Singleton AuthActionSubjectId built from the fixed string tokenInfoBadRequest.
 */
package com.atlassian.mobilekit.module.authentication.event

object TokenInfoBadRequest : AuthActionSubjectId("tokenInfoBadRequest")
