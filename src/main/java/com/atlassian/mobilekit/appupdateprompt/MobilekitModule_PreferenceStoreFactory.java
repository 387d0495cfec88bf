/*
 * Dagger factory for the PreferenceStore that the component uses. get first resolves a Context
 * from the injected provider and then asks MobilekitModule for a store. The component builds this
 * factory through create and wraps it in DoubleCheck, so across that component the module is asked
 * only once.
 */
package com.atlassian.mobilekit.appupdateprompt;

import android.content.Context;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitModule_PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final MobilekitModule module;

  private final Provider<Context> contextProvider;

  public MobilekitModule_PreferenceStoreFactory(MobilekitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // Reads the context again on each get, because the context provider does not cache.
    return preferenceStore(module, contextProvider.get());
  }

  public static MobilekitModule_PreferenceStoreFactory create(MobilekitModule module,
      Provider<Context> contextProvider) {
    return new MobilekitModule_PreferenceStoreFactory(module, contextProvider);
  }

  public static PreferenceStore preferenceStore(MobilekitModule instance, Context context) {
    // A null store from the module throws at this point rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.preferenceStore(context));
  }
}
