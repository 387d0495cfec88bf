/*
 * Supplies SavedHostFragment typed as a plain Fragment through HomeModule. On each get(), the
 * factory resolves the fragment, passes it to the module's provideSavedHostFragment method, and
 * returns the non-null result.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.legacy.saves.host.SavedHostFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideSavedHostFragmentFactory implements Factory<Fragment> {
  private final HomeModule module;

  private final Provider<SavedHostFragment> implProvider;

  public HomeModule_ProvideSavedHostFragmentFactory(HomeModule module,
      Provider<SavedHostFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return provideSavedHostFragment(module, implProvider.get());
  }

  public static HomeModule_ProvideSavedHostFragmentFactory create(HomeModule module,
      Provider<SavedHostFragment> implProvider) {
    return new HomeModule_ProvideSavedHostFragmentFactory(module, implProvider);
  }

  public static Fragment provideSavedHostFragment(HomeModule instance, SavedHostFragment impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedHostFragment(impl));
  }
}
