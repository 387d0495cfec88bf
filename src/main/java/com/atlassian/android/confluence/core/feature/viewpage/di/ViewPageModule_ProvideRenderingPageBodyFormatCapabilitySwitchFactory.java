/*
 * Supplies a RenderingPageBodyFormatCapabilitySwitch to Dagger by calling the module's provider
 * method with FabricPrefs taken from the injected provider. Each get() resolves FabricPrefs again
 * and asks the module again, with no caching in this factory.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory
    implements Factory<RenderingPageBodyFormatCapabilitySwitch> {
  private final ViewPageModule module;

  /**
   * Read only inside get(), so FabricPrefs is resolved at request time, not when the factory is
   * built.
   */
  private final Provider<FabricPrefs> fabricPrefsProvider;

  public ViewPageModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory(
      ViewPageModule module, Provider<FabricPrefs> fabricPrefsProvider) {
    this.module = module;
    this.fabricPrefsProvider = fabricPrefsProvider;
  }

  @Override
  public RenderingPageBodyFormatCapabilitySwitch get() {
    return provideRenderingPageBodyFormatCapabilitySwitch(module, fabricPrefsProvider.get());
  }

  public static ViewPageModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory create(
      ViewPageModule module, Provider<FabricPrefs> fabricPrefsProvider) {
    return new ViewPageModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory(
        module, fabricPrefsProvider);
  }

  /**
   * Static form lets callers pass an already-resolved FabricPrefs. If the module returns null,
   * checkNotNull throws NullPointerException with the given message, so null never reaches the
   * graph.
   */
  public static RenderingPageBodyFormatCapabilitySwitch
      provideRenderingPageBodyFormatCapabilitySwitch(
          ViewPageModule instance, FabricPrefs fabricPrefs) {
    return Preconditions.checkNotNull(
        instance.provideRenderingPageBodyFormatCapabilitySwitch(fabricPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
