/*
 * Picks the starting collab edit state from the site config and the page's collab service type.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.CollabEditState

class CollabEditStateResolver(private val siteConfig: SiteConfig) {
    /**
     * For example, collab edit on with NCS gives Start, on with another service gives Unsupported,
     * and off gives Disabled regardless of service.
     */
    fun resolve(collabService: CollabServiceType): CollabEditState {
        return if (siteConfig.collabEdit) {
            if (collabService == CollabServiceType.NCS) {
                CollabEditState.Start
            } else {
                CollabEditState.Unsupported
            }
        } else {
            CollabEditState.Disabled
        }
    }
}
