package com.atlassian.android.confluence.core.common.internal.account

/**
 * Log tag string that only code in this file can use.
 */
private const val TAG = "AuthAccountProfileUpdater"
