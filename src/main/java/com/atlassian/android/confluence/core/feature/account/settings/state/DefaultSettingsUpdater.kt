/*
 * Holds the Mobius update function for the account settings screen: a pure mapping from the
 * current SettingsState and an incoming SettingsEvent to a Next, which carries an optional new
 * state and a set of SettingsEffect values for effect handlers to run. Most clicks leave the state
 * alone and only dispatch an analytics effect plus a navigation or action effect. Toggle clicks
 * change the Loaded state at once and ask for the preference to be saved, while changes made
 * elsewhere only bring the state in line. Auto-lock is a multi-step flow: a click asks for local
 * authentication, and later success, failure or start-failure events settle the toggle and the
 * stored preference.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state

import com.atlassian.android.confluence.core.common.analytics.AnalyticsEventProperties.getEnabledDisabled
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsAnalyticsEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsAnalyticsEffect.LocalAuthUserPreferenceDisabledTrack
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsAnalyticsEffect.LocalAuthUserPreferenceDisabledTrack.Reason.AUTHENTICATION_WITH_LOCAL_AUTH_FAILED
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect.PerformLogout
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect.ShowFeedbackScreen
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect.UpdateShakeToFeedbackPreference
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsExperienceEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsExperienceEffect.SiteSwitchingExperienceAborted.AbortReason.SAME_SITE_SELECTED
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.AuthenticateWithLocalAuth
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.ShowAboutScreen
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.ShowAppSwitcher
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.ShowConfluenceAppStoreListing
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.ShowDevTools
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.ShowLanguageSettingsScreen
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.ShowNotificationPreferenceScreen
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.ShowSiteSwitcher
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect.ShowThemeSettingsScreen
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.AboutClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.AboutScreenShown
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.AutoLockToggleClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.BackPressed
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.CurrentLanguageClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.CurrentPushNotificationPreferenceClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.CurrentSiteClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.CurrentThemeClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.DevToolsClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.DeviceNotificationSettingChangedExternally
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.Errors
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.FabricRendererPreferenceUpdated
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.FabricRendererToggleClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.FailedToStartLocalAuthAuthentication
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.FeedbackScreenShown
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.InitialSettingStateAvailable
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.LanguageChangedExternally
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.LocalAuthAuthenticationFailed
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.LocalAuthAuthenticationSucceeded
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.LocalAuthPrefUpdated
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.LogoutClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.LogoutExecuted
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.MoreAtlassianAppsClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.ProfileAndSiteImageAvailable
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.PushNotificationPreferenceChangedExternally
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.RateUsClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.SendFeedbackClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.ShakeToFeedbackPreferenceUpdated
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.ShakeToFeedbackSettingsChangedExternally
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.ShakeToFeedbackToggleClicked
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.SiteSwitched
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.SiteSwitcherResultAvailable
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.SiteSwitcherShown
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.SiteSwitchingFailed
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.SwitchSiteIgnored
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.ThemeChangedExternally
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent.UpPressed
import com.atlassian.mobilekit.module.authentication.siteselection.AddSites
import com.atlassian.mobilekit.module.authentication.siteselection.Cancelled
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update

/**
 * Holds no fields, so every result depends only on the model and event passed in and the class can
 * be shared freely; any screen or persistence work happens in whoever consumes the emitted
 * effects.
 */
class DefaultSettingsUpdater : Update<SettingsState, SettingsEvent, SettingsEffect> {
    /**
     * The when is used as an expression, so each SettingsEvent subtype must be matched here for it
     * to compile. Object events are matched by equality and data-carrying ones with is; a new
     * event type needs a branch here.
     */
    override fun update(model: SettingsState, event: SettingsEvent): Next<SettingsState, SettingsEffect> =
        when (event) {
            is InitialSettingStateAvailable -> handleInitialSettingStateAvailable(event)
            is ProfileAndSiteImageAvailable -> profileAndSiteImageAvailable(event, model)
            // dispatch keeps the current model and only emits effects, so the analytics event and
            // the screen request go out together while the settings state stays as it is; the same
            // shape repeats for the other item clicks below.
            AboutClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("about"),
                    ShowAboutScreen
                )
            )
            SendFeedbackClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("feedback"),
                    ShowFeedbackScreen
                )
            )
            // Logout emits three effects at once: the click analytics, the start of the logout
            // experience measurement and the request to log out. The matching completion effect is
            // emitted only when LogoutExecuted arrives.
            LogoutClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("logOut"),
                    SettingsExperienceEffect.LogoutExperienceStated,
                    PerformLogout
                )
            )
            RateUsClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("rateUs"),
                    ShowConfluenceAppStoreListing
                )
            )
            is MoreAtlassianAppsClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("appSwitcher"),
                    ShowAppSwitcher
                )
            )
            is CurrentSiteClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("siteSwitcher"),
                    SettingsExperienceEffect.SiteSwitchingExperienceStarted,
                    ShowSiteSwitcher
                )
            )
            // Opens the push notification preference screen. The value chosen there reaches this
            // state only through PushNotificationPreferenceChangedExternally.
            CurrentPushNotificationPreferenceClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("pushNotificationSettings"),
                    ShowNotificationPreferenceScreen
                )
            )
            is FabricRendererToggleClicked -> handleFabricRendererToggleClicked(event, model)
            is ShakeToFeedbackToggleClicked -> handleShakeToFeedbackToggleClicked(event, model)
            // The theme picked on the opened screen flows back through ThemeChangedExternally, not
            // through this branch.
            CurrentThemeClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("themeSettings"),
                    ShowThemeSettingsScreen
                )
            )
            // As with theme, the chosen language comes back through LanguageChangedExternally.
            CurrentLanguageClicked -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountItemClickedUi("language"),
                    ShowLanguageSettingsScreen
                )
            )
            // A failed site switch neither changes state nor emits any analytics or experience
            // effect here.
            SiteSwitchingFailed -> noChange()
            // Closes the experience measurement that LogoutClicked started with
            // LogoutExperienceStated.
            LogoutExecuted -> dispatch(setOf(SettingsExperienceEffect.LogoutExperienceCompleted))
            is LocalAuthPrefUpdated -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountFlippedToggleTrack(
                        getEnabledDisabled(
                            event.enabled
                        ), "autoLock"
                    )
                )
            )
            is ShakeToFeedbackPreferenceUpdated -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountFlippedToggleTrack(
                        getEnabledDisabled(
                            event.enabled
                        ), "shakeToFeedback"
                    )
                )
            )
            is FabricRendererPreferenceUpdated -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountFlippedToggleTrack(
                        getEnabledDisabled(
                            event.enabled
                        ), "fabricRenderer"
                    )
                )
            )
            // Closes the site-switching experience started by CurrentSiteClicked as completed,
            // together with a selection analytics event.
            SiteSwitched -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.SiteSwitcherSelectedSiteUi,
                    SettingsExperienceEffect.SiteSwitchingExperienceCompleted
                )
            )
            // Handled as a cancellation in analytics, but the experience is aborted with the
            // SAME_SITE_SELECTED reason rather than USER_CANCELLED.
            SwitchSiteIgnored -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.SiteSwitcherCancelledUi,
                    SettingsExperienceEffect.SiteSwitchingExperienceAborted(SAME_SITE_SELECTED)
                )
            )
            is ShakeToFeedbackSettingsChangedExternally -> updateShakeToFeedbackPreferenceIfRequired(event, model)
            is PushNotificationPreferenceChangedExternally -> updatePushNotificationPreferenceIfRequired(event, model)
            is DeviceNotificationSettingChangedExternally -> updateDeviceNotificationSetting(event, model)
            is ThemeChangedExternally -> updateThemePreferenceIfRequired(event, model)
            is LanguageChangedExternally -> updateLanguageIfRequired(event, model)
            is SiteSwitcherResultAvailable -> handleSwitchSiteResult(event)
            is UpPressed -> dispatch(setOf(SettingsViewEffect.NavigateUp))
            is BackPressed -> dispatch(setOf(SettingsViewEffect.NavigateBack))
            is LocalAuthAuthenticationSucceeded -> handleLocalAuthAuthenticationSucceeded(event, model)
            is LocalAuthAuthenticationFailed -> handleLocalAuthAuthenticationFailed(event, model)
            is FailedToStartLocalAuthAuthentication -> handleFailedToStartLocalAuth(event, model)
            is AutoLockToggleClicked -> handleAutoLockToggleClicked(event, model)
            // The three screen-shown events each map the matching Screen constant's name into one
            // ScreenShown analytics effect.
            SiteSwitcherShown -> dispatch(setOf(SettingsAnalyticsEffect.ScreenShown(Screen.SiteSwitcherScreen.name)))
            FeedbackScreenShown -> dispatch(setOf(SettingsAnalyticsEffect.ScreenShown(Screen.FeedbackScreen.name)))
            AboutScreenShown -> dispatch(setOf(SettingsAnalyticsEffect.ScreenShown(Screen.AboutScreen.name)))
            is Errors.Unknown -> {
                // Next.next with the unchanged model plus an effect behaves like dispatch here:
                // the state stays the same and a snackbar shows the generic unexpected-error
                // string.
                Next.next(model, setOf(SettingsViewEffect.SnackbarError(R.string.error_unexpected)))
            }
            Errors.HandledGlobally -> {
                /**
                 * Error has already been handled globally, so no need to do anything more here.
                 */
                noChange()
            }
            // Opens developer tools with no analytics effect, unlike the other item clicks.
            DevToolsClicked -> dispatch(setOf(ShowDevTools))
        }

    /**
     * Replaces whatever model was current with the state carried by the event, so this works from
     * any starting state, including before the screen is Loaded.
     */
    private fun handleInitialSettingStateAvailable(event: InitialSettingStateAvailable): Next<SettingsState, SettingsEffect> {
        val newModel = event.settingsState
        // A mutable set is built so the local-auth effects can be added only when needed. Image
        // loading is always requested, and its result comes back as ProfileAndSiteImageAvailable.
        val effects = mutableSetOf<SettingsEffect>().apply {
            add(SettingsEffect.LoadProfileAndSiteImage(event.profileIconUrl, event.siteIconUrl))
            // When the event says local auth must be turned off, the stored preference is set to
            // false and the reason is tracked as unavailable during initialization. Otherwise only
            // the image load is emitted.
            if (event.shouldDisableLocalAuth) {
                add(SettingsEffect.UpdateLocalAuthPreference(false))
                add(
                    SettingsAnalyticsEffect.LocalAuthUserPreferenceDisabledTrack(
                        LocalAuthUserPreferenceDisabledTrack.Reason.LOCAL_AUTH_NOT_AVAILABLE_DURING_INITIALIZATION
                    )
                )
            }
        }
        // Emits the new model and the set together. With shouldDisableLocalAuth false the set
        // holds just the single LoadProfileAndSiteImage effect.
        return Next.next(newModel, effects)
    }

    /**
     * Changes the state and saves the preference only when the screen is Loaded, the shake toggle
     * is shown, and the clicked value differs from the current one. Example: Show(false) and a
     * click with enabled = true gives Show(true) plus the UI analytics and
     * UpdateShakeToFeedbackPreference(true). A repeated click or a hidden toggle only records the
     * analytics.
     */
    private fun handleShakeToFeedbackToggleClicked(
        event: ShakeToFeedbackToggleClicked,
        model: SettingsState
    ): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded &&
            model.shakeToFeedbackState is ToggleState.Show &&
            model.shakeToFeedbackState.enabled != event.enabled
        ) {
            // Smart casts on the Loaded and Show checks in the condition let copy and the enabled
            // read compile without casts.
            Next.next(
                model.copy(
                    shakeToFeedbackState = ToggleState.Show(
                        event.enabled
                    )
                ),
                setOf(
                    SettingsAnalyticsEffect.AccountFlippedToggleUi(
                        getEnabledDisabled(event.enabled),
                        "shakeToFeedback"
                    ),
                    UpdateShakeToFeedbackPreference(event.enabled)
                )
            )
        } else {
            // Analytics is sent even when nothing changes, so every click is counted whether or
            // not it had any effect.
            dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountFlippedToggleUi(
                        getEnabledDisabled(
                            event.enabled
                        ), "shakeToFeedback"
                    )
                )
            )
        }

    /**
     * Follows the same guard as the shake toggle: only a Loaded model with a shown Fabric toggle
     * whose value differs gets a new state and an UpdateFabricRendererPreference effect. The
     * tracked preference update comes back later as FabricRendererPreferenceUpdated.
     */
    private fun handleFabricRendererToggleClicked(
        event: FabricRendererToggleClicked,
        model: SettingsState
    ): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded &&
            model.fabricRendererState is ToggleState.Show &&
            model.fabricRendererState.enabled != event.enabled
        ) {
            // The toggle is flipped in the state before the preference write finishes, so the
            // switch moves on screen straight away.
            Next.next(
                model.copy(fabricRendererState = ToggleState.Show(event.enabled)),
                setOf(
                    SettingsAnalyticsEffect.AccountFlippedToggleUi(
                        getEnabledDisabled(event.enabled),
                        "fabricRenderer"
                    ),
                    SettingsEffect.UpdateFabricRendererPreference(event.enabled)
                )
            )
        } else {
            // Click analytics only, for a not-Loaded model, a hidden toggle or an unchanged value.
            dispatch(
                setOf(
                    SettingsAnalyticsEffect.AccountFlippedToggleUi(
                        getEnabledDisabled(
                            event.enabled
                        ), "fabricRenderer"
                    )
                )
            )
        }

    /**
     * Unlike the other toggles, this does not write the preference. It flips the shown value and
     * asks for local authentication with the target value. The stored preference changes only in
     * the succeeded or start-failed handlers below.
     */
    private fun handleAutoLockToggleClicked(event: AutoLockToggleClicked, model: SettingsState): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded &&
            model.localAuthState is LocalAuthToggleState.Show &&
            model.localAuthState.enabled != event.enabled) {
            // The message already on the shown toggle is carried over so that only the enabled
            // flag changes. Example: Show(msg, false) with enabled = true becomes Show(msg, true)
            // and emits AuthenticateWithLocalAuth(true).
            Next.next(
                model.copy(localAuthState = LocalAuthToggleState.Show(model.localAuthState.message, event.enabled)),
                setOf(
                    SettingsAnalyticsEffect.AccountFlippedToggleUi(getEnabledDisabled(event.enabled), "autoLock"),
                    AuthenticateWithLocalAuth(event.enabled)
                )
            )
        } else {
            // Click analytics only when the toggle is hidden or disabled, the model isn't Loaded,
            // or the value already matches.
            dispatch(setOf(SettingsAnalyticsEffect.AccountFlippedToggleUi(getEnabledDisabled(event.enabled), "autoLock")))
        }

    /**
     * Rolls back the value shown before authentication: a failed attempt to enable leaves the
     * toggle at false, and a failed attempt to disable leaves it at true. The preference stays
     * untouched.
     */
    private fun handleLocalAuthAuthenticationFailed(event: LocalAuthAuthenticationFailed, model: SettingsState): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded && model.localAuthState is LocalAuthToggleState.Show) {
            // Uses !wasEnablingLocalAuth, not the current toggle value, so the result doesn't
            // depend on what handleAutoLockToggleClicked set earlier.
            Next.next(model.copy(localAuthState = LocalAuthToggleState.Show(model.localAuthState.message, !event.wasEnablingLocalAuth)))
        } else {
            noChange()
        }

    /**
     * Runs when authentication could not even start. A shown toggle is replaced by a Disable state
     * carrying the unavailable message, so it can no longer be used, and the enabled flag is not
     * carried over.
     */
    private fun handleFailedToStartLocalAuth(event: FailedToStartLocalAuthAuthentication, model: SettingsState): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded && model.localAuthState is LocalAuthToggleState.Show) {
            Next.next(
                model.copy(
                    localAuthState = LocalAuthToggleState.Disable(R.string.disabled_auto_lock_unavailable_message)
                ),
                mutableSetOf<SettingsEffect>().apply {
                    // The preference is written as false and tracked only when the attempt was to
                    // turn auto-lock off. When the attempt was to turn it on, no effect is emitted
                    // and only the toggle is disabled.
                    if (!event.wasEnablingLocalAuth) {
                        add(SettingsEffect.UpdateLocalAuthPreference(false))
                        add(SettingsAnalyticsEffect.LocalAuthUserPreferenceDisabledTrack(AUTHENTICATION_WITH_LOCAL_AUTH_FAILED))
                    }
                }
            )
        } else {
            noChange()
        }

    /**
     * On success the shown value and the stored preference are both set to the value the user was
     * moving to. Example: wasEnablingLocalAuth = true gives Show(msg, true) plus
     * UpdateLocalAuthPreference(true).
     */
    private fun handleLocalAuthAuthenticationSucceeded(event: LocalAuthAuthenticationSucceeded, model: SettingsState): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded && model.localAuthState is LocalAuthToggleState.Show) {
            Next.next(
                model.copy(localAuthState = LocalAuthToggleState.Show(model.localAuthState.message, event.wasEnablingLocalAuth)),
                setOf(SettingsEffect.UpdateLocalAuthPreference(event.wasEnablingLocalAuth))
            )
        } else {
            // A model that is not Loaded, or a toggle that is not in Show, ignores the result
            // entirely, including the preference write.
            noChange()
        }

    /**
     * Maps the site switcher's result. Cancelling tracks the cancel and aborts the experience as
     * USER_CANCELLED, picking a site asks an effect handler to switch to it, and AddSites does
     * nothing here.
     */
    private fun handleSwitchSiteResult(event: SiteSwitcherResultAvailable): Next<SettingsState, SettingsEffect> =
        when (val result = event.siteSwitcherResult) {
            is Cancelled -> dispatch(
                setOf(
                    SettingsAnalyticsEffect.SiteSwitcherCancelledUi,
                    SettingsExperienceEffect.SiteSwitchingExperienceAborted(SettingsExperienceEffect.SiteSwitchingExperienceAborted.AbortReason.USER_CANCELLED)
                )
            )
            is SiteSelected -> dispatch(setOf(SettingsEffect.SwitchSite(result.authSiteSelection)))
            is AddSites -> noChange()
        }

    /**
     * Only a Loaded model is updated, and only when no push setting is known yet or the new group
     * differs. No effect is emitted, since the setting was changed outside this screen.
     */
    private fun updatePushNotificationPreferenceIfRequired(
        event: PushNotificationPreferenceChangedExternally,
        model: SettingsState
    ): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded) {
            // A null current setting always takes the event's group, even if that group is itself
            // null.
            if (model.pushNotificationState.currentPushSetting == null ||
                model.pushNotificationState.currentPushSetting != event.group
            ) {
                Next.next(
                    model.copy(
                        pushNotificationState = model.pushNotificationState.copy(
                            currentPushSetting = event.group
                        )
                    )
                )
            } else {
                noChange()
            }
        } else {
            noChange()
        }

    /**
     * Stores the device notification setting with no equality check, so every event on a Loaded
     * model produces a new model, even an identical one.
     */
    private fun updateDeviceNotificationSetting(
        event: DeviceNotificationSettingChangedExternally,
        model: SettingsState
    ): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded) {
            Next.next(
                model.copy(
                    pushNotificationState = model.pushNotificationState.copy(
                        deviceNotificationSetting = event.state
                    )
                )
            )
        } else {
            noChange()
        }

    /**
     * The guard matches the toggle click, but this handler only changes the state. It emits no
     * UpdateShakeToFeedbackPreference, so an outside change is mirrored on screen without being
     * written back.
     */
    private fun updateShakeToFeedbackPreferenceIfRequired(
        event: ShakeToFeedbackSettingsChangedExternally,
        model: SettingsState
    ): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded &&
            model.shakeToFeedbackState is ToggleState.Show &&
            model.shakeToFeedbackState.enabled != event.enabled
        ) {
            Next.next(model.copy(shakeToFeedbackState = ToggleState.Show(event.enabled)))
        } else {
            noChange()
        }

    /**
     * Replaces the shown theme only when the theme section is shown and the theme really changed.
     * A hidden theme section or the same theme gives noChange.
     */
    private fun updateThemePreferenceIfRequired(
        event: ThemeChangedExternally,
        model: SettingsState
    ): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded &&
            model.themeState is ThemeState.Show &&
            model.themeState.currentTheme != event.theme
        ) {
            Next.next(model.copy(themeState = ThemeState.Show(event.theme)))
        } else {
            noChange()
        }

    /**
     * Compares against deviceLanguage and, when different, rebuilds the Show state holding only
     * the new language.
     */
    private fun updateLanguageIfRequired(
        event: LanguageChangedExternally,
        model: SettingsState
    ): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded &&
            model.languageState is LanguageState.Show &&
            model.languageState.deviceLanguage != event.language
        ) {
            Next.next(model.copy(languageState = LanguageState.Show(event.language)))
        } else {
            noChange()
        }

    /**
     * Fills in the icons that LoadProfileAndSiteImage fetched. Other fields of the profile and
     * site tuples are copied over unchanged. If the model isn't Loaded yet, the icons are dropped.
     */
    private fun profileAndSiteImageAvailable(
        event: ProfileAndSiteImageAvailable,
        model: SettingsState
    ): Next<SettingsState, SettingsEffect> =
        if (model is SettingsState.Loaded) {
            Next.next(
                model.copy(
                    settingsProfileTuple = model.settingsProfileTuple.copy(icon = event.profileIcon),
                    settingsSiteTuple = model.settingsSiteTuple.copy(icon = event.siteIcon)
                )
            )
        } else {
            noChange()
        }
}
