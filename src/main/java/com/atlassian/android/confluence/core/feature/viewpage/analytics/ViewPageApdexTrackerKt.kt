/*
 * Maps a page body format to the Apdex task id under which its load is measured: ADF maps to
 * FABRIC and CXHTML maps to LEGACY.
 */
@file:JvmName("ViewPageApdexTrackerKt")

package com.atlassian.android.confluence.core.feature.viewpage.analytics

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

internal fun PageBodyFormat?.toTaskId(): ConfluenceSessionApdexTracker.TaskId =
    when (this) {
        PageBodyFormat.ADF -> ConfluenceSessionApdexTracker.TaskId.FABRIC
        PageBodyFormat.CXHTML -> ConfluenceSessionApdexTracker.TaskId.LEGACY
        // A null receiver maps to UNKNOWN, so callers without a format still get a task id.
        null -> ConfluenceSessionApdexTracker.TaskId.UNKNOWN
    }
