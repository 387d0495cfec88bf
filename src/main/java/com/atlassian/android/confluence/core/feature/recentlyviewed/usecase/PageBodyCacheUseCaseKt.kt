/*
 * Holds a file-private limit constant, compiled into the class PageBodyCacheLimitKt.
 */
@file:JvmName("PageBodyCacheLimitKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.usecase

private const val CACHE_LIMIT = 12
