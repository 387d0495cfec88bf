/*
 * Singleton AuthActionSubjectId built from the fixed string tokenInfoIO.
 */
package com.atlassian.mobilekit.module.authentication.event

object TokenInfoIO : AuthActionSubjectId("tokenInfoIO")
