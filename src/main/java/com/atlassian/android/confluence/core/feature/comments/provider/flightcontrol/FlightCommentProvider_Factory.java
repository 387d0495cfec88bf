/*
 * Assembles FlightCommentProvider for Dagger from ten dependencies. They cover cache observation,
 * conversion, network requests, the likes and comment clients, normalization, local storage, cache
 * updates and an IO dispatcher. The constructor and create only store the providers. get()
 * resolves every one and passes them, in a fixed order, to newInstance, which calls the
 * FlightCommentProvider constructor. Several of these inputs are themselves built by the sibling
 * factories here, including the converter, the normalizer, the cache observer factory and the
 * network requester factory.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol;

import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient;
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient;
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao;
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater;
import com.atlassian.confluence.core.flightcontrol.FlightControl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FlightCommentProvider_Factory implements Factory<FlightCommentProvider> {
  private final Provider<FlightControl> flightControlProvider;

  /**
   * CommentsCacheObserverFactory wraps a CommentEntityDao, the same DAO type that
   * commentEntityDaoProvider supplies directly.
   */
  private final Provider<CommentsCacheObserverFactory> observerFactoryProvider;

  private final Provider<CommentsConverter> converterProvider;

  /**
   * Yields a factory rather than a requester, because each CommentsNetworkRequester needs a token
   * function and draft flag passed to create at call time, not at injection.
   */
  private final Provider<CommentsNetworkRequesterFactory> commentsRequesterFactoryProvider;

  /**
   * Supplies an ApolloContentLikesClient, not a plain ApolloClient as the field name might
   * suggest.
   */
  private final Provider<ApolloContentLikesClient> apolloClientProvider;

  private final Provider<ApolloCommentClient> apolloCommentClientProvider;

  private final Provider<CommentsNormalizer> normalizerProvider;

  private final Provider<CommentEntityDao> commentEntityDaoProvider;

  private final Provider<UpserterCacheUpdater> updaterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Storing providers without calling them lets this factory be wired before any of its
   * dependencies can be built.
   */
  public FlightCommentProvider_Factory(Provider<FlightControl> flightControlProvider,
      Provider<CommentsCacheObserverFactory> observerFactoryProvider,
      Provider<CommentsConverter> converterProvider,
      Provider<CommentsNetworkRequesterFactory> commentsRequesterFactoryProvider,
      Provider<ApolloContentLikesClient> apolloClientProvider,
      Provider<ApolloCommentClient> apolloCommentClientProvider,
      Provider<CommentsNormalizer> normalizerProvider,
      Provider<CommentEntityDao> commentEntityDaoProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.flightControlProvider = flightControlProvider;
    this.observerFactoryProvider = observerFactoryProvider;
    this.converterProvider = converterProvider;
    this.commentsRequesterFactoryProvider = commentsRequesterFactoryProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.apolloCommentClientProvider = apolloCommentClientProvider;
    this.normalizerProvider = normalizerProvider;
    this.commentEntityDaoProvider = commentEntityDaoProvider;
    this.updaterProvider = updaterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FlightCommentProvider get() {
    // All ten providers are resolved on every call, in the order of newInstance's parameters. An
    // exception from any one of them aborts the whole build, and no instance is cached here.
    return newInstance(flightControlProvider.get(), observerFactoryProvider.get(), converterProvider.get(), commentsRequesterFactoryProvider.get(), apolloClientProvider.get(), apolloCommentClientProvider.get(), normalizerProvider.get(), commentEntityDaoProvider.get(), updaterProvider.get(), ioDispatcherProvider.get());
  }

  public static FlightCommentProvider_Factory create(
      Provider<FlightControl> flightControlProvider,
      Provider<CommentsCacheObserverFactory> observerFactoryProvider,
      Provider<CommentsConverter> converterProvider,
      Provider<CommentsNetworkRequesterFactory> commentsRequesterFactoryProvider,
      Provider<ApolloContentLikesClient> apolloClientProvider,
      Provider<ApolloCommentClient> apolloCommentClientProvider,
      Provider<CommentsNormalizer> normalizerProvider,
      Provider<CommentEntityDao> commentEntityDaoProvider,
      Provider<UpserterCacheUpdater> updaterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FlightCommentProvider_Factory(flightControlProvider, observerFactoryProvider, converterProvider, commentsRequesterFactoryProvider, apolloClientProvider, apolloCommentClientProvider, normalizerProvider, commentEntityDaoProvider, updaterProvider, ioDispatcherProvider);
  }

  /**
   * Takes dependencies that are already built and skips every provider, so callers outside
   * injection can construct FlightCommentProvider directly with the same argument order.
   */
  public static FlightCommentProvider newInstance(FlightControl flightControl,
      CommentsCacheObserverFactory observerFactory, CommentsConverter converter,
      CommentsNetworkRequesterFactory commentsRequesterFactory, ApolloContentLikesClient apolloClient,
      ApolloCommentClient apolloCommentClient, CommentsNormalizer normalizer,
      CommentEntityDao commentEntityDao, UpserterCacheUpdater updater,
      CoroutineDispatcher ioDispatcher) {
    return new FlightCommentProvider(flightControl, observerFactory, converter, commentsRequesterFactory, apolloClient, apolloCommentClient, normalizer, commentEntityDao, updater, ioDispatcher);
  }
}
