/*
 * Lets a Service or a BroadcastReceiver start scope promotion. Each one builds a coroutine context
 * that marks who asked, then hands off to a ScopePromoter over the shared container. The service
 * version can also put its start intent and any start input into that context, so the resolver can
 * read them.
 */
@file:JvmName("ScopePromoterKt")

package com.atlassian.mobilekit.appchrome

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent

import com.atlassian.mobilekit.appchrome.resolver.Requester
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.appchrome.resolver.StartInput
import com.atlassian.mobilekit.appchrome.resolver.StartIntent

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

fun <T : Identifiable, R> Service.promoteToScope(
    intent: Intent? = null,
    startInput: Any? = null,
    resolver: ScopeResolver<Root, Any, T, R>,
    continuation: (Scope<T, R>) -> Unit,
    error: (Throwable) -> Unit
) {
    // Elements are added with +=, and a null intent or input is left out, so the context always
    // holds at least the requester tag.
    var context = EmptyCoroutineContext + Requester.Service
    if (intent != null) {
        context += StartIntent(intent)
    }
    if (startInput != null) {
        context += StartInput(startInput)
    }

    // Falls back to GlobalScope when the service is not a CoroutineScope.
    val coroutineScope = this as? CoroutineScope ?: GlobalScope

    // Every call makes a new promoter over ScopeContainer.shared, so both entry points ask the
    // same container.
    ScopePromoter(ScopeContainer.shared).promoteToScope(resolver, context, coroutineScope, continuation, error)
}

fun <T : Identifiable, R> BroadcastReceiver.promoteToScope(
    resolver: ScopeResolver<Root, Any, T, R>,
    continuation: (Scope<T, R>) -> Unit,
    error: (Throwable) -> Unit
) {
    // Only the requester tag is set here; a receiver passes no intent or start input.
    val context = EmptyCoroutineContext + Requester.BroadcastReceiver

    // Falls back to GlobalScope when the receiver is not a CoroutineScope.
    val coroutineScope = this as? CoroutineScope ?: GlobalScope

    ScopePromoter(ScopeContainer.shared).promoteToScope(resolver, context, coroutineScope, continuation, error)
}
