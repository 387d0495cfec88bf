package com.atlassian.android.confluence.core.feature.spacecreate.state

/**
 * Exactly one of these sits in SpaceCreateState.progress; only UserInput carries error ids.
 */
sealed class SpaceCreateProgress {

    /*
     * User friendly error details, consumed the by relevant UI
     */
    data class UserInput(val keyError: Int? = null, val nameError: Int? = null) : SpaceCreateProgress()

    /*
     * In Progress state, whilst the request is being made
     */
    object InProgress : SpaceCreateProgress()

    /*
     * Finished state
     */
    object Finished : SpaceCreateProgress()
}
