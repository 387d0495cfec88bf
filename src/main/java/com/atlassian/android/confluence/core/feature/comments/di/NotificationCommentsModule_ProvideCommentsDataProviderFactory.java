/*
 * Provides a CommentsDataProvider by passing a FlightCommentProvider to
 * NotificationCommentsModule, which returns it as the data-provider type. The create-comment
 * factory in this package draws from a FlightCommentProvider provider in the same way. Whether
 * both end up with one shared object therefore depends on that provider's scoping. get() fetches
 * the flight provider and routes it through the static provide method, which checks for null.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCommentsModule_ProvideCommentsDataProviderFactory implements Factory<CommentsDataProvider> {
  private final NotificationCommentsModule module;

  /**
   * Despite its name, this field is a Provider, and each get() call reads a value from it.
   */
  private final Provider<FlightCommentProvider> flightCommentProvider;

  public NotificationCommentsModule_ProvideCommentsDataProviderFactory(
      NotificationCommentsModule module,
      Provider<FlightCommentProvider> flightCommentProvider) {
    this.module = module;
    this.flightCommentProvider = flightCommentProvider;
  }

  @Override
  public CommentsDataProvider get() {
    // No instance is kept here, so each call may yield a different CommentsDataProvider unless the
    // injected provider is scoped.
    return provideCommentsDataProvider(module, flightCommentProvider.get());
  }

  public static NotificationCommentsModule_ProvideCommentsDataProviderFactory create(
      NotificationCommentsModule module,
      Provider<FlightCommentProvider> flightCommentProvider) {
    return new NotificationCommentsModule_ProvideCommentsDataProviderFactory(module, flightCommentProvider);
  }

  public static CommentsDataProvider provideCommentsDataProvider(NotificationCommentsModule instance,
      FlightCommentProvider flightCommentProvider) {
    // If the module returns null, checkNotNullFromProvides throws, so injected
    // CommentsDataProvider values are non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsDataProvider(flightCommentProvider));
  }
}
