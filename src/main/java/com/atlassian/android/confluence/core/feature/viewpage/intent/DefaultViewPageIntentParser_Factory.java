/*
 * Creates DefaultViewPageIntentParser instances through its no-argument constructor; the factory
 * has no state, so create() hands out one shared factory.
 */
package com.atlassian.android.confluence.core.feature.viewpage.intent;

import dagger.internal.Factory;

public final class DefaultViewPageIntentParser_Factory implements Factory<DefaultViewPageIntentParser> {
  @Override
  public DefaultViewPageIntentParser get() {
    return newInstance();
  }

  public static DefaultViewPageIntentParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultViewPageIntentParser newInstance() {
    return new DefaultViewPageIntentParser();
  }

  /**
   * By the JVM's class initialization rules, this holder creates INSTANCE lazily and thread-safely
   * on first access.
   */
  private static final class InstanceHolder {
    private static final DefaultViewPageIntentParser_Factory INSTANCE = new DefaultViewPageIntentParser_Factory();
  }
}
