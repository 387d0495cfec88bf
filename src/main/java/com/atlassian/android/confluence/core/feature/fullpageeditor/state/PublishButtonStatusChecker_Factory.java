/*
 * Dagger factory for PublishButtonStatusChecker, which takes no dependencies: one shared factory
 * object serves all callers, while every get() builds a new checker.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state;

import dagger.internal.Factory;

public final class PublishButtonStatusChecker_Factory implements Factory<PublishButtonStatusChecker> {
  @Override
  public PublishButtonStatusChecker get() {
    return newInstance();
  }

  public static PublishButtonStatusChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublishButtonStatusChecker newInstance() {
    return new PublishButtonStatusChecker();
  }

  /**
   * The holder defers creating INSTANCE until create() first touches it, and JVM class
   * initialisation runs that creation once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PublishButtonStatusChecker_Factory INSTANCE = new PublishButtonStatusChecker_Factory();
  }
}
