/*
 * Dagger factory that builds a new DefaultAriBuilder per get(), passing the Site that siteProvider
 * returns at that moment.
 */
package com.atlassian.android.confluence.core.common.internal.site;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAriBuilder_Factory implements Factory<DefaultAriBuilder> {
  private final Provider<Site> siteProvider;

  public DefaultAriBuilder_Factory(Provider<Site> siteProvider) {
    this.siteProvider = siteProvider;
  }

  @Override
  public DefaultAriBuilder get() {
    return newInstance(siteProvider.get());
  }

  public static DefaultAriBuilder_Factory create(Provider<Site> siteProvider) {
    return new DefaultAriBuilder_Factory(siteProvider);
  }

  /**
   * Also usable directly with any Site, bypassing the provider.
   */
  public static DefaultAriBuilder newInstance(Site site) {
    return new DefaultAriBuilder(site);
  }
}
