package com.atlassian.mobilekit.appchrome

import android.app.Service
import android.content.Intent
import com.atlassian.mobilekit.appchrome.resolver.Requester
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.appchrome.resolver.StartIntent
import io.reactivex.Single
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.GlobalScope

/**
 * A Single of the resolver's environment: each subscription requests the scope, and emits its
 * environment or the failure.
 */
fun <T : Identifiable, R> ScopePromoter.promoteToScopeAsSingle(
    resolver: ScopeResolver<Root, Any, T, R>,
    context: CoroutineContext = EmptyCoroutineContext
): Single<T> = Single.create { emitter ->
    promoteToScope(
        resolver,
        context,
        GlobalScope,
        { scope -> emitter.onSuccess(scope.get()) },
        { error -> emitter.tryOnError(error) }
    )
}

/**
 * As [ScopePromoter.promoteToScopeAsSingle], requested by this Service with the intent it was started with.
 */
fun <T : Identifiable, R> Service.promoteToScopeAsSingle(
    intent: Intent? = null,
    resolver: ScopeResolver<Root, Any, T, R>
): Single<T> {
    var context = EmptyCoroutineContext + Requester.Service
    if (intent != null) {
        context += StartIntent(intent)
    }
    return ScopePromoter(ScopeContainer.shared).promoteToScopeAsSingle(resolver, context)
}
