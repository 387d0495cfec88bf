/*
 * Maps the format of the page body held in a PageBodyStore to one of three renderer labels, each
 * with its own string value.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.analytics

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore

/**
 * Type of renderings that is supported
 */
enum class RendererType(val value: String) {
    LEGACY("legacyRenderer"),
    FABRIC("v2"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Gets renderer type from [pageBodyStore]
         *
         * @return renderer type, or UNKNOWN by default
         */
        fun fromPageBodyStore(pageBodyStore: PageBodyStore): RendererType = with(
            pageBodyStore.pageBody
        ) { this?.localPageBodyFormat }?.run {
            // A missing page body or a null local format skips this when and falls to UNKNOWN
            // through the elvis. ADF gives FABRIC ("v2"), CXHTML gives LEGACY, and any other
            // format gives UNKNOWN.
            when (this) {
                PageBodyFormat.ADF -> FABRIC
                PageBodyFormat.CXHTML -> LEGACY
                else -> UNKNOWN
            }
        } ?: UNKNOWN
    }
}
