/*
 * Supplies a MediaPickerLauncherProvider by passing an EditorFactory to
 * ViewPageModule.provideMediaPickerLauncher. The bound type differs from the input type, and the
 * module, not this class, decides how an EditorFactory becomes the launcher provider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaPickerLauncherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMediaPickerLauncherFactory implements Factory<MediaPickerLauncherProvider> {
  private final ViewPageModule module;

  private final Provider<EditorFactory> implProvider;

  public ViewPageModule_ProvideMediaPickerLauncherFactory(ViewPageModule module,
      Provider<EditorFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaPickerLauncherProvider get() {
    // Resolves the EditorFactory again on each call and stores nothing between calls.
    return provideMediaPickerLauncher(module, implProvider.get());
  }

  public static ViewPageModule_ProvideMediaPickerLauncherFactory create(ViewPageModule module,
      Provider<EditorFactory> implProvider) {
    return new ViewPageModule_ProvideMediaPickerLauncherFactory(module, implProvider);
  }

  public static MediaPickerLauncherProvider provideMediaPickerLauncher(ViewPageModule instance,
      EditorFactory impl) {
    // Throws a NullPointerException if the module returns null, so callers of get() never see a
    // null launcher provider.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPickerLauncher(impl));
  }
}
