/*
 * Holds one suggested space's display data and flags; mutationInProgress defaults to false, while
 * relevance must always be passed.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

data class SuggestedSpace(
    val spaceKey: String,
    val spaceName: String,
    val description: Description,
    val fav: Boolean,
    val watching: Boolean,
    val icon: String?,
    val mutationInProgress: Boolean = false,
    val relevance: Int
)
