package com.atlassian.android.confluence.core.common.internal.data.db

import android.content.Context
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated

/**
 * Renames the legacy database file to the per site name, unless that file already exists.
 */
class MigrateToPerSiteDb(
    @Authenticated private val dbNameProvider: RoomDbNameProvider,
    private val context: Context
) : DbMigrater {
    override fun migrateIfNeeded() {
        // getDatabasePath only builds a path and doesn't create the file.
        val oldConnieDatabase = context.getDatabasePath(dbNameProvider.legacyName)
        val newConnieDatabase = context.getDatabasePath(dbNameProvider.get())

        // An existing per-site database is never overwritten. If both files exist, the legacy file
        // stays.
        if (oldConnieDatabase.exists() && newConnieDatabase.exists().not()) {
            oldConnieDatabase.renameTo(newConnieDatabase)
        }
    }
}
