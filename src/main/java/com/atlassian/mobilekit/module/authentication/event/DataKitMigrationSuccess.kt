/*
 * Singleton AuthActionSubjectId built from the fixed string dataKitMigrationSuccess.
 */
package com.atlassian.mobilekit.module.authentication.event

object DataKitMigrationSuccess : AuthActionSubjectId("dataKitMigrationSuccess")
