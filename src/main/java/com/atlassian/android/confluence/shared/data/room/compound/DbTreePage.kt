/*
 * Flat row describing one page's position in a page tree.
 */
package com.atlassian.android.confluence.shared.data.room.compound

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * Only pageId, contentType and pageIndexWithinTree are required; the other fields may be null.
 */
data class DbTreePage(
    val pageId: Long,
    val title: String?,
    val parentId: Long?,
    val spaceId: Long?,
    val hasChildren: Boolean?,
    val isSpaceHomepage: Boolean?,
    val contentType: String,
    val titleEmoji: String?,
    val pageIndexWithinTree: Double,
    val spaceKey: String?
) : Normalizable
