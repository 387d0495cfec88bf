/*
 * Assembles the account-level object graph for the migration component: a root component, a nested
 * component that keeps a reference back to the root, and an account component that builds DAOs,
 * space-creation helpers, cache updaters and an avatar provider. Each account-level method builds
 * its result by calling the static method of a module factory, passing in the module instance
 * stored at construction along with the dependencies it resolves first. Control moves from outer
 * methods such as spaceLocalUpdater or compositeUpserter down to the DAO methods. Every DAO method
 * pulls the Room database from one shared provider field, and the parents supply the context,
 * dispatcher and image loader.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.MobilekitSiteServices;
import com.atlassian.android.confluence.MobilekitSiteServices_CoroutineScopeFactory;
import com.atlassian.android.confluence.MobilekitUserServices;
import com.atlassian.android.confluence.MobilekitUserServices_SignedInAccountProviderFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_CommentEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_CommentLikeUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_CommentStatusUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_EditCommentUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PageTitleUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PagingMetaDataDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PersonDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_PersonMinimalDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_ReactedUserDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceEntityDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceNameUpdateDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory;
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule_UpserterFactory;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideTableProviderFactory;
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule_ProvideUserAvatarProviderFactory;
import com.atlassian.android.confluence.core.feature.account.provider.DefaultUserAvatarProvider;
import com.atlassian.android.confluence.core.feature.account.provider.UserAvatarProvider;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DefaultLegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule;
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceCreateClientFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideSpaceEntityInserterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.di.SpaceCreateModule_ProvideTreeUpdaterFactory;
import com.atlassian.android.confluence.core.feature.spacecreate.network.DefaultSpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateApolloClient;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.DefaultSpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.RoomSpaceEntityInserter;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceEntityInserter;
import com.atlassian.android.confluence.core.feature.spacecreate.provider.SpaceLocalUpdater;
import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTableClient;
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentLikeUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.CommentStatusUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.CompositeUpserter;
import com.atlassian.android.confluence.shared.data.room.dao.EditCommentUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PageTitleUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonDao;
import com.atlassian.android.confluence.shared.data.room.dao.PersonMinimalDao;
import com.atlassian.android.confluence.shared.data.room.dao.ReactedUserDao;
import com.atlassian.android.confluence.shared.data.room.dao.RecentlyViewedPageUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceNameUpdateDao;
import com.atlassian.android.confluence.shared.data.room.dao.SpaceUpdateForTreeDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;

import javax.inject.Provider;

/**
 * Root of the graph and the concrete MigrateComponent. Nested components receive it explicitly so
 * they can reach its context provider.
 */
public final class DaggerMigrateComponent extends MigrateComponent {
  /**
   * Stores a named reference to the root, so the name migrateComponent means the same object here
   * and in the nested classes that keep a field of that name.
   */
  private final DaggerMigrateComponent migrateComponent = this;

  /**
   * Declared static, so it holds no hidden outer instance, and the root has to be passed through
   * the constructor.
   */
  private static final class ConfluenceComponentImpl extends ConfluenceComponent {
    /**
     * Self-reference that this component can hand to the account component it builds, which stores
     * it as its parent.
     */
    private final ConfluenceComponentImpl confluenceComponentImpl = this;

    /**
     * The owning root, assigned once in the constructor and not changed afterwards.
     */
    private final DaggerMigrateComponent migrateComponent;

    private ConfluenceComponentImpl(DaggerMigrateComponent migrateComponent) {
      this.migrateComponent = migrateComponent;
    }

    /**
     * Account-scoped component. Because it is static, it reaches its parent and the root only
     * through the fields it stores, for example the parent's base and confluence modules and the
     * root's context provider.
     */
    private static final class AccountComponentImpl extends AccountComponent {
      private final DaggerMigrateComponent migrateComponent;

      private final ConfluenceComponentImpl confluenceComponentImpl;

      /**
       * Module instances given to the constructor. Each factory call passes the module in, so
       * every provision method runs against this instance.
       */
      private final AuthenticatedRoomModule authenticatedRoomModule;

      private final MobilekitUserServices mobilekitUserServices;

      private final AccountModule accountModule;

      private final PageTreeModule pageTreeModule;

      private final SpaceCreateModule spaceCreateModule;

      private final MobilekitSiteServices mobilekitSiteServices;

      /**
       * Shared by every DAO method, by roomSpaceEntityInserter and by compositeUpserter. Each of
       * them calls get() on it, so whether they share one database object depends on this
       * provider.
       */
      private Provider<AuthenticatedRoomDatabase> provideAuthenticatedRoomDatabaseProvider;

      /**
       * Read only by defaultLegacySpaceCacheUpdater.
       */
      private Provider<DbTreePageStore> provideDbTreePageStoreProvider;

      /**
       * Read only by defaultSpaceLocalUpdater, as its first constructor argument.
       */
      private Provider<TreeSpaceStore> provideDbTreeSpaceStoreProvider;

      /**
       * Read only by tableProvider.
       */
      private Provider<DbPageTableClient> provideDbPageBodyTableClientProvider;

      /**
       * Read only by defaultSpaceCreateApolloClient.
       */
      private Provider<ApolloClient> provideApolloClientProvider;

      /**
       * Only stores the parents and modules. No object is built until a provision method below is
       * called.
       */
      private AccountComponentImpl(DaggerMigrateComponent migrateComponent, ConfluenceComponentImpl confluenceComponentImpl, AuthenticatedRoomModule authenticatedRoomModule, MobilekitUserServices mobilekitUserServices, AccountModule accountModule, PageTreeModule pageTreeModule, SpaceCreateModule spaceCreateModule, MobilekitSiteServices mobilekitSiteServices) {
        this.migrateComponent = migrateComponent;
        this.confluenceComponentImpl = confluenceComponentImpl;
        this.authenticatedRoomModule = authenticatedRoomModule;
        this.mobilekitUserServices = mobilekitUserServices;
        this.accountModule = accountModule;
        this.pageTreeModule = pageTreeModule;
        this.spaceCreateModule = spaceCreateModule;
        this.mobilekitSiteServices = mobilekitSiteServices;
      }

      /**
       * Resolves the page-body table client on each call and lets the account module turn it into
       * the TableProvider interface.
       */
      private TableProvider tableProvider() {
        return AccountModule_ProvideTableProviderFactory.provideTableProvider(accountModule, provideDbPageBodyTableClientProvider.get());
      }

      /**
       * Every DAO method follows this pattern: it gets the database from the shared provider, then
       * asks the authenticated Room module for the DAO. Each call therefore produces one get() on
       * the provider.
       */
      private SpaceEntityDao spaceEntityDao() {
        return AuthenticatedRoomModule_SpaceEntityDaoFactory.spaceEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Used by both roomSpaceEntityInserter and compositeUpserter. Each of those calls it
       * separately, so each makes its own get() on the database provider.
       */
      private PageTitleUpdateDao pageTitleUpdateDao() {
        return AuthenticatedRoomModule_PageTitleUpdateDaoFactory.pageTitleUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Builds a new inserter on every call. Java evaluates arguments from left to right, so the
       * database provider is queried three times: once directly, then once inside spaceEntityDao
       * and once inside pageTitleUpdateDao.
       */
      private RoomSpaceEntityInserter roomSpaceEntityInserter() {
        return new RoomSpaceEntityInserter(provideAuthenticatedRoomDatabaseProvider.get(), spaceEntityDao(), pageTitleUpdateDao());
      }

      /**
       * Hands the Room-backed inserter to the space-create module, which returns it as the
       * SpaceEntityInserter interface used by defaultSpaceLocalUpdater.
       */
      private SpaceEntityInserter spaceEntityInserter() {
        return SpaceCreateModule_ProvideSpaceEntityInserterFactory.provideSpaceEntityInserter(spaceCreateModule, roomSpaceEntityInserter());
      }

      /**
       * Wraps the shared Apollo GraphQL client. A new wrapper is created on every call.
       */
      private DefaultSpaceCreateApolloClient defaultSpaceCreateApolloClient() {
        return new DefaultSpaceCreateApolloClient(provideApolloClientProvider.get());
      }

      /**
       * Exposes the wrapper through the SpaceCreateApolloClient interface via the space-create
       * module.
       */
      private SpaceCreateApolloClient spaceCreateApolloClient() {
        return SpaceCreateModule_ProvideSpaceCreateClientFactory.provideSpaceCreateClient(spaceCreateModule, defaultSpaceCreateApolloClient());
      }

      /**
       * Builds the full space-creation chain on every call: a tree space store, an inserter (three
       * database gets), the Apollo wrapper, one more spaceEntityDao (a fourth database get) and a
       * coroutine scope taken from the site services. The argument order must match the
       * DefaultSpaceLocalUpdater constructor.
       */
      private DefaultSpaceLocalUpdater defaultSpaceLocalUpdater() {
        return new DefaultSpaceLocalUpdater(provideDbTreeSpaceStoreProvider.get(), spaceEntityInserter(), spaceCreateApolloClient(), spaceEntityDao(), MobilekitSiteServices_CoroutineScopeFactory.coroutineScope(mobilekitSiteServices));
      }

      /**
       * Outermost entry point of the space-creation chain. The module receives the default
       * implementation and returns it as SpaceLocalUpdater.
       */
      private SpaceLocalUpdater spaceLocalUpdater() {
        return SpaceCreateModule_ProvideTreeUpdaterFactory.provideTreeUpdater(spaceCreateModule, defaultSpaceLocalUpdater());
      }

      /**
       * Supplied only to compositeUpserter.
       */
      private PagingMetadataDao pagingMetadataDao() {
        return AuthenticatedRoomModule_PagingMetaDataDaoFactory.pagingMetaDataDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Supplied only to compositeUpserter.
       */
      private PersonDao personDao() {
        return AuthenticatedRoomModule_PersonDaoFactory.personDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private RecentlyViewedPageUpdateDao recentlyViewedPageUpdateDao() {
        return AuthenticatedRoomModule_RecentlyViewedPageUpdateDaoFactory.recentlyViewedPageUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private SpaceNameUpdateDao spaceNameUpdateDao() {
        return AuthenticatedRoomModule_SpaceNameUpdateDaoFactory.spaceNameUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Supplied only to compositeUpserter.
       */
      private SpaceUpdateForTreeDao spaceUpdateForTreeDao() {
        return AuthenticatedRoomModule_SpaceUpdateForTreeDaoFactory.spaceUpdateForTreeDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * The comment DAOs below are likewise supplied only to compositeUpserter.
       */
      private CommentEntityDao commentEntityDao() {
        return AuthenticatedRoomModule_CommentEntityDaoFactory.commentEntityDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private CommentLikeUpdateDao commentLikeUpdateDao() {
        return AuthenticatedRoomModule_CommentLikeUpdateDaoFactory.commentLikeUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private CommentStatusUpdateDao commentStatusUpdateDao() {
        return AuthenticatedRoomModule_CommentStatusUpdateDaoFactory.commentStatusUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private EditCommentUpdateDao editCommentUpdateDao() {
        return AuthenticatedRoomModule_EditCommentUpdateDaoFactory.editCommentUpdateDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private ReactedUserDao reactedUserDao() {
        return AuthenticatedRoomModule_ReactedUserDaoFactory.reactedUserDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      private PersonMinimalDao personMinimalDao() {
        return AuthenticatedRoomModule_PersonMinimalDaoFactory.personMinimalDao(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get());
      }

      /**
       * Collects thirteen DAOs into one upserter. Counting the direct get(), the database provider
       * is queried fourteen times per call. The DAO types all differ, so a wrong argument order
       * would fail to compile rather than silently swap tables.
       */
      private CompositeUpserter compositeUpserter() {
        return AuthenticatedRoomModule_UpserterFactory.upserter(authenticatedRoomModule, provideAuthenticatedRoomDatabaseProvider.get(), pageTitleUpdateDao(), pagingMetadataDao(), personDao(), recentlyViewedPageUpdateDao(), spaceEntityDao(), spaceNameUpdateDao(), spaceUpdateForTreeDao(), commentEntityDao(), commentLikeUpdateDao(), commentStatusUpdateDao(), editCommentUpdateDao(), reactedUserDao(), personMinimalDao());
      }

      /**
       * Combines a new composite upserter with the IO dispatcher taken from the parent component's
       * base module.
       */
      private UpserterCacheUpdater upserterCacheUpdater() {
        return new UpserterCacheUpdater(compositeUpserter(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
      }

      /**
       * Builds the legacy updater from the tree page store and the same IO dispatcher from the
       * parent's base module.
       */
      private DefaultLegacySpaceCacheUpdater defaultLegacySpaceCacheUpdater() {
        return new DefaultLegacySpaceCacheUpdater(provideDbTreePageStoreProvider.get(), BaseModule_IoDispatcherFactory.ioDispatcher(confluenceComponentImpl.baseModule));
      }

      /**
       * Returns the default legacy updater through the LegacySpaceCacheUpdater interface via the
       * page-tree module.
       */
      private LegacySpaceCacheUpdater legacySpaceCacheUpdater() {
        return PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory.provideLegacySpaceCacheUpdater(pageTreeModule, defaultLegacySpaceCacheUpdater());
      }

      /**
       * Draws on all three levels of the graph: the context from the root's provider (the cast
       * narrows the provider's value to Context), the signed-in account provider from the user
       * services, and the image loader from the parent's confluence module.
       */
      private DefaultUserAvatarProvider defaultUserAvatarProvider() {
        return new DefaultUserAvatarProvider((Context) migrateComponent.provideContextProvider.get(), MobilekitUserServices_SignedInAccountProviderFactory.signedInAccountProvider(mobilekitUserServices), ConfluenceModule_ImageLoaderFactory.imageLoader(confluenceComponentImpl.confluenceModule));
      }

      /**
       * Exposes the default avatar provider through the UserAvatarProvider interface via the
       * account module. A new one is built on every call.
       */
      private UserAvatarProvider userAvatarProvider() {
        return AccountModule_ProvideUserAvatarProviderFactory.provideUserAvatarProvider(accountModule, defaultUserAvatarProvider());
      }
    }
  }
}
