/*
 * View-side effects that apply a theme or navigate; subclassing ThemeEffect lets the same loop
 * emit them.
 */
package com.atlassian.android.confluence.core.feature.account.theme.effect

import com.atlassian.android.confluence.core.feature.account.theme.model.Theme

sealed class ThemeViewEffect : ThemeEffect() {

    data class ApplyTheme(val newTheme: Theme) : ThemeViewEffect()

    object NavigateUp : ThemeViewEffect()

    object NavigateBack : ThemeViewEffect()
}
