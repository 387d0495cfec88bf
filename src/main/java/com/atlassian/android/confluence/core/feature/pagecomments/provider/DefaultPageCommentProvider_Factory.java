/*
 * Builds DefaultPageCommentProvider instances for Dagger from eleven dependency providers. These
 * cover a FlightControl, a cache observer, an upserting cache updater, a converter, three
 * normalizers (one from the shared comments feature, one for created comments and one for inline
 * replies), a network requester, a flight factory, a comment DAO and a content ID provider. The
 * constructor, create and newInstance all take these in the same fixed order. get resolves every
 * provider and forwards the values through newInstance to the provider constructor. newInstance
 * can also be used directly when the dependencies are already built.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNormalizer;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.CreateCommentNormalizer;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentCacheObserver;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentConverter;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentFlightFactory;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.PageCommentNetworkRequester;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol.ReplyInlineCommentNormalizer;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageCommentProvider_Factory implements Factory<DefaultPageCommentProvider> {
  /**
   * Every field holds a Provider rather than a value, so nothing is resolved until get runs.
   * Building the factory therefore triggers no database, cache or network setup.
   */
  private final Provider<FlightControl> flightControlProvider;

  private final Provider<PageCommentCacheObserver> commentsCacheObserverProvider;

  private final Provider<UpserterCacheUpdater> updaterProvider;

  private final Provider<PageCommentConverter> converterProvider;

  /**
   * This is the only normalizer taken from the general comments feature package. The
   * create-comment and inline-reply normalizers come from the page-comments package.
   */
  private final Provider<CommentsNormalizer> commentsNormalizerProvider;

  private final Provider<CreateCommentNormalizer> createCommentNormalizerProvider;

  private final Provider<ReplyInlineCommentNormalizer> replyInlineCommentNormalizerProvider;

  private final Provider<PageCommentNetworkRequester> commentsRequesterProvider;

  private final Provider<PageCommentFlightFactory> commentFlightFactoryProvider;

  private final Provider<CommentEntityDao> commentEntityDaoProvider;

  private final Provider<ContentIdProvider> contentIdProvider;

  public DefaultPageCommentProvider_Factory(
      Provider<FlightControl> flightControlProvider,
      Provider<PageCommentCacheObserver> commentsCacheObserverProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<PageCommentConverter> converterProvider,
      Provider<CommentsNormalizer> commentsNormalizerProvider,
      Provider<CreateCommentNormalizer> createCommentNormalizerProvider,
      Provider<ReplyInlineCommentNormalizer> replyInlineCommentNormalizerProvider,
      Provider<PageCommentNetworkRequester> commentsRequesterProvider,
      Provider<PageCommentFlightFactory> commentFlightFactoryProvider,
      Provider<CommentEntityDao> commentEntityDaoProvider,
      Provider<ContentIdProvider> contentIdProvider) {
    this.flightControlProvider = flightControlProvider;
    this.commentsCacheObserverProvider = commentsCacheObserverProvider;
    this.updaterProvider = updaterProvider;
    this.converterProvider = converterProvider;
    this.commentsNormalizerProvider = commentsNormalizerProvider;
    this.createCommentNormalizerProvider = createCommentNormalizerProvider;
    this.replyInlineCommentNormalizerProvider = replyInlineCommentNormalizerProvider;
    this.commentsRequesterProvider = commentsRequesterProvider;
    this.commentFlightFactoryProvider = commentFlightFactoryProvider;
    this.commentEntityDaoProvider = commentEntityDaoProvider;
    this.contentIdProvider = contentIdProvider;
  }

  @Override
  public DefaultPageCommentProvider get() {
    // All eleven providers are resolved on every call, left to right in the order below, and a new
    // DefaultPageCommentProvider is returned each time. If any provider throws, the later
    // providers are not resolved and no instance is built.
    return newInstance(flightControlProvider.get(), commentsCacheObserverProvider.get(), updaterProvider.get(), converterProvider.get(), commentsNormalizerProvider.get(), createCommentNormalizerProvider.get(), replyInlineCommentNormalizerProvider.get(), commentsRequesterProvider.get(), commentFlightFactoryProvider.get(), commentEntityDaoProvider.get(), contentIdProvider.get());
  }

  public static DefaultPageCommentProvider_Factory create(
      Provider<FlightControl> flightControlProvider,
      Provider<PageCommentCacheObserver> commentsCacheObserverProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<PageCommentConverter> converterProvider,
      Provider<CommentsNormalizer> commentsNormalizerProvider,
      Provider<CreateCommentNormalizer> createCommentNormalizerProvider,
      Provider<ReplyInlineCommentNormalizer> replyInlineCommentNormalizerProvider,
      Provider<PageCommentNetworkRequester> commentsRequesterProvider,
      Provider<PageCommentFlightFactory> commentFlightFactoryProvider,
      Provider<CommentEntityDao> commentEntityDaoProvider,
      Provider<ContentIdProvider> contentIdProvider) {
    // The argument list mirrors the constructor order. Adding or removing a dependency means
    // changing the fields, the constructor, create, get and newInstance together.
    return new DefaultPageCommentProvider_Factory(flightControlProvider, commentsCacheObserverProvider, updaterProvider, converterProvider, commentsNormalizerProvider, createCommentNormalizerProvider, replyInlineCommentNormalizerProvider, commentsRequesterProvider, commentFlightFactoryProvider, commentEntityDaoProvider, contentIdProvider);
  }

  public static DefaultPageCommentProvider newInstance(
      FlightControl flightControl,
      PageCommentCacheObserver commentsCacheObserver, UpserterCacheUpdater updater,
      PageCommentConverter converter, CommentsNormalizer commentsNormalizer,
      CreateCommentNormalizer createCommentNormalizer,
      ReplyInlineCommentNormalizer replyInlineCommentNormalizer,
      PageCommentNetworkRequester commentsRequester,
      PageCommentFlightFactory commentFlightFactory, CommentEntityDao commentEntityDao,
      ContentIdProvider contentIdProvider) {
    // The eleven parameter types are all distinct, so a misordered argument fails to compile
    // unless one of those types is assignable to another.
    return new DefaultPageCommentProvider(flightControl, commentsCacheObserver, updater, converter, commentsNormalizer, createCommentNormalizer, replyInlineCommentNormalizer, commentsRequester, commentFlightFactory, commentEntityDao, contentIdProvider);
  }
}
