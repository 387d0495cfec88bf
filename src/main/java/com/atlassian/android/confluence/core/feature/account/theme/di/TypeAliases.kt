/*
 * Short internal names for the two non-view theme effects, visible only within this module.
 */
package com.atlassian.android.confluence.core.feature.account.theme.di

import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect

internal typealias LoadThemeFromPrefs = ThemeEffect.LoadThemeFromPrefs

internal typealias ChangeThemePrefs = ThemeEffect.ChangeThemePrefs
