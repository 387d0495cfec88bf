/*
 * Resolves a scope that depends on two parent scopes at once. Both parents are resolved from the
 * same starting scope, and a query over their environments decides how to find or build the child.
 * A matching scope shared by both parents is reused, or else a new one is created under both.
 * Creation is gated by the context's shouldCreate flag.
 */
package com.atlassian.mobilekit.appchrome.resolver

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Scope
import com.atlassian.mobilekit.appchrome.ScopeToken
import kotlin.coroutines.CoroutineContext

class MergeResolver<StartT : Identifiable, StartR, Dest1T : Identifiable, Dest1R, Dest2T : Identifiable, Dest2R, NewDestT : Identifiable, NewDestR>(
    type: ScopeToken<NewDestT, NewDestR>,
    private val resolver1: ScopeResolver<StartT, StartR, Dest1T, Dest1R>,
    private val resolver2: ScopeResolver<StartT, StartR, Dest2T, Dest2R>,
    private val query: suspend (CoroutineContext, Dest1T, Dest2T) -> QueryResult<NewDestT>,
    internal val onClose: ((NewDestT, CloseReason<NewDestR>) -> Unit)?,
    internal val onCreated: ((NewDestT) -> Unit)?,
    private val create: suspend (ResolverContext<NewDestT, NewDestR>, MergeCreationParams<Dest1T, Dest2T>) -> NewDestT
) : ScopeResolver<StartT, StartR, NewDestT, NewDestR>(type) {
    override suspend fun resolveScope(
        scope: Scope<StartT, StartR>,
        context: ResolverContext<*, *>
    ): Either<ResolutionError, Scope<NewDestT, NewDestR>> {
        // Parents resolve in order. If either fails, the left branch returns that error from
        // resolveScope at once, so the query and any creation never run.
        val scope1 = resolutionOrMock(resolver1, context, scope).fold({ return it.left() }, { it })
        val scope2 = resolutionOrMock(resolver2, context, scope).fold({ return it.left() }, { it })
        val queryResult = query(context.requestContext, scope1.get(), scope2.get())
        val parents = listOf(scope1, scope2)

        // Creates a new scope under both parents, unless the context forbids creating one
        val createScope: suspend (String?) -> Either<ResolutionError, Scope<NewDestT, NewDestR>> = { identifier: String? ->
            if (!context.shouldCreate) ResolutionError.NotAvailable.left() else {
                createIn(parents, type, context, onClose, onCreated) {
                    create(it, MergeCreationParams(scope1.get(), scope2.get(), identifier, it.requestContext))
                }
            }
        }

        // Only Verified skips the lookup among existing shared children: it always tries to
        // create, then keeps the scope only if the verifier accepts it. Identified hands its
        // identifier to creation, so a new scope matches the one searched for.
        return when (queryResult) {
            is QueryResult.Selected -> intersectionOf(parents, type)
                .find { queryResult.selector(it.get()) }?.right() ?: createScope(null)

            is QueryResult.Identified -> intersectionOf(parents, type)
                .find { it.scopeKeyPath.head.identifier == queryResult.identifier }?.right()
                ?: createScope(queryResult.identifier)

            is QueryResult.Any -> intersectionOf(parents, type).firstOrNull()?.right() ?: createScope(null)

            is QueryResult.Verified -> createScope(null).fold({ it.left() }, { scope ->
                if (queryResult.verifier(scope.get())) scope.right()
                else ResolutionError.NotAvailable.left()
            })

            is QueryResult.None -> createScope(null)
        }
    }

    /**
     * Renders as, for example, "(A)(B) -> Foo" for parents printed as A and B and a child type
     * named Foo.
     */
    override fun toString(): String {
        return "($resolver1)($resolver2) -> ${type.environmentType.simpleName}"
    }
}
