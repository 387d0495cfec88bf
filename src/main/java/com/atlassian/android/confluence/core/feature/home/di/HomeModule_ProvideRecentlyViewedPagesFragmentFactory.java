/*
 * Supplies RecentlyViewedPagesFragment as a generic Fragment through HomeModule. Each get()
 * resolves the concrete fragment from implProvider, routes it through the module's
 * provideRecentlyViewedPagesFragment method, and null-checks the returned value.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.recentlyviewed.RecentlyViewedPagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRecentlyViewedPagesFragmentFactory implements Factory<Fragment> {
  private final HomeModule module;

  private final Provider<RecentlyViewedPagesFragment> implProvider;

  public HomeModule_ProvideRecentlyViewedPagesFragmentFactory(HomeModule module,
      Provider<RecentlyViewedPagesFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return provideRecentlyViewedPagesFragment(module, implProvider.get());
  }

  public static HomeModule_ProvideRecentlyViewedPagesFragmentFactory create(HomeModule module,
      Provider<RecentlyViewedPagesFragment> implProvider) {
    return new HomeModule_ProvideRecentlyViewedPagesFragmentFactory(module, implProvider);
  }

  public static Fragment provideRecentlyViewedPagesFragment(HomeModule instance,
      RecentlyViewedPagesFragment impl) {
    // A null Fragment from the module method is rejected with a NullPointerException rather than
    // being returned to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentlyViewedPagesFragment(impl));
  }
}
