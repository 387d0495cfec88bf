/*
 * Creates DeleteDraftMenuItemVisibilityChecker instances on demand. get fetches the current
 * SiteConfig from the provider and passes it to newInstance, which calls the checker's constructor
 * directly.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.menu;

import com.atlassian.android.confluence.core.common.config.SiteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDraftMenuItemVisibilityChecker_Factory implements Factory<DeleteDraftMenuItemVisibilityChecker> {
  private final Provider<SiteConfig> siteConfigProvider;

  public DeleteDraftMenuItemVisibilityChecker_Factory(Provider<SiteConfig> siteConfigProvider) {
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public DeleteDraftMenuItemVisibilityChecker get() {
    return newInstance(siteConfigProvider.get());
  }

  /**
   * Only wraps the provider. No SiteConfig is resolved until get is called, so the provider's
   * value is looked up lazily.
   */
  public static DeleteDraftMenuItemVisibilityChecker_Factory create(
      Provider<SiteConfig> siteConfigProvider) {
    return new DeleteDraftMenuItemVisibilityChecker_Factory(siteConfigProvider);
  }

  public static DeleteDraftMenuItemVisibilityChecker newInstance(SiteConfig siteConfig) {
    return new DeleteDraftMenuItemVisibilityChecker(siteConfig);
  }
}
