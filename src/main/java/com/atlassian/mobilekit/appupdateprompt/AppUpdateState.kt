/*
 * Lists the four outcomes that an app update state check can report.
 */
package com.atlassian.mobilekit.appupdateprompt

enum class AppUpdateState {
    ENVIRONMENT_MISMATCH, NOT_REQUIRED, REQUIRED, UPDATE_RESTRICTED_BY_LIMITATIONS
}
