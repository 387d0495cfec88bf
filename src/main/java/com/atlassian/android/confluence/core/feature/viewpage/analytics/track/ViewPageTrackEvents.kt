/*
 * Action, subject and attribute strings for the view-page track events; PAGE is both the action
 * subject and the object type in ViewPageTrack.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.track

private const val VIEWED = "viewed"
private const val LIKE = "like"
private const val WATCHED = "watched"
private const val UNWATCHED = "unwatched"
private const val DELETED = "deleted"
const val PAGE = "page"
private const val CREATED = "created"
private const val CACHED_PAGE = "cachedPage"

const val PAGE_TYPE = "pageType"
const val ORIGIN_PRODUCT = "originProduct"
const val ORIGIN_PRODUCT_VALUE = "confluence"
