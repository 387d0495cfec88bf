/*
 * Wraps one deferred scope resolution so callers can await it, cancel it, or await an immediate
 * result that can be cut short. scopeDeferred must be assigned before cancel, await or
 * awaitImmediate runs, or lateinit access throws. Both await methods rethrow finish, redirect,
 * cancellation and provisioning exceptions unchanged and wrap anything else in
 * UnexpectedResolverException.
 */
package com.atlassian.mobilekit.appchrome

import arrow.core.Either
import arrow.core.orNull

import com.atlassian.mobilekit.appchrome.resolver.ResolutionError
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverFinishException
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolverRedirectException

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** The implementation of an outstanding request for a scope.
 *
 * Responsible for transforming exceptions into the appropriate data types.
 * */
internal class OutstandingScopeRequest<T : Identifiable, R>(private val requestContext: CoroutineContext) : EndableScopeRequest<T, R> {
    override val requestId: Int = ScopeRequest.nextId()
    /**
     * Not assigned in this class; holds either a resolution error or the resolved scope.
     */
    internal lateinit var scopeDeferred: Deferred<Either<ResolutionError, Scope<T, R>>>
    /**
     * Completes once: whichever comes first, scopeDeferred finishing or endImmediateRequests,
     * wins, since later complete calls are ignored.
     */
    private val immediateScopeDeferred = CompletableDeferred<Scope<T, R>?>()

    override fun cancel() {
        scopeDeferred.cancel()
    }

    override suspend fun await(): Either<ResolutionError, Scope<T, R>> {
        try {
            return scopeDeferred.await()
        } catch (ex: ScopeResolverFinishException) {
            throw ex
        } catch (ex: ScopeResolverRedirectException) {
            throw ex
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: ProvisioningException) {
            throw ex
        } catch (ex: Exception) {
            throw UnexpectedResolverException("Failed to obtain scope", ex)
        }
    }

    override suspend fun awaitImmediate(): Scope<T, R>? {
        // Adds a handler on each call, and it runs at once if the scope is already done; a failure
        // or cancellation is passed on with the same cause.
        scopeDeferred.invokeOnCompletion {
            if (it != null) {
                immediateScopeDeferred.completeExceptionally(it)
            } else {
                // A ResolutionError becomes null, the same result an ended immediate request
                // gives.
                immediateScopeDeferred.complete(scopeDeferred.getCompleted().orNull())
            }
        }
        try {
            return immediateScopeDeferred.await()
        } catch (ex: ScopeResolverFinishException) {
            throw ex
        } catch (ex: ScopeResolverRedirectException) {
            throw ex
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: ProvisioningException) {
            throw ex
        } catch (ex: Exception) {
            throw UnexpectedResolverException("Failed to obtain scope", ex)
        }
    }

    /**
     * Makes a pending awaitImmediate return null unless the scope already completed it; await is
     * unaffected.
     */
    override fun endImmediateRequests() {
        immediateScopeDeferred.complete(null)
    }
}
