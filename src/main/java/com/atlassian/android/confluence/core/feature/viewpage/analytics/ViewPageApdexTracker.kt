/*
 * Contract for an Apdex tracker that is started against a lifecycle owner.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import androidx.lifecycle.LifecycleOwner

interface ViewPageApdexTracker {
    fun start(owner: LifecycleOwner)
}
