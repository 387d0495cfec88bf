/*
 * Supplies a LegacyMacroManifestClient to Dagger by taking a Retrofit from the given provider and
 * passing it to HybridModule's provide method. get does this on every call and caches nothing
 * here, so how often a client is built depends on the scope where this factory is used.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.network.macro.LegacyMacroManifestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HybridModule_ProvideLegacyMacroManifestClientFactory implements Factory<LegacyMacroManifestClient> {
  private final HybridModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HybridModule_ProvideLegacyMacroManifestClientFactory(HybridModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LegacyMacroManifestClient get() {
    return provideLegacyMacroManifestClient(module, retrofitProvider.get());
  }

  public static HybridModule_ProvideLegacyMacroManifestClientFactory create(HybridModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HybridModule_ProvideLegacyMacroManifestClientFactory(module, retrofitProvider);
  }

  public static LegacyMacroManifestClient provideLegacyMacroManifestClient(HybridModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException instead of letting the null
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyMacroManifestClient(retrofit));
  }
}
