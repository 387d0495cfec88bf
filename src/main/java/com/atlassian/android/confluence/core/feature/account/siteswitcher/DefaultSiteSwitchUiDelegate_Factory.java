/*
 * Builds DefaultSiteSwitchUiDelegate objects for Dagger; the factory has no dependencies, so one
 * shared factory instance serves all callers.
 */
package com.atlassian.android.confluence.core.feature.account.siteswitcher;

import dagger.internal.Factory;

public final class DefaultSiteSwitchUiDelegate_Factory implements Factory<DefaultSiteSwitchUiDelegate> {
  @Override
  public DefaultSiteSwitchUiDelegate get() {
    // Returns a new delegate each call even though the factory itself is shared.
    return newInstance();
  }

  public static DefaultSiteSwitchUiDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSiteSwitchUiDelegate newInstance() {
    return new DefaultSiteSwitchUiDelegate();
  }

  /**
   * The holder idiom creates INSTANCE only when this nested class is first loaded, on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final DefaultSiteSwitchUiDelegate_Factory INSTANCE = new DefaultSiteSwitchUiDelegate_Factory();
  }
}
