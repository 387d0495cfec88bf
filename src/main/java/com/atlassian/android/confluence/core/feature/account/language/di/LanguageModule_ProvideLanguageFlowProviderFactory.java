/*
 * Adapts LanguageModule's provideLanguageFlowProvider method to Dagger's Factory interface. It
 * turns a DefaultDeviceLanguageFlowProvider into the DeviceLanguageFlowProvider type that
 * dependents ask for. The module instance is held and reused on every call, while the concrete
 * flow provider is requested from its provider again each time get() runs.
 */
package com.atlassian.android.confluence.core.feature.account.language.di;

import com.atlassian.android.confluence.core.feature.account.language.DefaultDeviceLanguageFlowProvider;
import com.atlassian.android.confluence.core.feature.account.language.DeviceLanguageFlowProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvideLanguageFlowProviderFactory implements Factory<DeviceLanguageFlowProvider> {
  private final LanguageModule module;

  private final Provider<DefaultDeviceLanguageFlowProvider> flowProviderProvider;

  public LanguageModule_ProvideLanguageFlowProviderFactory(LanguageModule module,
      Provider<DefaultDeviceLanguageFlowProvider> flowProviderProvider) {
    this.module = module;
    this.flowProviderProvider = flowProviderProvider;
  }

  @Override
  public DeviceLanguageFlowProvider get() {
    return provideLanguageFlowProvider(module, flowProviderProvider.get());
  }

  public static LanguageModule_ProvideLanguageFlowProviderFactory create(LanguageModule module,
      Provider<DefaultDeviceLanguageFlowProvider> flowProviderProvider) {
    return new LanguageModule_ProvideLanguageFlowProviderFactory(module, flowProviderProvider);
  }

  public static DeviceLanguageFlowProvider provideLanguageFlowProvider(LanguageModule instance,
      DefaultDeviceLanguageFlowProvider flowProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null from the module therefore fails at this point rather than later inside a dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageFlowProvider(flowProvider));
  }
}
