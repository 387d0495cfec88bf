/*
 * Exposes RestrictionsFragment to Dagger as a plain androidx Fragment by passing the fragment from
 * implProvider through RestrictionsModule.provideRestrictionsFragment. Each get() resolves the
 * provider and calls the module again.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsFragment;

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
    return provideRestrictionsFragment(module, implProvider.get());
  }

  public static RestrictionsModule_ProvideRestrictionsFragmentFactory create(
      RestrictionsModule module, Provider<RestrictionsFragment> implProvider) {
    return new RestrictionsModule_ProvideRestrictionsFragmentFactory(module, implProvider);
  }

  public static Fragment provideRestrictionsFragment(RestrictionsModule instance,
      RestrictionsFragment impl) {
    // A null from the module method is rejected here with a NullPointerException carrying this
    // message, rather than being handed on to the caller.
    return Preconditions.checkNotNull(instance.provideRestrictionsFragment(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
