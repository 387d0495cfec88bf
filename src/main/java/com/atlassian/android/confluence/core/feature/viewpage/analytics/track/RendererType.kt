/*
 * Classifies which renderer a page body uses, for analytics, by mapping the locally stored body
 * format: ADF to FABRIC, CXHTML to LEGACY, and anything else to UNKNOWN.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore

enum class RendererType(val value: String) {
    LEGACY("legacyRenderer"),
    FABRIC("v2"),
    UNKNOWN("unknown");

    companion object {
        fun fromPageBodyStore(pageBodyStore: PageBodyStore): RendererType {
            // With no loaded body the format cannot be known, so UNKNOWN is returned before any
            // format check.
            val pageBody = pageBodyStore.pageBody ?: return UNKNOWN

            return when (pageBody.localPageBodyFormat) {
                PageBodyFormat.ADF -> FABRIC
                PageBodyFormat.CXHTML -> LEGACY
                else -> UNKNOWN
            }
        }
    }
}
