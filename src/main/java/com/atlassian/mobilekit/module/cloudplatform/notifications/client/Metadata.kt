/*
 * Holds optional content plus a map of named JSON objects. Equality and hashing use only the
 * content, so two instances with equal content but different data compare equal.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import org.json.JSONObject

class Metadata(
    val content: Content? = null,
    val data: HashMap<String, JSONObject> = HashMap()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Requires exactly the Metadata class, so a subclass instance never equals a Metadata.
        if (Metadata::class.java != other?.javaClass) {
            return false
        }

        other as Metadata

        // The data map is not compared, which keeps equals consistent with hashCode below.
        if (content != other.content) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Null content hashes to 0, matching equals, which treats two instances with null content
        // as equal.
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Metadata(" +
            "content=$content, data=$data" +
            ")"
    }
}
