/*
 * Builds the settings screen's first loaded state in one suspend pass when a LoadInitialState
 * effect arrives. It reads the signed-in profile, current site, theme, language, push-notification
 * preference, renderer and feedback toggles and local-auth state, then wraps them in one
 * InitialSettingStateAvailable event. Only the notification preference is awaited from an Rx
 * source, and some of its failures are absorbed there. Anything thrown from onHandle goes to
 * onException, which turns it into an error event.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import androidx.annotation.StringRes
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.toDisplayText
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.PushNotificationState
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider
import com.atlassian.android.confluence.core.feature.account.settings.di.AppVersionName
import com.atlassian.android.confluence.core.feature.account.settings.di.EnableDevTools
import com.atlassian.android.confluence.core.feature.account.settings.state.Icon
import com.atlassian.android.confluence.core.feature.account.settings.state.LanguageState
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsProfileTuple
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsSiteTuple
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState
import com.atlassian.android.confluence.core.feature.account.settings.state.ThemeState
import com.atlassian.android.confluence.core.feature.account.settings.state.ToggleState
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException

/**
 * Used only as the log tag when loading notification settings fails.
 */
private const val TAG = "LoadInitialStateEffectEffectHandler"

class LoadInitialStateEffectHandler(
    @param:MobiusErrors private val errorHandler: ErrorHandler,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val site: AuthSiteProvider,
    private val feedbackDelegate: FeedbackModuleDelegate,
    private val fabricPrefs: FabricPrefs,
    private val appPrefs: AppPrefs,
    private val notificationSettingsProvider: NotificationSettingsProvider,
    private val localAuthHandler: LocalAuthHandler,
    private val activeSupportedLanguageProvider: ActiveSupportedLanguageProvider,
    private val deviceNotificationSettingProvider: DeviceNotificationSettingProvider,
    @param:AppVersionName private val appVersionName: String,
    @param:EnableDevTools private val enableDevTools: Boolean
) : ErrorCatchingEffectHandler<SettingsEffect.LoadInitialState, SettingsEvent>() {

    /**
     * Steps run one after another. localAuthState is computed once because it feeds both the
     * Loaded state and shouldDisableLocalAuth below. Any exception not absorbed by
     * getCurrentPushNotificationPreference ends up in onException.
     */
    override suspend fun onHandle(effect: SettingsEffect.LoadInitialState): SettingsEvent {
        val localAuthState = localAuthHandler.initialState()
        val profileTuple = settingsProfileTuple()
        val siteTuple = settingsCurrentSiteTuple()
        val themeState = themeState

        val languageState = languageState

        val fabricRendererToggleState = fabricRendererToggleState()
        val feedbackToggleState = feedbackToggleState()

        // The preference part can be null after a non-fatal fetch failure, so the screen still
        // loads with the device-level state alone.
        val notificationState = PushNotificationState(
            getCurrentPushNotificationPreference(),
            deviceNotificationSettingProvider.notificationSettingState
        )

        val state = SettingsState.Loaded(
            profileTuple,
            siteTuple,
            themeState,
            languageState,
            notificationState,
            fabricRendererToggleState,
            feedbackToggleState,
            localAuthState,
            appVersionName,
            enableDevTools
        )
        // The account and site providers are read again here for the picture and icon URLs. A null
        // site icon URL falls back through orEmpty().
        return SettingsEvent.InitialSettingStateAvailable(
            state,
            signedInAuthAccountProvider.get().profile.pictureUrl,
            site.get().iconUrl.orEmpty(),
            localAuthHandler.shouldDisableLocalAuth(localAuthState)
        )
    }

    /**
     * Maps a failure while loading the initial settings state to an error event.
     *
     * @return an event to be conflated into the MVI flow.
     **/
    override fun onException(
        t: Throwable,
        effect: SettingsEffect.LoadInitialState
    ): SettingsEvent = if (errorHandler.handle(t)) {
        // A true result from handle means the error was dealt with elsewhere, so the screen gets
        // no throwable to show.
        SettingsEvent.Errors.HandledGlobally
    } else {
        SettingsEvent.Errors.Unknown(t)
    }

    /**
     * Yields a display-text Int for the stored notification group, or null when the fetch fails.
     * CancellationException and logout errors are rethrown so cancellation keeps propagating and
     * logout reaches onException. Network errors are dropped without logging, and other errors are
     * logged as wtf. Both then become null.
     */
    private suspend fun getCurrentPushNotificationPreference(): Int? {
        return runCatching {
            notificationSettingsProvider.notificationSettings().await()
        }.onFailure {
            if (it is CancellationException || it.isLogoutError()) throw it
            if (!it.isNetworkError()) {
                Sawyer.safe.wtf(TAG, it, "failed to load notifications settings")
            }
        }.getOrNull()?.group?.toDisplayText()
    }

    /**
     * Uses the site's display name with a fixed default drawable. The real site icon URL travels
     * separately in the event built by onHandle.
     */
    private fun settingsCurrentSiteTuple(): SettingsSiteTuple {
        return SettingsSiteTuple(
            site.get().displayName,
            Icon.DefaultRes(R.drawable.auth_site_icon)
        )
    }

    /**
     * A null name or email is replaced through orEmpty() so the tuple never holds null text.
     */
    private fun settingsProfileTuple(): SettingsProfileTuple {
        val user = signedInAuthAccountProvider.get().profile
        return SettingsProfileTuple(
            user.name.orEmpty(),
            user.email.orEmpty(),
            Icon.DefaultRes(R.drawable.ic_user_avatar_default)
        )
    }

    /**
     * When the renderer is unsupported, the toggle is hidden whatever the stored enabled flag
     * says.
     */
    private fun fabricRendererToggleState(): ToggleState {
        return if (fabricPrefs.fabricRenderSupported) {
            ToggleState.Show(fabricPrefs.isFabricRendererEnabled)
        } else {
            ToggleState.Hide
        }
    }

    /**
     * This is not a pure read. Besides choosing visibility, it may write to the delegate.
     */
    private fun feedbackToggleState(): ToggleState {
        return if (feedbackDelegate.shouldDisplayShakeToFeedbackSetting()) {
            ToggleState.Show(feedbackDelegate.shakeForFeedbackEnabled)
        } else {
            // When the setting is not offered, the stored flag is forced off, so
            // shake-for-feedback cannot stay on with no visible toggle to turn it off.
            feedbackDelegate.shakeForFeedbackEnabled = false
            ToggleState.Hide
        }
    }

    /**
     * Computed properties re-read preferences and providers on every access rather than caching a
     * value.
     */
    private val themeState: ThemeState
        get() = ThemeState.Show(Theme.getTheme(appPrefs.theme).toSettingsDisplayValue())

    private val languageState: LanguageState
        get() = LanguageState.Show(activeSupportedLanguageProvider.getActiveSupportedLangPerDeviceLocale())
}

/**
 * The exhaustive when over Theme maps each entry to a string resource id. Adding a Theme entry
 * stops compilation until a mapping is added here.
 */
@StringRes
internal fun Theme.toSettingsDisplayValue(): Int {
    return when (this) {
        Theme.SYSTEM -> R.string.theme_name_system_var1
        Theme.LIGHT -> R.string.theme_name_light
        Theme.DARK -> R.string.theme_name_dark
    }
}
