/*
 * Singleton AuthActionSubjectId built from the fixed string tokenInfoTimeOut.
 */
package com.atlassian.mobilekit.module.authentication.event

object TokenInfoTimeOut : AuthActionSubjectId("tokenInfoTimeOut")
