/*
 * Supplies CurrentSiteTracker objects through Dagger's Factory interface; each get call builds a
 * new tracker, so the tracker itself is not shared.
 */
package com.atlassian.android.confluence.core.feature.account.siteswitcher;

import dagger.internal.Factory;

public final class CurrentSiteTracker_Factory implements Factory<CurrentSiteTracker> {
  @Override
  public CurrentSiteTracker get() {
    return newInstance();
  }

  public static CurrentSiteTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentSiteTracker newInstance() {
    return new CurrentSiteTracker();
  }

  /**
   * The JVM initializes this holder only on the first create call, so the one shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final CurrentSiteTracker_Factory INSTANCE = new CurrentSiteTracker_Factory();
  }
}
