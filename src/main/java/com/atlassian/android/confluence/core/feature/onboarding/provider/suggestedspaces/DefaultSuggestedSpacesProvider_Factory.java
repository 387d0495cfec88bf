/*
 * Builds DefaultSuggestedSpacesProvider instances for Dagger from a GlobalConfig and three
 * suggested-spaces providers (no-flavor, single-flavor and mixed-flavors). The constructor stores
 * the four Provider fields; get() resolves each one and passes the values to newInstance, which
 * calls the DefaultSuggestedSpacesProvider constructor. create() is the static way to build the
 * factory, and newInstance() serves callers that already hold resolved values.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces;

import com.atlassian.android.confluence.core.common.config.GlobalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSuggestedSpacesProvider_Factory implements Factory<DefaultSuggestedSpacesProvider> {
  /**
   * These Provider fields are kept unresolved, and nothing is fetched from them until get() runs.
   */
  private final Provider<GlobalConfig> configsProvider;

  private final Provider<NoFlavorSuggestedSpacesProvider> noFlavorProvider;

  private final Provider<SingleFlavorSuggestedSpacesProvider> singleFlavorSuggestedSpaceProvider;

  private final Provider<SuggestedSpacesMixedFlavorsProvider> suggestedSpacesMixedFlavorsProvider;

  public DefaultSuggestedSpacesProvider_Factory(Provider<GlobalConfig> configsProvider,
      Provider<NoFlavorSuggestedSpacesProvider> noFlavorProvider,
      Provider<SingleFlavorSuggestedSpacesProvider> singleFlavorSuggestedSpaceProvider,
      Provider<SuggestedSpacesMixedFlavorsProvider> suggestedSpacesMixedFlavorsProvider) {
    this.configsProvider = configsProvider;
    this.noFlavorProvider = noFlavorProvider;
    this.singleFlavorSuggestedSpaceProvider = singleFlavorSuggestedSpaceProvider;
    this.suggestedSpacesMixedFlavorsProvider = suggestedSpacesMixedFlavorsProvider;
  }

  @Override
  public DefaultSuggestedSpacesProvider get() {
    return newInstance(configsProvider.get(), noFlavorProvider.get(), singleFlavorSuggestedSpaceProvider.get(), suggestedSpacesMixedFlavorsProvider.get());
  }

  public static DefaultSuggestedSpacesProvider_Factory create(Provider<GlobalConfig> configsProvider,
      Provider<NoFlavorSuggestedSpacesProvider> noFlavorProvider,
      Provider<SingleFlavorSuggestedSpacesProvider> singleFlavorSuggestedSpaceProvider,
      Provider<SuggestedSpacesMixedFlavorsProvider> suggestedSpacesMixedFlavorsProvider) {
    return new DefaultSuggestedSpacesProvider_Factory(configsProvider, noFlavorProvider, singleFlavorSuggestedSpaceProvider, suggestedSpacesMixedFlavorsProvider);
  }

  /**
   * Although the parameter names end in Provider, these are resolved values, and they go straight
   * to the constructor in the same order.
   */
  public static DefaultSuggestedSpacesProvider newInstance(GlobalConfig configsProvider,
      NoFlavorSuggestedSpacesProvider noFlavorProvider,
      SingleFlavorSuggestedSpacesProvider singleFlavorSuggestedSpaceProvider,
      SuggestedSpacesMixedFlavorsProvider suggestedSpacesMixedFlavorsProvider) {
    return new DefaultSuggestedSpacesProvider(configsProvider, noFlavorProvider, singleFlavorSuggestedSpaceProvider, suggestedSpacesMixedFlavorsProvider);
  }
}
