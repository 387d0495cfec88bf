/*
 * State shared by the presenter and the acknowledgement use case.
 */
package com.atlassian.mobilekit.appupdateprompt

internal interface AppUpdatePromptRepository {
    var acknowledgedRestrictions: Boolean
    var environment: AppUpdateEnvironment?
    var state: AppUpdateState
}
