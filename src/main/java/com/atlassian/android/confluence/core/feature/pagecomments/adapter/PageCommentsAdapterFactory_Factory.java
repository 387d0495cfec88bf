/*
 * Builds PageCommentsAdapterFactory objects from eight collaborators covering comment
 * communication, comment deep links, ARI building, reaction details, the emoji picker, site
 * configuration, site settings and quick reactions. Each collaborator is held as a Provider and
 * resolved only when get() runs, so constructing this factory pulls in none of them. get() feeds
 * the resolved values to newInstance, which calls the PageCommentsAdapterFactory constructor
 * directly. create() is the static counterpart of the constructor.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.adapter;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener;
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageCommentsAdapterFactory_Factory implements Factory<PageCommentsAdapterFactory> {
  /**
   * All eight fields are set once in the constructor and never reassigned, so one factory can
   * serve repeated get() calls.
   */
  private final Provider<CommentsCommunicator> commentsCommunicatorProvider;

  /**
   * Unlike most fields, this one has no Provider suffix, but it is still a Provider whose get()
   * yields the CommentDeepLinkProvider that newInstance receives.
   */
  private final Provider<CommentDeepLinkProvider> commentDeepLinkProvider;

  private final Provider<AriBuilder> ariBuilderProvider;

  private final Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider;

  private final Provider<EmojiPickerOpener> emojiPickerOpenerProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  /**
   * This field and quickReactionsProvider are Providers of types that are themselves named
   * providers. Calling get() on them returns the SiteSettingsProvider and QuickReactionsProvider
   * objects, not anything those objects supply.
   */
  private final Provider<SiteSettingsProvider> siteSettingsProvider;

  private final Provider<QuickReactionsProvider> quickReactionsProvider;

  public PageCommentsAdapterFactory_Factory(
      Provider<CommentsCommunicator> commentsCommunicatorProvider,
      Provider<CommentDeepLinkProvider> commentDeepLinkProvider,
      Provider<AriBuilder> ariBuilderProvider,
      Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider,
      Provider<EmojiPickerOpener> emojiPickerOpenerProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider,
      Provider<QuickReactionsProvider> quickReactionsProvider) {
    this.commentsCommunicatorProvider = commentsCommunicatorProvider;
    this.commentDeepLinkProvider = commentDeepLinkProvider;
    this.ariBuilderProvider = ariBuilderProvider;
    this.reactionsDetailOpenerProvider = reactionsDetailOpenerProvider;
    this.emojiPickerOpenerProvider = emojiPickerOpenerProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.siteSettingsProvider = siteSettingsProvider;
    this.quickReactionsProvider = quickReactionsProvider;
  }

  @Override
  public PageCommentsAdapterFactory get() {
    // Resolves all eight providers in constructor order on each call and builds a new
    // PageCommentsAdapterFactory. An exception from any provider aborts before construction.
    return newInstance(commentsCommunicatorProvider.get(), commentDeepLinkProvider.get(), ariBuilderProvider.get(), reactionsDetailOpenerProvider.get(), emojiPickerOpenerProvider.get(), siteConfigProvider.get(), siteSettingsProvider.get(), quickReactionsProvider.get());
  }

  public static PageCommentsAdapterFactory_Factory create(
      Provider<CommentsCommunicator> commentsCommunicatorProvider,
      Provider<CommentDeepLinkProvider> commentDeepLinkProvider,
      Provider<AriBuilder> ariBuilderProvider,
      Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider,
      Provider<EmojiPickerOpener> emojiPickerOpenerProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider,
      Provider<QuickReactionsProvider> quickReactionsProvider) {
    return new PageCommentsAdapterFactory_Factory(commentsCommunicatorProvider, commentDeepLinkProvider, ariBuilderProvider, reactionsDetailOpenerProvider, emojiPickerOpenerProvider, siteConfigProvider, siteSettingsProvider, quickReactionsProvider);
  }

  public static PageCommentsAdapterFactory newInstance(
      CommentsCommunicator commentsCommunicator, CommentDeepLinkProvider commentDeepLinkProvider,
      AriBuilder ariBuilder, ReactionsDetailOpener reactionsDetailOpener,
      EmojiPickerOpener emojiPickerOpener, SiteConfig siteConfig,
      SiteSettingsProvider siteSettingsProvider, QuickReactionsProvider quickReactionsProvider) {
    // Arguments pass straight through in the constructor's order. Since all eight parameter types
    // differ, a reordering on one side only shows up as a compile error.
    return new PageCommentsAdapterFactory(commentsCommunicator, commentDeepLinkProvider, ariBuilder, reactionsDetailOpener, emojiPickerOpener, siteConfig, siteSettingsProvider, quickReactionsProvider);
  }
}
