/*
 * Supplies ScrollToNewContentBehavior, which takes no dependencies, so create hands out one shared
 * factory. get() still builds a new behavior on each call.
 */
package com.atlassian.android.confluence.core.feature.tree.space;

import dagger.internal.Factory;

public final class ScrollToNewContentBehavior_Factory implements Factory<ScrollToNewContentBehavior> {
  @Override
  public ScrollToNewContentBehavior get() {
    return newInstance();
  }

  public static ScrollToNewContentBehavior_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScrollToNewContentBehavior newInstance() {
    return new ScrollToNewContentBehavior();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ScrollToNewContentBehavior_Factory INSTANCE = new ScrollToNewContentBehavior_Factory();
  }
}
