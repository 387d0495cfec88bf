/*
 * Builds navigation directions for the actions leaving the empty fragment. Three actions carry no
 * arguments and use ActionOnlyNavDirections, while space creation puts its soft-input-mode
 * override into a Bundle.
 */
package com.atlassian.android.confluence.core.common.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.atlassian.android.confluence.core.R

/**
 * The private constructor blocks instances, so callers only use the companion factories.
 */
class EmptyFragmentDirections private constructor() {
  companion object {
    fun actionStartSpaceCreate(windowSoftInputModeOverride: Int = 16): NavDirections = ActionStartSpaceCreate(windowSoftInputModeOverride)

    fun actionStartOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_start_onboarding)

    fun actionLaunchAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_launch_account)

    fun actionLaunchNotificationFilter(): NavDirections = ActionOnlyNavDirections(R.id.action_launch_notification_filter)
  }

  private data class ActionStartSpaceCreate(
    val windowSoftInputModeOverride: Int = 16
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_start_space_create

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The key string is what the receiving side looks up, so it must keep the argument's exact
        // name.
        result.putInt("windowSoftInputModeOverride", this.windowSoftInputModeOverride)
        return result
      }
  }
}
