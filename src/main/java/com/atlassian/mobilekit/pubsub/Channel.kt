/*
 * Identifies a channel by its id plus a random UUID made for each instance, so two channels built
 * with the same id are never equal.
 */
package com.atlassian.mobilekit.pubsub

import java.util.UUID

class Channel private constructor(
    val id: String,
    private val uuid: String
) {
    constructor(id: String) : this(id, UUID.randomUUID().toString())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Channel) return false

        // Both fields must match, so in practice an instance equals only itself.
        return ((id == other.id) && (uuid == other.uuid))
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    override fun toString(): String = "Channel(id=$id, uuid=$uuid)"
}
