/*
 * Pairs an experience name with a lifecycle action, which is either START or one of SUCCESS, FAIL
 * and ABORT.
 */
package com.atlassian.android.confluence.core.experience

import androidx.annotation.VisibleForTesting

data class ExperienceEvent(
    val name: ExperienceName,
    val action: Action
) {
    enum class Action {
        START,
        SUCCESS,
        FAIL,
        ABORT
    }

    companion object {
        /**
         * Holds every Action except START.
         */
        @VisibleForTesting
        val terminatingEvents = setOf(Action.SUCCESS, Action.FAIL, Action.ABORT)
    }
}
