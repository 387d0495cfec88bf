package com.atlassian.android.confluence.core.feature.tree.di

/**
 * Provide when the cached data should be cleared before a refresh.
 */
internal annotation class ClearCacheOnRefresh
