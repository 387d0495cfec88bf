/*
 * Sets the seven dependency fields of an existing ViewPageHeaderAdapter, covering its metadata
 * source and store, event logger, page request, emoji and breadcrumb icon loaders and banner
 * coordinator. A caller builds the injector with create from one Provider per dependency, then
 * calls injectMembers on each adapter. That method takes one value from each provider in a fixed
 * order and passes it to a static setter that assigns the field. Each setter can also be used
 * alone to set one field. Nothing is cached between calls; only the provider references are kept.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header;

import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.ExternalCollaboratorsBannerCoordinator;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPageHeaderAdapter_MembersInjector implements MembersInjector<ViewPageHeaderAdapter> {
  /**
   * The field name keeps the spelling errorableMetadataObervable, matching the adapter's field and
   * the setter below, so all three must change together.
   */
  private final Provider<ErrorableMetadataObservable> errorableMetadataObervableProvider;

  private final Provider<PageMetadataEventLogger> metadataEventLoggerProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  /**
   * Even the page request comes through a Provider, so each injectMembers call fetches whatever
   * request that binding yields at that moment rather than one captured when the injector was
   * built.
   */
  private final Provider<ViewPageRequest> requestProvider;

  private final Provider<SiteEmojiLoader> siteEmojiLoaderProvider;

  private final Provider<SpaceBreadcrumbIconProvider> spaceBreadcrumbIconProvider;

  private final Provider<ExternalCollaboratorsBannerCoordinator> externalCollaboratorsBannerCoordinatorProvider;

  /**
   * Stores the providers without invoking them, so creating the injector has no side effects and
   * does no null checks.
   */
  public ViewPageHeaderAdapter_MembersInjector(Provider<ErrorableMetadataObservable> errorableMetadataObervableProvider, Provider<PageMetadataEventLogger> metadataEventLoggerProvider, Provider<MetadataStore> metadataStoreProvider, Provider<ViewPageRequest> requestProvider, Provider<SiteEmojiLoader> siteEmojiLoaderProvider, Provider<SpaceBreadcrumbIconProvider> spaceBreadcrumbIconProvider, Provider<ExternalCollaboratorsBannerCoordinator> externalCollaboratorsBannerCoordinatorProvider) {
    this.errorableMetadataObervableProvider = errorableMetadataObervableProvider;
    this.metadataEventLoggerProvider = metadataEventLoggerProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.requestProvider = requestProvider;
    this.siteEmojiLoaderProvider = siteEmojiLoaderProvider;
    this.spaceBreadcrumbIconProvider = spaceBreadcrumbIconProvider;
    this.externalCollaboratorsBannerCoordinatorProvider = externalCollaboratorsBannerCoordinatorProvider;
  }

  /**
   * Static entry point that passes its arguments unchanged to the constructor.
   */
  public static MembersInjector<ViewPageHeaderAdapter> create(Provider<ErrorableMetadataObservable> errorableMetadataObervableProvider, Provider<PageMetadataEventLogger> metadataEventLoggerProvider, Provider<MetadataStore> metadataStoreProvider, Provider<ViewPageRequest> requestProvider, Provider<SiteEmojiLoader> siteEmojiLoaderProvider, Provider<SpaceBreadcrumbIconProvider> spaceBreadcrumbIconProvider, Provider<ExternalCollaboratorsBannerCoordinator> externalCollaboratorsBannerCoordinatorProvider) {
    return new ViewPageHeaderAdapter_MembersInjector(errorableMetadataObervableProvider, metadataEventLoggerProvider, metadataStoreProvider, requestProvider, siteEmojiLoaderProvider, spaceBreadcrumbIconProvider, externalCollaboratorsBannerCoordinatorProvider);
  }

  @Override
  public void injectMembers(ViewPageHeaderAdapter instance) {
    // Each of the seven get() calls runs once per injection, in this order. An exception from a
    // later provider leaves the earlier fields already assigned on the adapter.
    injectErrorableMetadataObervable(instance, errorableMetadataObervableProvider.get());
    injectMetadataEventLogger(instance, metadataEventLoggerProvider.get());
    injectMetadataStore(instance, metadataStoreProvider.get());
    injectRequest(instance, requestProvider.get());
    injectSiteEmojiLoader(instance, siteEmojiLoaderProvider.get());
    injectSpaceBreadcrumbIconProvider(instance, spaceBreadcrumbIconProvider.get());
    injectExternalCollaboratorsBannerCoordinator(instance, externalCollaboratorsBannerCoordinatorProvider.get());
  }

  public static void injectErrorableMetadataObervable(ViewPageHeaderAdapter instance,
      ErrorableMetadataObservable errorableMetadataObervable) {
    instance.errorableMetadataObervable = errorableMetadataObervable;
  }

  public static void injectMetadataEventLogger(ViewPageHeaderAdapter instance,
      PageMetadataEventLogger metadataEventLogger) {
    instance.metadataEventLogger = metadataEventLogger;
  }

  public static void injectMetadataStore(ViewPageHeaderAdapter instance,
      MetadataStore metadataStore) {
    instance.metadataStore = metadataStore;
  }

  public static void injectRequest(ViewPageHeaderAdapter instance, ViewPageRequest request) {
    // Replaces any request the adapter already held, so calling injectMembers again on the same
    // adapter overwrites all seven fields with fresh provider values.
    instance.request = request;
  }

  public static void injectSiteEmojiLoader(ViewPageHeaderAdapter instance,
      SiteEmojiLoader siteEmojiLoader) {
    instance.siteEmojiLoader = siteEmojiLoader;
  }

  public static void injectSpaceBreadcrumbIconProvider(ViewPageHeaderAdapter instance,
      SpaceBreadcrumbIconProvider spaceBreadcrumbIconProvider) {
    // The field shares the name spaceBreadcrumbIconProvider with this class's Provider field, but
    // here it holds the SpaceBreadcrumbIconProvider value itself, not a javax.inject.Provider.
    instance.spaceBreadcrumbIconProvider = spaceBreadcrumbIconProvider;
  }

  public static void injectExternalCollaboratorsBannerCoordinator(
      ViewPageHeaderAdapter instance,
      ExternalCollaboratorsBannerCoordinator externalCollaboratorsBannerCoordinator) {
    // This field is assigned directly, so it must stay visible from this package.
    instance.externalCollaboratorsBannerCoordinator = externalCollaboratorsBannerCoordinator;
  }
}
