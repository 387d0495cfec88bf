/*
 * Builds a resolver for local-auth scopes as a child of the site scope resolver, handing queries
 * and creation to each site component's own local-auth resolver.
 */
@file:JvmName("LocalAuthScopeKt")

package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import com.atlassian.android.confluence.scopes.SiteComponent
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

val localAuthResolver: ScopeResolver<Root, Any, InternalLocalAuthComponent, Unit> =
    siteScopeResolver.makeChild(
        scopeType = InternalLocalAuthComponent::class.java,
        parentQueryResults = {
            (it as SiteComponent)
                .localAuthResolver()
                .query(this)
        },
        onCleaned = { _, _ -> Unit },
        parentCleaners = null,
        parentCreators = null,
        makeScope = { (internalSiteComponent, identifier) ->
            internalSiteComponent as SiteComponent
            internalSiteComponent.localAuthResolver().create(this, identifier)
            internalSiteComponent.makeLocalAuthComponent(scopeHandle)
        }
    )
