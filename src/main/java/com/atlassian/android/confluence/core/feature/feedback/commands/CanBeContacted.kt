package com.atlassian.android.confluence.core.feature.feedback.commands

import com.atlassian.android.confluence.core.feature.feedback.network.RequestField

/**
 * Represents a JSD field which indicates whether the customer can be contacted in response to their question
 */
object CanBeContacted {
    const val DO_NOT_REPLY_EMAIL = "do-not-reply@feedback.example"

    // Can be contacted consent field element
    private const val CAN_BE_CONTACTED_ID = "customfield_10043"
    /**
     * Option ids of the consent field; the field id and option ids must match the JSD form
     * configuration.
     */
    private const val CAN_BE_CONTACTED_YES_ID = "10109"
    private const val DO_NOT_CONTACT_ID = "10111"

    /**
     * Both values target the same field, so a request should carry only one of them.
     */
    val yesCanBeContacted = RequestField(
            id = CAN_BE_CONTACTED_ID,
            value = listOf(CanContactValue(id = CAN_BE_CONTACTED_YES_ID))
    )

    val noDoNotContact = RequestField(
            id = CAN_BE_CONTACTED_ID,
            value = listOf(CanContactValue(id = DO_NOT_CONTACT_ID))
    )
}
