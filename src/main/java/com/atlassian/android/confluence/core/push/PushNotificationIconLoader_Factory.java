/*
 * Supplies PushNotificationIconLoader for Dagger through its no-argument constructor, and get()
 * returns a new loader on each call.
 */
package com.atlassian.android.confluence.core.push;

import dagger.internal.Factory;

public final class PushNotificationIconLoader_Factory implements Factory<PushNotificationIconLoader> {
  @Override
  public PushNotificationIconLoader get() {
    return newInstance();
  }

  public static PushNotificationIconLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationIconLoader newInstance() {
    return new PushNotificationIconLoader();
  }

  /**
   * Holds the one shared factory that create() returns, built on first access by JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final PushNotificationIconLoader_Factory INSTANCE = new PushNotificationIconLoader_Factory();
  }
}
