package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * Title update for a page, together with whether it has children and its content type.
 */
data class PageTitleUpdate(
    val id: Long,
    val title: String,
    val hasChildren: Boolean,
    val contentType: String
) : Normalizable {
    /**
     * Replaces the generated toString with a fixed string, so printing this update never shows the
     * title.
     */
    override fun toString() = "PageTitleUpdate(██)"
}
