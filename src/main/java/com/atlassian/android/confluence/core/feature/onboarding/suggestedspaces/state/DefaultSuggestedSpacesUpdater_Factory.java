/*
 * Supplies DefaultSuggestedSpacesUpdater, which takes no dependencies, so one shared factory
 * serves every caller while get still builds a new updater on each call.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state;

import dagger.internal.Factory;

public final class DefaultSuggestedSpacesUpdater_Factory implements Factory<DefaultSuggestedSpacesUpdater> {
  @Override
  public DefaultSuggestedSpacesUpdater get() {
    return newInstance();
  }

  public static DefaultSuggestedSpacesUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSuggestedSpacesUpdater newInstance() {
    return new DefaultSuggestedSpacesUpdater();
  }

  /**
   * The holder class is initialized only on first use of create, which makes INSTANCE a lazily
   * built singleton.
   */
  private static final class InstanceHolder {
    private static final DefaultSuggestedSpacesUpdater_Factory INSTANCE = new DefaultSuggestedSpacesUpdater_Factory();
  }
}
