/*
 * Dagger factory for NotificationUtils: create() hands out one shared stateless instance, and
 * get() and newInstance() each construct a new NotificationUtils with no arguments.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import dagger.internal.Factory;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private static final NotificationUtils_Factory INSTANCE = new NotificationUtils_Factory();

  @Override
  public NotificationUtils get() {
    return new NotificationUtils();
  }

  public static NotificationUtils_Factory create() {
    return INSTANCE;
  }

  public static NotificationUtils newInstance() {
    return new NotificationUtils();
  }
}
