/*
 * Supplies DefaultSettingsUpdater, which needs no dependencies. The factory therefore has no
 * state, and one shared factory instance serves all callers.
 */
package com.atlassian.android.confluence.core.feature.account.settings.state;

import dagger.internal.Factory;

public final class DefaultSettingsUpdater_Factory implements Factory<DefaultSettingsUpdater> {
  @Override
  public DefaultSettingsUpdater get() {
    return newInstance();
  }

  public static DefaultSettingsUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSettingsUpdater newInstance() {
    return new DefaultSettingsUpdater();
  }

  /**
   * The holder class makes the JVM create INSTANCE lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DefaultSettingsUpdater_Factory INSTANCE = new DefaultSettingsUpdater_Factory();
  }
}
