/*
 * Binds the LocationPickerLauncher type for injection. It hands a LocationActivityLauncher from
 * its provider to the DraftsModule method, which returns the object exposed under the launcher
 * interface.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.common.ui.location.LocationActivityLauncher;
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftsModule_ProvideLocationPickerLauncherFactory implements Factory<LocationPickerLauncher> {
  private final DraftsModule module;

  private final Provider<LocationActivityLauncher> implProvider;

  public DraftsModule_ProvideLocationPickerLauncherFactory(DraftsModule module,
      Provider<LocationActivityLauncher> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocationPickerLauncher get() {
    // The concrete launcher is resolved on each call, and this class caches nothing.
    return provideLocationPickerLauncher(module, implProvider.get());
  }

  public static DraftsModule_ProvideLocationPickerLauncherFactory create(DraftsModule module,
      Provider<LocationActivityLauncher> implProvider) {
    return new DraftsModule_ProvideLocationPickerLauncherFactory(module, implProvider);
  }

  public static LocationPickerLauncher provideLocationPickerLauncher(DraftsModule instance,
      LocationActivityLauncher impl) {
    // Throws a NullPointerException if the module returns null, so consumers of
    // LocationPickerLauncher never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPickerLauncher(impl));
  }
}
