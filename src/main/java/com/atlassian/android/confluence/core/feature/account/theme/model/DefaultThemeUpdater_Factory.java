/*
 * Supplies DefaultThemeUpdater objects to Dagger; get and newInstance build a new one on each
 * call, while create always returns the one shared factory.
 */
package com.atlassian.android.confluence.core.feature.account.theme.model;

import dagger.internal.Factory;

public final class DefaultThemeUpdater_Factory implements Factory<DefaultThemeUpdater> {
  @Override
  public DefaultThemeUpdater get() {
    return newInstance();
  }

  public static DefaultThemeUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultThemeUpdater newInstance() {
    return new DefaultThemeUpdater();
  }

  /**
   * The JVM creates INSTANCE when this holder class is first used by create, and does so only
   * once.
   */
  private static final class InstanceHolder {
    private static final DefaultThemeUpdater_Factory INSTANCE = new DefaultThemeUpdater_Factory();
  }
}
