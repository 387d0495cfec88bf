package com.atlassian.mobilekit.appchrome

import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver

/**
 * Base class for setting up a deferred dependency, most relevant in the case of requesting external
 * Scopes
 *
 * @param scopeContainer The top-level ScopeContainer that requests (via the ScopeResolvers) should
 * be registered to.
 */
abstract class DeferredDependency<in E, out T>(private val scopeContainer: ScopeContainer = ScopeContainer.shared)
{
    /**
     * Function that performs the work required to construct the dependency. This is called when the
     * external Scope's component has been resolved successfully.
     * The parameter is the ID (if any) that was provided when constructing the ScopeResolver.
     */
    abstract suspend fun provideDependency(input: E): T

    /**
     * Helper function to allow subclasses to request other scopes
     */
    protected suspend fun <S : Identifiable> requestExternalScope(resolver: ScopeResolver<Root, Any, S, *>): S
        =  scopeContainer.requestScope(resolver).get()
}
