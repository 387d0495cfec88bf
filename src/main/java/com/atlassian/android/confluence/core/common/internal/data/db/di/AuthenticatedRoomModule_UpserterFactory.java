/*
 * Supplies a CompositeUpserter to a Dagger object graph by passing a Room database and thirteen
 * DAO instances to AuthenticatedRoomModule.upserter. The constructor and the create helper only
 * store the module and fourteen providers, so nothing is fetched when the factory is built. Each
 * get pulls one value from every provider and hands them, in one fixed order, to the static
 * upserter method. That method calls the module and turns a null result into an exception. Callers
 * that already hold the database and the DAOs can call upserter directly and skip the providers
 * entirely.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger calls get on this factory each time the graph needs a CompositeUpserter. Any caching or
 * scoping must come from whatever wraps the factory, because the class keeps no earlier result.
 */
public final class AuthenticatedRoomModule_UpserterFactory implements Factory<CompositeUpserter> {
  /**
   * Module whose upserter method does the real construction. No method reassigns this field, so
   * one factory always delegates to the same module instance.
   */
  private final AuthenticatedRoomModule module;

  /**
   * get resolves this provider before any DAO provider, because Java evaluates call arguments
   * strictly left to right.
   */
  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  /**
   * Each field from here down to personMinimalDaoProvider holds a provider, not a DAO, so its get
   * is called again on every factory call. The field order matches the argument order later passed
   * to the module method.
   */
  private final Provider<PageTitleUpdateDao> pageTitleUpdateDaoProvider;

  private final Provider<PagingMetadataDao> pagingMetadataDaoProvider;

  private final Provider<PersonDao> personDaoProvider;

  private final Provider<RecentlyViewedPageUpdateDao> recentlyViewedPageUpdateDaoProvider;

  private final Provider<SpaceEntityDao> spaceEntityDaoProvider;

  private final Provider<SpaceNameUpdateDao> spaceNameUpdateDaoProvider;

  private final Provider<SpaceUpdateForTreeDao> spaceUpdateForTreeDaoProvider;

  private final Provider<CommentEntityDao> commentEntityDaoProvider;

  private final Provider<CommentLikeUpdateDao> commentLikeUpdateDaoProvider;

  private final Provider<CommentStatusUpdateDao> commentStatusUpdateDaoProvider;

  private final Provider<EditCommentUpdateDao> editCommentUpdateDaoProvider;

  private final Provider<ReactedUserDao> reactedUserDaoProvider;

  private final Provider<PersonMinimalDao> personMinimalDaoProvider;

  /**
   * Stores every argument as given, with no null checks. A null provider only shows up as a
   * NullPointerException when get later dereferences it. A null module only fails when upserter
   * calls through it.
   */
  public AuthenticatedRoomModule_UpserterFactory(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider,
      Provider<PageTitleUpdateDao> pageTitleUpdateDaoProvider,
      Provider<PagingMetadataDao> pagingMetadataDaoProvider, Provider<PersonDao> personDaoProvider,
      Provider<RecentlyViewedPageUpdateDao> recentlyViewedPageUpdateDaoProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<SpaceNameUpdateDao> spaceNameUpdateDaoProvider,
      Provider<SpaceUpdateForTreeDao> spaceUpdateForTreeDaoProvider,
      Provider<CommentEntityDao> commentEntityDaoProvider,
      Provider<CommentLikeUpdateDao> commentLikeUpdateDaoProvider,
      Provider<CommentStatusUpdateDao> commentStatusUpdateDaoProvider,
      Provider<EditCommentUpdateDao> editCommentUpdateDaoProvider,
      Provider<ReactedUserDao> reactedUserDaoProvider,
      Provider<PersonMinimalDao> personMinimalDaoProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
    this.pageTitleUpdateDaoProvider = pageTitleUpdateDaoProvider;
    this.pagingMetadataDaoProvider = pagingMetadataDaoProvider;
    this.personDaoProvider = personDaoProvider;
    this.recentlyViewedPageUpdateDaoProvider = recentlyViewedPageUpdateDaoProvider;
    this.spaceEntityDaoProvider = spaceEntityDaoProvider;
    this.spaceNameUpdateDaoProvider = spaceNameUpdateDaoProvider;
    this.spaceUpdateForTreeDaoProvider = spaceUpdateForTreeDaoProvider;
    this.commentEntityDaoProvider = commentEntityDaoProvider;
    this.commentLikeUpdateDaoProvider = commentLikeUpdateDaoProvider;
    this.commentStatusUpdateDaoProvider = commentStatusUpdateDaoProvider;
    this.editCommentUpdateDaoProvider = editCommentUpdateDaoProvider;
    this.reactedUserDaoProvider = reactedUserDaoProvider;
    this.personMinimalDaoProvider = personMinimalDaoProvider;
  }

  /**
   * Example: providers yield database D and DAOs A1 to A13 in field order. get fetches D first and
   * A13 last, then returns module.upserter(D, A1, through A13) after the null check in upserter.
   */
  @Override
  public CompositeUpserter get() {
    // Every call resolves all 14 providers and then calls the module method. A DAO provider that
    // throws aborts the whole call, and no CompositeUpserter is built. Nothing is cached here, so
    // two calls yield two module invocations.
    return upserter(module, authenticatedRoomDatabaseProvider.get(), pageTitleUpdateDaoProvider.get(), pagingMetadataDaoProvider.get(), personDaoProvider.get(), recentlyViewedPageUpdateDaoProvider.get(), spaceEntityDaoProvider.get(), spaceNameUpdateDaoProvider.get(), spaceUpdateForTreeDaoProvider.get(), commentEntityDaoProvider.get(), commentLikeUpdateDaoProvider.get(), commentStatusUpdateDaoProvider.get(), editCommentUpdateDaoProvider.get(), reactedUserDaoProvider.get(), personMinimalDaoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks, caching or wrapping, so a
   * factory built through create behaves exactly like one built with new.
   */
  public static AuthenticatedRoomModule_UpserterFactory create(AuthenticatedRoomModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider,
      Provider<PageTitleUpdateDao> pageTitleUpdateDaoProvider,
      Provider<PagingMetadataDao> pagingMetadataDaoProvider, Provider<PersonDao> personDaoProvider,
      Provider<RecentlyViewedPageUpdateDao> recentlyViewedPageUpdateDaoProvider,
      Provider<SpaceEntityDao> spaceEntityDaoProvider,
      Provider<SpaceNameUpdateDao> spaceNameUpdateDaoProvider,
      Provider<SpaceUpdateForTreeDao> spaceUpdateForTreeDaoProvider,
      Provider<CommentEntityDao> commentEntityDaoProvider,
      Provider<CommentLikeUpdateDao> commentLikeUpdateDaoProvider,
      Provider<CommentStatusUpdateDao> commentStatusUpdateDaoProvider,
      Provider<EditCommentUpdateDao> editCommentUpdateDaoProvider,
      Provider<ReactedUserDao> reactedUserDaoProvider,
      Provider<PersonMinimalDao> personMinimalDaoProvider) {
    return new AuthenticatedRoomModule_UpserterFactory(module, authenticatedRoomDatabaseProvider, pageTitleUpdateDaoProvider, pagingMetadataDaoProvider, personDaoProvider, recentlyViewedPageUpdateDaoProvider, spaceEntityDaoProvider, spaceNameUpdateDaoProvider, spaceUpdateForTreeDaoProvider, commentEntityDaoProvider, commentLikeUpdateDaoProvider, commentStatusUpdateDaoProvider, editCommentUpdateDaoProvider, reactedUserDaoProvider, personMinimalDaoProvider);
  }

  /**
   * Builds the upserter from dependencies that are already resolved. get funnels through here too,
   * so the null check below applies on both paths. Arguments are forwarded to the module method in
   * the same order they arrive.
   */
  public static CompositeUpserter upserter(AuthenticatedRoomModule instance,
      AuthenticatedRoomDatabase authenticatedRoomDatabase, PageTitleUpdateDao pageTitleUpdateDao, PagingMetadataDao pagingMetadataDao,
      PersonDao personDao, RecentlyViewedPageUpdateDao recentlyViewedPageUpdateDao, SpaceEntityDao spaceEntityDao,
      SpaceNameUpdateDao spaceNameUpdateDao, SpaceUpdateForTreeDao spaceUpdateForTreeDao,
      CommentEntityDao commentEntityDao, CommentLikeUpdateDao commentLikeUpdateDao,
      CommentStatusUpdateDao commentStatusUpdateDao, EditCommentUpdateDao editCommentUpdateDao,
      ReactedUserDao reactedUserDao, PersonMinimalDao personMinimalDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // neither get nor upserter ever hands back a null CompositeUpserter. A non-null result is
    // returned as the module produced it.
    return Preconditions.checkNotNullFromProvides(instance.upserter(authenticatedRoomDatabase, pageTitleUpdateDao, pagingMetadataDao, personDao, recentlyViewedPageUpdateDao, spaceEntityDao, spaceNameUpdateDao, spaceUpdateForTreeDao, commentEntityDao, commentLikeUpdateDao, commentStatusUpdateDao, editCommentUpdateDao, reactedUserDao, personMinimalDao));
  }
}
