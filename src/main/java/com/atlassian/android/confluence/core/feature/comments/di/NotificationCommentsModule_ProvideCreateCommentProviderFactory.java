/*
 * Provides a CreateCommentProvider by passing a FlightCommentProvider to
 * NotificationCommentsModule. The module returns it as the create-comment type. The data-provider
 * factory above takes the same input, so one flight provider can serve both reading and creating
 * comments when its provider is scoped. get() fetches the flight provider and sends it through the
 * static provide method, which rejects null.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.provider.CreateCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCommentsModule_ProvideCreateCommentProviderFactory implements Factory<CreateCommentProvider> {
  private final NotificationCommentsModule module;

  /**
   * Read on every get() call rather than once at construction.
   */
  private final Provider<FlightCommentProvider> flightCommentProvider;

  public NotificationCommentsModule_ProvideCreateCommentProviderFactory(
      NotificationCommentsModule module,
      Provider<FlightCommentProvider> flightCommentProvider) {
    this.module = module;
    this.flightCommentProvider = flightCommentProvider;
  }

  @Override
  public CreateCommentProvider get() {
    // Each call resolves flightCommentProvider afresh. This factory adds no caching of its own.
    return provideCreateCommentProvider(module, flightCommentProvider.get());
  }

  public static NotificationCommentsModule_ProvideCreateCommentProviderFactory create(
      NotificationCommentsModule module,
      Provider<FlightCommentProvider> flightCommentProvider) {
    return new NotificationCommentsModule_ProvideCreateCommentProviderFactory(module, flightCommentProvider);
  }

  public static CreateCommentProvider provideCreateCommentProvider(NotificationCommentsModule instance,
      FlightCommentProvider flightCommentProvider) {
    // checkNotNullFromProvides throws when the module method returns null, keeping null out of
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateCommentProvider(flightCommentProvider));
  }
}
