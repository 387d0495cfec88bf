/*
 * Supplies DefaultMultilevelPageTreeUpdater objects, building a new updater on each get() call
 * while create() returns one shared factory.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.state;

import dagger.internal.Factory;

public final class DefaultMultilevelPageTreeUpdater_Factory implements Factory<DefaultMultilevelPageTreeUpdater> {
  @Override
  public DefaultMultilevelPageTreeUpdater get() {
    // Only the factory is shared through create(). Each updater it hands out is a separate object.
    return newInstance();
  }

  public static DefaultMultilevelPageTreeUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultMultilevelPageTreeUpdater newInstance() {
    return new DefaultMultilevelPageTreeUpdater();
  }

  private static final class InstanceHolder {
    private static final DefaultMultilevelPageTreeUpdater_Factory INSTANCE = new DefaultMultilevelPageTreeUpdater_Factory();
  }
}
