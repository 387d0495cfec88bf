/*
 * Dagger factory for ShareActivityStarter, which takes no dependencies. create() hands out one
 * shared factory instance, yet each get() still builds a new starter.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share;

import dagger.internal.Factory;

public final class ShareActivityStarter_Factory implements Factory<ShareActivityStarter> {
  /**
   * The factory has no state, so one static instance can serve every caller.
   */
  private static final ShareActivityStarter_Factory INSTANCE = new ShareActivityStarter_Factory();

  @Override
  public ShareActivityStarter get() {
    return newInstance();
  }

  public static ShareActivityStarter_Factory create() {
    return INSTANCE;
  }

  public static ShareActivityStarter newInstance() {
    return new ShareActivityStarter();
  }
}
