/*
 * Supplies NotificationGroupChangeTracker instances, which need no dependencies. create returns
 * one shared factory, while get builds a fresh tracker on each call.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider;

import dagger.internal.Factory;

public final class NotificationGroupChangeTracker_Factory implements Factory<NotificationGroupChangeTracker> {
  @Override
  public NotificationGroupChangeTracker get() {
    return newInstance();
  }

  public static NotificationGroupChangeTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationGroupChangeTracker newInstance() {
    return new NotificationGroupChangeTracker();
  }

  /**
   * The holder class loads only on first use of create, so class initialization builds the single
   * factory lazily and once.
   */
  private static final class InstanceHolder {
    private static final NotificationGroupChangeTracker_Factory INSTANCE = new NotificationGroupChangeTracker_Factory();
  }
}
