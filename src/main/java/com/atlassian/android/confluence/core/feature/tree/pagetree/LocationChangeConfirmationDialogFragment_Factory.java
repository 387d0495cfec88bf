/*
 * Builds LocationChangeConfirmationDialogFragment objects through constructor injection, passing a
 * LocationChangeConfirmationCallback from the stored provider. Each get() makes a new fragment
 * instance and asks the provider for the callback at that moment.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationChangeConfirmationDialogFragment_Factory implements Factory<LocationChangeConfirmationDialogFragment> {
  /**
   * Resolved on each get(), so the callback a fragment receives is the provider's current value.
   */
  private final Provider<LocationChangeConfirmationCallback> locationChangeConfirmationCallbackProvider;

  public LocationChangeConfirmationDialogFragment_Factory(
      Provider<LocationChangeConfirmationCallback> locationChangeConfirmationCallbackProvider) {
    this.locationChangeConfirmationCallbackProvider = locationChangeConfirmationCallbackProvider;
  }

  @Override
  public LocationChangeConfirmationDialogFragment get() {
    // Each call returns a distinct fragment; two calls give two fragments, possibly sharing one
    // callback if the provider returns the same object.
    return newInstance(locationChangeConfirmationCallbackProvider.get());
  }

  public static LocationChangeConfirmationDialogFragment_Factory create(
      Provider<LocationChangeConfirmationCallback> locationChangeConfirmationCallbackProvider) {
    return new LocationChangeConfirmationDialogFragment_Factory(locationChangeConfirmationCallbackProvider);
  }

  /**
   * Lets callers that already hold a callback create the fragment without a provider.
   */
  public static LocationChangeConfirmationDialogFragment newInstance(
      LocationChangeConfirmationCallback locationChangeConfirmationCallback) {
    return new LocationChangeConfirmationDialogFragment(locationChangeConfirmationCallback);
  }
}
