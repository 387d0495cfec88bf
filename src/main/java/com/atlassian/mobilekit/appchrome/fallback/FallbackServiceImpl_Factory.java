/*
 * get() goes through newInstance(), so each call makes a new FallbackServiceImpl even though the
 * factory itself is shared.
 */
package com.atlassian.mobilekit.appchrome.fallback;

import dagger.internal.Factory;

/**
 * Creates FallbackServiceImpl, which takes no dependencies; one factory instance serves all callers.
 */
public final class FallbackServiceImpl_Factory implements Factory<FallbackServiceImpl> {
  @Override
  public FallbackServiceImpl get() {
    return newInstance();
  }

  public static FallbackServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FallbackServiceImpl newInstance() {
    return new FallbackServiceImpl();
  }

  /**
   * This holder defers creating the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final FallbackServiceImpl_Factory INSTANCE = new FallbackServiceImpl_Factory();
  }
}
