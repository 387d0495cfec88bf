/*
 * Singleton AuthActionSubjectId built from the fixed string dataKitMigrationStarted.
 */
package com.atlassian.mobilekit.module.authentication.event

object DataKitMigrationStarted : AuthActionSubjectId("dataKitMigrationStarted")
