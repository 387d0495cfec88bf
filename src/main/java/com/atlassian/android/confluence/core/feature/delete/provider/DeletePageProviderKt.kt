/*
 * Log tag for DefaultDeletePageProvider, visible only within this module.
 */
@file:JvmName("DeletePageProviderKt")

package com.atlassian.android.confluence.core.feature.delete.provider

internal const val TAG = "DefaultDeletePageProvider"
