/*
 * Provides DefaultNotificationEventProvider, which needs no dependencies, so get() just calls its
 * no-argument constructor.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import dagger.internal.Factory;

public final class DefaultNotificationEventProvider_Factory implements Factory<DefaultNotificationEventProvider> {
  @Override
  public DefaultNotificationEventProvider get() {
    return newInstance();
  }

  public static DefaultNotificationEventProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultNotificationEventProvider newInstance(
      ) {
    return new DefaultNotificationEventProvider();
  }

  /**
   * INSTANCE is created when create() first touches this holder, and it is then shared. Each get()
   * on it still builds a new provider.
   */
  private static final class InstanceHolder {
    private static final DefaultNotificationEventProvider_Factory INSTANCE = new DefaultNotificationEventProvider_Factory();
  }
}
