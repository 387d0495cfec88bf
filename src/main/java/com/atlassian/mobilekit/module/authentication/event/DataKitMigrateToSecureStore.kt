/*
 * Singleton AuthActionSubjectId built from the fixed string dataKitMigrateToSecureStore.
 */
package com.atlassian.mobilekit.module.authentication.event

object DataKitMigrateToSecureStore : AuthActionSubjectId("dataKitMigrateToSecureStore")
