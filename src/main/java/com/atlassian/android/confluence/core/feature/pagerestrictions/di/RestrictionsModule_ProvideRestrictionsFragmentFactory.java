/*
 * Exposes a RestrictionsFragment as a plain androidx Fragment by passing the provider's instance
 * through RestrictionsModule.provideRestrictionsFragment. Callers that depend on Fragment get
 * whatever that module method returns, after a null check.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsModule_ProvideRestrictionsFragmentFactory implements Factory<Fragment> {
  private final RestrictionsModule module;

  private final Provider<RestrictionsFragment> implProvider;

  public RestrictionsModule_ProvideRestrictionsFragmentFactory(RestrictionsModule module,
      Provider<RestrictionsFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // implProvider.get() runs on each call, so whether a new fragment is obtained depends on that
    // provider's binding.
    return provideRestrictionsFragment(module, implProvider.get());
  }

  public static RestrictionsModule_ProvideRestrictionsFragmentFactory create(
      RestrictionsModule module, Provider<RestrictionsFragment> implProvider) {
    return new RestrictionsModule_ProvideRestrictionsFragmentFactory(module, implProvider);
  }

  public static Fragment provideRestrictionsFragment(RestrictionsModule instance,
      RestrictionsFragment impl) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictionsFragment(impl));
  }
}
