/*
 * Builds a PresenceBulk query for several user ids. cloudId is sent as both organizationId and
 * cloudId, and listOfNotNull drops the product argument when productId is null. The user ids go
 * out as an array of strings in list order; an empty list sends an empty array.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.gql.ArrayValue
import com.atlassian.mobilekit.module.directory.gql.Entity
import com.atlassian.mobilekit.module.directory.gql.Function
import com.atlassian.mobilekit.module.directory.gql.NameValue
import com.atlassian.mobilekit.module.directory.gql.StringValue

/**
 * Presence of several users in one query, scoped like [PresenceRequest].
 */
class PresenceBulkRequest(userIds: List<String>, cloudId: String, productId: String?) :
    Entity(
        Function(
            "PresenceBulk",
            listOfNotNull(
                NameValue("organizationId", cloudId),
                NameValue("cloudId", cloudId),
                NameValue("userIds", ArrayValue().apply { userIds.forEach { add(StringValue(it)) } }),
                productId?.let { NameValue("product", it) }
            )
        )
    ) {
    init {
        // Unlike the single-user request, each entry also asks for userId, so every returned
        // status names its user.
        addField("userId", "state", "stateMetadata", "message")
    }
}
