package com.atlassian.mobilekit.module.profiles.model

import com.atlassian.mobilekit.module.directory.model.Profile

/**
 * Every action is shown unless an implementation overrides isActionVisible.
 */
interface OnProfileActionClickListener {

    /**
     * Callback called when an action is clicked.
     */
    fun onProfileActionClicked(actionId: Int, profile: Profile)

    /**
     * Whether an action is visible.
     *
     * @return true if the action is visible; false otherwise.
     */
    fun isActionVisible(actionId: Int, profile: Profile): Boolean = true
}
