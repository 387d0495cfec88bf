/*
 * Links a message id to the activity presenting it and that activity's state.
 */
package com.atlassian.mobilekit.module.engagekit.uistate

import androidx.fragment.app.FragmentActivity

internal data class ActivityAndState(
    val messageId: String,
    var activityState: ActivityState,
    var activity: FragmentActivity
)
