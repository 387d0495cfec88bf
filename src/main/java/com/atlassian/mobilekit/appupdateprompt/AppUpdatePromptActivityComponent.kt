/*
 * Lets a dependency graph inject fields into the update-required activity.
 */
package com.atlassian.mobilekit.appupdateprompt

import com.atlassian.mobilekit.appupdateprompt.prompt.UpdateRequiredActivity

interface AppUpdatePromptActivityComponent {

    fun inject(activity: UpdateRequiredActivity)
}
