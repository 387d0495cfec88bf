/*
 * Supplies an ExternalCollaboratorsBannerCoordinator for injection. It gives ViewPageModule a
 * DefaultExternalCollaboratorsBannerCoordinator from implProvider and returns what the module's
 * method yields.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideExternalCollaboratorsBannerCoordinatorFactory implements Factory<ExternalCollaboratorsBannerCoordinator> {
  private final ViewPageModule module;

  private final Provider<DefaultExternalCollaboratorsBannerCoordinator> implProvider;

  public ViewPageModule_ProvideExternalCollaboratorsBannerCoordinatorFactory(ViewPageModule module,
      Provider<DefaultExternalCollaboratorsBannerCoordinator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ExternalCollaboratorsBannerCoordinator get() {
    // The implementation is requested again on every call and nothing is held between calls, so
    // whether it is shared depends on implProvider's scope.
    return provideExternalCollaboratorsBannerCoordinator(module, implProvider.get());
  }

  /**
   * Builds a factory from the module and the provider; it does no work until get is called.
   */
  public static ViewPageModule_ProvideExternalCollaboratorsBannerCoordinatorFactory create(
      ViewPageModule module,
      Provider<DefaultExternalCollaboratorsBannerCoordinator> implProvider) {
    return new ViewPageModule_ProvideExternalCollaboratorsBannerCoordinatorFactory(module, implProvider);
  }

  public static ExternalCollaboratorsBannerCoordinator provideExternalCollaboratorsBannerCoordinator(
      ViewPageModule instance, DefaultExternalCollaboratorsBannerCoordinator impl) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalCollaboratorsBannerCoordinator(impl));
  }
}
