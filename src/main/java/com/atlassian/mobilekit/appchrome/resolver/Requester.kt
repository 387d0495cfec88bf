package com.atlassian.mobilekit.appchrome.resolver

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The kind of Android component that requested a scope, carried in the request's context.
 */
sealed class Requester : AbstractCoroutineContextElement(Key) {
    object Activity : Requester()
    object Service : Requester()
    object BroadcastReceiver : Requester()

    companion object Key : CoroutineContext.Key<Requester>
}
