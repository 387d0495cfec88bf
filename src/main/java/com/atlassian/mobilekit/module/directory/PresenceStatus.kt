/*
 * Turns a raw state label and optional JSON metadata into a Presence. It returns UNKNOWN when the
 * state is missing, the metadata is malformed JSON or the label has no match.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.model.Presence
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

class PresenceStatus {
    var message: String? = null
        private set
    private var state: String? = null
    private var stateMetadata: String? = null

    fun toPresence(): Presence {
        if (state == null) {
            return Presence.UNKNOWN
        }
        // Metadata is checked before state. A "focus" key yields FOCUS even when state holds
        // another label.
        stateMetadata?.let { metadata ->
            try {
                val presence = JsonParser.parseString(metadata)
                if (presence.asJsonObject.has("focus")) {
                    return Presence.FOCUS
                }
            } catch (e: JsonSyntaxException) {
                return Presence.UNKNOWN
            }
        }
        return Presence.valueOfLabel(state) ?: Presence.UNKNOWN
    }
}
