/*
 * Declares file-private request codes and a fade duration in milliseconds for custom notification
 * settings.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.view

private const val SELECT_NOTIFICATION_SOUND_REQ_CODE = 1
private const val OPEN_PUSH_NOTIFICATION_SETTING = 1003
private const val CUSTOM_NOTIFICATION_FADE_DURATION_IN_MS = 250
