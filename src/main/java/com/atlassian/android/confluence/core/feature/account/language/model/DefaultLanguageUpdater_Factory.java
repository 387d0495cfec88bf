/*
 * Creates DefaultLanguageUpdater objects, which need no dependencies. create hands out one shared
 * factory held in a nested holder class, while get and newInstance build a fresh updater on every
 * call.
 */
package com.atlassian.android.confluence.core.feature.account.language.model;

import dagger.internal.Factory;

public final class DefaultLanguageUpdater_Factory implements Factory<DefaultLanguageUpdater> {
  @Override
  public DefaultLanguageUpdater get() {
    return newInstance();
  }

  public static DefaultLanguageUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultLanguageUpdater newInstance() {
    return new DefaultLanguageUpdater();
  }

  /**
   * The JVM initialises this holder only when create first reads INSTANCE, which gives a single
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DefaultLanguageUpdater_Factory INSTANCE = new DefaultLanguageUpdater_Factory();
  }
}
