/*
 * Records that the user accepted the restriction for the current environment, then restarts the
 * app through the disabler.
 */
package com.atlassian.mobilekit.appupdateprompt

internal class AcknowledgeRestrictionUseCase(
    private val appDisabler: AppDisabler,
    private val appUpdatePromptRepository: AppUpdatePromptRepository,
    private val environment: AppUpdateEnvironment
) : UseCase {
    override fun start() {
        appUpdatePromptRepository.acknowledgedRestrictions = true
        appUpdatePromptRepository.environment = environment
        appDisabler.restartApp()
    }
}
