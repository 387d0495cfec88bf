package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.model.Presence
import com.google.gson.annotations.SerializedName

/**
 * The presences answered for a bulk presence request, in the order the directory returns them.
 */
class PresenceBulkResult {
    @SerializedName("PresenceBulk")
    private val statuses: List<PresenceStatus> = emptyList()

    val presence: List<Presence>
        get() = statuses.map { it.toPresence() }
}
