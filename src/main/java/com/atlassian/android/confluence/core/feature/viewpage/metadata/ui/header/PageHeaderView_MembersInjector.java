/*
 * Sets the six dependency fields of an already-built PageHeaderView, because these values are
 * written into fields rather than passed to a constructor. A caller gets an injector from create,
 * passing one Provider per dependency, then calls injectMembers for each view. That method asks
 * each provider for one value in a fixed order and hands it to the matching static setter. The
 * static setters can also be called on their own to set a single field. The only state kept is the
 * six final provider references.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header;

import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.onboarding.coordinator.DefaultSpotlightCoordinator;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.menu.coordinator.StarToggleCoordinator;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageHeaderView_MembersInjector implements MembersInjector<PageHeaderView> {
  /**
   * Each provider is read only inside injectMembers, so every injection calls get() again; whether
   * two views end up with the same instance depends on how that provider is bound, not on this
   * class.
   */
  private final Provider<ScrollPositionManager> scrollPositionManagerProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<DefaultSpotlightCoordinator> spotlightCoordinatorProvider;

  private final Provider<StarToggleCoordinator> starToggleCoordinatorProvider;

  private final Provider<ExternalCollaboratorsBannerUiEventsLogger> externalCollaboratorsBannerUiEventsLoggerProvider;

  private final Provider<ProfileCardLoader> photoCardLoaderProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is created
   * until injectMembers runs. A null provider is not rejected here and fails only later, at its
   * get() call.
   */
  public PageHeaderView_MembersInjector(Provider<ScrollPositionManager> scrollPositionManagerProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<DefaultSpotlightCoordinator> spotlightCoordinatorProvider, Provider<StarToggleCoordinator> starToggleCoordinatorProvider, Provider<ExternalCollaboratorsBannerUiEventsLogger> externalCollaboratorsBannerUiEventsLoggerProvider, Provider<ProfileCardLoader> photoCardLoaderProvider) {
    this.scrollPositionManagerProvider = scrollPositionManagerProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.spotlightCoordinatorProvider = spotlightCoordinatorProvider;
    this.starToggleCoordinatorProvider = starToggleCoordinatorProvider;
    this.externalCollaboratorsBannerUiEventsLoggerProvider = externalCollaboratorsBannerUiEventsLoggerProvider;
    this.photoCardLoaderProvider = photoCardLoaderProvider;
  }

  /**
   * Static entry point that does nothing beyond the constructor.
   */
  public static MembersInjector<PageHeaderView> create(Provider<ScrollPositionManager> scrollPositionManagerProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<DefaultSpotlightCoordinator> spotlightCoordinatorProvider, Provider<StarToggleCoordinator> starToggleCoordinatorProvider, Provider<ExternalCollaboratorsBannerUiEventsLogger> externalCollaboratorsBannerUiEventsLoggerProvider, Provider<ProfileCardLoader> photoCardLoaderProvider) {
    return new PageHeaderView_MembersInjector(scrollPositionManagerProvider, compositeDisposablesProvider, spotlightCoordinatorProvider, starToggleCoordinatorProvider, externalCollaboratorsBannerUiEventsLoggerProvider, photoCardLoaderProvider);
  }

  @Override
  public void injectMembers(PageHeaderView instance) {
    // The order of these calls is the order in which the providers' get() methods run. If one
    // throws, the fields set before it keep their new values and those after it stay unassigned.
    injectScrollPositionManager(instance, scrollPositionManagerProvider.get());
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
    injectSpotlightCoordinator(instance, spotlightCoordinatorProvider.get());
    injectStarToggleCoordinator(instance, starToggleCoordinatorProvider.get());
    injectExternalCollaboratorsBannerUiEventsLogger(instance, externalCollaboratorsBannerUiEventsLoggerProvider.get());
    injectPhotoCardLoader(instance, photoCardLoaderProvider.get());
  }

  public static void injectScrollPositionManager(PageHeaderView instance,
      ScrollPositionManager scrollPositionManager) {
    // This assigns the field directly, so the field must stay visible from this package for the
    // setter to compile.
    instance.scrollPositionManager = scrollPositionManager;
  }

  public static void injectCompositeDisposables(PageHeaderView instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  public static void injectSpotlightCoordinator(PageHeaderView instance,
      DefaultSpotlightCoordinator spotlightCoordinator) {
    instance.spotlightCoordinator = spotlightCoordinator;
  }

  public static void injectStarToggleCoordinator(PageHeaderView instance,
      StarToggleCoordinator starToggleCoordinator) {
    instance.starToggleCoordinator = starToggleCoordinator;
  }

  public static void injectExternalCollaboratorsBannerUiEventsLogger(
      PageHeaderView instance,
      ExternalCollaboratorsBannerUiEventsLogger externalCollaboratorsBannerUiEventsLogger) {
    instance.externalCollaboratorsBannerUiEventsLogger = externalCollaboratorsBannerUiEventsLogger;
  }

  public static void injectPhotoCardLoader(PageHeaderView instance, ProfileCardLoader photoCardLoader) {
    // The field and parameter are named photoCardLoader while the type is ProfileCardLoader, so
    // renaming the field in PageHeaderView means renaming it here too.
    instance.photoCardLoader = photoCardLoader;
  }
}
