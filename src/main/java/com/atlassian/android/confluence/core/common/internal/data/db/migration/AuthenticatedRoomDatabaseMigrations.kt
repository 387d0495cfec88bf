/*
 * Upgrades the on-device Room database schema one version range at a time, with each Migration
 * object covering one range and Room running them in sequence from the installed version to the
 * current one. Most steps add columns with ALTER TABLE or create new tables and indices. The steps
 * that start at 10, 11, 12 and 13 jump straight to 15 by dropping and rebuilding the Space, Page,
 * Person, PagingMetadata and Comment tables through the private helpers at the bottom, so cached
 * rows in those tables are lost. Every step from 9 onward leaves a Sawyer breadcrumb before
 * touching the schema. Room checks the resulting tables against its entity schema, so columns,
 * defaults, keys and indices here must match the entities exactly.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftEntity
import com.atlassian.android.confluence.shared.data.room.PageEntity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Rebuilds page_body instead of altering it, so every stored body row is discarded. The plain DROP
 * TABLE has no IF EXISTS, so this migration fails if a version 6 database has no page_body table.
 */
internal val MIGRATION_6_7: Migration = object : Migration(6, 7) {
    private val tableName = "page_body"

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE $tableName")
        database.execSQL(
            """
                    |CREATE TABLE `$tableName` (
                    |`pageId` INTEGER NOT NULL, 
                    |`body` TEXT, 
                    |`localPageBodyFormat` TEXT, 
                    |`remotePageBodyFormat` TEXT, 
                    |`creationTimeMillis` INTEGER NOT NULL, 
                    |PRIMARY KEY(`pageId`))
                """.trimMargin()
        )
    }
}

internal val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // use closes the cursor even if the insert inside it throws.
        database.query("SELECT id FROM settings").use {
            // Seeds a default row only when settings is empty, so a row that already exists is
            // kept untouched.
            if (it.count == 0) {
                // The values are positional, so this relies on settings having exactly these four
                // columns in this order. OR IGNORE turns a constraint conflict into a no-op rather
                // than an error.
                database.execSQL("INSERT OR IGNORE INTO settings VALUES (0, 'DEFAULT', null, 1)")
            }
        }
    }

}

internal val MIGRATION_9_10: Migration = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb("Migrating from database version 9 to 10, adding new table 'page_draft_ancestor'", emptyMap())
        // The composite key allows one ancestor entry per draft and page. Rows are deleted along
        // with their page_draft row.
        database.execSQL(
            """ CREATE TABLE IF NOT EXISTS `page_draft_ancestor` (
 `localDraftId` INTEGER NOT NULL,
 `pageId` INTEGER NOT NULL,
 `title` TEXT NOT NULL, 
 `ordering` INTEGER NOT NULL, 
 PRIMARY KEY(`localDraftId`, `pageId`), 
 FOREIGN KEY(`localDraftId`) REFERENCES `page_draft`(`localDraftId`) ON UPDATE NO ACTION ON DELETE CASCADE )"""
        )
        // Indexes the key columns in reverse order so lookups by pageId alone can use an index.
        // The pair is already unique through the primary key, so UNIQUE adds no new restriction.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_page_draft_ancestor_pageId_localDraftId` ON `page_draft_ancestor` (`pageId`, `localDraftId`)")
    }
}

/**
 * When upgrading from a start version, Room picks the migration that reaches the highest version,
 * so a database at 10 takes this single step to 15. All rows in the rebuilt tables are discarded.
 */
internal val MIGRATION_10_15: Migration = object : Migration(10, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb("Migrating from database version 10 to 15, adding new tables")
        // Dropping first clears any earlier layout before the version 15 definitions are created.
        // Comment is rebuilt by its own helper, which the 14 to 15 step also uses alone.
        dropNormalizedTables(database)
        addNormalizedTables(database)
        addNormalizedCommentsTable(database)
    }
}

/**
 * Same rebuild as from 10. Having a start version of 11 gives Room a direct path to 15 from that
 * version.
 */
internal val MIGRATION_11_15: Migration = object : Migration(11, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb("Migrating from database version 11 to 15, adding new tables")
        dropNormalizedTables(database)
        addNormalizedTables(database)
        addNormalizedCommentsTable(database)
    }
}

/**
 * Same rebuild as from 10, registered for databases at version 12.
 */
internal val MIGRATION_12_15: Migration = object : Migration(12, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb("Migrating from database version 12 to 15, adding normalized tables")
        dropNormalizedTables(database)
        addNormalizedTables(database)
        addNormalizedCommentsTable(database)
    }
}

/**
 * Same rebuild as from 10, registered for databases at version 13.
 */
internal val MIGRATION_13_15: Migration = object : Migration(13, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb("Migrating from database version 13 to 15, dropping and adding normalized tables")
        dropNormalizedTables(database)
        addNormalizedTables(database)
        addNormalizedCommentsTable(database)
    }
}

internal val MIGRATION_14_15: Migration = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb("Migrating from database version 14 to 15, making comments table expirable")
        // Only Comment is dropped and recreated here, which discards its rows. Space, Page, Person
        // and PagingMetadata are left as they were at 14.
        addNormalizedCommentsTable(database)
    }
}

internal val MIGRATION_15_16: Migration = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb("Migrating from database version 15 to 16, adding col spaceLogoUrl to page_draft table")
        // The column is nullable, so existing drafts read NULL.
        database.execSQL("ALTER TABLE `page_draft` ADD COLUMN `spaceLogoUrl` TEXT")
    }
}

internal val MIGRATION_16_17: Migration = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 16 to 17, adding col collabService" +
                " and isCollabEditEnabledAndSupported to page_draft table"
        )
        database.execSQL("ALTER TABLE `page_draft` ADD COLUMN `collabService` TEXT")
        // SQLite only lets ADD COLUMN create a NOT NULL column when it has a non-null default.
        // Existing drafts therefore get 0 here.
        database.execSQL("ALTER TABLE `page_draft` ADD COLUMN `isCollabEditEnabledAndSupported` INTEGER NOT NULL DEFAULT 0")
    }
}

internal val MIGRATION_17_18: Migration = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 17 to 18, adding col " +
                "containsExternalCollaborators to \"Space\" table"
        )
        // The column is nullable, so existing Space rows read NULL until they are written again.
        database.execSQL("ALTER TABLE `Space` ADD COLUMN `containsExternalCollaborators` INTEGER")
    }
}

internal val MIGRATION_18_19: Migration = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 18 to 19, adding col " +
                "contentStatus and contentLastContributedStatus to ${PageEntity.Companion}.TABLE_NAME table"
        )

        // Targets the Page table by its literal name. Both new columns are nullable, so existing
        // rows need no default.
        database.execSQL("ALTER TABLE Page ADD COLUMN `contentStatus` TEXT")

        database.execSQL(
            "ALTER TABLE Page ADD COLUMN `contentLastContributedStatus` TEXT"
        )
    }
}

internal val MIGRATION_19_20: Migration = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 19 to 20, adding col " +
                "contentStatus to ${PageDraftEntity.Companion}.TABLE_NAME table"
        )

        // Nullable, so existing drafts read NULL.
        database.execSQL("ALTER TABLE page_draft ADD COLUMN `contentStatus` TEXT")
    }
}

internal val MIGRATION_20_21: Migration = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 20 to 21, adding col " +
                "canDelete to ${PageDraftEntity.Companion}.TABLE_NAME table"
        )

        // Existing drafts get 0, which lets the column be NOT NULL.
        database.execSQL("ALTER TABLE page_draft ADD COLUMN `canDelete` INTEGER NOT NULL DEFAULT 0")
    }
}

internal val MIGRATION_21_22: Migration = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 21 to 22, adding col " +
                "sitePermissionType to Person table"
        )

        // Existing Person rows take the default. The 26 to 27 step later recreates Person with
        // this same column and default.
        database.execSQL(
            "ALTER TABLE Person ADD COLUMN " +
                "`sitePermissionType` TEXT NOT NULL DEFAULT \"UNKNOWN__\""
        )
    }
}

internal val MIGRATION_22_23: Migration = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 22 to 23, adding col " +
                "collabService to Page table"
        )

        // Nullable, so existing pages read NULL.
        database.execSQL(
            "ALTER TABLE Page ADD COLUMN " +
                "`collabService` TEXT"
        )
    }
}

internal val MIGRATION_23_24: Migration = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 23 to 24, adding col " +
                "titleEmoji to page_draft table"
        )

        database.execSQL(
            "ALTER TABLE page_draft ADD COLUMN " +
                "`titleEmoji` TEXT"
        )
    }
}

internal val MIGRATION_24_25: Migration = object : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 24 to 25, adding table Reaction"
        )
        // The key holds one row per emoji on each container and object pair. commentId and pageId
        // are nullable links, and deleting the referenced comment or page removes the reaction.
        // DEFERRABLE INITIALLY DEFERRED postpones the foreign key checks to commit, so within one
        // transaction a reaction can be written before its comment or page.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `Reaction` (
            `containerAri` TEXT NOT NULL, 
            `objectAri` TEXT NOT NULL, 
            `emojiId` TEXT NOT NULL, 
            `commentId` TEXT, 
            `pageId` TEXT, 
            `isReacted` INTEGER NOT NULL, 
            `count` INTEGER NOT NULL, 
            PRIMARY KEY(`containerAri`, `objectAri`, `emojiId`), 
            FOREIGN KEY(`commentId`) REFERENCES `Comment`(`commentId`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, 
            FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageDataId`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)
            """.trimIndent()
        )
        // Each lookup column gets its own index, named index_Table_column, the same name Room
        // derives for entity indices, so schema validation finds them.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Reaction_containerAri` ON `Reaction` (`containerAri`)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Reaction_objectAri` ON `Reaction` (`objectAri`)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Reaction_emojiId` ON `Reaction` (`emojiId`)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Reaction_commentId` ON `Reaction` (`commentId`)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Reaction_pageId` ON `Reaction` (`pageId`)"
        )
    }
}

internal val MIGRATION_25_26: Migration = object : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 25 to 26, adding col hasLocalChanges to Reaction table"
        )
        // Existing reactions start at 0, which lets the column be NOT NULL.
        database.execSQL(
            "ALTER TABLE Reaction ADD COLUMN `hasLocalChanges` INTEGER NOT NULL DEFAULT 0"
        )
        // Lets queries filter reactions by hasLocalChanges without scanning the table.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Reaction_hasLocalChanges` ON `Reaction` (`hasLocalChanges`)"
        )
    }
}

internal val MIGRATION_26_27: Migration = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 26 to 27, adding table ReactedUser"
        )
        // Person is dropped and recreated with the same columns and default it had after the 21 to
        // 22 step, so every cached person row is lost.
        database.execSQL("DROP TABLE IF EXISTS `Person`")
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `Person` (
                |`personId` TEXT NOT NULL,
                |`name` TEXT,
                |`picUrl` TEXT,
                |`sitePermissionType` TEXT NOT NULL DEFAULT 'UNKNOWN__',
                |PRIMARY KEY(`personId`)
                |)""".trimMargin()
        )
        // Links reactions to users. The first foreign key spans the whole three-column Reaction
        // key. Both foreign keys cascade on delete and are checked at commit.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `ReactedUser` (
`containerAri` TEXT NOT NULL, 
`objectAri` TEXT NOT NULL, 
`emojiId` TEXT NOT NULL, 
`userId` TEXT NOT NULL, 
 PRIMARY KEY(`containerAri`, `objectAri`, `emojiId`, `userId`), 
 FOREIGN KEY(`containerAri`, `objectAri`, `emojiId`) REFERENCES `Reaction`(`containerAri`, `objectAri`, `emojiId`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
 FOREIGN KEY(`userId`) REFERENCES `Person`(`personId`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
 )"""
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ReactedUser_containerAri` ON `ReactedUser` (`containerAri`)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ReactedUser_objectAri` ON `ReactedUser` (`objectAri`)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ReactedUser_emojiId` ON `ReactedUser` (`emojiId`)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_ReactedUser_userId` ON `ReactedUser` (`userId`)"
        )
        // Adds the Comment author index in this step. The Comment table itself is not recreated
        // here.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_Comment_commentAuthorId` ON `Comment` (`commentAuthorId`)"
        )
    }
}

internal val MIGRATION_27_28: Migration = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Sawyer.safe.recordBreadcrumb(
            "Migrating from database version 27 to 28, adding table PageTree"
        )
        // One row per page holds a REAL position within the tree. The row is removed when its Page
        // row is deleted, and the check is deferred to commit.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `PageTree` (
`pageId` INTEGER NOT NULL,
`pageIndexWithinTree` REAL NOT NULL,
 PRIMARY KEY(`pageId`),
 FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageDataId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
)"""
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_PageTree_pageId` ON `PageTree` (`pageId`)"
        )
        // Nullable, so existing pages read NULL.
        database.execSQL(
            "ALTER TABLE Page ADD COLUMN `titleEmoji` TEXT"
        )
        // Nullable, so existing paging rows read NULL.
        database.execSQL(
            "ALTER TABLE PagingMetadata ADD COLUMN `startCursor` TEXT"
        )
        // Existing paging rows get isFirst = 1, which lets the column be NOT NULL.
        database.execSQL(
            "ALTER TABLE PagingMetadata ADD COLUMN `isFirst` INTEGER NOT NULL DEFAULT 1"
        )
    }
}

/**
 * Run before addNormalizedTables by the upgrades from 10 to 13. IF EXISTS keeps each drop from
 * failing when a table was never created.
 */
private fun dropNormalizedTables(database: SupportSQLiteDatabase) {
    database.execSQL("DROP TABLE IF EXISTS `Space`")
    database.execSQL("DROP TABLE IF EXISTS `Page`")
    database.execSQL("DROP TABLE IF EXISTS `Person`")
    database.execSQL("DROP TABLE IF EXISTS `PagingMetadata`")
}

private fun addNormalizedTables(database: SupportSQLiteDatabase) {
    // Each table is dropped again right before its CREATE, so this helper also works on its own
    // while the tables still exist.
    database.execSQL("DROP TABLE IF EXISTS `Space`")
    // name uses NOCASE collation, so comparisons, sorting and its index ignore ASCII case.
    // createdDate defaults to SQLite's CURRENT_TIMESTAMP, a UTC text value in YYYY-MM-DD HH:MM:SS
    // form. Space and Page reference each other. SQLite accepts the reference to Page before that
    // table exists because it only checks parent tables when rows change, and the deferred checks
    // let both sides be written in one transaction.
    database.execSQL(
        """
                |CREATE TABLE IF NOT EXISTS `Space` (
                |`spaceId` INTEGER NOT NULL, 
                |`key` TEXT, `name` TEXT COLLATE NOCASE,
                |`type` TEXT, `logoUrl` TEXT,
                |`homepageId` INTEGER,
                |`isFavorite` INTEGER,
                |`isWatched` INTEGER,
                |`isDirty` INTEGER NOT NULL DEFAULT (0),
                |`lastVisitedDate` TEXT,
                |`totalCurrentPages` INTEGER,
                |`createdDate` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP,
                |PRIMARY KEY(`spaceId`),
                |FOREIGN KEY(`homepageId`) REFERENCES `Page`(`pageDataId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)
            """.trimMargin()
    )

    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Space_homepageId` ON `Space` (`homepageId`)
            """.trimIndent()
    )
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Space_key` ON `Space` (`key`)
            """.trimIndent()
    )
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Space_name` ON `Space` (`name`)
            """.trimIndent()
    )
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Space_isFavorite` ON `Space` (`isFavorite`)
            """.trimIndent()
    )
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Space_lastVisitedDate` ON `Space` (`lastVisitedDate`)
            """.trimIndent()
    )
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Space_isDirty` ON `Space` (`isDirty`)
            """.trimIndent()
    )
    // Repeats the homepageId index, so IF NOT EXISTS turns this into a no-op.
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Space_homepageId` ON `Space` (`homepageId`)
            """.trimIndent()
    )

    database.execSQL("DROP TABLE IF EXISTS `Page`")
    // Unlike the other tables, this CREATE has no IF NOT EXISTS. That only works because the drop
    // just above always runs first. Deleting a Space or Person sets the page's reference to NULL
    // instead of removing the page.
    database.execSQL(
        """
                CREATE TABLE `Page` (
                `pageDataId` INTEGER NOT NULL, 
                `title` TEXT, `authorId` TEXT, 
                `lastSeen` TEXT, `parentId` INTEGER, 
                `spaceId` INTEGER, `hasChildren` INTEGER, 
                `isSpaceHomepage` INTEGER, `contentType` TEXT NOT NULL, 
                PRIMARY KEY(`pageDataId`), 
                FOREIGN KEY(`spaceId`) REFERENCES `Space`(`spaceId`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED, 
                FOREIGN KEY(`authorId`) REFERENCES `Person`(`personId`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)
            """.trimMargin()
    )
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Page_spaceId` ON `Page` (`spaceId`)
            """.trimIndent()
    )
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Page_authorId` ON `Page` (`authorId`)
            """.trimIndent()
    )
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Page_lastSeen` ON `Page` (`lastSeen`)
            """.trimIndent()
    )

    database.execSQL("DROP TABLE IF EXISTS `PagingMetadata`")
    // Stores isLast and endCursor for each pagingMetadataId key. The 27 to 28 step adds
    // startCursor and isFirst.
    database.execSQL(
        """
                CREATE TABLE IF NOT EXISTS `PagingMetadata` (
                `pagingMetadataId` TEXT NOT NULL, 
                `isLast` INTEGER NOT NULL, 
                `endCursor` TEXT, 
                `creationTimeMillis` INTEGER NOT NULL, 
                PRIMARY KEY(`pagingMetadataId`))
            """.trimMargin()
    )

    database.execSQL("DROP TABLE IF EXISTS `Person`")
    // Created without sitePermissionType. The 21 to 22 step adds that column.
    database.execSQL(
        """
                CREATE TABLE `Person` (
                `personId` TEXT NOT NULL, 
                `name` TEXT, 
                `picUrl` TEXT, 
                PRIMARY KEY(`personId`))
            """.trimMargin()
    )
}

private fun addNormalizedCommentsTable(database: SupportSQLiteDatabase) {
    database.execSQL("DROP TABLE IF EXISTS `Comment`")
    // Deleting a Page cascades to its comments, while deleting a Person only sets commentAuthorId
    // to NULL. The author index is added later, in the 26 to 27 step.
    database.execSQL(
        """
                CREATE TABLE IF NOT EXISTS `Comment` (
                `commentId` INTEGER NOT NULL, 
                `ordering` REAL,
                `ancestorId` INTEGER,
                `rootAncestorId` INTEGER,
                `containerId` INTEGER,
                `createdAt` TEXT,
                `likeCount` INTEGER,
                `isLikedByCurrentUser` INTEGER,
                `type` TEXT,
                `isEditable` INTEGER,
                `isRemovable` INTEGER,
                `isResolvable` INTEGER,
                `isViewable` INTEGER,
                `commentAuthorId` TEXT,
                `body` TEXT,
                `isResolved` INTEGER,
                `inlineText` TEXT,
                `commentStatus` TEXT,
                `replyCount` INTEGER,
                `creationTimeMillis` INTEGER NOT NULL,
                PRIMARY KEY(`commentId`),
                FOREIGN KEY(`containerId`) REFERENCES `Page`(`pageDataId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
                FOREIGN KEY(`commentAuthorId`) REFERENCES `Person`(`personId`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)
            """.trimMargin()
    )

    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Comment_containerId` ON `Comment` (`containerId`)
            """.trimIndent()
    )
    // Indexes the REAL ordering column so comments can be sorted by it using the index.
    database.execSQL(
        """
                CREATE INDEX IF NOT EXISTS `index_Comment_ordering` ON `Comment` (`ordering`)
                """.trimIndent()
    )
}
