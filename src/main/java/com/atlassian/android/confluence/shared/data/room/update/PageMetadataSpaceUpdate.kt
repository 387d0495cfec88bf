/*
 * Carries a space's id, key, name and watched flag as one normalizable value.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

data class PageMetadataSpaceUpdate(
    val id: Long,
    val key: String,
    val name: String,
    val isWatched: Boolean
) : Normalizable {
    /**
     * A fixed placeholder replaces the generated string, so the key and name are never printed.
     */
    override fun toString() = "PageMetadataSpaceUpdate(\u2588\u2588)"
}
