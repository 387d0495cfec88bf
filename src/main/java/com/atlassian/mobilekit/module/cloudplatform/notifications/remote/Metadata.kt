/*
 * Optional content plus a map of raw JSON objects attached to a notification; both default to
 * empty.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import org.json.JSONObject

data class Metadata(
    val content: Content? = null,
    val data: Map<String, JSONObject> = emptyMap()
) {

    // Equality and hash only consider the content; data is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Metadata
        return content == other.content
    }

    /**
     * Hashes only content to match equals; null content gives 0, so metadata differing only in
     * data share a hash.
     */
    override fun hashCode(): Int = content?.hashCode() ?: 0
}
