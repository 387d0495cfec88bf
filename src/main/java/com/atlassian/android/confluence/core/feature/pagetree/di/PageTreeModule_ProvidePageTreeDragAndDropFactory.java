/*
 * Provides a Boolean drag-and-drop flag by asking PageTreeModule.providePageTreeDragAndDrop to
 * read it from a SiteConfig resolved in get(). The factory holds only the module and the
 * SiteConfig provider, and the static helper can compute the flag directly when a SiteConfig is
 * already available.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

public final class PageTreeModule_ProvidePageTreeDragAndDropFactory implements Factory<Boolean> {
  private final PageTreeModule module;

  private final javax.inject.Provider<SiteConfig> siteConfigProvider;

  public PageTreeModule_ProvidePageTreeDragAndDropFactory(PageTreeModule module,
      javax.inject.Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public Boolean get() {
    return providePageTreeDragAndDrop(module, siteConfigProvider.get());
  }

  public static PageTreeModule_ProvidePageTreeDragAndDropFactory create(PageTreeModule module,
      javax.inject.Provider<SiteConfig> siteConfigProvider) {
    return new PageTreeModule_ProvidePageTreeDragAndDropFactory(module, siteConfigProvider);
  }

  /**
   * Returns a primitive, so there is no null check and the value comes straight from the module
   * method.
   */
  public static boolean providePageTreeDragAndDrop(PageTreeModule instance, SiteConfig siteConfig) {
    return instance.providePageTreeDragAndDrop(siteConfig);
  }
}
