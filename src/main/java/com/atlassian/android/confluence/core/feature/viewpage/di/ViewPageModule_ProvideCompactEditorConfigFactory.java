/*
 * Supplies a CompactEditorConfig straight from ViewPageModule, which needs no other dependency. On
 * each call, get delegates to the static method, which rejects a null result with a
 * NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideCompactEditorConfigFactory implements Factory<CompactEditorConfig> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideCompactEditorConfigFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public CompactEditorConfig get() {
    return provideCompactEditorConfig(module);
  }

  public static ViewPageModule_ProvideCompactEditorConfigFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideCompactEditorConfigFactory(module);
  }

  public static CompactEditorConfig provideCompactEditorConfig(ViewPageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompactEditorConfig());
  }
}
