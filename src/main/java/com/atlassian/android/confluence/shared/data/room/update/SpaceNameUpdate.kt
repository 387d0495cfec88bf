/*
 * Pair of space id and name; data-class equality compares both.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * Updates only the space name.
 */
data class SpaceNameUpdate(
    val id: Long,
    val name: String
) : Normalizable {
    /**
     * Fixed text, so no property is printed.
     */
    override fun toString() = "SpaceNameUpdate(██)"
}
