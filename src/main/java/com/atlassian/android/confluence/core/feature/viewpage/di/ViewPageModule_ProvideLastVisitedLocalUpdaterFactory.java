/*
 * Lets Dagger obtain a ViewCreationNotifier.ViewCreationListener from a LastVisitedLocalUpdater.
 * The factory pulls the updater from implProvider and passes it through ViewPageModule. The
 * exposed type differs from the implementation's type, so code that asks for the listener receives
 * whatever the module returns for the updater, not the updater type itself.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.page_load.LastVisitedLocalUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideLastVisitedLocalUpdaterFactory implements Factory<ViewCreationNotifier.ViewCreationListener> {
  private final ViewPageModule module;

  private final Provider<LastVisitedLocalUpdater> implProvider;

  public ViewPageModule_ProvideLastVisitedLocalUpdaterFactory(ViewPageModule module,
      Provider<LastVisitedLocalUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewCreationNotifier.ViewCreationListener get() {
    return provideLastVisitedLocalUpdater(module, implProvider.get());
  }

  public static ViewPageModule_ProvideLastVisitedLocalUpdaterFactory create(ViewPageModule module,
      Provider<LastVisitedLocalUpdater> implProvider) {
    return new ViewPageModule_ProvideLastVisitedLocalUpdaterFactory(module, implProvider);
  }

  public static ViewCreationNotifier.ViewCreationListener provideLastVisitedLocalUpdater(ViewPageModule instance,
      LastVisitedLocalUpdater impl) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLastVisitedLocalUpdater(impl));
  }
}
