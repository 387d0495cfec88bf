/*
 * Extends the library's local-auth component: subclasses supply site services, which are combined
 * with the component into a service locator.
 */
package com.atlassian.android.confluence.scopes

import com.atlassian.android.confluence.MobilekitLocalAuthServices
import com.atlassian.android.confluence.MobilekitSiteServices
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalLocalAuthComponent

abstract class LocalAuthComponent : InternalLocalAuthComponent() {

    abstract fun mobilekitSiteServices(): MobilekitSiteServices

    /**
     * The lazy delegate builds the locator on first read only, so mobilekitSiteServices() is
     * called once and that result is reused.
     */
    val mobilekitLocalAuthServiceLocator by lazy {
        MobilekitLocalAuthServices(this, mobilekitSiteServices())
    }
}
