/*
 * Holds NotificationSettingsGroupType values through inherited BaseStore behaviour, with one
 * instance per AccountScope so components in that scope share it.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType

@AccountScope
class NotificationGroupChangeTracker : BaseStore<NotificationSettingsGroupType>()
