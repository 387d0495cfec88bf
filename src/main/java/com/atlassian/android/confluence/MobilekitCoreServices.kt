package com.atlassian.android.confluence

import android.app.Application
import com.atlassian.android.confluence.scopes.MobilekitCoreComponent
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.ScopeContainer

/**
 * Service Locator used within the application to provide access to mobile core services within mobilekit.
 *
 * An example include the application context or our scope container.
 */
open class MobilekitCoreServices(
    private val coreComponent: MobilekitCoreComponent
) : Identifiable {
    /** Exposes the application context */
    open fun application(): Application {
        // Each call goes straight to the core component, and nothing is cached in this locator.
        // The returned objects therefore live as long as the component keeps them.
        return coreComponent.application()
    }

    /** Exposes the application scope container. */
    open fun scopeContainer(): ScopeContainer {
        return coreComponent.scopeContainer()
    }

    /**
     * The identifier is taken from the core component.
     */
    override fun identifier(): String {
        // The identifier is taken by delegation, so this locator and its core component always
        // report the same identifier.
        return coreComponent.identifier()
    }
}
