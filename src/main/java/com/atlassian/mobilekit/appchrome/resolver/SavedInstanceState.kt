package com.atlassian.mobilekit.appchrome.resolver

import android.os.Bundle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The saved state of the requesting Activity, null on a first start.
 */
data class SavedInstanceState(val savedInstanceState: Bundle?) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<SavedInstanceState>
}
