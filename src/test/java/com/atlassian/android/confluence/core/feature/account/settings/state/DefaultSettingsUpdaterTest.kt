/*
 * Tests the settings screen's update function. Each call takes the current state and an event, and
 * returns a result that may hold a new model and holds a set of effects, read through modelUnsafe,
 * hasModel and effects. Several tests feed one call's model into the next call to follow a flow
 * step by step. Together they cover auto-lock being flipped, authenticated and then stored, plain
 * toggles, the initial load, and theme changes made outside the screen.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.PushNotificationState
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsAnalyticsEffect.AccountFlippedToggleUi
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsAnalyticsEffect.LocalAuthUserPreferenceDisabledTrack
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsAnalyticsEffect.LocalAuthUserPreferenceDisabledTrack.Reason
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect.UpdateLocalAuthPreference
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.AuthenticateWithLocalAuth
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.AutoLockToggleClicked
import com.atlassian.android.confluence.mobius.analytics.ToggleAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DefaultSettingsUpdaterTest {

    private val updater = DefaultSettingsUpdater()
    /**
     * Every LocalAuthToggleState.Show built in this class uses this same message value, so an
     * expected state and an actual one can differ only in the enabled flag.
     */
    private val message = 11

    /**
     * Base loaded state that the expectations are derived from with copy. Language and fabric
     * renderer are hidden, shake-to-feedback is shown and off, and auto-lock is shown and off.
     */
    private val loaded = SettingsState.Loaded(
        settingsProfileTuple = SettingsProfileTuple("Ann", "ann@example.com", Icon.DefaultRes(1)),
        settingsSiteTuple = SettingsSiteTuple("acme", Icon.DefaultRes(2)),
        themeState = ThemeState.Show(3),
        languageState = LanguageState.Hide,
        pushNotificationState = PushNotificationState(),
        fabricRendererState = ToggleState.Hide,
        shakeToFeedbackState = ToggleState.Show(false),
        localAuthState = LocalAuthToggleState.Show(message, false),
        appVersion = "1.0",
        devToolsVisible = false
    )

    /**
     * Expected state after an auto-lock change: the message and every other field of loaded stay
     * as they are.
     */
    private fun withAutoLock(enabled: Boolean) = loaded.copy(localAuthState = LocalAuthToggleState.Show(message, enabled))

    @Test
    fun autoLockIsFlippedAtOnceButPersistedOnlyAfterAuthentication() {
        // A click flips the toggle in the model at once and asks the view to authenticate. No
        // UpdateLocalAuthPreference is emitted yet, so nothing is stored before authentication.
        val clicked = updater.update(loaded, AutoLockToggleClicked(true))
        assertEquals(withAutoLock(true), clicked.modelUnsafe())
        assertEquals(setOf(AccountFlippedToggleUi(ToggleAction.ENABLED, "autoLock"), AuthenticateWithLocalAuth(true)), clicked.effects())

        // Both outcome events are applied to the same clicked model, as two branches from it. A
        // failure while enabling rolls the flag back to false and emits no effects, because
        // nothing was stored.
        val failed = updater.update(clicked.modelUnsafe(), SettingsEvent.LocalAuthAuthenticationFailed(wasEnablingLocalAuth = true))
        assertEquals(withAutoLock(false), failed.modelUnsafe())
        assertEquals(emptySet<SettingsEffect>(), failed.effects())

        // Success keeps the flipped value and only at this point emits the effect that stores the
        // preference.
        val succeeded = updater.update(clicked.modelUnsafe(), SettingsEvent.LocalAuthAuthenticationSucceeded(wasEnablingLocalAuth = true))
        assertEquals(withAutoLock(true), succeeded.modelUnsafe())
        assertEquals(setOf(UpdateLocalAuthPreference(true)), succeeded.effects())
    }

    @Test
    fun autoLockThatCannotStartIsDisabledAndAFailedDisableIsStored() {
        // Here authentication cannot start while disabling (wasEnablingLocalAuth = false). The
        // toggle becomes a Disable state with an explanatory message, the preference is stored as
        // false, and the failure reason is tracked.
        val disabling = updater.update(withAutoLock(true), SettingsEvent.FailedToStartLocalAuthAuthentication(wasEnablingLocalAuth = false))
        val disabledState = LocalAuthToggleState.Disable(R.string.disabled_auto_lock_unavailable_message)
        assertEquals(loaded.copy(localAuthState = disabledState), disabling.modelUnsafe())
        assertEquals(
            setOf(UpdateLocalAuthPreference(false), LocalAuthUserPreferenceDisabledTrack(Reason.AUTHENTICATION_WITH_LOCAL_AUTH_FAILED)),
            disabling.effects()
        )

        // The same failure while enabling emits no effects; this call's model is not checked.
        val enabling = updater.update(loaded, SettingsEvent.FailedToStartLocalAuthAuthentication(wasEnablingLocalAuth = true))
        assertEquals(emptySet<SettingsEffect>(), enabling.effects())

        // A click on a Disable toggle returns no model, so the toggle stays disabled, but the flip
        // is still logged for analytics.
        val clickOnDisabled = updater.update(disabling.modelUnsafe(), AutoLockToggleClicked(true))
        assertFalse(clickOnDisabled.hasModel())
        assertEquals(setOf(AccountFlippedToggleUi(ToggleAction.ENABLED, "autoLock")), clickOnDisabled.effects())
    }

    @Test
    fun togglesWriteOnlyARealFlipOfAShownToggle() {
        // A real flip of a shown toggle (false to true) updates the model and writes the
        // preference, alongside the analytics event.
        val flip = updater.update(loaded, SettingsEvent.ShakeToFeedbackToggleClicked(true))
        assertEquals(loaded.copy(shakeToFeedbackState = ToggleState.Show(true)), flip.modelUnsafe())
        assertEquals(
            setOf(AccountFlippedToggleUi(ToggleAction.ENABLED, "shakeToFeedback"), SettingsEffect.UpdateShakeToFeedbackPreference(true)),
            flip.effects()
        )

        // Clicking with the value the toggle already holds (false) is logged but returns no model
        // and writes nothing.
        val same = updater.update(loaded, SettingsEvent.ShakeToFeedbackToggleClicked(false))
        assertFalse(same.hasModel())
        assertEquals(setOf(AccountFlippedToggleUi(ToggleAction.DISABLED, "shakeToFeedback")), same.effects())

        // A click on a hidden toggle is also logged only; no model is returned.
        val hidden = updater.update(loaded, SettingsEvent.FabricRendererToggleClicked(true))
        assertFalse(hidden.hasModel())
        assertEquals(setOf(AccountFlippedToggleUi(ToggleAction.ENABLED, "fabricRenderer")), hidden.effects())
    }

    @Test
    fun initialStateReplacesTheModelAndLoadsImages() {
        // The loaded state in the event replaces Loading as a whole. The image arguments (null,
        // then the site icon) are passed on unchanged to LoadProfileAndSiteImage.
        // shouldDisableLocalAuth = true adds storing false and tracking the initialization reason.
        val initial = updater.update(
            SettingsState.Loading,
            SettingsEvent.InitialSettingStateAvailable(loaded, null, "https://acme/icon.png", shouldDisableLocalAuth = true)
        )
        assertEquals(loaded, initial.modelUnsafe())
        assertEquals(
            setOf(
                SettingsEffect.LoadProfileAndSiteImage(null, "https://acme/icon.png"),
                UpdateLocalAuthPreference(false),
                LocalAuthUserPreferenceDisabledTrack(Reason.LOCAL_AUTH_NOT_AVAILABLE_DURING_INITIALIZATION)
            ),
            initial.effects()
        )

        // An external theme change returns no model while the state is Loading, and none when the
        // value (3) equals the current one. Only a different value (5) replaces themeState.
        assertFalse(updater.update(SettingsState.Loading, SettingsEvent.ThemeChangedExternally(5)).hasModel())
        assertFalse(updater.update(loaded, SettingsEvent.ThemeChangedExternally(3)).hasModel())
        assertEquals(loaded.copy(themeState = ThemeState.Show(5)), updater.update(loaded, SettingsEvent.ThemeChangedExternally(5)).modelUnsafe())
    }
}
