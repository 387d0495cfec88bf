/*
 * Exposes a RemoteGlobalConfig as the GlobalConfig binding: get() obtains the implementation from
 * its provider and returns the result of BaseModule.provideGlobalConfig after a non-null check.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.config.RemoteGlobalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideGlobalConfigFactory implements Factory<GlobalConfig> {
  private final BaseModule module;

  private final Provider<RemoteGlobalConfig> implProvider;

  public BaseModule_ProvideGlobalConfigFactory(BaseModule module,
      Provider<RemoteGlobalConfig> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GlobalConfig get() {
    // No result is kept, so each call asks the provider and the module again.
    return provideGlobalConfig(module, implProvider.get());
  }

  public static BaseModule_ProvideGlobalConfigFactory create(BaseModule module,
      Provider<RemoteGlobalConfig> implProvider) {
    return new BaseModule_ProvideGlobalConfigFactory(module, implProvider);
  }

  public static GlobalConfig provideGlobalConfig(BaseModule instance, RemoteGlobalConfig impl) {
    // Callable without a factory instance; a null result from the module method throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalConfig(impl));
  }
}
