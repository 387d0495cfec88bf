/*
 * Creates UpdateFabricRendererPreferenceEffectHandler objects from a FabricPrefs provider; get()
 * resolves the provider and forwards the value to newInstance(), which calls the handler's
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFabricRendererPreferenceEffectHandler_Factory implements Factory<UpdateFabricRendererPreferenceEffectHandler> {
  private final Provider<FabricPrefs> fabricPrefsProvider;

  public UpdateFabricRendererPreferenceEffectHandler_Factory(
      Provider<FabricPrefs> fabricPrefsProvider) {
    this.fabricPrefsProvider = fabricPrefsProvider;
  }

  @Override
  public UpdateFabricRendererPreferenceEffectHandler get() {
    // Returns a new handler on every call; whether the FabricPrefs inside is shared between
    // handlers depends on the provider's scope, not on this factory.
    return newInstance(fabricPrefsProvider.get());
  }

  public static UpdateFabricRendererPreferenceEffectHandler_Factory create(
      Provider<FabricPrefs> fabricPrefsProvider) {
    return new UpdateFabricRendererPreferenceEffectHandler_Factory(fabricPrefsProvider);
  }

  public static UpdateFabricRendererPreferenceEffectHandler newInstance(
      FabricPrefs fabricPrefs) {
    return new UpdateFabricRendererPreferenceEffectHandler(fabricPrefs);
  }
}
