/*
 * Holds the ids of pages whose bodies a cache request covers.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.model

data class PageBodyCacheRequest(val pageIds: List<Long>)
