/*
 * Builds three scope resolvers, each opening a user-level scope beneath the application scope and
 * yielding an InternalUserComponent. All three share one shape. A lookup step asks an
 * application-level resolver for an existing scope, and a creation step asks the same resolver for
 * identifiers and builds the component. A close step hands the UserLogoutType reason to every
 * cleaner of the component. They differ in which application resolver backs them, and only the
 * plain user resolver passes an expected identifier on creation.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import com.atlassian.android.confluence.scopes.MobilekitApplicationComponent
import com.atlassian.mobilekit.appchrome.AppChromeScopes
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

/**
 * Built once, when this file's top-level properties are initialised.
 */
val userScopeResolver: ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType> = makeUserScopeResolver()

private fun makeUserScopeResolver(): ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType> {
    // Both the lookup and the creation lambdas cast the parent to MobilekitApplicationComponent,
    // so a parent of any other type throws ClassCastException. On close, cleaners run in list
    // order and each receives the same close reason.
    return AppChromeScopes.applicationResolver.makeChild<InternalUserComponent, UserLogoutType>(
        InternalUserComponent::class.java,
        { applicationComponent ->
            (applicationComponent as MobilekitApplicationComponent).userResolver().query(this)
        },
        { userComponent, closeReason ->
            userComponent.cleaners().forEach { cleaner -> cleaner.clean(closeReason) }
        },
        null,
        null,
        { creationParams ->
            val userComponent = creationParams.parent as MobilekitApplicationComponent
            val userResolver = userComponent.userResolver()
            // Only this resolver forwards the creation params' expected identifier to create; the
            // other two call create with the lambda's receiver alone.
            val identifiers = userResolver.create(this, creationParams.expectedIdentifier)
            // scopeHandle is read from the lambda's receiver, the same receiver passed to create
            // on the line above.
            val userScopeComponent = userComponent.makeInternalUserComponent(scopeHandle, identifiers)
            // Every configurer runs before the component is returned, so an exception from any
            // configurer escapes this lambda and no component is returned.
            userScopeComponent.configurers().forEach(Configurer::configure)
            userScopeComponent
        }
    )
}

val verifyEmailUserScopeResolver: ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType> = makeVerifyEmailUserScopeResolver()

private fun makeVerifyEmailUserScopeResolver(): ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType> {
    // Same shape as the user resolver, but both lookup and creation go through
    // verifyEmailNewUserResolver.
    return AppChromeScopes.applicationResolver.makeChild<InternalUserComponent, UserLogoutType>(
        InternalUserComponent::class.java,
        { applicationComponent ->
            (applicationComponent as MobilekitApplicationComponent).verifyEmailNewUserResolver().query(this)
        },
        { userComponent, closeReason ->
            userComponent.cleaners().forEach { cleaner -> cleaner.clean(closeReason) }
        },
        null,
        null,
        { creationParams ->
            val userComponent = creationParams.parent as MobilekitApplicationComponent
            val userResolver = userComponent.verifyEmailNewUserResolver()
            // No expected identifier is passed here, unlike the plain user resolver.
            val identifiers = userResolver.create(this)
            val userScopeComponent = userComponent.makeInternalUserComponent(scopeHandle, identifiers)
            userScopeComponent.configurers().forEach(Configurer::configure)
            userScopeComponent
        }
    )
}

val siteReadyUserScopeResolver: ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType> = makeSiteReadyNewUserScopeResolver()

private fun makeSiteReadyNewUserScopeResolver(): ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType> {
    // Same shape again, backed by siteReadyNewUserResolver for both lookup and creation.
    return AppChromeScopes.applicationResolver.makeChild<InternalUserComponent, UserLogoutType>(
        InternalUserComponent::class.java,
        { applicationComponent ->
            (applicationComponent as MobilekitApplicationComponent).siteReadyNewUserResolver().query(this)
        },
        { userComponent, closeReason ->
            userComponent.cleaners().forEach { cleaner -> cleaner.clean(closeReason) }
        },
        null,
        null,
        { creationParams ->
            val userComponent = creationParams.parent as MobilekitApplicationComponent
            val userResolver = userComponent.siteReadyNewUserResolver()
            val newUserScopeIdentifiers = userResolver.create(this)
            val userScopeComponent = userComponent.makeInternalUserComponent(scopeHandle, newUserScopeIdentifiers)
            // As in the other two resolvers, configurers run on the new component before it is
            // handed back.
            userScopeComponent.configurers().forEach(Configurer::configure)
            userScopeComponent
        }
    )
}
