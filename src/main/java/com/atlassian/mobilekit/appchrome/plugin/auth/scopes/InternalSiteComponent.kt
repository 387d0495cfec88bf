/*
 * Contract for a site-scope component. In SiteScope, its configurers run right after creation, its
 * cleaners run when the scope closes, and its deeplink analytics are called from the resolver's
 * deep-link hook.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import com.atlassian.android.confluence.scopes.CloudId
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.plugin.auth.login.DeeplinkAnalytics

interface InternalSiteComponent : Identifiable {
    @CloudId
    fun cloudId(): String
    /**
     * The cloud ID also serves as the scope identifier.
     */
    override fun identifier() = cloudId()
    fun cleaners(): Set<Cleaner<CloseReason<SiteCloseType>>>
    fun configurers(): Set<Configurer>

    fun deeplinkAnalytics(): DeeplinkAnalytics
}
