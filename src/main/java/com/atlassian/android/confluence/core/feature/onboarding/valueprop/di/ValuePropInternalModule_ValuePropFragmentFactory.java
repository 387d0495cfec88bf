/*
 * Exposes a ValuePropFragment under the plain androidx Fragment type by passing it through
 * ValuePropInternalModule.valuePropFragment. get obtains the fragment from its provider, whose
 * type matches what ValuePropFragment_Factory builds. It hands the fragment to the module and
 * rejects a null result with a NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValuePropInternalModule_ValuePropFragmentFactory implements Factory<Fragment> {
  private final ValuePropInternalModule module;

  /**
   * Supplies the concrete fragment; get asks it on every call.
   */
  private final Provider<ValuePropFragment> implProvider;

  public ValuePropInternalModule_ValuePropFragmentFactory(ValuePropInternalModule module,
      Provider<ValuePropFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return valuePropFragment(module, implProvider.get());
  }

  public static ValuePropInternalModule_ValuePropFragmentFactory create(ValuePropInternalModule module,
      Provider<ValuePropFragment> implProvider) {
    return new ValuePropInternalModule_ValuePropFragmentFactory(module, implProvider);
  }

  public static Fragment valuePropFragment(ValuePropInternalModule instance, ValuePropFragment impl) {
    // checkNotNull guarantees callers of the Fragment binding never receive null.
    return Preconditions.checkNotNull(instance.valuePropFragment(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
