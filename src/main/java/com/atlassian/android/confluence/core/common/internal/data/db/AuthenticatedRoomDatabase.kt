/*
 * Defines the Room database that holds the signed-in account's pages, spaces, drafts, comments,
 * reactions and settings. The database exposes DAO accessors, a wipe of the main content tables,
 * and an init factory that builds the database. The factory first runs the per-site file move,
 * then registers the migration chain, the callback, the destructive fallback for early versions
 * and a wrapped open helper. Room opens the file lazily, so migrations and the callback run on the
 * first DAO access, not inside init.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import android.content.Context

import androidx.annotation.WorkerThread
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.atlassian.android.confluence.core.common.db.settings.SettingsEntity
import com.atlassian.android.confluence.core.common.db.settings.SettingsEntityDao
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_10_15
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_11_15
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_12_15
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_13_15
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_14_15
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_15_16
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_16_17
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_17_18
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_18_19
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_19_20
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_20_21
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_21_22
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_22_23
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_23_24
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_24_25
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_25_26
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_26_27
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_27_28
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_6_7
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_7_8
import com.atlassian.android.confluence.core.common.internal.data.db.migration.MIGRATION_9_10
import com.atlassian.android.confluence.core.common.internal.data.db.migration.PageDraftMigration
import com.atlassian.android.confluence.core.common.internal.data.db.migration.SettingsRoomMigration
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntity
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAncestorEntity
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftEntity
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftGroupRestrictionEntity
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftUserRestrictionEntity
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntity
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao
import com.atlassian.android.confluence.shared.data.room.CommentEntity
import com.atlassian.android.confluence.shared.data.room.PageEntity
import com.atlassian.android.confluence.shared.data.room.PageTreeEntity
import com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.ReactedUserEntity
import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import com.atlassian.android.confluence.shared.data.room.SpaceEntity
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.CommentLikeUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.CommentStatusUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.PageRestrictionsUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao
import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao
import com.atlassian.android.confluence.shared.data.room.dao.ReactionCountUpdateEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.RecentlyViewedPageUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.SpaceNameUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.SpaceUpdateForTreeDao

/**
 * The entity list and version 28 must change together: altering any entity's schema without
 * raising the version and adding a matching migration to init makes Room throw on open because the
 * stored identity hash no longer matches.
 */
@Database(
    entities = [
        PageEntity::class,
        PageBodyEntity::class,
        PageDraftEntity::class,
        PageDraftAncestorEntity::class,
        PageDraftGroupRestrictionEntity::class,
        PageDraftUserRestrictionEntity::class,
        UserContextEntity::class,
        SpaceEntity::class,
        PersonEntity::class,
        SettingsEntity::class,
        CommentEntity::class,
        PageTreeEntity::class,
        ReactionEntity::class,
        ReactedUserEntity::class,
        PagingMetadataEntity::class
    ],
    version = 28
)
/**
 * Registers these converters for every entity and DAO in this database, so fields of the converted
 * types can be stored in and read from columns.
 */
@TypeConverters(TimeConverters::class, CommentStatusTypeConverters::class)
abstract class AuthenticatedRoomDatabase : RoomDatabase() {
    /**
     * Room generates the implementation of each abstract accessor, and callers reach tables only
     * through these DAOs.
     */
    abstract fun pageEntityDao(): PageEntityDao
    abstract fun pageTitleUpdateDao(): PageTitleUpdateDao

    abstract fun pageRestrictionsUpdateDao(): PageRestrictionsUpdateDao
    abstract fun spaceEntityDao(): SpaceEntityDao
    abstract fun spaceNameUpdateDao(): SpaceNameUpdateDao
    abstract fun spaceUpdateForTreeDao(): SpaceUpdateForTreeDao
    abstract fun userContextEntityDao(): UserContextEntityDao
    abstract fun pageBodyEntityDao(): PageBodyEntityDao
    abstract fun pageDraftAndRestrictionsDao(): PageDraftAndRestrictionsDao
    abstract fun personDao(): PersonDao
    abstract fun settingsEntityDao(): SettingsEntityDao
    abstract fun commentEntityDao(): CommentEntityDao
    abstract fun commentStatusUpdateDao(): CommentStatusUpdateDao
    abstract fun editCommentUpdateDao(): EditCommentUpdateDao
    abstract fun personMinimalDao(): PersonMinimalDao
    abstract fun recentlyViewedPageUpdateDao(): RecentlyViewedPageUpdateDao
    abstract fun reactedUserDao(): ReactedUserDao
    abstract fun reactionDao(): ReactionDao
    abstract fun reactionCountUpdateEntityDao(): ReactionCountUpdateEntityDao
    abstract fun commentLikeUpdateDao(): CommentLikeUpdateDao
    abstract fun pagingMetadata(): PagingMetadataDao

    /**
     * Each deleteAll runs as its own call in the order shown, with no enclosing transaction. If
     * one throws, the tables before it are already empty and the ones after it are untouched.
     * Settings, page tree, reaction, reacted-user and paging-metadata tables are not cleared here.
     */
    @WorkerThread
    suspend fun wipeData() {
        pageBodyEntityDao().deleteAll()
        pageDraftAndRestrictionsDao().deleteAll()
        userContextEntityDao().deleteAll()
        pageEntityDao().deleteAll()
        spaceEntityDao().deleteAll()
        personDao().deleteAll()
        commentEntityDao().deleteAll()
    }

    companion object {

        /**
         * Builds the database for one account and returns it unopened. The name comes from
         * dbNameProvider, and the settings migration is tied to connieAccount's uniqueUserId.
         */
        fun init(
            dbNameProvider: RoomDbNameProvider,
            migrateToPerSiteDb: DbMigrater,
            connieAccount: ConnieAccount,
            context: Context
        ): AuthenticatedRoomDatabase {
            // Runs before the builder reads the name or anything opens the file, so whatever this
            // step does to stored data is finished before Room touches it.
            migrateToPerSiteDb.migrateIfNeeded()
            // The application context is used so that the long-lived database never holds a
            // shorter-lived context such as an Activity.
            val builder = Room.databaseBuilder(
                context.applicationContext,
                AuthenticatedRoomDatabase::class.java,
                dbNameProvider.get()
            )
                .addMigrations(
                    SettingsRoomMigration(
                        context,
                        connieAccount.uniqueUserId
                    ),
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    PageDraftMigration(),
                    MIGRATION_9_10,
                    MIGRATION_10_15,
                    MIGRATION_11_15,
                    MIGRATION_12_15,
                    MIGRATION_13_15,
                    MIGRATION_14_15,
                    MIGRATION_15_16,
                    MIGRATION_16_17,
                    MIGRATION_17_18,
                    MIGRATION_18_19,
                    MIGRATION_19_20,
                    MIGRATION_20_21,
                    MIGRATION_21_22,
                    MIGRATION_22_23,
                    MIGRATION_23_24,
                    MIGRATION_24_25,
                    MIGRATION_25_26,
                    MIGRATION_26_27,
                    MIGRATION_27_28,
                )

            // Room calls this callback on its create and open events for this database.
            builder.addCallback(DatabaseInitializer())

            // The IntArray is spread into the vararg. A file at version 1 to 4 is dropped and
            // recreated empty instead of migrated, so any data it held is lost.
            builder.fallbackToDestructiveMigrationFrom(*VERSIONS_WITHOUT_MIGRATIONS)

            // Every helper Room asks for is the standard framework helper wrapped in
            // CloseOnceSupportSQLiteOpenHelper, so all opens and closes go through that wrapper.
            builder.openHelperFactory(object : SupportSQLiteOpenHelper.Factory {
                override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
                    return CloseOnceSupportSQLiteOpenHelper(
                        FrameworkSQLiteOpenHelperFactory().create(configuration)
                    )
                }
            })

            // build does not open the file. The move done above has already run, but migrations
            // happen on whichever thread first uses a DAO.
            return builder.build()
        }
    }
}
