/*
 * Maps an update environment to one of the AppUpdateState outcomes.
 */
package com.atlassian.mobilekit.appupdateprompt

interface AppUpdateStateResolver {
    fun appUpdateState(environment: AppUpdateEnvironment): AppUpdateState
}
