/*
 * Supplies a RenderingPageBodyFormatCapabilitySwitch built by PageAccountModule from FabricPrefs.
 * Each get call takes FabricPrefs from its provider and passes them to the module, so the switch
 * is derived from whatever preferences object the provider returns at that moment. The factory
 * stores only the module and the provider.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs;
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageAccountModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory
    implements Factory<RenderingPageBodyFormatCapabilitySwitch> {
  private final PageAccountModule module;

  private final Provider<FabricPrefs> fabricPrefsProvider;

  public PageAccountModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory(
      PageAccountModule module, Provider<FabricPrefs> fabricPrefsProvider) {
    this.module = module;
    this.fabricPrefsProvider = fabricPrefsProvider;
  }

  /**
   * Reads FabricPrefs at request time, so the switch is built from the current preferences object
   * rather than one captured at construction.
   */
  @Override
  public RenderingPageBodyFormatCapabilitySwitch get() {
    return provideRenderingPageBodyFormatCapabilitySwitch(
        module,
        fabricPrefsProvider.get());
  }

  public static PageAccountModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory create(
      PageAccountModule module, Provider<FabricPrefs> fabricPrefsProvider) {
    return new PageAccountModule_ProvideRenderingPageBodyFormatCapabilitySwitchFactory(module, fabricPrefsProvider);
  }

  /**
   * Static path used by get; it null-checks the module's result and throws NullPointerException if
   * the switch is null.
   */
  public static RenderingPageBodyFormatCapabilitySwitch provideRenderingPageBodyFormatCapabilitySwitch(
      PageAccountModule instance, FabricPrefs fabricPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideRenderingPageBodyFormatCapabilitySwitch(fabricPrefs));
  }
}
