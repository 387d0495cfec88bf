/*
 * Always supplies the same EmptyAuthScopeMigrator singleton and ignores the core services it
 * receives, so every caller shares one object.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.MobilekitCoreServices

/**
 * [AuthScopeMigratorProvider] that provides the [EmptyAuthScopeMigrator].
 */
object EmptyAuthScopeMigratorProvider : AuthScopeMigratorProvider() {
    override suspend fun provideDependency(services: MobilekitCoreServices): EmptyAuthScopeMigrator =
        EmptyAuthScopeMigrator
}
