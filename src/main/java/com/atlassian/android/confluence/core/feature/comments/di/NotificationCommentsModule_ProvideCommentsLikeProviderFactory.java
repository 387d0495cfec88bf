package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.ReactionsCommentsLikeProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CommentsLikeProvider that NotificationCommentsModule picks, given the flight
 * provider, the reactions provider and the reactions flag.
 */
public final class NotificationCommentsModule_ProvideCommentsLikeProviderFactory implements Factory<CommentsLikeProvider> {
  private final NotificationCommentsModule module;

  private final Provider<FlightCommentProvider> flightCommentProvider;

  private final Provider<ReactionsCommentsLikeProvider> reactionsCommentsLikeProvider;

  private final Provider<Boolean> enableReactionsProvider;

  public NotificationCommentsModule_ProvideCommentsLikeProviderFactory(
      NotificationCommentsModule module, Provider<FlightCommentProvider> flightCommentProvider,
      Provider<ReactionsCommentsLikeProvider> reactionsCommentsLikeProvider,
      Provider<Boolean> enableReactionsProvider) {
    this.module = module;
    this.flightCommentProvider = flightCommentProvider;
    this.reactionsCommentsLikeProvider = reactionsCommentsLikeProvider;
    this.enableReactionsProvider = enableReactionsProvider;
  }

  @Override
  public CommentsLikeProvider get() {
    // Both candidate providers are resolved on every call, even if the module uses only one.
    // Nothing is cached here. A null Boolean from enableReactionsProvider throws
    // NullPointerException when it is unboxed.
    return provideCommentsLikeProvider(module, flightCommentProvider.get(), reactionsCommentsLikeProvider.get(), enableReactionsProvider.get());
  }

  public static NotificationCommentsModule_ProvideCommentsLikeProviderFactory create(
      NotificationCommentsModule module, Provider<FlightCommentProvider> flightCommentProvider,
      Provider<ReactionsCommentsLikeProvider> reactionsCommentsLikeProvider,
      Provider<Boolean> enableReactionsProvider) {
    return new NotificationCommentsModule_ProvideCommentsLikeProviderFactory(module, flightCommentProvider, reactionsCommentsLikeProvider, enableReactionsProvider);
  }

  public static CommentsLikeProvider provideCommentsLikeProvider(NotificationCommentsModule module,
      FlightCommentProvider flightCommentProvider,
      ReactionsCommentsLikeProvider reactionsCommentsLikeProvider,
      boolean enableReactionsProvider) {
    // If the module method returns null, this throws instead of handing null to callers.
    return Preconditions.checkNotNullFromProvides(module.provideCommentsLikeProvider(flightCommentProvider, reactionsCommentsLikeProvider, enableReactionsProvider));
  }
}
