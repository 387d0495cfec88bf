/*
 * Supplies DefaultValuePropUpdater objects to Dagger: get and newInstance each build a new
 * updater, while create always returns one shared factory.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.state;

import dagger.internal.Factory;

public final class DefaultValuePropUpdater_Factory implements Factory<DefaultValuePropUpdater> {
  @Override
  public DefaultValuePropUpdater get() {
    return newInstance();
  }

  public static DefaultValuePropUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultValuePropUpdater newInstance() {
    return new DefaultValuePropUpdater();
  }

  /**
   * The holder defers building the shared factory until create first reads INSTANCE, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final DefaultValuePropUpdater_Factory INSTANCE = new DefaultValuePropUpdater_Factory();
  }
}
