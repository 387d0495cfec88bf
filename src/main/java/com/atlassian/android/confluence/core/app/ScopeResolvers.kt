/*
 * Builds a chain of scope resolvers, each a child of the one before, that yields the migrate,
 * Confluence and account dependency graphs on request. The migrate component comes from the core
 * scope. The Confluence component merges the application scope with the migrate resolver. The
 * account component merges the Confluence resolver with the site scope, then with local auth. Each
 * merge hands its results to the next creator as a destructured pair in merge order. The generic
 * getters at the end only recast the same resolver objects to the caller's type argument.
 */
package com.atlassian.android.confluence.core.app

import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.android.confluence.MobilekitCoreServices
import com.atlassian.android.confluence.MobilekitSiteServices
import com.atlassian.android.confluence.Scopes
import com.atlassian.android.confluence.core.common.internal.account.AccountLoginParams
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent
import com.atlassian.android.confluence.core.di.unauthenticated.DaggerMigrateComponent
import com.atlassian.android.confluence.core.di.unauthenticated.MigrateComponent
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

/**
 * The query returns QueryResult.Any, so any existing core scope is accepted. The creator casts the
 * application to ConfluenceApp, which throws ClassCastException if the application is any other
 * type.
 */
val migrateComponentResolver: ScopeResolver<Root, Any, MigrateComponent, Any> =
        Scopes.coreScopeResolver.makeChild(MigrateComponent::class.java,
        queryForExistingScope = { QueryResult.Any },
        scopeInitializer = null,
        creator = { (services: MobilekitCoreServices, _) ->
            DaggerMigrateComponent.builder()
                    .application(services.application() as ConfluenceApp)
                    .build()
        })

/**
 * The query logs an app launch with the request context every time it runs, before accepting. The
 * create step receives (services, migrator) in mergeWith order. Through apply, it runs
 * applicationInitializer.init() on the built component before returning it.
 */
val confluenceComponentResolver: ScopeResolver<Root, Any, ConfluenceComponent, Any> = Scopes.applicationScopeResolver
        .mergeWith(migrateComponentResolver)
        .makeChild(ConfluenceComponent::class.java,
                query = { requestContext, services: MobilekitApplicationServices, _ ->
                    services.appLaunchAnalytics().trackAppLaunch(requestContext)
                    QueryResult.Any
                },
                onCreated = null,
                onClose = null,
                create = { _, (services: MobilekitApplicationServices, migrator: MigrateComponent) ->
                    migrator.confluenceBuilder()
                            .mobilekitServices(services).build().apply { applicationInitializer.init() }
                })

/**
 * The first child creates the component through the login use case, given the Confluence component
 * and site services. The postinitializer then runs in onCreated. The second child returns that
 * same instance, so it only resolves once local auth resolves too.
 */
val accountComponentResolver: ScopeResolver<Root, Any, AccountComponent, Unit> = confluenceComponentResolver
        .mergeWith(Scopes.siteScopeResolver)
        .makeChild(AccountComponent::class.java,
                query = { _, _, _ -> QueryResult.Any },
                onCreated = { accountComponent -> accountComponent.accountPostInitializer.init() },
                onClose = { accountComponent, reason: CloseReason<Unit> ->
                    // A conflicting scope replaces this one, so the close handler is skipped
                    if (reason != CloseReason.Conflict) {
                        // Every close reason other than Conflict reaches the handler unchanged.
                        accountComponent.accountScopeClosedHandler.onClose(reason)
                    }
                },
                create = { _, (confluenceComponent: ConfluenceComponent, services: MobilekitSiteServices) ->
                    confluenceComponent.accountLoginUseCase.execute(
                            AccountLoginParams(confluenceComponent, services)
                    )
                })
        // The account scope additionally depends on local auth and reuses the component created above
        .mergeWith(Scopes.localAuthResolver)
        .makeChild(AccountComponent::class.java,
                query = { _, _, _ -> QueryResult.Any },
                onCreated = null,
                onClose = null,
                create = { _, (accountComponent: AccountComponent, _) -> accountComponent })

/**
 * [confluenceComponentResolver] typed for the caller's start scope result. The start scope is always
 * [Root], so only the type argument differs.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("getConfluenceComponentResolverOf")
fun <R> getConfluenceComponentResolver(): ScopeResolver<Root, R, ConfluenceComponent, Any> =
        confluenceComponentResolver as ScopeResolver<Root, R, ConfluenceComponent, Any>

/**
 * [accountComponentResolver] typed for the caller's start scope result.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("getAccountComponentResolverOf")
fun <R> getAccountComponentResolver(): ScopeResolver<Root, R, AccountComponent, Unit> =
        accountComponentResolver as ScopeResolver<Root, R, AccountComponent, Unit>
