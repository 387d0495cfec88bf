/*
 * Carries a fetch's client name and version, optional flags version, visibility and cause as one
 * immutable value.
 */
package com.atlassian.mobilekit.module.featureflags

data class FetcherMetadata(
    val clientName: String,
    val clientVersion: String,
    val featureFlagsVersion: String?,
    val visibility: Visibility?,
    val cause: Cause?
) {
    enum class Visibility {
        VISIBLE,
        HIDDEN
    }

    enum class Cause {
        INITIALIZATION,
        POLLING,
        MANUAL
    }
}
