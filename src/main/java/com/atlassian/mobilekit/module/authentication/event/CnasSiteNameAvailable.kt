/*
 * Singleton AuthActionSubjectId built from the fixed string cnasSiteNameAvailable.
 */
package com.atlassian.mobilekit.module.authentication.event

object CnasSiteNameAvailable : AuthActionSubjectId("cnasSiteNameAvailable")
