/*
 * Wires one Room database per account into Dagger and exposes everything built on it. The database
 * provider is the only account-scoped one. Every other provider takes that shared instance and
 * returns a DAO, a cleaner, a purger or a composite upserter from it, so all of them act on the
 * same per-account database. The upserter provider takes its DAOs from the DAO providers lower
 * down and registers one Upserter per entity or partial-update class. It then freezes them into a
 * CompositeUpserter. Providers without a scope annotation run again whenever Dagger needs a new
 * dependent, but they still draw from the scoped database.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di

import android.content.Context
import com.atlassian.android.confluence.core.common.db.expiration.DefaultUserExpiredDatabasePurger
import com.atlassian.android.confluence.core.common.db.expiration.UserExpiredDatabasePurger
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomCleaner
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.common.internal.data.db.DbMigrater
import com.atlassian.android.confluence.core.common.internal.data.db.DefaultAuthenticatedRoomCleaner
import com.atlassian.android.confluence.core.common.internal.data.db.RoomDbNameProvider
import com.atlassian.android.confluence.core.common.internal.user.data.db.UserContextEntityDao
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntityDao
import com.atlassian.android.confluence.shared.data.room.CommentEntity
import com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.ReactedUserEntity
import com.atlassian.android.confluence.shared.data.room.SpaceEntity
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.CommentLikeUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.CommentStatusUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.CompositeUpserter
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimal
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao
import com.atlassian.android.confluence.shared.data.room.dao.ReactionCountUpdate
import com.atlassian.android.confluence.shared.data.room.dao.ReactionDao
import com.atlassian.android.confluence.shared.data.room.dao.RecentlyViewedPageUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.SpaceNameUpdateDao
import com.atlassian.android.confluence.shared.data.room.dao.SpaceUpdateForTreeDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterBuilder
import com.atlassian.android.confluence.shared.data.room.dao.Upserter
import com.atlassian.android.confluence.shared.data.room.update.CommentLikeUpdate
import com.atlassian.android.confluence.shared.data.room.update.CommentStatusUpdate
import com.atlassian.android.confluence.shared.data.room.update.EditCommentUpdate
import com.atlassian.android.confluence.shared.data.room.update.PageRestrictionsUpdate
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate
import com.atlassian.android.confluence.shared.data.room.update.RecentlyViewedPageUpdate
import com.atlassian.android.confluence.shared.data.room.update.SpaceNameUpdate
import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForTree
import com.atlassian.mobilekit.module.datakit.databasestore.DatabasePurger
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

/**
 * Holds no state of its own; every provider derives its result from the injected
 * AuthenticatedRoomDatabase or from other bindings passed in as parameters.
 */
@Module
@Suppress("TooManyFunctions", "LongParameterList")
class AuthenticatedRoomModule {

    /**
     * AccountScope makes Dagger build this once per account component and hand the same instance
     * to every provider below, which keeps all DAOs, the cleaner and the purger pointed at one
     * database for the account.
     */
    @AccountScope
    @Provides
    fun provideAuthenticatedRoomDatabase(
        @Authenticated nameProvider: RoomDbNameProvider,
        migrateToPerSiteDb: DbMigrater,
        connieAccount: ConnieAccount,
        context: Context,
    ): AuthenticatedRoomDatabase {
        // Naming, migration and account binding are left to init. This provider passes the
        // Authenticated-qualified name provider, the migrater, the account and the context through
        // unchanged.
        return AuthenticatedRoomDatabase.init(nameProvider, migrateToPerSiteDb, connieAccount, context)
    }

    /**
     * Each DAO parameter is satisfied by the matching provider further down this module. Adding a
     * new entity type therefore needs a DAO provider (or a direct database lookup, as at the end)
     * plus a register call here.
     */
    @Provides
    fun upserter(
        authenticatedRoomDatabase: AuthenticatedRoomDatabase,
        pageTitleUpdateDao: PageTitleUpdateDao,
        pagingMetadataDao: PagingMetadataDao,
        personDao: PersonDao,
        recentlyViewedPageUpdateDao: RecentlyViewedPageUpdateDao,
        spaceEntityDao: SpaceEntityDao,
        spaceNameUpdateDao: SpaceNameUpdateDao,
        spaceUpdateForTreeDao: SpaceUpdateForTreeDao,
        commentEntityDao: CommentEntityDao,
        commentLikeUpdateDao: CommentLikeUpdateDao,
        commentStatusUpdateDao: CommentStatusUpdateDao,
        editCommentUpdateDao: EditCommentUpdateDao,
        reactedUserDao: ReactedUserDao,
        personMinimalDao: PersonMinimalDao,
    ): CompositeUpserter {
        // The builder receives the database itself as well as the per-type upserters.
        // Registrations accumulate on it until build is called at the end of this method.
        val upserter = UpserterBuilder(authenticatedRoomDatabase)

        // Each registration keys an anonymous Upserter by the Java class of the entity. The DAO's
        // upsert is given insert and update as function references, so the choice between
        // inserting and updating rows is made inside the DAO, not here. For example, a list of two
        // PageTitleUpdate objects is passed whole to pageTitleUpdateDao.upsert with
        // pageTitleUpdateDao::insert and pageTitleUpdateDao::update.
        upserter.register(PageTitleUpdate::class.java, object : Upserter<PageTitleUpdate> {
            override suspend fun upsert(entities: List<PageTitleUpdate>) {
                pageTitleUpdateDao.upsert(entities, pageTitleUpdateDao::insert, pageTitleUpdateDao::update)
            }
        })

        // Paging metadata is registered under its entity class and uses the same insert-or-update
        // delegation as every other type in this method.
        upserter.register(PagingMetadataEntity::class.java, object : Upserter<PagingMetadataEntity> {
            override suspend fun upsert(entities: List<PagingMetadataEntity>) {
                pagingMetadataDao.upsert(entities, pagingMetadataDao::insert, pagingMetadataDao::update)
            }
        })

        // Full person rows use PersonDao. The lighter PersonMinimal type is registered separately
        // further down under its own class key and DAO.
        upserter.register(PersonEntity::class.java, object : Upserter<PersonEntity> {
            override suspend fun upsert(entities: List<PersonEntity>) {
                personDao.upsert(entities, personDao::insert, personDao::update)
            }
        })

        // Partial-update classes such as this one are registered just like full entities. Their
        // DAO receives only the update objects and decides how to write them.
        upserter.register(RecentlyViewedPageUpdate::class.java, object : Upserter<RecentlyViewedPageUpdate> {
            override suspend fun upsert(entities: List<RecentlyViewedPageUpdate>) {
                recentlyViewedPageUpdateDao.upsert(entities, recentlyViewedPageUpdateDao::insert, recentlyViewedPageUpdateDao::update)
            }
        })

        // Space data arrives in three shapes: the full SpaceEntity, SpaceNameUpdate and
        // SpaceUpdateForTree. Each has its own class key and DAO.
        upserter.register(SpaceEntity::class.java, object : Upserter<SpaceEntity> {
            override suspend fun upsert(entities: List<SpaceEntity>) {
                spaceEntityDao.upsert(entities, spaceEntityDao::insert, spaceEntityDao::update)
            }
        })

        upserter.register(SpaceNameUpdate::class.java, object : Upserter<SpaceNameUpdate> {
            override suspend fun upsert(entities: List<SpaceNameUpdate>) {
                spaceNameUpdateDao.upsert(entities, spaceNameUpdateDao::insert, spaceNameUpdateDao::update)
            }
        })

        upserter.register(SpaceUpdateForTree::class.java, object : Upserter<SpaceUpdateForTree> {
            override suspend fun upsert(entities: List<SpaceUpdateForTree>) {
                spaceUpdateForTreeDao.upsert(entities, spaceUpdateForTreeDao::insert, spaceUpdateForTreeDao::update)
            }
        })

        // Comments follow the same split as spaces. The full CommentEntity is registered here, and
        // the like, status and edit updates are registered next under their own classes and DAOs.
        upserter.register(CommentEntity::class.java, object : Upserter<CommentEntity> {
            override suspend fun upsert(entities: List<CommentEntity>) {
                commentEntityDao.upsert(entities, commentEntityDao::insert, commentEntityDao::update)
            }
        })

        upserter.register(CommentLikeUpdate::class.java, object : Upserter<CommentLikeUpdate> {
            override suspend fun upsert(entities: List<CommentLikeUpdate>) {
                commentLikeUpdateDao.upsert(entities, commentLikeUpdateDao::insert, commentLikeUpdateDao::update)
            }
        })

        upserter.register(CommentStatusUpdate::class.java, object : Upserter<CommentStatusUpdate> {
            override suspend fun upsert(entities: List<CommentStatusUpdate>) {
                commentStatusUpdateDao.upsert(entities, commentStatusUpdateDao::insert, commentStatusUpdateDao::update)
            }
        })

        upserter.register(EditCommentUpdate::class.java, object : Upserter<EditCommentUpdate> {
            override suspend fun upsert(entities: List<EditCommentUpdate>) {
                editCommentUpdateDao.upsert(entities, editCommentUpdateDao::insert, editCommentUpdateDao::update)
            }
        })

        // Reacted users use the injected ReactedUserDao. Reaction counts are registered below
        // through a DAO fetched straight from the database.
        upserter.register(ReactedUserEntity::class.java, object : Upserter<ReactedUserEntity> {
            override suspend fun upsert(entities: List<ReactedUserEntity>) {
                reactedUserDao.upsert(entities, reactedUserDao::insert, reactedUserDao::update)
            }
        })

        // Registered under the PersonMinimal class, so callers must pass this exact type to reach
        // personMinimalDao rather than PersonDao.
        upserter.register(PersonMinimal::class.java, object : Upserter<PersonMinimal> {
            override suspend fun upsert(entities: List<PersonMinimal>) {
                personMinimalDao.upsert(entities, personMinimalDao::insert, personMinimalDao::update)
            }
        })

        // No provider in this module returns this DAO type, so it is fetched directly from the
        // database. It is fetched once, outside the anonymous object, so the Upserter captures
        // that single instance.
        val pageRestrictionsUpdateDao = authenticatedRoomDatabase.pageRestrictionsUpdateDao()
        upserter.register(PageRestrictionsUpdate::class.java, object : Upserter<PageRestrictionsUpdate> {
            override suspend fun upsert(entities: List<PageRestrictionsUpdate>) {
                pageRestrictionsUpdateDao.upsert(entities, pageRestrictionsUpdateDao::insert, pageRestrictionsUpdateDao::update)
            }
        })

        // Like the restrictions DAO above, this one is looked up once on the database rather than
        // injected, and the Upserter below closes over it.
        val reactionCountUpdateEntityDao = authenticatedRoomDatabase.reactionCountUpdateEntityDao()
        upserter.register(ReactionCountUpdate::class.java, object : Upserter<ReactionCountUpdate> {
            override suspend fun upsert(entities: List<ReactionCountUpdate>) {
                reactionCountUpdateEntityDao.upsert(entities, reactionCountUpdateEntityDao::insert, reactionCountUpdateEntityDao::update)
            }
        })

        // build runs only after all fifteen registrations above, so the returned CompositeUpserter
        // is built from the full set of registered types.
        return upserter.build()
    }

    /**
     * Gives direct access to the user context table. This DAO takes no part in the composite
     * upserter.
     */
    @Provides
    fun provideUserContextEntityDao(
        authenticatedRoomDatabase: AuthenticatedRoomDatabase,
    ): UserContextEntityDao =
        authenticatedRoomDatabase.userContextEntityDao()

    /**
     * The cleaner wraps the same account-scoped database instance the DAOs use.
     */
    @Provides
    fun provideAuthenticatedRoomCleaner(authenticatedRoomDatabase: AuthenticatedRoomDatabase): AuthenticatedRoomCleaner {
        return DefaultAuthenticatedRoomCleaner(authenticatedRoomDatabase)
    }

    /**
     * The purger is given the application-scoped disposable and the Io-qualified scheduler, not
     * account-level ones, along with the account's database.
     */
    @Provides
    fun provideUserExpiredDatabasePurger(
        applicationScopedDisposable: ApplicationScopedDisposable,
        @Io ioScheduler: Scheduler,
        authenticatedRoomDatabase: AuthenticatedRoomDatabase,
    ): UserExpiredDatabasePurger {
        // DatabasePurger wraps the account database. DefaultUserExpiredDatabasePurger receives
        // that wrapper together with the disposable and scheduler.
        return DefaultUserExpiredDatabasePurger(DatabasePurger(authenticatedRoomDatabase), applicationScopedDisposable, ioScheduler)
    }

    /**
     * From here on, each provider is an unscoped one-line lookup on the shared database. Several
     * of them feed the upserter's parameters above.
     */
    @Provides
    fun pageTitleUpdateDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): PageTitleUpdateDao {
        return authenticatedRoomDatabase.pageTitleUpdateDao()
    }

    /**
     * PageBodyEntityDao and PageEntityDao below are provided for other consumers and are not
     * passed to the upserter.
     */
    @Provides
    fun pageBodyEntityDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): PageBodyEntityDao {
        return authenticatedRoomDatabase.pageBodyEntityDao()
    }

    @Provides
    fun pageEntityDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): PageEntityDao {
        return authenticatedRoomDatabase.pageEntityDao()
    }

    @Provides
    fun pagingMetaDataDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): PagingMetadataDao {
        // The database accessor here is named pagingMetadata, unlike the Dao-suffixed accessors
        // used by the other providers.
        return authenticatedRoomDatabase.pagingMetadata()
    }

    @Provides
    fun personDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): PersonDao {
        return authenticatedRoomDatabase.personDao()
    }

    @Provides
    fun recentlyViewedPageUpdateDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): RecentlyViewedPageUpdateDao {
        return authenticatedRoomDatabase.recentlyViewedPageUpdateDao()
    }

    @Provides
    fun spaceEntityDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): SpaceEntityDao {
        return authenticatedRoomDatabase.spaceEntityDao()
    }

    @Provides
    fun spaceNameUpdateDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): SpaceNameUpdateDao {
        return authenticatedRoomDatabase.spaceNameUpdateDao()
    }

    @Provides
    fun spaceUpdateForTreeDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): SpaceUpdateForTreeDao {
        return authenticatedRoomDatabase.spaceUpdateForTreeDao()
    }

    @Provides
    fun commentEntityDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): CommentEntityDao {
        return authenticatedRoomDatabase.commentEntityDao()
    }

    @Provides
    fun commentLikeUpdateDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): CommentLikeUpdateDao {
        return authenticatedRoomDatabase.commentLikeUpdateDao()
    }

    @Provides
    fun commentStatusUpdateDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): CommentStatusUpdateDao {
        return authenticatedRoomDatabase.commentStatusUpdateDao()
    }

    @Provides
    fun editCommentUpdateDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): EditCommentUpdateDao {
        return authenticatedRoomDatabase.editCommentUpdateDao()
    }

    /**
     * ReactionDao is not among the upserter's parameters. Reaction counts there go through
     * reactionCountUpdateEntityDao instead.
     */
    @Provides
    fun reactionDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): ReactionDao {
        return authenticatedRoomDatabase.reactionDao()
    }

    @Provides
    fun reactedUserDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): ReactedUserDao {
        return authenticatedRoomDatabase.reactedUserDao()
    }

    /**
     * Supplies the DAO that the PersonMinimal registration in the upserter delegates to.
     */
    @Provides
    fun personMinimalDao(authenticatedRoomDatabase: AuthenticatedRoomDatabase): PersonMinimalDao {
        return authenticatedRoomDatabase.personMinimalDao()
    }
}
