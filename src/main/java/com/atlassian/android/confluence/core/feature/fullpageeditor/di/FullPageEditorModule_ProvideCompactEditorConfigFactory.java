/*
 * Supplies CompactEditorConfig to Dagger by calling
 * FullPageEditorModule.provideCompactEditorConfig, which takes no dependencies. The module is
 * stored once, and get() repeats the module call on every request.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullPageEditorModule_ProvideCompactEditorConfigFactory implements Factory<CompactEditorConfig> {
  private final FullPageEditorModule module;

  public FullPageEditorModule_ProvideCompactEditorConfigFactory(FullPageEditorModule module) {
    this.module = module;
  }

  @Override
  public CompactEditorConfig get() {
    // The factory does no caching, so each get() reaches the module method again.
    return provideCompactEditorConfig(module);
  }

  public static FullPageEditorModule_ProvideCompactEditorConfigFactory create(
      FullPageEditorModule module) {
    return new FullPageEditorModule_ProvideCompactEditorConfigFactory(module);
  }

  public static CompactEditorConfig provideCompactEditorConfig(FullPageEditorModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing config fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideCompactEditorConfig());
  }
}
