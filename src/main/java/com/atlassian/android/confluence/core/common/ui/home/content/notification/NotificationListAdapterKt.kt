/*
 * View type codes returned by NotificationListAdapter.getItemViewType and switched on in
 * onCreateViewHolder.
 */
@file:JvmName("NotificationListAdapterKt")

package com.atlassian.android.confluence.core.common.ui.home.content.notification

internal const val VIEW_TYPE_HEADING = 0
internal const val VIEW_TYPE_NOTIFICATION_GROUP = 1
internal const val VIEW_TYPE_INDIVIDUAL_NOTIFICATION = 2
