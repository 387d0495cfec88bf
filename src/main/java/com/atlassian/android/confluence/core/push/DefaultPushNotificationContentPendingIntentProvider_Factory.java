/*
 * Supplies DefaultPushNotificationContentPendingIntentProvider for Dagger. Its constructor takes
 * no arguments, so the factory holds no state and get() returns a new instance from newInstance.
 */
package com.atlassian.android.confluence.core.push;

import dagger.internal.Factory;

public final class DefaultPushNotificationContentPendingIntentProvider_Factory implements Factory<DefaultPushNotificationContentPendingIntentProvider> {
  @Override
  public DefaultPushNotificationContentPendingIntentProvider get() {
    return newInstance();
  }

  public static DefaultPushNotificationContentPendingIntentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultPushNotificationContentPendingIntentProvider newInstance() {
    return new DefaultPushNotificationContentPendingIntentProvider();
  }

  /**
   * Lazy holder: the JVM initializes this class on first use of INSTANCE, so create() always
   * returns the same factory, built once.
   */
  private static final class InstanceHolder {
    private static final DefaultPushNotificationContentPendingIntentProvider_Factory INSTANCE = new DefaultPushNotificationContentPendingIntentProvider_Factory();
  }
}
