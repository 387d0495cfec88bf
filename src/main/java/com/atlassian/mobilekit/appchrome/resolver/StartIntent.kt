package com.atlassian.mobilekit.appchrome.resolver

import android.content.Intent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The intent that started the requesting component, carried in the request's context.
 */
data class StartIntent(val intent: Intent) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<StartIntent>
}
