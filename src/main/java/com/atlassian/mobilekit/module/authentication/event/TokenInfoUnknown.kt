/*
 * Singleton AuthActionSubjectId built from the fixed string tokenInfoUnknown.
 */
package com.atlassian.mobilekit.module.authentication.event

object TokenInfoUnknown : AuthActionSubjectId("tokenInfoUnknown")
