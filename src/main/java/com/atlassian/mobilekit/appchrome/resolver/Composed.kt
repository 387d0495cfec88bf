/*
 * Runs two resolvers in sequence, so the scope produced by the parent resolver becomes the input
 * of the new resolver and the first error stops the chain.
 */
package com.atlassian.mobilekit.appchrome.resolver

import arrow.core.Either
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Scope

/**
 * Chains two resolvers: the parent resolver runs first, and the new resolver runs on its result.
 */
internal class Composed<StartT : Identifiable, StartR, MiddleT : Identifiable, MiddleR, DestT : Identifiable, DestR>(
    private val newResolver: ScopeResolver<MiddleT, MiddleR, DestT, DestR>,
    private val parentResolver: ScopeResolver<StartT, StartR, MiddleT, MiddleR>
) : ScopeResolver<StartT, StartR, DestT, DestR>(newResolver.type) {
    /**
     * A Left from the parent step is returned as is and the new resolver never runs; on success,
     * the new resolver receives the middle scope with a context built for that scope by
     * contextForScope.
     */
    override suspend fun resolveScope(scope: Scope<StartT, StartR>, context: ResolverContext<*, *>):
            Either<ResolutionError, Scope<DestT, DestR>> =
            resolutionOrMock(parentResolver, context, scope)
                .fold({ Either.Left(it) }, { newResolver.resolveScope(it, context.contextForScope(it)) })

    /**
     * Describes itself as the new resolver, just as its type comes from newResolver.
     */
    override fun toString(): String = newResolver.toString()
}
