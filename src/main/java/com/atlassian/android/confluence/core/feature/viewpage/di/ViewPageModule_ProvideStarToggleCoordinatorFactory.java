/*
 * Supplies the star-toggle coordinator to the dependency graph. get() takes a
 * DefaultStarToggleCoordinator from the injected provider and passes it to the module's
 * provideStarToggleCoordinator, which returns it as the StarToggleCoordinator interface.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.DefaultStarToggleCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideStarToggleCoordinatorFactory implements Factory<StarToggleCoordinator> {
  private final ViewPageModule module;

  /**
   * Queried on each get() call, so whether callers share one coordinator depends on this provider,
   * not on this factory.
   */
  private final Provider<DefaultStarToggleCoordinator> implProvider;

  public ViewPageModule_ProvideStarToggleCoordinatorFactory(ViewPageModule module,
      Provider<DefaultStarToggleCoordinator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StarToggleCoordinator get() {
    return provideStarToggleCoordinator(module, implProvider.get());
  }

  public static ViewPageModule_ProvideStarToggleCoordinatorFactory create(ViewPageModule module,
      Provider<DefaultStarToggleCoordinator> implProvider) {
    return new ViewPageModule_ProvideStarToggleCoordinatorFactory(module, implProvider);
  }

  public static StarToggleCoordinator provideStarToggleCoordinator(ViewPageModule instance,
      DefaultStarToggleCoordinator impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideStarToggleCoordinator(impl));
  }
}
