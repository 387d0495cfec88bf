/*
 * Supplies a RecentlyViewedPageStore from RecentlyViewedModule. The factory needs only the module,
 * and each get delegates to the static provideRecentlyViewedStore.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedPageStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentlyViewedModule_ProvideRecentlyViewedStoreFactory implements Factory<RecentlyViewedPageStore> {
  private final RecentlyViewedModule module;

  public RecentlyViewedModule_ProvideRecentlyViewedStoreFactory(RecentlyViewedModule module) {
    this.module = module;
  }

  @Override
  public RecentlyViewedPageStore get() {
    // Nothing is cached here: every get invokes the module again, so whether callers share one
    // store depends on the module method.
    return provideRecentlyViewedStore(module);
  }

  public static RecentlyViewedModule_ProvideRecentlyViewedStoreFactory create(
      RecentlyViewedModule module) {
    return new RecentlyViewedModule_ProvideRecentlyViewedStoreFactory(module);
  }

  public static RecentlyViewedPageStore provideRecentlyViewedStore(RecentlyViewedModule instance) {
    // A null store from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRecentlyViewedStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
