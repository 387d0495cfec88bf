/*
 * Declares a single operation for triggering a refresh of sites.
 */
package com.atlassian.mobilekit.module.authentication.utils

interface AuthSiteRefresher {
    fun refreshSites()
}
