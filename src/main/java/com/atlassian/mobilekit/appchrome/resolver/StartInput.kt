package com.atlassian.mobilekit.appchrome.resolver

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Any other input that the requesting component passes to the resolvers, carried in the request's context.
 */
data class StartInput(val input: Any) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<StartInput>
}
