/*
 * Singleton AuthActionSubjectId built from the fixed string loginCancel.
 */
package com.atlassian.mobilekit.module.authentication.event

object LoginCancel : AuthActionSubjectId("loginCancel")
