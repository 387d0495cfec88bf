/*
 * Holds one private string constant, visible only within this file.
 */
package com.atlassian.android.confluence.core.notification

private const val TAG = "NotificationCommentHelper"
