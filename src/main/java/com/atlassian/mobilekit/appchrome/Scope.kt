/*
 * Keeps a value in a tree of scopes. A scope is initialized once with its value and can register
 * child scopes. It is closed once with a reason, which closes its children as ParentClosed, runs
 * close listeners, completes pending result() calls and cancels its coroutine job. The children,
 * reason, listeners and deferred results are guarded by synchronizing on the scope instance.
 * Equality, hashing and toString use scopeKeyPath, which needs initialize to have run first.
 */
package com.atlassian.mobilekit.appchrome

import arrow.core.Either
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class Scope<T : Identifiable, R>(
    override val type: ScopeToken<T, R>,
    private val parents: List<Scope<*, *>>,
    scopeContainer: ScopeContainer
) : ScopeOf<ScopeToken<T, R>>, ScopeHandle<T, R> {
    private lateinit var value: T
    /**
     * Computed on first access and then cached. The fold starts from this scope's own node and,
     * for each parent in list order, wraps the path built so far with that parent's path.
     */
    val scopeKeyPath: ScopeKeyPath<T, R> by lazy {
        require(::value.isInitialized) { "scopeKeyPath cannot be called before initialize" }
        parents.fold(
            initial = ScopeKeyPath(ScopeKeyNode(type, value.identifier())),
            operation = { acc, scope -> ScopeKeyPath(head = acc, rest = scope.scopeKeyPath) }
        )
    }
    /**
     * May still hold closed scopes; they are pruned whenever this set is read or changed.
     */
    private val children = mutableSetOf<Scope<*, *>>()
    private var reason: CloseReason<R>? = null
    /**
     * Holds one entry per result() caller still waiting; close completes each entry and empties
     * the list.
     */
    internal val deferredResults = mutableListOf<CompletableDeferred<CloseReason<R>>>()
    private val closeListeners = mutableListOf<(T, CloseReason<R>) -> Unit>()
    /**
     * Cancelled by close, which also stops the cleanup coroutines that result() launches in this
     * scope's context.
     */
    private val coroutineJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + coroutineJob

    internal suspend fun initialize(initializer: suspend ScopeHandle<T, R>.() -> T) {
        require(!::value.isInitialized) { "Scope#initialize must only be called once" }
        value = initializer()
    }

    fun get(): T = value

    /**
     * The cast is unchecked and assumes that scopes with equal tokens share the token's type
     * parameters.
     */
    internal fun <T2 : Identifiable, R2> childrenOfType(type: ScopeToken<T2, R2>): List<Scope<T2, R2>> {
        synchronized(this) {
            children.removeAll { it.isClosed() }
            return children
                .filter { it.type == type }
                .map { @Suppress("UNCHECKED_CAST") (it as Scope<T2, R2>) }
        }
    }

    /**
     * If an equal scope, one with the same key path, is already registered, that existing instance
     * is returned instead, so callers must use the returned scope.
     */
    internal fun <R2, T2 : Identifiable> registerChild(scope: Scope<T2, R2>): Either<ScopeOpenError, Scope<T2, R2>> =
        synchronized(this) {
            if (isClosed()) return Either.Left(ScopeOpenError.ParentClosed)
            children.removeAll { it.isClosed() }
            children
                .firstOrNull {
                    @Suppress("UNCHECKED_CAST")
                    it as Scope<T2, R2> == scope
                }
                ?.let {
                    @Suppress("UNCHECKED_CAST")
                    return Either.Right(it as Scope<T2, R2>)
                }
            children += scope
            return Either.Right(scope)
        }

    /**
     * Suspends until close is called, or returns at once if the scope is already closed.
     */
    suspend fun result(): CloseReason<R> {
        val deferred = synchronized(this) {
            // If the scope is already closed then send it back
            reason?.let { return it }
            // Otherwise create a new deferred, parented to the caller's job, and add it to the list
            val deferred = CompletableDeferred<CloseReason<R>>(kotlin.coroutines.coroutineContext[Job])
            deferredResults += deferred
            // Install a callback to remove it if the waiting is cancelled by the caller
            launch {
                try {
                    // Throws CancellationException when the deferred or this scope's job is
                    // cancelled; the catch removes the entry so close does not complete it.
                    deferred.await()
                } catch (e: CancellationException) {
                    synchronized(this@Scope) {
                        deferredResults.remove(deferred)
                    }
                }
            }
            deferred
        }
        // The await runs outside the lock so that close can still take it.
        return deferred.await()
    }

    /**
     * A listener added after close runs immediately, while holding the lock; otherwise it is
     * queued and runs once on close.
     */
    fun addOnCloseListener(onClose: (T, CloseReason<R>) -> Unit) {
        synchronized(this) {
            val reason = this.reason
            if (reason != null) {
                onClose(get(), reason)
            } else {
                closeListeners += onClose
            }
        }
    }

    /**
     * Attempts to close the scope for the given [reason]. Returns true if the scope was successfully
     * closed for this reason. Returns false if the scope is already closed.
     */
    override fun close(reason: CloseReason<R>): Boolean =
        synchronized(this) {
            // A second close changes nothing and returns false, whatever reason it is given.
            if (this.reason != null) {
                Sawyer.safe.i("Scope", "Attempted to close already closed scope: $scopeKeyPath")
                return false
            }
            this.reason = reason
            // Close children
            children.removeAll { it.isClosed() }
            // Returning true empties the set after each child is closed.
            children.removeAll {
                it.closeChild(reason)
                true
            }
            // Invoke and remove listeners
            closeListeners.removeAll { listener ->
                listener(get(), reason)
                true
            }
            // Complete all deferred results and remove them from the list
            deferredResults.removeAll { deferred ->
                deferred.complete(reason)
                true
            }
            coroutineJob.cancel()
            true
        }

    // Translate the reason to a 'ParentClosed' reason for this child scope,
    // embedding the given [reason] as the parent reason
    private fun Scope<*, *>.closeChild(reason: CloseReason<R>) {
        // For example, Result(5) closes the child with ParentClosed(5), ParentClosed(x) closes it
        // with ParentClosed(x), and Conflict closes it with ParentClosed(Conflict).
        val parentReason = when (reason) {
            is CloseReason.Result -> reason.value
            is CloseReason.ParentClosed -> reason.parentReason
            CloseReason.Conflict -> reason
        }
        // The cast lets a parent reason of any type be passed to the child's close.
        @Suppress("UNCHECKED_CAST")
        (this as Scope<*, Any?>).close(CloseReason.ParentClosed(parentReason))
    }

    fun close(result: R): Boolean = close(CloseReason.Result(result))

    override fun isClosed(): Boolean = reason != null

    override fun toString(): String = scopeKeyPath.toString()

    /**
     * Two separate instances with equal key paths compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as Scope<*, *>
        return this.scopeKeyPath == other.scopeKeyPath
    }

    override fun hashCode(): Int = scopeKeyPath.hashCode()
}
