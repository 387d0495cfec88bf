/*
 * Resolves to the root scope whatever the starting scope is, taking it from the context's scope
 * container and never failing; the resolver is a singleton and prints as ROOT.
 */
package com.atlassian.mobilekit.appchrome.resolver

import arrow.core.Either
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.Scope
import com.atlassian.mobilekit.appchrome.ScopeToken

object RootResolver : ScopeResolver<Root, Any, Root, Any>(ScopeToken(Root::class.java)) {

    override suspend fun resolveScope(scope: Scope<Root, Any>, context: ResolverContext<*, *>): Either<ResolutionError, Scope<Root, Any>> {
        return Either.Right(context.scopeContainer.rootScope)
    }

    override fun toString(): String {
        return "ROOT"
    }
}
