/*
 * Builds three site-scope resolvers through one shared extension, each a child of a different
 * user-scope resolver. Each child queries and creates through the parent UserComponent's site
 * resolver. Creation turns the params into a cloud ID, makes the component from the scope handle
 * and that ID, then runs its configurers. Closing hands the reason to every cleaner, and the
 * deep-link hook reports to the component's analytics.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import com.atlassian.android.confluence.scopes.UserComponent
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

val siteScopeResolver: ScopeResolver<Root, Any, InternalSiteComponent, SiteCloseType> =
    userScopeResolver.attachSiteScopeResolver()

val verifyEmailSiteScopeResolver: ScopeResolver<Root, Any, InternalSiteComponent, SiteCloseType> =
    verifyEmailUserScopeResolver.attachSiteScopeResolver()

val siteReadySiteScopeResolver: ScopeResolver<Root, Any, InternalSiteComponent, SiteCloseType> =
    siteReadyUserScopeResolver.attachSiteScopeResolver()

private fun ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType>.attachSiteScopeResolver(): ScopeResolver<Root, Any, InternalSiteComponent, SiteCloseType> =
    this.makeChild(
        InternalSiteComponent::class.java,
        { internalUserComponent ->
            val siteResolver = (internalUserComponent as UserComponent).siteResolver()
            // The parent is cast to UserComponent, and lookup delegates to its site resolver.
            siteResolver.query(this)
        },
        { siteComponent, reason ->
            siteComponent.cleaners().forEach { it.clean(reason) }
        },
        null,
        { siteComponent ->
            siteComponent.deeplinkAnalytics().trackDeeplinkHandled(this)
        }
    ) { (internalUserComponent, params) ->
        val userComponent = internalUserComponent as UserComponent
        val siteResolver = userComponent.siteResolver()

        // The site resolver's create yields the cloud ID that keys the new component.
        val cloudId = siteResolver.create(this, params)

        val component = userComponent.makeInternalSiteComponent(scopeHandle, cloudId)

        // Configurers run once per creation, after construction and before the component is
        // returned.
        component.configurers().forEach { it.configure() }

        component
    }
