package com.atlassian.mobilekit.module.engagekit.uistate

/**
 * These are the only states tracked; when nothing is shown, currentlyPresentingActivity is null.
 */
internal enum class ActivityState {
    PRESENTING, // the activity is already presenting a fragment and resumed
    PENDING_DISMISS // the activity is still presenting a fragment but paused and pending dismiss
}
