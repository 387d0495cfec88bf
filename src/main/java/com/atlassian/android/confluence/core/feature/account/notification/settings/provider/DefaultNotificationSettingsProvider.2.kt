package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettings
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.toRest
import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettings
import com.atlassian.mobilekit.module.datakit.Key

/**
 * The key includes both accountId and cloudId, so each account on each site keeps its own last
 * known group type.
 */
fun Site.keyForLastKnownGroupType(accountId: String): Key<NotificationSettingsGroupType> =
    Key("lastKnownNotificationGroupType-$accountId-$cloudId", NotificationSettingsGroupType::class.java)

/**
 * javaObjectType gives the boxed java.lang.Long class; Long::class.java would give the primitive
 * long class instead.
 */
fun Site.keyForLastUpdatedTime(accountId: String): Key<Long> =
    Key("lastUpdatedTimeStamp-$accountId-$cloudId", Long::class.javaObjectType)

/**
 * A null details value stays null in the REST model rather than being replaced by a default.
 */
fun NotificationSettings.toRestNotificationSettings(): RestNotificationSettings =
    RestNotificationSettings(group.toRest(), details?.toRest())
