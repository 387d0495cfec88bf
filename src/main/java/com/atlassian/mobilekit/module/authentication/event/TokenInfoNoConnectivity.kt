/*
 * Singleton AuthActionSubjectId built from the fixed string tokenInfoNoConnectivity.
 */
package com.atlassian.mobilekit.module.authentication.event

object TokenInfoNoConnectivity : AuthActionSubjectId("tokenInfoNoConnectivity")
