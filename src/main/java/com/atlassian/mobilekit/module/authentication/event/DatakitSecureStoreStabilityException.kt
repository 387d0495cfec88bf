/*
 * Singleton AuthActionSubjectId built from the fixed string datakitSecureStoreStabilityException.
 */
package com.atlassian.mobilekit.module.authentication.event

object DatakitSecureStoreStabilityException : AuthActionSubjectId("datakitSecureStoreStabilityException")
