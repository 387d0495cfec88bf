/*
 * Pairs the presenter and view interfaces of the notification settings screen: the view forwards
 * user actions to the presenter's update and on methods, and the presenter answers through the
 * view's display and show methods. Group settings, custom settings, vibration and sound each have
 * an update on the presenter side and a display on the view side.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.view

import android.net.Uri

import com.atlassian.android.confluence.core.common.internal.model.settings.SettingsPrefs
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpView
import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.CustomNotificationSettingGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsDetails
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType

interface NotificationSettingsContract {

    interface INotificationSettingsPresenter : MvpStatefulPresenter<INotificationSettingsView> {
        fun updateSettings(type: NotificationSettingsGroupType, isChecked: Boolean)
        fun updateCustomNotificationSetting(type: CustomNotificationSettingGroupType, isChecked: Boolean)
        fun updateVibrateSetting(isChecked: Boolean)
        fun updateSoundSetting(sound: String?, defaultSound: String)
        /**
         * Its counterpart on the view side is showPreSelectedSound, which takes the sound as a
         * Uri.
         */
        fun onPreSelectedSoundRequested()
        fun onNotificationChannelClicked()
        fun onCustomNotificationInteracted()
        fun onOpenSettingsClicked()
    }

    interface INotificationSettingsView : BaseMvpView {
        fun displaySettings(type: NotificationSettingsGroupType, isChecked: Boolean)
        /**
         * Overload of displaySettings that adds an animate flag.
         */
        fun displaySettings(type: NotificationSettingsGroupType, isChecked: Boolean, animate: Boolean)
        fun displayCustomNotificationSettings(settingsDetails: NotificationSettingsDetails)
        fun displayAlertSettings(settingsPrefs: SettingsPrefs)
        fun showPreSelectedSound(soundUri: Uri?)
        fun hideLoading()
        fun showNotificationChannels()
        /**
         * Receives whether notifications are enabled at the device level.
         */
        fun updateNotificationSettingsBanner(deviceSettingEnabled: Boolean)
        fun showNotificationSettings()
    }
}
