/*
 * Builds a ViewPageFooterAdapterFactory from eight injected dependencies. The constructor and
 * create only store the Provider objects, and nothing is resolved until get runs. Each get call
 * asks every provider for a value, in field order, and passes the results to newInstance.
 * newInstance calls the ViewPageFooterAdapterFactory constructor with the same argument order. It
 * can also be called directly with ready-made values when no providers are at hand.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.feature.reactions.PageReactionAriProvider;
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPageFooterAdapterFactory_Factory implements Factory<ViewPageFooterAdapterFactory> {
  private final Provider<ContentIdProvider> contentIdProvider;

  private final Provider<PageMetadataProvider> pageMetadataProvider;

  private final Provider<PageReactionAriProvider> pageReactionAriProvider;

  private final Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider;

  private final Provider<EmojiPickerOpener> emojiPickerOpenerProvider;

  private final Provider<SiteSettingsProvider> siteSettingsProvider;

  private final Provider<QuickReactionsProvider> quickReactionsProvider;

  /**
   * Holds a boxed Boolean, but newInstance takes a primitive boolean, so a null from this provider
   * would cause a NullPointerException during unboxing in get.
   */
  private final Provider<Boolean> enableReactionsProvider;

  /**
   * Keeps the providers as given without calling them, so constructing this factory does no work
   * and resolves no other dependency.
   */
  public ViewPageFooterAdapterFactory_Factory(Provider<ContentIdProvider> contentIdProvider,
      Provider<PageMetadataProvider> pageMetadataProvider,
      Provider<PageReactionAriProvider> pageReactionAriProvider,
      Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider,
      Provider<EmojiPickerOpener> emojiPickerOpenerProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider,
      Provider<QuickReactionsProvider> quickReactionsProvider,
      Provider<Boolean> enableReactionsProvider) {
    this.contentIdProvider = contentIdProvider;
    this.pageMetadataProvider = pageMetadataProvider;
    this.pageReactionAriProvider = pageReactionAriProvider;
    this.reactionsDetailOpenerProvider = reactionsDetailOpenerProvider;
    this.emojiPickerOpenerProvider = emojiPickerOpenerProvider;
    this.siteSettingsProvider = siteSettingsProvider;
    this.quickReactionsProvider = quickReactionsProvider;
    this.enableReactionsProvider = enableReactionsProvider;
  }

  @Override
  public ViewPageFooterAdapterFactory get() {
    // Arguments are passed by position. Adding or reordering a dependency therefore requires this
    // call, newInstance's parameter list and the ViewPageFooterAdapterFactory constructor to
    // change together, or values land in the wrong slot or fail to compile.
    return newInstance(contentIdProvider.get(), pageMetadataProvider.get(), pageReactionAriProvider.get(), reactionsDetailOpenerProvider.get(), emojiPickerOpenerProvider.get(), siteSettingsProvider.get(), quickReactionsProvider.get(), enableReactionsProvider.get());
  }

  /**
   * Static counterpart of the constructor that wires the factory into a graph; it resolves
   * nothing.
   */
  public static ViewPageFooterAdapterFactory_Factory create(
      Provider<ContentIdProvider> contentIdProvider,
      Provider<PageMetadataProvider> pageMetadataProvider,
      Provider<PageReactionAriProvider> pageReactionAriProvider,
      Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider,
      Provider<EmojiPickerOpener> emojiPickerOpenerProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider,
      Provider<QuickReactionsProvider> quickReactionsProvider,
      Provider<Boolean> enableReactionsProvider) {
    return new ViewPageFooterAdapterFactory_Factory(contentIdProvider, pageMetadataProvider, pageReactionAriProvider, reactionsDetailOpenerProvider, emojiPickerOpenerProvider, siteSettingsProvider, quickReactionsProvider, enableReactionsProvider);
  }

  /**
   * enableReactions arrives here already unboxed; the other seven values are forwarded unchanged
   * to the constructor.
   */
  public static ViewPageFooterAdapterFactory newInstance(ContentIdProvider contentIdProvider,
      PageMetadataProvider pageMetadataProvider, PageReactionAriProvider pageReactionAriProvider,
      ReactionsDetailOpener reactionsDetailOpener, EmojiPickerOpener emojiPickerOpener,
      SiteSettingsProvider siteSettingsProvider, QuickReactionsProvider quickReactionsProvider,
      boolean enableReactions) {
    return new ViewPageFooterAdapterFactory(contentIdProvider, pageMetadataProvider, pageReactionAriProvider, reactionsDetailOpener, emojiPickerOpener, siteSettingsProvider, quickReactionsProvider, enableReactions);
  }
}
