/*
 * Hide carries no theme; Show holds the current theme as a style resource ID.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

import androidx.annotation.StyleRes

sealed class ThemeState {
    object Hide : ThemeState()
    data class Show(
        @StyleRes val currentTheme: Int
    ) : ThemeState()
}
