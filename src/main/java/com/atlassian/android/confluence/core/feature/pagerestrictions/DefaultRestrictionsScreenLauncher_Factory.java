/*
 * Dagger factory for DefaultRestrictionsScreenLauncher, which takes no dependencies, so create()
 * hands every caller one shared factory instance.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions;

import dagger.internal.Factory;

public final class DefaultRestrictionsScreenLauncher_Factory implements Factory<DefaultRestrictionsScreenLauncher> {
  @Override
  public DefaultRestrictionsScreenLauncher get() {
    // Only the factory is shared; each get() still constructs a new launcher.
    return newInstance();
  }

  public static DefaultRestrictionsScreenLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultRestrictionsScreenLauncher newInstance() {
    return new DefaultRestrictionsScreenLauncher();
  }

  /**
   * Holder class delays building the shared factory until create() first reads INSTANCE, and JVM
   * class initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final DefaultRestrictionsScreenLauncher_Factory INSTANCE = new DefaultRestrictionsScreenLauncher_Factory();
  }
}
