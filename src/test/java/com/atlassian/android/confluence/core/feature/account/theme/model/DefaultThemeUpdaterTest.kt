/*
 * Tests the theme screen's update function. A button click only asks for the new theme to be
 * stored. The model changes and the theme is applied once ChangedThemePrefs reports that it was
 * stored. Also tests the string lookup in Theme.getTheme.
 */
package com.atlassian.android.confluence.core.feature.account.theme.model

import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeAnalyticsEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DefaultThemeUpdaterTest {

    private val updater = DefaultThemeUpdater()

    @Test
    fun clickOnlyAsksToStoreTheThemeWhichIsAppliedOnceStored() {
        // Starting from LIGHT, a dark click returns no model. Its effects are the store request
        // and a UI analytics event, both naming DARK.
        val clicked = updater.update(ThemeState.LoadedTheme(Theme.LIGHT), ThemeEvent.DarkThemeButtonClicked)
        assertFalse(clicked.hasModel())
        assertEquals(
            setOf(ThemeEffect.ChangeThemePrefs(Theme.DARK), ThemeAnalyticsEffect.SelectedThemeSettingsUiEvent(Theme.DARK)),
            clicked.effects()
        )

        // ChangedThemePrefs carries the new theme first and the old one second. The model adopts
        // DARK, the track event keeps the same order, and ApplyTheme applies DARK.
        val stored = updater.update(ThemeState.LoadedTheme(Theme.LIGHT), ThemeEvent.ChangedThemePrefs(Theme.DARK, Theme.LIGHT))
        assertEquals(ThemeState.LoadedTheme(Theme.DARK), stored.modelUnsafe())
        assertEquals(
            setOf(ThemeAnalyticsEffect.UpdatedThemeSettingsTrackEvent(Theme.DARK, Theme.LIGHT), ThemeViewEffect.ApplyTheme(Theme.DARK)),
            stored.effects()
        )
    }

    @Test
    fun loadedThemeIsAppliedAndUnknownNamesFallBackToSystem() {
        // A theme loaded during LoadingTheme becomes the model and is applied straight away.
        val loaded = updater.update(ThemeState.LoadingTheme, ThemeEvent.LoadedTheme(Theme.SYSTEM))
        assertEquals(ThemeState.LoadedTheme(Theme.SYSTEM), loaded.modelUnsafe())
        assertEquals(setOf(ThemeViewEffect.ApplyTheme(Theme.SYSTEM)), loaded.effects())

        // The lookup is case-sensitive: "dark" gives DARK, while "Dark" and null both fall back to
        // SYSTEM.
        assertEquals(Theme.DARK, Theme.getTheme("dark"))
        assertEquals(Theme.SYSTEM, Theme.getTheme("Dark"))
        assertEquals(Theme.SYSTEM, Theme.getTheme(null))
    }
}
