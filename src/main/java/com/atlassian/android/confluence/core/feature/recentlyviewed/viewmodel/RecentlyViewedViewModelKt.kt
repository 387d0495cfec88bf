/*
 * Declares a file-private log tag in a file whose JVM class name is set explicitly.
 */
@file:JvmName("RecentlyViewedViewModelKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.viewmodel

private const val TAG = "RecentlyViewedViewModel"
