/*
 * Defines a file-private TAG constant holding the presenter's class name.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.view

private const val TAG = "NotificationSettingsPresenter"
