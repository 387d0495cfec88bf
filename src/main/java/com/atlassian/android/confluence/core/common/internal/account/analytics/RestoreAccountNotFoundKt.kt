/*
 * Holds the action name and subject strings for an account-restore analytics event.
 */
@file:JvmName("RestoreAccountNotFoundKt")

package com.atlassian.android.confluence.core.common.internal.account.analytics

internal const val ACTION_NAME = "accountRestoreAccountNotFound"

internal const val ACTION_SUBJECT = "application"
