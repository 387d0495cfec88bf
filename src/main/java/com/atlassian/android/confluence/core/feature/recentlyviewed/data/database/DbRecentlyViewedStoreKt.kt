/*
 * Defines which page metadata rows make up the recently viewed list. A row must have a title, an
 * author name, a space name and a last-seen date, and must not be marked deleted. Rows come back
 * newest first.
 */
@file:JvmName("DbRecentlyViewedStoreKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.data.database

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata

const val RECENTLY_VIEWED_LIST_ID = "RECENTLY_VIEWED"

/**
 * This is the same condition that DbRecentlyViewedStore.clearCache writes out literally, so rows
 * it clears drop out of the query.
 */
private const val UPDATE_WHERE_CLAUSE = "last_seen_date IS NOT NULL"

internal val ORDERED_RECENTLY_VIEWED_PAGES = "SELECT * FROM ${DbPageMetadata.TABLE}" +
        " WHERE title IS NOT NULL" +
        " AND author_display_name IS NOT NULL" +
        " AND space_name IS NOT NULL" +
        " AND $UPDATE_WHERE_CLAUSE" +
        " AND sync_status != '${DbSyncStatus.DELETED.name}'" +
        " ORDER BY last_seen_date DESC"
