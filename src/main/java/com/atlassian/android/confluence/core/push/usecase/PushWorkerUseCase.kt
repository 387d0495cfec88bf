package com.atlassian.android.confluence.core.push.usecase

import android.content.Context
import androidx.work.ListenableWorker.Result
import arrow.core.Either
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopePromoter
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Handles common functionality shared by workers processing FCM push notifications
 */
interface PushWorkerUseCase<UseCaseDeps> {
    /**
     * General flow to execute a Push Notification work. Usually, push notification handling must occur in a certain scope.
     * Different apps have different scoping requirements (e.g. Confluence has site session).
     * Workers are expected to be scoped for themselves and this method does that.
     */
    suspend fun <T : Identifiable, R> execute(
        context: Context,
        scopeResolver: ScopeResolver<Root, Any, T, R>,
        depsResolver: (T) -> UseCaseDeps
    ): Result {
        // Left carries the resolved scope value and Right the error, the reverse of the usual
        // Either convention, so these branches must stay matched to promoteToScope.
        return when (val scoper = promoteToScope(scopeResolver)) {
            is Either.Right -> handleScopeResolverException(scoper.b)

            is Either.Left -> executeWork(
                context,
                depsResolver(scoper.a)
            )
        }
    }

    /**
     * Different push notifications require different levels of scoping and handled by different workers.
     * They all need to conform to this signature but can do their own thing after scoping.
     */
    suspend fun executeWork(context: Context, deps: UseCaseDeps): Result

    /**
     * Maps a scope resolution failure to a worker result: retry on cancellation, failure otherwise.
     */
    private fun handleScopeResolverException(throwable: Throwable): Result {
        // On the JVM, coroutine cancellation exceptions are this same type, so a cancelled scope
        // resolution also lands here.
        return if (throwable is CancellationException) {
            // Retry lets WorkManager reschedule the work instead of dropping the notification.
            Result.retry()
        } else {
            Result.failure()
        }
    }

    /**
     * Promotes the resolver to a scope, returning the resolved value on success or the error on failure.
     */
    private suspend fun <T : Identifiable, R> promoteToScope(
        resolver: ScopeResolver<Root, Any, T, R>
    ): Either<T, Throwable> {
        // Suspends until ScopePromoter calls one callback. A second resume on the continuation
        // throws, so only one callback may fire, and only once.
        return suspendCancellableCoroutine { cancellableContinuation ->
            ScopePromoter().promoteToScope(
                resolver = resolver,
                continuation = { success ->
                    cancellableContinuation.resume(Either.Left(success.get()))
                },
                error = { failure ->
                    cancellableContinuation.resume(Either.Right(failure))
                }
            )
        }
    }
}
