/*
 * Clears one validation error at a time from a SpaceCreateState by returning a copy whose
 * UserInput progress has that error nulled. The other error is kept, and a state already
 * InProgress or Finished comes back as the same instance.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state

private const val TAG = "SpaceCreateUpdater"

fun com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState.clearKeyError(): com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState {
    if (this.progress is com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateProgress.UserInput) {
        // The smart cast to UserInput makes its copy available, so nameError carries over
        // unchanged.
        return copy(
            progress = this.progress.copy(keyError = null)
        )
    }

    return this
}

fun com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState.clearNameError(): com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateState {
    if (this.progress is com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateProgress.UserInput) {
        return copy(
            progress = this.progress.copy(nameError = null)
        )
    }

    return this
}
