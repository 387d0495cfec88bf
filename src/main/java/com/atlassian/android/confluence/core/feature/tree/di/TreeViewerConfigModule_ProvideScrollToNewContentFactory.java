/*
 * Holds a TreeViewerConfigModule and a SiteConfig provider, both fixed at construction. get()
 * pulls a SiteConfig from the provider at call time and hands both to the static helper, which
 * forwards to the module instance; the primitive result is boxed on return. create only wraps the
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Reads the @ScrollToNewContent flag from the site config through the module method on every get().
 */
public final class TreeViewerConfigModule_ProvideScrollToNewContentFactory implements Factory<Boolean> {
  private final TreeViewerConfigModule module;

  private final Provider<SiteConfig> siteConfigProvider;

  public TreeViewerConfigModule_ProvideScrollToNewContentFactory(TreeViewerConfigModule module,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public Boolean get() {
    // The provider is queried on each call, so a provider that yields a different SiteConfig can
    // change the result.
    return provideScrollToNewContent(module, siteConfigProvider.get());
  }

  public static TreeViewerConfigModule_ProvideScrollToNewContentFactory create(
      TreeViewerConfigModule module, Provider<SiteConfig> siteConfigProvider) {
    return new TreeViewerConfigModule_ProvideScrollToNewContentFactory(module, siteConfigProvider);
  }

  /**
   * Static entry point that takes the module explicitly, usable without a factory instance.
   */
  public static boolean provideScrollToNewContent(TreeViewerConfigModule instance, SiteConfig siteConfig) {
    return instance.provideScrollToNewContent(siteConfig);
  }
}
