/*
 * Provides the Room migration from schema 8 to 9, which only creates the draft schema and does not
 * carry over any existing drafts. The schema is a page_draft table plus user and group restriction
 * tables that point at it by localDraftId. createDraftTables is an internal extension holding all
 * the DDL, so other code in the module can build the same tables. PageDraftMigration logs a
 * breadcrumb and then calls it on the database Room passes in.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Room runs PageDraftMigration only when it finds this stored version and the target is 9.
 */
const val VERSION_BEFORE_DRAFT_MIGRATION = 8
const val VERSION_AFTER_DRAFT_MIGRATION = 9

/**
 * Runs seven statements in order, creating page_draft first because the other two tables reference
 * it.
 */
internal fun SupportSQLiteDatabase.createDraftTables() {
    // localDraftId is a plain INTEGER primary key with no AUTOINCREMENT, and flags such as isDirty
    // are stored as NOT NULL integers.
    execSQL(
        "CREATE TABLE IF NOT EXISTS `page_draft` " +
            "(`localDraftId` INTEGER NOT NULL, " +
            "`draftType` TEXT NOT NULL, " +
            "`remotePageId` INTEGER, " +
            "`contentType` TEXT NOT NULL, " +
            "`title` TEXT NOT NULL, " +
            "`htmlBody` TEXT, " +
            "`adfBody` TEXT, " +
            "`version` INTEGER NOT NULL, " +
            "`notifyWatchers` INTEGER NOT NULL, " +
            "`locationParentId` INTEGER, " +
            "`locationAncestorCount` INTEGER, " +
            "`locationTitle` TEXT, " +
            "`locationContext` TEXT, " + "`canEditRestrictions` INTEGER NOT NULL, " +
            "`spaceId` INTEGER, " +
            "`spaceKey` TEXT, " +
            "`spaceName` TEXT, " +
            "`spaceType` TEXT, " +
            "`spaceHomepageId` INTEGER, " +
            "`isDirty` INTEGER NOT NULL, " +
            "`isDirtyRestrictions` INTEGER NOT NULL, " +
            "`pageUploadStatus` TEXT NOT NULL, " +
            "PRIMARY KEY(`localDraftId`))")

    // Each restriction row gets its own autoincrement id, and ON DELETE CASCADE removes a draft's
    // user restrictions when that draft is deleted and foreign keys are enforced.
    execSQL(
        "CREATE TABLE IF NOT EXISTS `page_draft_user_restriction` " +
            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`localDraftId` INTEGER NOT NULL, " +
            "`restrictionType` TEXT NOT NULL, " +
            "`userAccountId` TEXT NOT NULL, " +
            "`userDisplayName` TEXT NOT NULL, " +
            "`userProfilePicture` TEXT NOT NULL, " +
            "FOREIGN KEY(`localDraftId`) REFERENCES `page_draft`(" +
            "`localDraftId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // Unlike the table statements, the index statements have no IF NOT EXISTS, so each one throws
    // if its index already exists.
    execSQL(
        "CREATE UNIQUE INDEX `index_page_draft_user_restriction_id_localDraftId` " +
            "ON `page_draft_user_restriction` (`id`, `localDraftId`)")
    // The single-column index on localDraftId serves lookups of all restrictions for one draft, as
    // well as cascade deletes.
    execSQL(
        "CREATE  INDEX `index_page_draft_user_restriction_localDraftId` " +
            "ON `page_draft_user_restriction` (`localDraftId`)")

    // Has the same shape and cascade as the user restriction table, with groupName in place of the
    // user fields.
    execSQL(
        "CREATE TABLE IF NOT EXISTS `page_draft_group_restriction` " +
            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`localDraftId` INTEGER NOT NULL, " +
            "`restrictionType` TEXT NOT NULL, " +
            "`groupName` TEXT NOT NULL, " +
            "FOREIGN KEY(`localDraftId`) REFERENCES " +
            "`page_draft`(`localDraftId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    execSQL(
        "CREATE UNIQUE INDEX `index_page_draft_group_restriction_id_localDraftId` " +
            "ON `page_draft_group_restriction` (`id`, `localDraftId`)")
    execSQL(
        "CREATE  INDEX `index_page_draft_group_restriction_localDraftId` " +
            "ON `page_draft_group_restriction` (`localDraftId`)")
}

/**
 * Room picks this migration by the pair 8 to 9 and runs it inside its own migration transaction.
 */
class PageDraftMigration : Migration(VERSION_BEFORE_DRAFT_MIGRATION, VERSION_AFTER_DRAFT_MIGRATION) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The breadcrumb records that earlier drafts are dropped, not copied.
        Sawyer.safe.recordBreadcrumb("Performing PageDraftMigration, but not migrating existing drafts", emptyMap())
        database.createDraftTables()
    }
}
