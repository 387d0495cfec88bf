package com.atlassian.android.confluence.core.common.internal.model.network.content.create

/**
 * Carries the space key as a nested object in RestPublishPage.
 */
data class RestCreateSpace(
    val key: String
) {
    // Field values are masked in the string form
    override fun toString(): String = "RestCreateSpace(\u2588\u2588)"
}
