/*
 * Produces LoadExternalCollaboratorsBannerEffectHandler objects, each wrapping an
 * ExternalCollaboratorsBannerCoordinator taken from the one stored provider when get() runs.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect;

import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadExternalCollaboratorsBannerEffectHandler_Factory implements Factory<LoadExternalCollaboratorsBannerEffectHandler> {
  private final Provider<ExternalCollaboratorsBannerCoordinator> externalCollaboratorsBannerCoordinatorProvider;

  public LoadExternalCollaboratorsBannerEffectHandler_Factory(
      Provider<ExternalCollaboratorsBannerCoordinator> externalCollaboratorsBannerCoordinatorProvider) {
    this.externalCollaboratorsBannerCoordinatorProvider = externalCollaboratorsBannerCoordinatorProvider;
  }

  @Override
  public LoadExternalCollaboratorsBannerEffectHandler get() {
    // A new handler is made per call and the coordinator provider is asked again each time, so any
    // sharing of the coordinator is up to that provider's scope.
    return newInstance(externalCollaboratorsBannerCoordinatorProvider.get());
  }

  /**
   * Unlike the no-argument factories in this package, create() builds a new factory on every call,
   * because each factory is bound to the provider passed in.
   */
  public static LoadExternalCollaboratorsBannerEffectHandler_Factory create(
      Provider<ExternalCollaboratorsBannerCoordinator> externalCollaboratorsBannerCoordinatorProvider) {
    return new LoadExternalCollaboratorsBannerEffectHandler_Factory(externalCollaboratorsBannerCoordinatorProvider);
  }

  public static LoadExternalCollaboratorsBannerEffectHandler newInstance(
      ExternalCollaboratorsBannerCoordinator externalCollaboratorsBannerCoordinator) {
    return new LoadExternalCollaboratorsBannerEffectHandler(externalCollaboratorsBannerCoordinator);
  }
}
