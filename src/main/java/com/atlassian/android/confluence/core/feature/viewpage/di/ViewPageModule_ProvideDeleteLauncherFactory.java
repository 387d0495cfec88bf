/*
 * Produces the DeletePageLauncher from ViewPageModule.provideDeleteLauncher. That method takes no
 * graph dependencies, so this factory keeps only the module reference.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.delete.ui.DeletePageLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideDeleteLauncherFactory implements Factory<DeletePageLauncher> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideDeleteLauncherFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public DeletePageLauncher get() {
    // Each get() calls the module again rather than reusing an earlier launcher.
    return provideDeleteLauncher(module);
  }

  public static ViewPageModule_ProvideDeleteLauncherFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideDeleteLauncherFactory(module);
  }

  public static DeletePageLauncher provideDeleteLauncher(ViewPageModule instance) {
    // A null launcher from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteLauncher());
  }
}
