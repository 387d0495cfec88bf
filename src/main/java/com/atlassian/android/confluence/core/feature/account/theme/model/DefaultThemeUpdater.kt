/*
 * Mobius update function for the theme screen, mapping each ThemeEvent to an optional new state
 * and a set of effects. A theme button click dispatches a prefs change plus an analytics effect.
 * The handler's ChangedThemePrefs reply then moves the state to LoadedTheme, tracks the change and
 * applies the theme. Back and up events only dispatch navigation view effects.
 */
package com.atlassian.android.confluence.core.feature.account.theme.model

import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeAnalyticsEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent
import com.spotify.mobius.Next
import com.spotify.mobius.Update

class DefaultThemeUpdater : Update<ThemeState, ThemeEvent, ThemeEffect> {
    /**
     * The when is used as an expression over the sealed ThemeEvent, so adding an event subclass
     * stops compilation until it is handled here.
     */
    override fun update(model: ThemeState, event: ThemeEvent): Next<ThemeState, ThemeEffect> =
        when (event) {
            is ThemeEvent.LoadedTheme -> next(
                ThemeState.LoadedTheme(event.theme),
                ThemeViewEffect.ApplyTheme(event.theme)
            )

            is ThemeEvent.ChangedThemePrefs -> Next.next(
                ThemeState.LoadedTheme(event.newTheme),
                setOf(
                    ThemeAnalyticsEffect.UpdatedThemeSettingsTrackEvent(event.newTheme, event.oldTheme),
                    ThemeViewEffect.ApplyTheme(event.newTheme)
                )
            )

            is ThemeEvent.LightThemeButtonClicked -> handleThemeButtonClick(Theme.LIGHT)

            is ThemeEvent.DarkThemeButtonClicked -> handleThemeButtonClick(Theme.DARK)

            is ThemeEvent.SystemThemeButtonClicked -> handleThemeButtonClick(Theme.SYSTEM)

            is ThemeEvent.BackPressed -> dispatch(ThemeViewEffect.NavigateBack)

            is ThemeEvent.UpPressed -> dispatch(ThemeViewEffect.NavigateUp)

            is ThemeEvent.Errors.HandledGlobally -> Next.noChange()

        }

    /**
     * The state is left unchanged here. Tapping Dark emits ChangeThemePrefs(DARK) and
     * SelectedThemeSettingsUiEvent(DARK), and the state changes only when ChangedThemePrefs comes
     * back.
     */
    private fun handleThemeButtonClick(theme: Theme): Next<ThemeState, ThemeEffect> =
        Next.dispatch(
            setOf(
                ThemeEffect.ChangeThemePrefs(theme),
                ThemeAnalyticsEffect.SelectedThemeSettingsUiEvent(theme)
            )
        )

    /**
     * These helpers wrap a single effect in a one-element set, as Next.next and Next.dispatch take
     * effect sets.
     */
    private fun <M, F> next(model: M, effect: F): Next<M, F> = Next.next(model, setOf(effect))

    private fun <M, F> dispatch(effect: F): Next<M, F> = Next.dispatch(setOf(effect))
}
