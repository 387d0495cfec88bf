package com.atlassian.mobilekit.appchrome.plugin

import com.atlassian.mobilekit.appupdateprompt.AppUpdateEnvironment

/**
 * Records data to retain app update prompting across app restarts.
 */
interface AppRestartRecord {
  /** The app/os version when the last record was created */
  var environment: AppUpdateEnvironment?

  /** Update-required state recorded last time the app was created */
  var lastUpdateRequiredState: Boolean?

  /** Update-restricted state recorded last time the app was created */
  var lastUpdateRestrictedState: Boolean?
}
