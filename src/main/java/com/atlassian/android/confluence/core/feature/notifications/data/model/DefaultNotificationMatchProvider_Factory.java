/*
 * Dagger factory for DefaultNotificationMatchProvider, which needs no dependencies; a single
 * stateless factory builds a new provider on each get().
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model;

import dagger.internal.Factory;

public final class DefaultNotificationMatchProvider_Factory implements Factory<DefaultNotificationMatchProvider> {
  @Override
  public DefaultNotificationMatchProvider get() {
    return newInstance();
  }

  public static DefaultNotificationMatchProvider_Factory create() {
    // The JVM initializes the holder class once, on first access, so every create() returns the
    // same factory instance without locking.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultNotificationMatchProvider newInstance() {
    return new DefaultNotificationMatchProvider();
  }

  private static final class InstanceHolder {
    private static final DefaultNotificationMatchProvider_Factory INSTANCE = new DefaultNotificationMatchProvider_Factory();
  }
}
