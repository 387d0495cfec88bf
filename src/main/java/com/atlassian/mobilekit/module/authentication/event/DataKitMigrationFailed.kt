/*
 * Singleton AuthActionSubjectId built from the fixed string dataKitMigrationFailed.
 */
package com.atlassian.mobilekit.module.authentication.event

object DataKitMigrationFailed : AuthActionSubjectId("dataKitMigrationFailed")
