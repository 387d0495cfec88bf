/*
 * Creates DefaultStarToggleCoordinator objects. With no dependencies, one shared factory serves
 * all callers, though each get() builds a new coordinator.
 */
package com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator;

import dagger.internal.Factory;

public final class DefaultStarToggleCoordinator_Factory implements Factory<DefaultStarToggleCoordinator> {
  @Override
  public DefaultStarToggleCoordinator get() {
    return newInstance();
  }

  public static DefaultStarToggleCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultStarToggleCoordinator newInstance() {
    return new DefaultStarToggleCoordinator();
  }

  /**
   * INSTANCE is built on first use by create(), once, under JVM class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final DefaultStarToggleCoordinator_Factory INSTANCE = new DefaultStarToggleCoordinator_Factory();
  }
}
