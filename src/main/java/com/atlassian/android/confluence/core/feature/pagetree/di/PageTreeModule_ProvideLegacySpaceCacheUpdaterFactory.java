/*
 * Provides the LegacySpaceCacheUpdater interface by passing a DefaultLegacySpaceCacheUpdater to
 * PageTreeModule.provideLegacySpaceCacheUpdater. get() resolves the implementation, hands it with
 * the stored module to the static helper, and returns the result after a null check.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.DefaultLegacySpaceCacheUpdater;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.LegacySpaceCacheUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory implements Factory<LegacySpaceCacheUpdater> {
  private final PageTreeModule module;

  /**
   * Each get() pulls a fresh value from this provider, so any reuse of a single updater comes from
   * the provider's own binding, not from this factory.
   */
  private final javax.inject.Provider<DefaultLegacySpaceCacheUpdater> implProvider;

  public PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory(PageTreeModule module,
      javax.inject.Provider<DefaultLegacySpaceCacheUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LegacySpaceCacheUpdater get() {
    return provideLegacySpaceCacheUpdater(module, implProvider.get());
  }

  public static PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory create(PageTreeModule module,
      javax.inject.Provider<DefaultLegacySpaceCacheUpdater> implProvider) {
    return new PageTreeModule_ProvideLegacySpaceCacheUpdaterFactory(module, implProvider);
  }

  public static LegacySpaceCacheUpdater provideLegacySpaceCacheUpdater(PageTreeModule instance,
      DefaultLegacySpaceCacheUpdater impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacySpaceCacheUpdater(impl));
  }
}
