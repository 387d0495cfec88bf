/*
 * Extends the app-chrome scope resolvers so that each scope also yields this app's service
 * locator. The core and application resolvers are children of the framework's resolvers. The user,
 * site and local-auth resolvers are children of the auth plugin's resolvers. Each child uses a
 * final lambda that casts the resolved component to this app's concrete component type and returns
 * that component's services. A component of any other type makes the cast throw
 * ClassCastException.
 */
package com.atlassian.android.confluence

import com.atlassian.android.confluence.scopes.LocalAuthComponent
import com.atlassian.android.confluence.scopes.MobilekitApplicationComponent
import com.atlassian.android.confluence.scopes.MobilekitCoreComponent
import com.atlassian.android.confluence.scopes.SiteComponent
import com.atlassian.android.confluence.scopes.UserComponent
import com.atlassian.mobilekit.appchrome.AppChromeScopes
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.localAuthResolver as authLocalAuthResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.siteScopeResolver as authSiteScopeResolver
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.userScopeResolver as authUserScopeResolver
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

object Scopes {

    // Each child resolver matches any query and exposes the service locator of its component.
    val coreScopeResolver: ScopeResolver<Root, Any, MobilekitCoreServices, Any> = AppChromeScopes.coreResolver.makeChild(
        MobilekitCoreServices::class.java,
        { QueryResult.Any },
        null,
        null,
        null,
    ) { (it.parent as MobilekitCoreComponent).mobilekitCoreServices }

    /**
     * Like the core resolver, this reads the argument's parent and expects the
     * MobilekitApplicationComponent that ScopeMaker's application step returns.
     */
    val applicationScopeResolver: ScopeResolver<Root, Any, MobilekitApplicationServices, Any> =
        AppChromeScopes.applicationResolver.makeChild(
            MobilekitApplicationServices::class.java,
            { QueryResult.Any },
            null,
            null,
            null,
        ) { (it.parent as MobilekitApplicationComponent).mobilekitApplicationServices }

    /**
     * Unlike the two resolvers above, this lambda destructures its argument and casts the first
     * component rather than reading parent.
     */
    val userScopeResolver: ScopeResolver<Root, Any, MobilekitUserServices, Any> = authUserScopeResolver.makeChild(
        MobilekitUserServices::class.java,
        { QueryResult.Any },
        null,
        null,
        null,
    ) { (component) -> (component as UserComponent).mobilekitUserServiceLocator }

    /**
     * The site scope uses the same destructuring pattern and expects a SiteComponent.
     */
    val siteScopeResolver: ScopeResolver<Root, Any, MobilekitSiteServices, Any> = authSiteScopeResolver.makeChild(
        MobilekitSiteServices::class.java,
        { QueryResult.Any },
        null,
        null,
        null,
    ) { (component) -> (component as SiteComponent).mobilekitSiteServiceLocator }

    /**
     * The local-auth scope expects a LocalAuthComponent and exposes its local-auth service
     * locator.
     */
    val localAuthResolver: ScopeResolver<Root, Any, MobilekitLocalAuthServices, Any> = authLocalAuthResolver.makeChild(
        MobilekitLocalAuthServices::class.java,
        { QueryResult.Any },
        null,
        null,
        null,
    ) { (component) -> (component as LocalAuthComponent).mobilekitLocalAuthServiceLocator }
}
