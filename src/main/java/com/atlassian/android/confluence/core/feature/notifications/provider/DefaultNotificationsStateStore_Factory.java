/*
 * Creates DefaultNotificationsStateStore objects through its no-argument constructor, so every
 * get() returns a new store.
 */
package com.atlassian.android.confluence.core.feature.notifications.provider;

import dagger.internal.Factory;

public final class DefaultNotificationsStateStore_Factory implements Factory<DefaultNotificationsStateStore> {
  @Override
  public DefaultNotificationsStateStore get() {
    return newInstance();
  }

  public static DefaultNotificationsStateStore_Factory create() {
    // The factory has no fields, so one shared instance sits in a lazily loaded holder class and
    // every create() call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultNotificationsStateStore newInstance() {
    return new DefaultNotificationsStateStore();
  }

  private static final class InstanceHolder {
    private static final DefaultNotificationsStateStore_Factory INSTANCE = new DefaultNotificationsStateStore_Factory();
  }
}
