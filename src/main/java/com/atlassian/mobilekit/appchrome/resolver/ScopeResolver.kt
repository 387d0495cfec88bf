/*
 * Defines resolvers that start from one scope and find or build a destination scope of a given
 * token type, returning a ResolutionError on failure. Resolvers chain through plus, makeChild and
 * mergeWith. Subclasses implement resolveScope and use the protected helpers. createIn builds,
 * initializes and registers a new scope under its parents. intersectionOf finds existing children
 * shared by all parents. resolutionOrMock lets the container substitute a registered mock for any
 * resolver.
 */
package com.atlassian.mobilekit.appchrome.resolver

import android.annotation.SuppressLint
import arrow.core.Either
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Scope
import com.atlassian.mobilekit.appchrome.ScopeOpenError
import com.atlassian.mobilekit.appchrome.ScopeToken
import com.atlassian.mobilekit.appchrome.toResolution
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlin.coroutines.CoroutineContext

/**
 * type is the token of the scope that this resolver produces.
 */
@Suppress("UNCHECKED_CAST")
sealed class ScopeResolver<StartT : Identifiable, StartR, DestT : Identifiable, DestR>(val type: ScopeToken<DestT, DestR>) {

    internal abstract suspend fun resolveScope(scope: Scope<StartT, StartR>, context: ResolverContext<*, *>): Either<ResolutionError, Scope<DestT, DestR>>

    protected suspend fun createIn(
            parents: List<Scope<*, *>>,
            newType: ScopeToken<DestT, DestR>,
            context: ResolverContext<*, *>,
            scopeOpener: ((DestT, CloseReason<DestR>) -> Unit)?,
            onAlreadyExists: ((DestT) -> Unit)?,
            creator: suspend (ResolverContext<DestT, DestR>) -> DestT?
    ): Either<ResolutionError, Scope<DestT, DestR>> {
        // The scope is built before creation so that the creator gets a context bound to it.
        val scope = Scope(newType, parents, context.scopeContainer)
        // A null from creator gives NotAvailable, and the scope is then neither initialized nor
        // registered.
        val created = creator(context.contextForScope(scope)) ?: return Either.Left(ResolutionError.NotAvailable)
        scope.initialize {
            created
        }
        // The scopeOpener is attached as a close listener, before registration with the parents.
        if (scopeOpener != null) {
            scope.addOnCloseListener(scopeOpener)
        }

        val resolution = registerWithParents(scope, parents, context, onAlreadyExists)
        return resolution.toResolution()
    }

    /**
     * Registers destScope with every parent and settles on one instance. parents must be
     * non-empty, since reduce throws on an empty list.
     */
    private fun registerWithParents(
            destScope: Scope<DestT, DestR>,
            parents: List<Scope<*, *>>,
            context: ResolverContext<*, *>,
            onAlreadyExists: ((DestT) -> Unit)?
    ): Either<ScopeOpenError, Scope<DestT, DestR>> {
        // Locking the shared container keeps the parents' registrations and any Conflict close
        // together, against other code that locks the same container.
        synchronized(context.scopeContainer) {
            val resolution = parents.map {
                it.registerChild(destScope)
            }.reduce { old, new ->
                if (old is Either.Right) {
                    val oldInstance = old.b
                    if (new is Either.Right) {
                        // Logs only when two parents return different instances and the earlier
                        // one is not the new scope.
                        if (new.b !== oldInstance && oldInstance !== destScope) {
                            Sawyer.safe.wtf("ScopeResolver", null, "registerWithParents disagreement on scope instance. This should not happen!")
                        }
                    }
                    new
                } else {
                    old
                }
            }
            return when (resolution) {
                is Either.Right -> {
                    // If the parents kept the new scope, onAlreadyExists gets its value. Otherwise
                    // another instance won, so the new scope is closed with Conflict and that
                    // instance is returned.
                    if (resolution.b === destScope) {
                        onAlreadyExists?.invoke(resolution.b.get())
                    } else {
                        destScope.close(CloseReason.Conflict)
                    }
                    Either.Right(resolution.b)
                }
                else -> resolution
            }
        }
    }

    /**
     * This resolver's destination becomes the start of resolver, giving one resolver from StartT
     * to NewDestT.
     */
    operator fun <NewDestT : Identifiable, NewDestR>
            plus(resolver: ScopeResolver<DestT, DestR, NewDestT, NewDestR>): ScopeResolver<StartT, StartR, NewDestT, NewDestR> {
        return Composed(newResolver = resolver, parentResolver = this)
    }

    /**
     * Returns children of type found under every parent; parents holding {x, y} and {y, z} give
     * {y}. Empty parents make reduce throw.
     */
    protected fun <T : Identifiable, R> intersectionOf(
            parents: List<Scope<*, *>>,
            type: ScopeToken<T, R>
    ): Set<Scope<T, R>> = parents.map {
        it.childrenOfType(type).toSet()
    }.reduce { intersection, set ->
        intersection.filterTo(HashSet()) {
            // Besides equality, the identical instance must be in set.
            set.contains(it) && set.any { scope -> scope === it }
        }
    }

    @SuppressLint("VisibleForTests")
    protected suspend fun <T : Identifiable, R, T2 : Identifiable, R2>
            resolutionOrMock(
            resolver: ScopeResolver<T, R, T2, R2>,
            resolverContext: ResolverContext<*, *>,
            scope: Scope<T, R>
    ): Either<ResolutionError, Scope<T2, R2>> {
        // A mock registered in the container for resolver takes the place of real resolution.
        val mock = resolverContext.scopeContainer.getMockScope(resolver)
        return if (mock != null) Either.Right(mock) else resolver.resolveScope(scope, resolverContext)
    }

    /**
     * Appends a ChildResolver for environmentType; by default the query for an existing scope is
     * QueryResult.Any.
     */
    fun <T2 : Identifiable, R2> makeChild(
        environmentType: Class<T2>,
        queryForExistingScope: suspend CoroutineContext.(DestT) -> QueryResult<out T2> = { QueryResult.Any },
        scopeOpener: ((T2, CloseReason<R2>) -> Unit)? = null,
        onAlreadyExists: ((T2) -> Unit)? = null,
        scopeInitializer: (suspend CoroutineContext.(T2) -> Unit)?,
        creator: suspend ResolverContext<T2, R2>.(CreationParams<DestT>) -> T2?,
    ): ScopeResolver<StartT, StartR, T2, R2> {
        return plus(ChildResolver(ScopeToken(environmentType), queryForExistingScope, scopeOpener, onAlreadyExists, scopeInitializer, creator))
    }

    /**
     * Pairs this resolver with another from the same start in a MergeResolverBuilder.
     */
    infix fun <Dest2T : Identifiable, Dest2R>
            mergeWith(
            resolver: ScopeResolver<StartT, StartR, Dest2T, Dest2R>
    ) = MergeResolverBuilder(this, resolver)
}
