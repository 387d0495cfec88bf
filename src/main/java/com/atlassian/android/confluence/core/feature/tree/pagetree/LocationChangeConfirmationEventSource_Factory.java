/*
 * Supplies LocationChangeConfirmationEventSource objects that need no dependencies; get()
 * constructs a new source each time.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import dagger.internal.Factory;

public final class LocationChangeConfirmationEventSource_Factory implements Factory<LocationChangeConfirmationEventSource> {
  /**
   * Two get() calls yield two separate sources, so sharing one needs caching above this factory.
   */
  @Override
  public LocationChangeConfirmationEventSource get() {
    return newInstance();
  }

  public static LocationChangeConfirmationEventSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationChangeConfirmationEventSource newInstance() {
    return new LocationChangeConfirmationEventSource();
  }

  /**
   * Holds the single shared factory, made on first access from create().
   */
  private static final class InstanceHolder {
    private static final LocationChangeConfirmationEventSource_Factory INSTANCE = new LocationChangeConfirmationEventSource_Factory();
  }
}
