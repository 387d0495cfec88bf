/*
 * Serves stored vibration and sound preferences through the DAO as reactive streams, inserting
 * defaults when a read finds none.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import com.atlassian.android.confluence.core.common.db.settings.SettingsEntity
import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao
import com.atlassian.android.confluence.core.common.internal.model.settings.NotificationSoundType
import com.atlassian.android.confluence.core.common.internal.model.settings.SettingsPrefs
import com.atlassian.android.confluence.core.common.internal.model.settings.toModel

import io.reactivex.Completable
import io.reactivex.Single

class DefaultSettingsProvider(private val settingsEntityDao: SettingsEntityDao) :
    SettingsProvider {

    /**
     * If the fetch completes empty, the default insert runs and DEFAULT_SETTINGS is emitted
     * instead; either entity is then mapped to SettingsPrefs.
     */
    override fun settingsPrefs(): Single<SettingsPrefs> =
        settingsEntityDao.fetchSettings()
            .switchIfEmpty(populateDefaultSettings())
            .map(SettingsEntity::toModel)

    override fun setNotificationVibration(vibrate: Boolean) =
        settingsEntityDao.updateVibrate(vibrate)

    /**
     * Stores the sound type by its enum name; a null path is passed through.
     */
    override fun setNotificationSound(
        notificationSoundType: NotificationSoundType,
        notificationSoundPath: String?
    ) = settingsEntityDao.updateSoundSettings(
        notificationSoundType.name,
        notificationSoundPath
    )

    /**
     * Emits the DEFAULT_SETTINGS constant after the insert completes, without reading the row
     * back.
     */
    private fun populateDefaultSettings() = settingsEntityDao.insertDefaultSettings()
        .toSingle { SettingsEntity.DEFAULT_SETTINGS }

}
