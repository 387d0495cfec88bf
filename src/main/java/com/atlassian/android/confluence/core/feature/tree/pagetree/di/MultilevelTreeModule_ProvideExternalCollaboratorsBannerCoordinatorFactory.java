/*
 * Supplies an ExternalCollaboratorsBannerCoordinator by taking a
 * DefaultExternalCollaboratorsBannerCoordinator from implProvider and passing it to the module's
 * provideExternalCollaboratorsBannerCoordinator. Construction only stores the module and provider;
 * the coordinator is fetched when get runs. The static provide method offers the same null-checked
 * mapping for a coordinator already in hand.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.DefaultExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory implements Factory<ExternalCollaboratorsBannerCoordinator> {
  private final MultilevelTreeModule module;

  /**
   * Source of the concrete coordinator; its own binding decides whether each get sees a new or a
   * shared instance.
   */
  private final Provider<DefaultExternalCollaboratorsBannerCoordinator> implProvider;

  public MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory(
      MultilevelTreeModule module,
      Provider<DefaultExternalCollaboratorsBannerCoordinator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ExternalCollaboratorsBannerCoordinator get() {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideExternalCollaboratorsBannerCoordinator(implProvider.get()));
  }

  public static MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory create(
      MultilevelTreeModule module,
      Provider<DefaultExternalCollaboratorsBannerCoordinator> implProvider) {
    return new MultilevelTreeModule_ProvideExternalCollaboratorsBannerCoordinatorFactory(module, implProvider);
  }

  public static ExternalCollaboratorsBannerCoordinator provideExternalCollaboratorsBannerCoordinator(
      MultilevelTreeModule instance, DefaultExternalCollaboratorsBannerCoordinator impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalCollaboratorsBannerCoordinator(impl));
  }
}
