/*
 * Supplies CoroutineDispatchers through Dagger's Factory interface; create always returns the one
 * shared, stateless INSTANCE, while get and newInstance build a new CoroutineDispatchers on every
 * call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.util;

import dagger.internal.Factory;

public final class CoroutineDispatchers_Factory implements Factory<CoroutineDispatchers> {
  private static final CoroutineDispatchers_Factory INSTANCE = new CoroutineDispatchers_Factory();

  @Override
  public CoroutineDispatchers get() {
    return newInstance();
  }

  public static CoroutineDispatchers_Factory create() {
    return INSTANCE;
  }

  public static CoroutineDispatchers newInstance() {
    return new CoroutineDispatchers();
  }
}
