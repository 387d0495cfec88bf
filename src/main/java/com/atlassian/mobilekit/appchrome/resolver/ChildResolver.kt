/*
 * Finds or creates a child scope of type T2 under one parent scope of type T. A suspend query on
 * the parent's value returns a QueryResult that picks the matching rule. Existing children are
 * searched in the intersection of the parent with the token's type. New ones are made through
 * createIn only when the context allows creation. A successful result is passed to onResolve
 * before it is returned.
 */
package com.atlassian.mobilekit.appchrome.resolver

import arrow.core.Either
import arrow.core.flatMap
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Scope
import com.atlassian.mobilekit.appchrome.ScopeToken
import kotlin.coroutines.CoroutineContext

public class ChildResolver<T : Identifiable, R, T2 : Identifiable, R2>(
    type: ScopeToken<T2, R2>,
    private val query: suspend CoroutineContext.(T) -> QueryResult<T2>,
    private val onClose: ((T2, CloseReason<R2>) -> Unit)?,
    private val onCreated: ((T2) -> Unit)?,
    private val onResolve: (suspend CoroutineContext.(T2) -> Unit)?,
    private val create: suspend (ResolverContext<T2, R2>, CreationParams<T>) -> T2?
) : ScopeResolver<T, R, T2, R2>(type) {

    override suspend fun resolveScope(
        scope: Scope<T, R>,
        context: ResolverContext<*, *>,
    ): Either<ResolutionError, Scope<T2, R2>> {
        // Creates a new child scope, but only if the request allows creation
        val getOrCreate: suspend (String?) -> Either<ResolutionError, Scope<T2, R2>> = { id ->
            if (context.shouldCreate) {
                // Creation targets the single parent. CreationParams holds the parent's value, the
                // requested id (null unless the query identified one) and the derived context's
                // coroutine context.
                createIn(
                    listOf(scope),
                    type,
                    context,
                    onClose,
                    onCreated
                ) { resolverContext ->
                    create(
                        resolverContext,
                        CreationParams(
                            scope.get(),
                            id,
                            resolverContext.requestContext
                        )
                    )
                }
            } else {
                // When shouldCreate is false, any case below that finds no existing child ends as
                // NotAvailable.
                Either.Left(ResolutionError.NotAvailable)
            }
        }

        val result = when (val queryResult = query(context.requestContext, scope.get())) {
            is QueryResult.Identified -> {
                // The comparison uses the head of each candidate's scopeKeyPath. An identifier of
                // "a" picks the child whose head identifier is "a"; with no match, "a" is handed
                // on to creation.
                val child = intersectionOf(listOf(scope), type)
                    .find { it.scopeKeyPath.head.identifier == queryResult.identifier }
                child?.let {
                    Either.Right(it)
                } ?: getOrCreate(queryResult.identifier)
            }

            is QueryResult.Verified -> getOrCreate(null).flatMap { scope2 ->
                if (queryResult.verifier(scope2.get())) {
                    Either.Right(scope2)
                } else {
                    // Verified never searches existing children. It always goes through
                    // getOrCreate and rejects the scope here when the verifier returns false.
                    Either.Left(ResolutionError.NotAvailable)
                }
            }

            is QueryResult.None -> {
                // None skips lookup entirely, so it fails whenever creation is not allowed.
                getOrCreate(null)
            }

            is QueryResult.Any -> {
                // Any accepts the first child in intersection order, whichever it is.
                intersectionOf(listOf(scope), type).firstOrNull()?.let { Either.Right(it) }
                    ?: getOrCreate(null)
            }

            is QueryResult.Selected -> {
                // Selected returns the first child whose value passes the selector.
                intersectionOf(listOf(scope), type).find {
                    queryResult.selector(it.get())
                }?.let { Either.Right(it) }
                    ?: getOrCreate(null)
            }
        }
        // onResolve runs only for a Right result, with the request's coroutine context. Errors
        // skip it.
        result.fold( { Unit }) { result2 ->
            onResolve?.invoke(context.requestContext, result2.get())
        }
        // The Either is returned unchanged, so onResolve cannot alter the outcome.
        return result
    }

    override fun toString(): String {
        return "…" + type.environmentType.simpleName
    }
}
