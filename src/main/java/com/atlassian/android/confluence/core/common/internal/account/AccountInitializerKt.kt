/*
 * Holds a log tag string that is private to this file.
 */
package com.atlassian.android.confluence.core.common.internal.account

private const val TAG = "AccountInitializer"
