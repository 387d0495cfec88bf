/*
 * Sealed set of site-creation tracking outcomes. Every case carries the account and the site it
 * concerns, and the two error cases add either the raw server response text or the throwable.
 * Because the class is sealed, a when over these cases can be exhaustive without an else branch.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

internal sealed class SiteCreationStatus {
    abstract val account: AuthAccount
    abstract val site: AuthSite

    data class InProgress(override val account: AuthAccount, override val site: AuthSite) : SiteCreationStatus()

    data class Created(override val account: AuthAccount, override val site: AuthSite) : SiteCreationStatus()

    data class CreationError(
        override val account: AuthAccount,
        override val site: AuthSite,
        val originalResponse: String
    ) : SiteCreationStatus()

    data class NoInternet(override val account: AuthAccount, override val site: AuthSite) : SiteCreationStatus()

    data class TrackingError(
        override val account: AuthAccount,
        override val site: AuthSite,
        val throwable: Throwable
    ) : SiteCreationStatus()
}
