/*
 * Builds a Presence query for one user. cloudId is sent as both organizationId and cloudId, and
 * listOfNotNull leaves out the product argument when productId is null.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.gql.Entity
import com.atlassian.mobilekit.module.directory.gql.Function
import com.atlassian.mobilekit.module.directory.gql.NameValue

class PresenceRequest(userId: String, cloudId: String, productId: String?) :
    Entity(
        Function(
            "Presence",
            listOfNotNull(
                NameValue("organizationId", cloudId),
                NameValue("cloudId", cloudId),
                NameValue("userId", userId),
                productId?.let { NameValue("product", it) }
            )
        )
    ) {
    init {
        // Asks for state, stateMetadata and message; the user id is only passed as an argument,
        // not requested back.
        addField("state", "stateMetadata", "message")
    }
}
