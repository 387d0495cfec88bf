/*
 * Singleton AuthActionSubjectId built from the fixed string dataKitFallBackToFileStore.
 */
package com.atlassian.mobilekit.module.authentication.event

object DataKitFallBackToFileStore : AuthActionSubjectId("dataKitFallBackToFileStore")
