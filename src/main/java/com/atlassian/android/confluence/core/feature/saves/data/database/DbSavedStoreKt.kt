/*
 * Holds the saved list's identifier and the query behind the saved pages stream.
 */
@file:JvmName("DbSavedStoreKt")

package com.atlassian.android.confluence.core.feature.saves.data.database

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata

const val SAVED_LIST_ID = "SAVED_LIST"
private const val UPDATE_WHERE_CLAUSE = "is_saved = 1"

/**
 * Only rows marked saved and not deleted, with a title, an author name and a space name, are
 * listed.
 */
internal val ORDERED_SAVED_PAGES = "SELECT * FROM ${DbPageMetadata.TABLE} WHERE " +
    "title IS NOT NULL AND author_display_name " +
    "IS NOT NULL AND is_saved IS NOT NULL AND is_saved = 1" +
    " AND space_name IS NOT NULL AND sync_status != '${DbSyncStatus.DELETED.name}' "
