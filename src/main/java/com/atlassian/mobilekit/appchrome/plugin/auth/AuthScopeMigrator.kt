/*
 * Reports the active account and cloud ids, either of which may be null, and receives a
 * migration-complete signal.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

interface AuthScopeMigrator {
    fun activeAccountId(): String?
    fun activeCloudId(): String?
    fun onMigrationComplete()
}
