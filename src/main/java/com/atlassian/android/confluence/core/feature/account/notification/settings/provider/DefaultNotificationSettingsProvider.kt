/*
 * Caches the notification group type per account and site, so group lookups can skip the network
 * for a day. Two preference-backed properties hold the group and its update time, and persist
 * writes both after every successful fetch or update. Lookups use the cache only while a group is
 * stored and is under a day old; otherwise they fetch and refresh it.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettings
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.toModel
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.toRest
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.RestNotificationSettingsClient
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettings
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate

import io.reactivex.Completable
import io.reactivex.Single

import org.joda.time.DateTime

/**
 * Including both the account id and the cloudId keeps caches separate for each account on each
 * site.
 */
fun Site.keyForLastKnownGroupType(accountId: String): Key<NotificationSettingsGroupType> =
    Key("lastKnownNotificationGroupType-$accountId-$cloudId", NotificationSettingsGroupType::class.java)

fun Site.keyForLastUpdatedTime(accountId: String): Key<Long> =
    Key("lastUpdatedTimeStamp-$accountId-$cloudId", Long::class.javaObjectType)

/**
 * Null details stay null in the request model.
 */
fun NotificationSettings.toRestNotificationSettings(): RestNotificationSettings =
    RestNotificationSettings(group.toRest(), details?.toRest())

class DefaultNotificationSettingsProvider(
    private val groupTypeChangeTracker: NotificationGroupChangeTracker,
    private val restClient: RestNotificationSettingsClient,
    signedInAuthAccountProvider: SignedInAuthAccountProvider,
    preferenceStore: PreferenceStore,
    site: Site
) : NotificationSettingsProvider {

    // Read once at construction, which binds the preference keys to that account.
    private val accountId: String = signedInAuthAccountProvider.get().remoteId

    // Defaults to 0 when nothing is stored, which the expiry check treats as stale.
    @VisibleForTesting
    internal var lastUpdatedTime: Long by preferenceStoreDelegate(
        site.keyForLastUpdatedTime(accountId),
        preferenceStore,
        0L
    )

    @VisibleForTesting
    internal var lastKnownGroupType: NotificationSettingsGroupType? by preferenceStoreDelegate(
        site.keyForLastKnownGroupType(accountId),
        preferenceStore
    )

    // Skips the request while the cache is valid; the fetch path refreshes the cache.
    override fun getNotificationSettingsGroupType(): Single<NotificationSettingsGroupType> = when {
        hasValidNotificationSetting() -> Single.just(lastKnownGroupType)
        else -> notificationSettings().map { it.group }
    }

    override fun notificationSettings(): Single<NotificationSettings> = restClient
        .getNotificationSettings()
        .map { it.toModel() }
        .doOnSuccess(::persist)

    // The change tracker gets the new group on subscription, before the POST. The cache is written
    // only after the POST completes, so a failed request leaves the stored group and timestamp
    // unchanged.
    override fun setNotificationSettings(notificationSettings: NotificationSettings): Completable =
        restClient.setNotificationSettings(
            notificationSettings.toRestNotificationSettings()
        ).andThen(Completable.fromAction { persist(notificationSettings) })
            .doOnSubscribe { groupTypeChangeTracker.setState(notificationSettings.group) }

    private fun persist(settings: NotificationSettings) {
        lastKnownGroupType = settings.group
        lastUpdatedTime = DateTime.now().millis
    }

    // Example: if the update was 25 hours ago, now minus one day is still after that instant, so
    // the cache is expired and a fetch follows; an update 2 hours ago stays valid.
    private fun hasValidNotificationSetting(): Boolean =
        lastKnownGroupType != null && !isExpiredTimeStamp(lastUpdatedTime)

    // Cached settings are considered stale after one day.
    private fun isExpiredTimeStamp(lastUpdatedTime: Long): Boolean =
        DateTime.now().minusDays(1).isAfter(lastUpdatedTime)
}
