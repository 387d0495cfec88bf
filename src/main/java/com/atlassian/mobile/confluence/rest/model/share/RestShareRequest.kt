/*
 * Immutable share payload serialised with Gson; the pageId property is written under the JSON key
 * entityId because of its SerializedName annotation.
 */
package com.atlassian.mobile.confluence.rest.model.share

import com.google.gson.annotations.SerializedName

/**
 * Request which initiates the sharing of an entity with users.
 *
 * @property accountIds The account IDs of the users/groups which the entity will be shared with.
 * @property entityType The type of entity that is being shared.
 * @property note An optional note to include with the entity when sharing.
 */
public data class RestShareRequest(
    val accountIds: List<String>,
    val note: String?,
    @SerializedName("entityId") val pageId: Long,
    val entityType: RestShareEntityType) {

    /**
     * Returns a fixed string instead of the generated one, so property values are not printed.
     */
    override fun toString(): String = "RestShareRequest(██)"
}
