/*
 * Lists the two states the application can be in: foreground or background.
 */
package com.atlassian.mobilekit.module.featureflags.tracker

internal enum class ApplicationState {
    FOREGROUND,
    BACKGROUND
}
