/*
 * Creates PNGroupIdProvider objects, which need no dependencies. create() always returns one
 * shared factory, but get() still builds a new PNGroupIdProvider on every call.
 */
package com.atlassian.android.confluence.core.push.provider;

import dagger.internal.Factory;

public final class PNGroupIdProvider_Factory implements Factory<PNGroupIdProvider> {
  @Override
  public PNGroupIdProvider get() {
    return newInstance();
  }

  public static PNGroupIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PNGroupIdProvider newInstance() {
    return new PNGroupIdProvider();
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, on first access to this class, and does so
   * thread-safely without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PNGroupIdProvider_Factory INSTANCE = new PNGroupIdProvider_Factory();
  }
}
