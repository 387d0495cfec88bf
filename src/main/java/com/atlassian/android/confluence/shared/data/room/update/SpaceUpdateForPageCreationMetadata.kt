/*
 * Immutable space fields for page creation metadata; equality, hashCode and copy() cover all five
 * properties, isWatched included.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * Space data used for page creation metadata.
 */
data class SpaceUpdateForPageCreationMetadata(
    val spaceId: Long,
    val spaceKey: String,
    val name: String,
    val type: String,
    val isWatched: Boolean
) : Normalizable {

    /**
     * Constant output hides every property value.
     */
    override fun toString() = "SpaceUpdateForPageCreationMetadata(██)"
}
