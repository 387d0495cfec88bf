/*
 * Builds a CollabConfigFactory for Dagger's Factory contract. Each get call asks the injected
 * Provider for a Site and passes it to newInstance, so every call yields a new instance bound to
 * whatever Site the provider returns at that moment.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.collab;

import com.atlassian.android.confluence.core.common.internal.site.Site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollabConfigFactory_Factory implements Factory<CollabConfigFactory> {
  private final Provider<Site> siteProvider;

  public CollabConfigFactory_Factory(Provider<Site> siteProvider) {
    this.siteProvider = siteProvider;
  }

  @Override
  public CollabConfigFactory get() {
    return newInstance(siteProvider.get());
  }

  public static CollabConfigFactory_Factory create(Provider<Site> siteProvider) {
    return new CollabConfigFactory_Factory(siteProvider);
  }

  public static CollabConfigFactory newInstance(Site site) {
    return new CollabConfigFactory(site);
  }
}
