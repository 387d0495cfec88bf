/*
 * Supplies ConnieQuickReactionsProvider objects, which need no dependencies, through one shared
 * factory object; each get() call builds a new provider rather than reusing one.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import dagger.internal.Factory;

public final class ConnieQuickReactionsProvider_Factory implements Factory<ConnieQuickReactionsProvider> {
  @Override
  public ConnieQuickReactionsProvider get() {
    return newInstance();
  }

  public static ConnieQuickReactionsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnieQuickReactionsProvider newInstance() {
    return new ConnieQuickReactionsProvider();
  }

  /**
   * This holder class puts off creating the shared factory until create() first reads INSTANCE,
   * and the JVM initializes it only once.
   */
  private static final class InstanceHolder {
    private static final ConnieQuickReactionsProvider_Factory INSTANCE = new ConnieQuickReactionsProvider_Factory();
  }
}
