package com.atlassian.mobilekit.appchrome

import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.RootResolver
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

/**
 * The library's own scopes, one of each under the root: core, then provisioning, then application.
 * Each component is made by the [AppChromeScopeMaker] given to [initialize], and its configurers
 * run once it is made.
 */
object AppChromeScopes {

    @Volatile
    private var scopeMaker: AppChromeScopeMaker? = null

    /**
     * Must be called before any of the resolvers is used.
     */
    fun initialize(scopeMaker: AppChromeScopeMaker) {
        this.scopeMaker = scopeMaker
    }

    private fun scopeMaker(): AppChromeScopeMaker =
        checkNotNull(scopeMaker) { "AppChromeScopes.initialize must be called first" }

    val coreResolver: ScopeResolver<Root, Any, BaseInternalCoreComponent, Any> = RootResolver.makeChild(
        BaseInternalCoreComponent::class.java,
        { QueryResult.Any },
        null,
        null,
        null
    ) {
        scopeMaker().makeCoreScope().also { component -> component.configurers().forEach { it.configure() } }
    }

    val provisioningResolver: ScopeResolver<Root, Any, BaseInternalProvisioningComponent, Any> = coreResolver.makeChild(
        BaseInternalProvisioningComponent::class.java,
        { QueryResult.Any },
        null,
        null,
        null
    ) { (coreComponent) ->
        scopeMaker().makeProvisioningScope(coreComponent)
            .also { component -> component.configurers().forEach { it.configure() } }
    }

    /**
     * Every provisioner runs before the application component is made; if any of them fails, the
     * request fails with [ProvisioningException] and a later request tries again.
     */
    val applicationResolver: ScopeResolver<Root, Any, BaseInternalApplicationComponent, Any> = provisioningResolver.makeChild(
        BaseInternalApplicationComponent::class.java,
        { QueryResult.Any },
        null,
        null,
        null
    ) { (provisioningComponent) ->
        val provisioned = provisioningComponent.provisioners().map { it.provision() }
        if (!provisioned.all { it }) {
            throw ProvisioningException()
        }
        scopeMaker().makeApplicationScope(provisioningComponent, scopeHandle)
            .also { component -> component.configurers().forEach { it.configure() } }
    }
}
