package com.atlassian.android.confluence.core.feature.feedback

/**
 * Implemented by the activity that closes itself once feedback is sent.
 */
interface FinishAction {
    fun doFinish()
}
