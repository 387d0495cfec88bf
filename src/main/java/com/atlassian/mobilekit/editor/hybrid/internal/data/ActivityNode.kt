/*
 * Describes a recently visited item read from JSON, with the "object" key mapped to obj, and turns
 * it into a search result tagged RECENT.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
internal data class ActivityNode(
    @SerializedName("object")
    val obj: ActivityNodeObject,
    val timestamp: Date
) {
    /**
     * Needs at least one event, because first() throws on an empty list. A product equal to
     * CONFLUENCE's enum name maps to "confluence" and any other value to "jira". Null container
     * names are dropped.
     */
    fun toSearchResultItem(): SearchResultItem {
        return SearchResultItem(
            SearchResultItem.SourceType.RECENT,
            obj.name,
            obj.iconUrl,
            obj.url,
            obj.type,
            obj.events.first().eventType,
            timestamp,
            obj.localResourceId,
            if (obj.product == SearchResultItem.SourceType.CONFLUENCE.name) "confluence" else "jira",
            obj.cloudId,
            obj.containers.mapNotNull { it.name }
        )
    }
}
