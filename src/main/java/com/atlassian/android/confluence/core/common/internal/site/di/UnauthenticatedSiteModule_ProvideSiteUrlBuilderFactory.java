/*
 * Dagger factory for SiteUrlBuilder that needs no dependency besides its module: get asks the
 * module for a builder on each call and rejects a null result.
 */
package com.atlassian.android.confluence.core.common.internal.site.di;

import com.atlassian.android.confluence.core.common.internal.site.SiteUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedSiteModule_ProvideSiteUrlBuilderFactory implements Factory<SiteUrlBuilder> {
  private final UnauthenticatedSiteModule module;

  public UnauthenticatedSiteModule_ProvideSiteUrlBuilderFactory(UnauthenticatedSiteModule module) {
    this.module = module;
  }

  @Override
  public SiteUrlBuilder get() {
    return provideSiteUrlBuilder(module);
  }

  public static UnauthenticatedSiteModule_ProvideSiteUrlBuilderFactory create(
      UnauthenticatedSiteModule module) {
    return new UnauthenticatedSiteModule_ProvideSiteUrlBuilderFactory(module);
  }

  public static SiteUrlBuilder provideSiteUrlBuilder(UnauthenticatedSiteModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideSiteUrlBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
