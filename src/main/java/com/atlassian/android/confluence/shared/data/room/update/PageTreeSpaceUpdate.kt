package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * Contains id and key of a space.
 */
data class PageTreeSpaceUpdate(
    val spaceId: Long,
    val spaceKey: String
) : Normalizable
