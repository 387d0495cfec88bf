/*
 * Theme screen states. Only LoadedTheme carries a theme, and DefaultThemeUpdater sets it after a
 * load or a prefs change.
 */
package com.atlassian.android.confluence.core.feature.account.theme.model

sealed class ThemeState {

    object Init : ThemeState()

    object LoadingTheme : ThemeState()

    data class LoadedTheme(
        val theme: Theme
    ) : ThemeState()
}
