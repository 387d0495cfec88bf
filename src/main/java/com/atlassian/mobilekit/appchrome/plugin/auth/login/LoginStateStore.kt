/*
 * Persisted ids of the current account and site, plus a migration flag.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

interface LoginStateStore {
    var currentAccountId: String?
    var currentSiteId: String?

    var hasPerformedMigration: Boolean
}
