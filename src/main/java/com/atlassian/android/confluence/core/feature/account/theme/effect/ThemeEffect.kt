/*
 * Effects the theme loop emits: load the saved theme, or save a newly chosen theme.
 */
package com.atlassian.android.confluence.core.feature.account.theme.effect

import com.atlassian.android.confluence.core.feature.account.theme.model.Theme

sealed class ThemeEffect {

    object LoadThemeFromPrefs : ThemeEffect()

    data class ChangeThemePrefs(val theme: Theme) : ThemeEffect()
}
