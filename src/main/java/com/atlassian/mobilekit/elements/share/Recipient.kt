package com.atlassian.mobilekit.elements.share

/**
 * Sealed class of entities which can be shared to as recipients
 */
sealed class Recipient(override val id: String) : Identifiable {

    /**
     * The id is the aaid, so two users with the same aaid share an id.
     */
    data class UserRecipient(
        val aaid: String,
        val displayName: String,
        val avatarUrl: String?,
        val subType: String? = null
    ) : Recipient(aaid)

    /**
     * For email recipients the id is the raw email text.
     */
    data class EmailRecipient(val email: String) : Recipient(email)
    data class PartialEmailRecipient(val partialEmail: String) : Recipient(partialEmail)
}
