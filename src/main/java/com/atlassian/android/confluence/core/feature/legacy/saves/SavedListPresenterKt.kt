/*
 * Holds the log tag used in the saved list presenter's error reports.
 */
@file:JvmName("SavedListPresenterKt")

package com.atlassian.android.confluence.core.feature.legacy.saves

internal const val TAG = "SavedListPresenter"
