/*
 * Supplies MiniEditorConfigurationCapabilities from MediaModule.provideMiniEditorCapabilities,
 * which takes no arguments, so the module instance is the only state held.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideMiniEditorCapabilitiesFactory implements Factory<MiniEditorConfigurationCapabilities> {
  private final MediaModule module;

  public MediaModule_ProvideMiniEditorCapabilitiesFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public MiniEditorConfigurationCapabilities get() {
    return provideMiniEditorCapabilities(module);
  }

  public static MediaModule_ProvideMiniEditorCapabilitiesFactory create(MediaModule module) {
    return new MediaModule_ProvideMiniEditorCapabilitiesFactory(module);
  }

  public static MiniEditorConfigurationCapabilities provideMiniEditorCapabilities(
      MediaModule instance) {
    // Even with no inputs, the call is repeated on every get(). A null return fails with
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMiniEditorCapabilities());
  }
}
