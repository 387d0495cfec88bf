/*
 * Decides whether publishing is allowed: a non-empty title and any collab state other than
 * Disconnected.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.feature.fullpageeditor.model.PublishButtonStatus

class PublishButtonStatusChecker {
    fun check(
        title: String,
        collabEditState: CollabEditState
    ): PublishButtonStatus =
        if (title.isNotEmpty() && collabEditState !is CollabEditState.Disconnected) PublishButtonStatus.ENABLED else PublishButtonStatus.DISABLED
}
