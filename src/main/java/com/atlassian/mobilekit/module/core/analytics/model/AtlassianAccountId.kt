package com.atlassian.mobilekit.module.core.analytics.model

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

/**
 * The identifier to be used for a user with an Atlassian Account
 */
data class AtlassianAccountId(private val identifier: String, private val email: String) : UserIdentifier {
    override fun getId(): String = identifier

    /**
     * The id type is always this fixed string, and the email takes part in equality but never in
     * getId.
     */
    override fun getUserIdType(): String = "atlassian_account"
}
