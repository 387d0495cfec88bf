/*
 * Singleton AuthActionSubjectId built from the fixed string tokenInfoWrongCredentials.
 */
package com.atlassian.mobilekit.module.authentication.event

object TokenInfoWrongCredentials : AuthActionSubjectId("tokenInfoWrongCredentials")
