/*
 * Supplies an androidx Fragment by passing the LocationChangeConfirmationDialogFragment from
 * implProvider through the module's provideLocationChangeConfirmationDialogFragment, exposing the
 * dialog only as the general Fragment type. get resolves the dialog at call time. The static
 * method does the same null-checked mapping for a dialog the caller already has.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory implements Factory<Fragment> {
  private final MultilevelTreeModule module;

  /**
   * Stored unresolved, so this factory obtains no dialog fragment until get is called.
   */
  private final Provider<LocationChangeConfirmationDialogFragment> implProvider;

  public MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory(
      MultilevelTreeModule module,
      Provider<LocationChangeConfirmationDialogFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Asks implProvider on every call and keeps no reference; checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLocationChangeConfirmationDialogFragment(implProvider.get()));
  }

  public static MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory create(
      MultilevelTreeModule module,
      Provider<LocationChangeConfirmationDialogFragment> implProvider) {
    return new MultilevelTreeModule_ProvideLocationChangeConfirmationDialogFragmentFactory(module, implProvider);
  }

  public static Fragment provideLocationChangeConfirmationDialogFragment(MultilevelTreeModule instance,
      LocationChangeConfirmationDialogFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationChangeConfirmationDialogFragment(impl));
  }
}
