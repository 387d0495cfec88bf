/*
 * Supplies a LocationChangeConfirmationCallback by passing the
 * LocationChangeConfirmationEventSource from callbackProvider to the module's
 * provideLocationChangeConfirmationCallback. Consumers thus depend on the callback type while the
 * event source object comes from its own binding. get resolves at call time; the static method
 * maps an event source already resolved.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationCallback;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory implements Factory<LocationChangeConfirmationCallback> {
  private final MultilevelTreeModule module;

  /**
   * Yields the LocationChangeConfirmationEventSource that the module turns into the callback type.
   */
  private final Provider<LocationChangeConfirmationEventSource> callbackProvider;

  public MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory(
      MultilevelTreeModule module,
      Provider<LocationChangeConfirmationEventSource> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public LocationChangeConfirmationCallback get() {
    // Resolves the event source on each call with no caching; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocationChangeConfirmationCallback(callbackProvider.get()));
  }

  public static MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory create(
      MultilevelTreeModule module,
      Provider<LocationChangeConfirmationEventSource> callbackProvider) {
    return new MultilevelTreeModule_ProvideLocationChangeConfirmationCallbackFactory(module, callbackProvider);
  }

  public static LocationChangeConfirmationCallback provideLocationChangeConfirmationCallback(
      MultilevelTreeModule instance, LocationChangeConfirmationEventSource callback) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationChangeConfirmationCallback(callback));
  }
}
