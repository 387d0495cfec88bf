/*
 * Supplies the datakit PreferenceStore by handing the Application from its provider to
 * BaseModule.providePreferenceStore on each get(). The result must be non-null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final BaseModule module;

  /**
   * Resolved on each get() rather than in the constructor, so building the factory does not touch
   * the Application.
   */
  private final Provider<Application> applicationProvider;

  public BaseModule_ProvidePreferenceStoreFactory(BaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceStore get() {
    return providePreferenceStore(module, applicationProvider.get());
  }

  public static BaseModule_ProvidePreferenceStoreFactory create(BaseModule module,
      Provider<Application> applicationProvider) {
    return new BaseModule_ProvidePreferenceStoreFactory(module, applicationProvider);
  }

  public static PreferenceStore providePreferenceStore(BaseModule instance, Application application) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStore(application));
  }
}
