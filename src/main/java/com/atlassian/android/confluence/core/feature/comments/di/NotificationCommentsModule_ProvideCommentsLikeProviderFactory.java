/*
 * Adapts NotificationCommentsModule's provideCommentsLikeProvider method to Dagger's Factory
 * interface. It holds the module and a Provider of FlightCommentProvider, and on each get() it
 * resolves that provider and hands the result to the module method. The static helper makes the
 * same call with a FlightCommentProvider that has already been resolved.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.CommentsLikeProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CommentsLikeProvider that NotificationCommentsModule picks, given the flight
 * provider.
 */
public final class NotificationCommentsModule_ProvideCommentsLikeProviderFactory implements Factory<CommentsLikeProvider> {
  private final NotificationCommentsModule module;

  private final Provider<FlightCommentProvider> flightCommentProvider;

  public NotificationCommentsModule_ProvideCommentsLikeProviderFactory(
      NotificationCommentsModule module, Provider<FlightCommentProvider> flightCommentProvider) {
    this.module = module;
    this.flightCommentProvider = flightCommentProvider;
  }

  @Override
  public CommentsLikeProvider get() {
    // The flight provider is resolved here on each call, not at construction, so its binding's
    // scoping decides whether calls share one FlightCommentProvider.
    return provideCommentsLikeProvider(module, flightCommentProvider.get());
  }

  public static NotificationCommentsModule_ProvideCommentsLikeProviderFactory create(
      NotificationCommentsModule module, Provider<FlightCommentProvider> flightCommentProvider) {
    return new NotificationCommentsModule_ProvideCommentsLikeProviderFactory(module, flightCommentProvider);
  }

  public static CommentsLikeProvider provideCommentsLikeProvider(NotificationCommentsModule module,
      FlightCommentProvider flightCommentProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null binding fails at injection rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideCommentsLikeProvider(flightCommentProvider));
  }
}
