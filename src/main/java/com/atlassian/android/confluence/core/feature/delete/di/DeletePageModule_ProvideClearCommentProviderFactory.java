/*
 * Supplies a ClearCommentProvider by delegating to DeletePageModule.provideClearCommentProvider,
 * with a FlightCommentProvider taken from its provider on each get call. The module instance and
 * provider are captured once at construction. create and the static provide method let callers
 * skip the constructor or the providers.
 */
package com.atlassian.android.confluence.core.feature.delete.di;

import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider;
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.FlightCommentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeletePageModule_ProvideClearCommentProviderFactory implements Factory<ClearCommentProvider> {
  private final DeletePageModule module;

  private final Provider<FlightCommentProvider> flightCommentProvider;

  public DeletePageModule_ProvideClearCommentProviderFactory(DeletePageModule module,
      Provider<FlightCommentProvider> flightCommentProvider) {
    this.module = module;
    this.flightCommentProvider = flightCommentProvider;
  }

  @Override
  public ClearCommentProvider get() {
    // The FlightCommentProvider is fetched from its provider at this point, not when the factory
    // is built.
    return provideClearCommentProvider(module, flightCommentProvider.get());
  }

  public static DeletePageModule_ProvideClearCommentProviderFactory create(DeletePageModule module,
      Provider<FlightCommentProvider> flightCommentProvider) {
    return new DeletePageModule_ProvideClearCommentProviderFactory(module, flightCommentProvider);
  }

  public static ClearCommentProvider provideClearCommentProvider(DeletePageModule instance,
      FlightCommentProvider flightCommentProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null ClearCommentProvider this way.
    return Preconditions.checkNotNullFromProvides(instance.provideClearCommentProvider(flightCommentProvider));
  }
}
