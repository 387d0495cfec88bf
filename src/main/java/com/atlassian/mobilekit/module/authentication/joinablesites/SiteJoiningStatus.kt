/*
 * Models the state of joining one site as a closed set of statuses, each carrying the AuthSite it
 * concerns. updateSite replaces the site but keeps the kind of status, so site data can be
 * refreshed without changing state.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

sealed class SiteJoiningStatus {
    abstract val site: AuthSite
    abstract fun updateSite(site: AuthSite) : SiteJoiningStatus

    data class InProgress(override val site: AuthSite) : SiteJoiningStatus() {
        override fun updateSite(site: AuthSite) = copy(site = site)
    }

    data class SiteJoined(override val site: AuthSite) : SiteJoiningStatus() {
        override fun updateSite(site: AuthSite) = copy(site = site)
    }

    data class SiteJoiningError(override val site: AuthSite) : SiteJoiningStatus() {
        override fun updateSite(site: AuthSite) = copy(site = site)
    }

    data class NoInternet(override val site: AuthSite) : SiteJoiningStatus() {
        override fun updateSite(site: AuthSite) = copy(site = site)
    }

    /**
     * This is the only status that can carry a cause, and the throwable is null when none is
     * given.
     */
    data class TrackingError(override val site: AuthSite, val throwable: Throwable? = null ) : SiteJoiningStatus() {
        override fun updateSite(site: AuthSite) = copy(site = site)
    }
}
