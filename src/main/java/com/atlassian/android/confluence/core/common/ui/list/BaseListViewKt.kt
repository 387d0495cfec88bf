/*
 * Holds constants for BaseListView, including the bottom-of-list scroll threshold.
 */
@file:JvmName("BaseListViewKt")

package com.atlassian.android.confluence.core.common.ui.list

private const val TAG = "BaseListView"

internal const val INFINITE_SCROLL_LOADING_THRESHOLD = 10
