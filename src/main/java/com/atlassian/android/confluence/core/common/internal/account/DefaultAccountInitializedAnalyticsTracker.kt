/*
 * Sends one analytics track event when an account finishes initializing, then asks the EngageKit
 * renderer trigger whether to fire. The event is built inside the site coroutine scope on the
 * injected IO dispatcher. That work fetches the profile by the account's remote id, reads the
 * notification setting group type, and collects the app, device and user locales and the system
 * push flag into the attribute map. Any exception in that work is recorded as a breadcrumb and
 * does not propagate. The profile work is launched and not awaited, so the engagement trigger runs
 * without waiting for the event to be logged.
 */
package com.atlassian.android.confluence.core.common.internal.account

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.LocaleListCompat

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.internal.account.engagekit.EngageKitFabricRendererTrigger
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.account.language.ActiveSupportedLanguageProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsUseCase
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider
import com.atlassian.android.confluence.core.feature.profile.provider.locale
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tracks that an account is initialized.
 */

class DefaultAccountInitializedAnalyticsTracker(
    private val connieUserTracker: ConnieUserTracker,
    private val activeSupportedLanguageProvider: ActiveSupportedLanguageProvider,
    private val profileProvider: ProfileProvider,
    private val account: ConnieAccount,
    private val engageKitFabricRendererTrigger: EngageKitFabricRendererTrigger,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationSettingsUseCase: NotificationSettingsUseCase,
    @Io private val dispatcher: CoroutineDispatcher,
    @SiteCoroutineScope private val coroutineScope: CoroutineScope
) : AccountInitializedAnalyticsTracker {

    override fun logAccountInitializedEvent() {
        trackProfile()
        trackFabricRendererEngagement()
    }

    private fun trackProfile() {
        coroutineScope.launch(dispatcher) {
            try {
                // If this fetch or the settings lookup throws, no event is sent and control jumps
                // straight to the breadcrumb below.
                val profile = profileProvider.fetchProfile(account.remoteId)
                val notificationSettingGroupType = notificationSettingsUseCase.getNotificationSettingGroupType()
                // The Unknown screen is used because this event is not tied to any screen.
                connieUserTracker.logTrackWithContainer(
                    Screen.Unknown,
                    AccountInitializedEvent(
                        mapOf(
                            ATTRIBUTE_KEY_APP_LOCALE to getCurrentLocale(),
                            ATTRIBUTE_KEY_DEVICE_LOCALE to devicePreferredLocale(),
                            ATTRIBUTE_KEY_USER_LOCALE to profile.locale.orEmpty(),
                            ATTRIBUTE_KEY_DEVICE_PUSH_STATE to getDevicePushState(),
                            ATTRIBUTE_KEY_NOTIFICATION_SETTING to notificationSettingGroupType
                        )
                    )
                )
            } catch (e: Exception) {
                // Only the exception's string form is kept, so the stack trace is not recorded.
                Sawyer.safe.recordBreadcrumb("couldn't log account initialized ", mapOf("exception" to e.toString()))
            }
        }
    }

    private fun trackFabricRendererEngagement() {
        engageKitFabricRendererTrigger.maybeTriggerEngageKit()
    }

    /**
     * Language tag of the supported language chosen for the device locale, so a French-in-France
     * locale gives "fr-FR".
     */
    private fun getCurrentLocale(): String = activeSupportedLanguageProvider.getActiveSupportedLangPerDeviceLocale().locale.toLanguageTag()

    /**
     * Comma-separated tags of the whole device preference list, for example "en-US,de-DE", not
     * just the first entry.
     */
    private fun devicePreferredLocale(): String = LocaleListCompat.getDefault().toLanguageTags()

    /**
     * Reflects the app-level system notification switch, not the state of any single channel.
     */
    private fun getDevicePushState(): Boolean = notificationManagerCompat.areNotificationsEnabled()

    /**
     * The action, subject and subject id are fixed, so every instance differs only in its
     * attribute map.
     */
    data class AccountInitializedEvent(
        override val attributeMap: Map<String, Any> = emptyMap()
    ) : BaseTrackEvent() {
        override val actionName: String = "initialized"
        override val actionSubject: String = "account"
        override val actionSubjectId: String = "confluence"
    }

    companion object {
        /**
         * These keys are sent as they stand, and renaming one changes the event payload. Because a
         * missing profile locale becomes an empty string, every event carries all five keys.
         */
        private const val ATTRIBUTE_KEY_NOTIFICATION_SETTING = "notificationSettingsGroupType"
        private const val ATTRIBUTE_KEY_APP_LOCALE = "appLocale"
        private const val ATTRIBUTE_KEY_DEVICE_LOCALE = "deviceLocale"
        private const val ATTRIBUTE_KEY_USER_LOCALE = "userLocale"
        private const val ATTRIBUTE_KEY_DEVICE_PUSH_STATE = "devicePushState"
    }
}
