/*
 * Drives the notification settings screen: when the view is created it fetches the notification
 * group and its custom details, and the sound and vibration preferences, through Rx singles, and
 * it watches the device-level notification state through a coroutine flow. The fetched values are
 * kept in fields so that onConfigChange can redraw a view that was not attached when the fetches
 * finished. Each user edit changes the local state and redraws the view first, then saves the
 * change through a completable that is added to the destroy disposable. The sound, vibration and
 * preselected-sound handlers need the preference fetch to have succeeded, and destroy cancels the
 * coroutine job.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.view

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.internal.model.settings.NotificationSoundType
import com.atlassian.android.confluence.core.common.internal.model.settings.SettingsPrefs
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.account.notification.settings.analytics.NotificationSettingsEventLogger
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingState
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettings
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsDetails
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceNotificationSettingProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class NotificationSettingsPresenter(
    private val userTracker: ConnieUserTracker,
    private val notificationSettingsProvider: NotificationSettingsProvider,
    private val settingsProvider: SettingsProvider,
    private val notificationSettingsEventLogger: NotificationSettingsEventLogger,
    private val deviceNotificationSettingProvider: DeviceNotificationSettingProvider
) :
    BaseMvpPresenter<NotificationSettingsContract.INotificationSettingsView>(),
    NotificationSettingsContract.INotificationSettingsPresenter,
    SchedulerProvider,
    CoroutineScope {
    /**
     * Set to true by onCustomNotificationInteracted and passed as the third argument when the
     * CUSTOM row is drawn. Rendering any non-custom group resets it to false afterwards, but
     * rendering CUSTOM leaves it as it is.
     */
    private var customNotificationAnimationState = false
    /**
     * Assigned by either the success or the error path of the notification settings fetch. Any
     * read before that, such as a checked updateSettings, updateCustomNotificationSetting or a
     * CUSTOM render, throws UninitializedPropertyAccessException.
     */
    lateinit var settingsDetails: NotificationSettingsDetails
    /**
     * Stays null until the fetch succeeds or the user picks a group, and onConfigChange treats
     * null as nothing to redraw.
     */
    var settingsGroupType: NotificationSettingsGroupType? = null
    /**
     * Stays null until the preference fetch succeeds, so the non-null assertions in the sound,
     * vibration and preselected-sound handlers throw if those run earlier or after a failed fetch.
     */
    private var settingsPrefs: SettingsPrefs? = null

    /**
     * Parent job of every coroutine launched here, so cancelling it in destroy stops the
     * device-state collection. The Main dispatcher keeps view calls on the main thread.
     */
    private val job = Job()
    override var coroutineContext: CoroutineContext = job + Dispatchers.Main

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        userTracker.logScreen(Screen.PushNotificationSettingsScreen)

        // On error, details become an empty NotificationSettingsDetails, so later copy calls do
        // not hit the uninitialized property, while settingsGroupType stays null. The errorAction
        // is returned unchanged. On success, null details also fall back to the empty default.
        onDestroyCompositeDisposable += notificationSettingsProvider
            .notificationSettings()
            .compose(applySingleSchedulers())
            .subscribeWithErrorHandling(errorDispatcher, errorAction = { errorAction ->
                settingsDetails = NotificationSettingsDetails()
                errorAction
            }, successAction = { settings ->
                settingsGroupType = settings.group
                settingsDetails = settings.details ?: NotificationSettingsDetails()
                ifViewAttached { it.hideLoading() }
                processSettingChange(settings.group)
            })

        // A failed preference fetch leaves settingsPrefs null and draws no alert settings.
        onDestroyCompositeDisposable += settingsProvider.settingsPrefs()
            .compose(applySingleSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                successAction = { soundPrefs ->
                    settingsPrefs = soundPrefs
                    ifViewAttached { it.displayAlertSettings(soundPrefs) }
                })

        // collect suspends for as long as the flow emits. The banner flag is true only for
        // ENABLED, and every other state maps to false.
        launch {
            deviceNotificationSettingProvider
                .notificationSettingFlow()
                .collect { notificationSetting ->
                    ifViewAttached { it.updateNotificationSettingsBanner(notificationSetting == NotificationSettingState.ENABLED) }
                }
        }
    }

    override fun destroy() {
        super.destroy()
        // Cancelled after the base cleanup so that the flow collection ends together with the Rx
        // subscriptions.
        job.cancel()
    }

    override fun onConfigChange() {
        // Reads the device state synchronously, so the new view gets a banner without waiting for
        // the next flow emission.
        ifViewAttached { it.updateNotificationSettingsBanner(deviceNotificationSettingProvider.isDeviceNotificationSettingEnabled()) }
        // Handle a configuration change from the [INotificationSettingsView].
        // It may happen that notifications settings as well as the sound settings have been requested
        // and fetched before the user performed a configuration change and thus the view was not yet ready.
        settingsGroupType?.let { groupType ->
            ifViewAttached { it.hideLoading() }
            processSettingChange(groupType)
        }
        settingsPrefs?.let { ifViewAttached { view -> view.displayAlertSettings(it) } }
    }

    /**
     * Updates the notification settings.
     */
    override fun updateSettings(type: NotificationSettingsGroupType, isChecked: Boolean) {
        // Captured before settingsGroupType is overwritten so that the tracking event can report
        // the move from old to new. It falls back to STANDARD when no group has been loaded yet.
        val oldSettingsType = settingsGroupType ?: NotificationSettingsGroupType.STANDARD
        notificationSettingsEventLogger.logPNSettingsSelectedUiEvent(type)
        settingsGroupType = type
        // NOTE: If the check is turned off, the setting is not saved
        if (!isChecked) {
            // An unchecked toggle only redraws that row as selected and returns without saving,
            // yet settingsGroupType has already been set to type.
            ifViewAttached { it.displaySettings(type, true) }
            return
        }

        processSettingChange(type)
        // Saves the chosen group together with the current settingsDetails after the view has
        // already been redrawn, and logs and tracks the change only when the save completes.
        onDestroyCompositeDisposable += notificationSettingsProvider
            .setNotificationSettings(NotificationSettings(type, settingsDetails))
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher) {
                Sawyer.safe.i(TAG, "%1s notification setting updated to %2s", type, isChecked)
                notificationSettingsEventLogger.logPNSettingsUpdatedTrackEvent(oldSettingsType, type)
            }
    }

    override fun updateVibrateSetting(isChecked: Boolean) {
        // The local copy is replaced before the save starts, and a failed setNotificationVibration
        // does not restore the previous value.
        val newSettings = settingsPrefs!!
            .copy(isVibrate = isChecked)
        // Already update local object
        settingsPrefs = newSettings

        onDestroyCompositeDisposable += settingsProvider
            .setNotificationVibration(isChecked)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher)

        ifViewAttached { it.displayAlertSettings(newSettings) }
    }

    /**
     * Updates the notification sound setting.
     */
    override fun updateSoundSetting(sound: String?, defaultSound: String) {
        // For example, sound equal to defaultSound gives DEFAULT with path null, a null sound
        // gives NONE with path null, and any other value "x" gives CUSTOM with path "x".
        val soundType = getSoundType(sound, defaultSound)
        val soundPath = getSoundPath(sound, defaultSound)

        val newSettings = settingsPrefs!!
            .copy(soundType = soundType, soundPath = soundPath)
        // Already update local object
        settingsPrefs = newSettings

        onDestroyCompositeDisposable += settingsProvider
            .setNotificationSound(soundType, soundPath)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher)

        ifViewAttached { it.displayAlertSettings(newSettings) }
    }

    /**
     * Shows the given settings group as the selected one
     */
    private fun processSettingChange(type: NotificationSettingsGroupType) {
        // Each branch marks exactly one of the four rows as selected and the other three as not
        // selected. Only the CUSTOM branch also draws the detail toggles.
        when (type) {
            NotificationSettingsGroupType.STANDARD -> {
                ifViewAttached {
                    it.displaySettings(NotificationSettingsGroupType.STANDARD, true)
                    it.displaySettings(NotificationSettingsGroupType.QUIET, false)
                    it.displaySettings(NotificationSettingsGroupType.NONE, false)
                    it.displaySettings(
                        NotificationSettingsGroupType.CUSTOM,
                        false,
                        customNotificationAnimationState
                    )
                }
                customNotificationAnimationState = false
            }
            NotificationSettingsGroupType.QUIET -> {
                ifViewAttached {
                    it.displaySettings(NotificationSettingsGroupType.STANDARD, false)
                    it.displaySettings(NotificationSettingsGroupType.QUIET, true)
                    it.displaySettings(NotificationSettingsGroupType.NONE, false)
                    it.displaySettings(
                        NotificationSettingsGroupType.CUSTOM,
                        false,
                        customNotificationAnimationState
                    )
                }
                customNotificationAnimationState = false
            }
            NotificationSettingsGroupType.NONE -> {
                ifViewAttached {
                    it.displaySettings(NotificationSettingsGroupType.STANDARD, false)
                    it.displaySettings(NotificationSettingsGroupType.QUIET, false)
                    it.displaySettings(NotificationSettingsGroupType.NONE, true)
                    it.displaySettings(
                        NotificationSettingsGroupType.CUSTOM,
                        false,
                        customNotificationAnimationState
                    )
                }
                customNotificationAnimationState = false
            }
            NotificationSettingsGroupType.CUSTOM -> {
                ifViewAttached {
                    it.displaySettings(NotificationSettingsGroupType.STANDARD, false)
                    it.displaySettings(NotificationSettingsGroupType.QUIET, false)
                    it.displaySettings(NotificationSettingsGroupType.NONE, false)
                    it.displaySettings(
                        NotificationSettingsGroupType.CUSTOM,
                        true,
                        customNotificationAnimationState
                    )
                    // Needs settingsDetails to be initialized, which the fetch sets on both its
                    // success and its error path.
                    it.displayCustomNotificationSettings(settingsDetails)
                }
            }
        }
    }

    override fun onPreSelectedSoundRequested() {
        // Throws NullPointerException if the preferences have not been loaded.
        ifViewAttached { it.showPreSelectedSound(settingsPrefs!!.ringtoneUri) }
    }

    override fun onNotificationChannelClicked() {
        ifViewAttached { it.showNotificationChannels() }
    }

    /**
     * Shows the device notification settings.
     */
    override fun onOpenSettingsClicked() {
        ifViewAttached { it.showNotificationSettings() }
    }

    /**
     * Determine the NotificationSoundType from given input strings
     *
     * @param sound the sound string that will be used for further mapping
     * @return NotificationSoundType
     **/
    internal fun getSoundType(sound: String?, defaultSound: String): NotificationSoundType {
        // The branches are matched by equality in order, so null is checked first, and a sound
        // that equals defaultSound counts as DEFAULT, not CUSTOM.
        return when (sound) {
            null -> NotificationSoundType.NONE
            defaultSound -> NotificationSoundType.DEFAULT
            else -> NotificationSoundType.CUSTOM
        }
    }

    /**
     * Get the sound path for the given input strings or null
     *
     * @param sound the sound string that will be used for further mapping
     * @return null for the default sound, the given sound otherwise
     **/
    private fun getSoundPath(sound: String?, defaultSound: String): String? {
        return when (sound) {
            // The default sound is stored with no path, and null or custom sounds pass through
            // unchanged.
            defaultSound -> null
            else -> sound
        }
    }

    /**
     * Refresh the custom notification details.
     */
    override fun updateCustomNotificationSetting(
        type: CustomNotificationSettingGroupType,
        isChecked: Boolean
    ) {
        // Each custom group switches several detail flags at once. For example, MENTIONS with
        // isChecked false sets isMentionsOn, isMentionsCommentsOn and isMentionsJiraOn all to
        // false.
        settingsDetails = when (type) {
            CustomNotificationSettingGroupType.SHARES -> settingsDetails.copy(
                isShareSpaceOn = isChecked,
                isShareContentOn = isChecked
            )
            CustomNotificationSettingGroupType.MENTIONS -> settingsDetails.copy(
                isMentionsOn = isChecked,
                isMentionsCommentsOn = isChecked,
                isMentionsJiraOn = isChecked
            )
            CustomNotificationSettingGroupType.TASKS -> settingsDetails.copy(
                isTaskOn = isChecked
            )
            CustomNotificationSettingGroupType.COMMENTS -> settingsDetails.copy(
                isContentCommentsOn = isChecked, isOtherCommentsOn = isChecked
            )
            CustomNotificationSettingGroupType.LIKES -> settingsDetails.copy(
                isContentLikesOn = isChecked,
                isNewLikesOn = isChecked,
                isCommentLikesOn = isChecked
            )
            CustomNotificationSettingGroupType.EDITS -> settingsDetails.copy(
                isPageEditsOn = isChecked, isContentDeletedOn = isChecked
            )
            CustomNotificationSettingGroupType.COMMENTS_ON_WATCHED_CONTENT -> settingsDetails.copy(
                isJiraAnnouncementsOn = isChecked
            )
            CustomNotificationSettingGroupType.NEW_PAGE_POSTS -> settingsDetails.copy(
                isNewContentFromFollowedUsersOn = isChecked,
                isNewContentOn = isChecked
            )
        }
        // The view is redrawn from the new local copy before the save starts, and a failed save
        // does not restore the previous details.
        ifViewAttached { it.displayCustomNotificationSettings(settingsDetails) }
        // Always saves under the CUSTOM group whatever settingsGroupType holds, and
        // settingsGroupType itself is not changed here.
        onDestroyCompositeDisposable += notificationSettingsProvider
            .setNotificationSettings(
                NotificationSettings(
                    NotificationSettingsGroupType.CUSTOM,
                    settingsDetails
                )
            )
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher) {
                Sawyer.safe.i(
                    TAG, "%1s custom notification setting updated to %2s",
                    type, isChecked
                )
            }
    }

    override fun onCustomNotificationInteracted() {
        // The flag is used and, for non-custom groups, cleared by the next processSettingChange.
        customNotificationAnimationState = true
    }

    companion object {
        /**
         * Tag that marks the Sawyer info logs written after successful saves.
         */
        private const val TAG = "NotificationSettingsPresenter"
    }
}
