/*
 * Migrator with nothing to migrate: both ids are always null and completion does nothing.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

/**
 * Empty auth scope migrator.
 */
object EmptyAuthScopeMigrator : AuthScopeMigrator {
    override fun activeAccountId(): Nothing? = null

    override fun activeCloudId(): Nothing? = null

    override fun onMigrationComplete() {
        // no-op
    }
}
