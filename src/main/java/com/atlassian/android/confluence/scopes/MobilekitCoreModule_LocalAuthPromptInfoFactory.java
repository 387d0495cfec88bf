/*
 * Creates the LocalAuthPromptInfo binding by passing the MobilekitConfiguration from
 * configurationProvider to MobilekitCoreModule.localAuthPromptInfo. get() resolves the
 * configuration, then delegates to the static helper that makes the module call and checks the
 * result for null.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitConfiguration;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitCoreModule_LocalAuthPromptInfoFactory implements Factory<LocalAuthPromptInfo> {
  private final MobilekitCoreModule module;

  /**
   * Consulted on every get(), so the prompt info reflects whatever configuration this Provider
   * returns at that moment.
   */
  private final Provider<MobilekitConfiguration> configurationProvider;

  public MobilekitCoreModule_LocalAuthPromptInfoFactory(MobilekitCoreModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public LocalAuthPromptInfo get() {
    // The configuration is resolved before the module method runs and is not kept afterwards.
    return localAuthPromptInfo(module, configurationProvider.get());
  }

  public static MobilekitCoreModule_LocalAuthPromptInfoFactory create(MobilekitCoreModule module,
      Provider<MobilekitConfiguration> configurationProvider) {
    return new MobilekitCoreModule_LocalAuthPromptInfoFactory(module, configurationProvider);
  }

  public static LocalAuthPromptInfo localAuthPromptInfo(MobilekitCoreModule instance,
      MobilekitConfiguration configuration) {
    // checkNotNullFromProvides throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.localAuthPromptInfo(configuration));
  }
}
