package com.atlassian.android.confluence

import com.atlassian.android.confluence.scopes.LocalAuthComponent
import com.atlassian.mobilekit.appchrome.Identifiable

/**
 * Service Locator used within the application to provide access to services
 * that are scoped to the local authentication session.
 */
open class MobilekitLocalAuthServices(
    private val localAuthComponent: LocalAuthComponent,
    open val siteServices: MobilekitSiteServices
) : Identifiable {
    /**
     * The identifier is taken from the local authentication component.
     */
    override fun identifier(): String {
        // The identifier comes from the local authentication component, not from siteServices.
        // siteServices reports the site component's identifier instead.
        return localAuthComponent.identifier()
    }
}
