package com.atlassian.mobilekit.module.core.analytics.model

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

/**
 * A customized and non-PII (personally identifiable information) identifier to be used for a user
 */
data class CustomNonPIIAccountId(
    private val nonPIIIdentifier: String,
    private val userIdType: String
) : UserIdentifier {
    override fun getId(): String = nonPIIIdentifier

    /**
     * Unlike AtlassianAccountId, the caller chooses the id type here.
     */
    override fun getUserIdType(): String = userIdType
}
