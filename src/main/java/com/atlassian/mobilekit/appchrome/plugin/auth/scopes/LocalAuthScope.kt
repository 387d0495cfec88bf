/*
 * Defines localAuthResolver as a child of siteScopeResolver, one level below the site scope. Query
 * and create both delegate to the parent SiteComponent's own local-auth resolver. Creation then
 * builds the component from the scope handle, and closing does nothing.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import com.atlassian.android.confluence.scopes.SiteComponent
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

val localAuthResolver: ScopeResolver<Root, Any, InternalLocalAuthComponent, Unit> =
    siteScopeResolver.makeChild(
        InternalLocalAuthComponent::class.java,
        { parent ->
            val localAuthResolver = (parent as SiteComponent).localAuthResolver()
            // The parent is cast to SiteComponent; any other parent type throws
            // ClassCastException.
            localAuthResolver.query(this)
        },
        { _, _ ->
            /* intentionally empty */
        },
        null,
        null
    ) { (parent, params) ->
        val siteComponent = parent as SiteComponent
        val localAuthResolver = siteComponent.localAuthResolver()
        localAuthResolver.create(this, params)

        // The site-level create runs before the component is built from scopeHandle.
        siteComponent.makeLocalAuthComponent(scopeHandle)
    }
