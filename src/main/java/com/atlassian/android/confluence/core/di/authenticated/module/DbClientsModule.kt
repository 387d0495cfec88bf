/*
 * Supplies an account's database clients and stores to Dagger. Each BriteDatabase-backed client is
 * built on the injected database, and `setUser` is called on it inside `apply` with the account's
 * `uniqueUserId`, so no injected instance is ever handed out without that id. The `@AccountScope`
 * providers keep one instance per account-scoped component. That lets one `DbListMetadataStore` be
 * shared by the page metadata, saved, user, liked-user, contributor and comment stores, and one
 * `DbSpaceClient` be reused by the draft metadata client. Declaration order has no effect, because
 * Dagger resolves dependencies by parameter type.
 */
package com.atlassian.android.confluence.core.di.authenticated.module

import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadataDbClient
import com.atlassian.android.confluence.core.common.db.content.media.uploads.DbUploadInfoClient
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.settings.DbSettingsClient
import com.atlassian.android.confluence.core.common.db.user.DbUserStore
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.drafts.data.database.DbDraftMetadataClient
import com.atlassian.android.confluence.core.feature.saves.data.database.DbSavedStore
import com.atlassian.android.confluence.core.feature.spaces.data.database.DbSpaceClient
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.DefaultPageBodyFormatUpdater
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyFormatUpdater
import com.atlassian.android.confluence.core.feature.viewpage.comment.data.db.DbCommentStore
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributorStore
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.PageMetadataStore
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUserStore
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTableClient
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DefaultDbPageTableClient
import com.squareup.sqlbrite2.BriteDatabase

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

@Module
class DbClientsModule {

    /**
     * Returns the concrete `DbSpaceClient` type, so that is the key Dagger binds, and
     * `provideDraftMetadataClient` receives this same scoped instance.
     */
    @AccountScope
    @Provides
    fun provideDbContentClient(
        db: BriteDatabase,
        connieAccount: ConnieAccount
    ) = DbSpaceClient(db).apply { setUser(connieAccount.uniqueUserId) }

    /**
     * Depends on the scoped `DbSpaceClient`, so that client already has its user set when this one
     * is built.
     */
    @AccountScope
    @Provides
    fun provideDraftMetadataClient(
        db: BriteDatabase,
        dbSpaceClient: DbSpaceClient,
        connieAccount: ConnieAccount
    ) = DbDraftMetadataClient(db, dbSpaceClient).apply { setUser(connieAccount.uniqueUserId) }

    /**
     * Six stores below take this as a parameter, and because it is account-scoped they all hold
     * one instance rather than separate copies.
     */
    @AccountScope
    @Provides
    fun provideDbListMetadataStore(
        db: BriteDatabase,
        connieAccount: ConnieAccount
    ) = DbListMetadataStore(db).apply { setUser(connieAccount.uniqueUserId) }

    @AccountScope
    @Provides
    fun provideDbPageMetadataStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount,
        @Io ioDispatcher: CoroutineDispatcher
    ) = DbPageMetadataStore(db, dbListMetadataStore, ioDispatcher).apply { setUser(connieAccount.uniqueUserId) }

    @AccountScope
    @Provides
    fun provideDbSavedStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount
    ) = DbSavedStore(db, dbListMetadataStore).apply { setUser(connieAccount.uniqueUserId) }

    @AccountScope
    @Provides
    fun provideDbUploadInfoClient(
        db: BriteDatabase,
        connieAccount: ConnieAccount
    ) = DbUploadInfoClient(db).apply { setUser(connieAccount.uniqueUserId) }

    @AccountScope
    @Provides
    fun provideDbFileStoreMetadataDbClient(
        db: BriteDatabase,
        connieAccount: ConnieAccount
    ) = DbFileStoreMetadataDbClient(db).apply { setUser(connieAccount.uniqueUserId) }

    /**
     * This provider is unscoped and is built on the Room database's page body DAO instead of
     * `BriteDatabase`. So no user is set, and each injection point gets a new updater.
     */
    @Provides
    fun providePageBodyFormatUpdater(authenticatedRoomDatabase: AuthenticatedRoomDatabase): PageBodyFormatUpdater =
            DefaultPageBodyFormatUpdater(authenticatedRoomDatabase.pageBodyEntityDao())

    /**
     * Declares the `DbPageTableClient` interface as its return type, so callers inject the
     * interface, while `setUser` is still called on the `DefaultDbPageTableClient`.
     */
    @AccountScope
    @Provides
    fun provideDbPageBodyTableClient(
        db: BriteDatabase,
        connieAccount: ConnieAccount
    ): DbPageTableClient = DefaultDbPageTableClient(db).apply { setUser(connieAccount.uniqueUserId) }

    @AccountScope
    @Provides
    fun provideDbSettingsClient(db: BriteDatabase, connieAccount: ConnieAccount) =
            DbSettingsClient(db).apply { setUser(connieAccount.uniqueUserId) }

    /**
     * Like the liked-user, contributor and comment stores below, this pairs the database with the
     * shared list metadata store before the user is set.
     */
    @AccountScope
    @Provides
    fun provideDbUserStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount
    ) = DbUserStore(db, dbListMetadataStore).apply { setUser(connieAccount.uniqueUserId) }

    @AccountScope
    @Provides
    fun provideDbPageLikedUserStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount
    ) = DbPageLikedUserStore(db, dbListMetadataStore).apply { setUser(connieAccount.uniqueUserId) }

    @AccountScope
    @Provides
    fun provideDbPageContributorStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount
    ) = DbPageContributorStore(db, dbListMetadataStore).apply { setUser(connieAccount.uniqueUserId) }

    @AccountScope
    @Provides
    fun provideDbCommentStore(
        db: BriteDatabase,
        dbListMetadataStore: DbListMetadataStore,
        connieAccount: ConnieAccount
    ) = DbCommentStore(db, dbListMetadataStore).apply { setUser(connieAccount.uniqueUserId) }

    /**
     * This is an unscoped alias that only hands back the scoped `DbPageMetadataStore`. Within one
     * account component, injecting `PageMetadataStore` therefore yields the same instance as
     * injecting the concrete class.
     */
    @Provides
    fun providePageMetadataStore(impl: DbPageMetadataStore): PageMetadataStore = impl
}
