/*
 * Shows the update prompt during provisioning and, when nothing is shown, resets the shared
 * AppRestartRecord so later flag checks start from the initial-value path.
 */
package com.atlassian.mobilekit.appchrome.plugin

import com.atlassian.mobilekit.appchrome.Provisioner
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter

class AppUpdatePromptProvisioner(
    private val presenter: AppUpdatePromptPresenter,
    private val appRestartRecord: AppRestartRecord
) : Provisioner {

    override fun provision(): Boolean {
        val hasBeenShown = presenter.showUpdatePromptIfRequired()
        if (!hasBeenShown) {
            // clear cached values when no prompt was shown.
            appRestartRecord.lastUpdateRequiredState = false
            appRestartRecord.lastUpdateRestrictedState = false
            appRestartRecord.environment = null
        }
        // Returns false when the prompt was shown.
        return !hasBeenShown
    }
}
