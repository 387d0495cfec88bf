package com.atlassian.mobilekit.uuids

import java.util.UUID

/**
 * Name-based (version 3, MD5) UUIDs: the same bytes always give the same UUID.
 */
object Version3UUID {
    fun fromBytes(bytes: ByteArray): UUID = UUID.nameUUIDFromBytes(bytes)
}
