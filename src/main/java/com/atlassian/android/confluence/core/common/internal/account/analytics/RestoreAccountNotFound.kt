/*
 * Defines a singleton operational analytics event whose action and subject names are the internal
 * constants below.
 */
package com.atlassian.android.confluence.core.common.internal.account.analytics

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

internal const val ACTION_NAME = "accountRestoreAccountNotFound"

internal const val ACTION_SUBJECT = "application"

object RestoreAccountNotFound : OperationalEvent(ACTION_NAME, ACTION_SUBJECT)
