/*
 * Resets the shared SearchSession's id when the observed lifecycle reaches ON_DESTROY; it does
 * nothing until it is registered with a Lifecycle.
 */
package com.atlassian.android.confluence.core.feature.search.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.confluence.core.feature.search.analytics.SearchSession

class SearchSessionLifeCycleObserver(private val searchSession: SearchSession) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        searchSession.resetSessionId()
    }
}
