/*
 * A toggle is either hidden or shown with its on/off value.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

sealed class ToggleState {
    object Hide : ToggleState()
    data class Show(
        val enabled: Boolean
    ) : ToggleState()
}
