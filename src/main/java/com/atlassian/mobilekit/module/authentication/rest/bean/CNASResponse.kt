/*
 * Result of a cloud name check: an availability verdict, an error flag and optional free-text
 * details.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class CNASResponse(
    val availability: SiteAvailability,
    val hasErrors: Boolean,
    val details: String?
) {

    enum class SiteAvailability {
        AVAILABLE,
        TAKEN,
        INVALID,
        ERROR
    }
}
