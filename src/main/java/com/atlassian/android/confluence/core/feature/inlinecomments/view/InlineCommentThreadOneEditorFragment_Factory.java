/*
 * Builds InlineCommentThreadOneEditorFragment from its twelve constructor dependencies, each held
 * as a Provider and resolved only inside get. The first is a Mobius loop builder: a Function that
 * takes a Consumer of InlineCommentViewEffect and returns a MobiusLoop.Factory over
 * InlineCommentState, InlineCommentEvent and InlineCommentEffect, so a loop factory exists only
 * once a view effect consumer is applied to it. get resolves every provider in constructor order
 * and passes the values to newInstance, which invokes the constructor directly, while create just
 * stores the providers.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaPickerLauncherProvider;
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState;
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener;
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider;
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InlineCommentThreadOneEditorFragment_Factory implements Factory<InlineCommentThreadOneEditorFragment> {
  /**
   * What is injected is the function itself, not a built loop or loop factory; applying it to a
   * Consumer<InlineCommentViewEffect> yields the MobiusLoop.Factory.
   */
  private final Provider<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> loopBuilderProvider;

  private final Provider<ProfileCardLoader> profileCardLoaderProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider;

  /**
   * The field holds a MediaPickerLauncherProvider, and newInstance passes that same object on
   * under the name mediaPickerLauncher.
   */
  private final Provider<MediaPickerLauncherProvider> mediaPickerLauncherProvider;

  private final Provider<AriBuilder> ariBuilderProvider;

  /**
   * Boxed because Provider needs an object type; get unboxes it into newInstance's boolean
   * parameter, so a provider returning null throws a NullPointerException before any fragment
   * exists.
   */
  private final Provider<Boolean> enableReactionsProvider;

  private final Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider;

  private final Provider<EmojiPickerOpener> emojiPickerOpenerProvider;

  /**
   * The values obtained here and from quickReactionsProvider are themselves SiteSettingsProvider
   * and QuickReactionsProvider objects, which the fragment receives as they are.
   */
  private final Provider<SiteSettingsProvider> siteSettingsProvider;

  private final Provider<QuickReactionsProvider> quickReactionsProvider;

  public InlineCommentThreadOneEditorFragment_Factory(
      Provider<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> loopBuilderProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<MessageDelegate> messageDelegateProvider, Provider<SiteConfig> siteConfigProvider,
      Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider,
      Provider<MediaPickerLauncherProvider> mediaPickerLauncherProvider,
      Provider<AriBuilder> ariBuilderProvider, Provider<Boolean> enableReactionsProvider,
      Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider,
      Provider<EmojiPickerOpener> emojiPickerOpenerProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider,
      Provider<QuickReactionsProvider> quickReactionsProvider) {
    this.loopBuilderProvider = loopBuilderProvider;
    this.profileCardLoaderProvider = profileCardLoaderProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.bottomSheetControllerProvider = bottomSheetControllerProvider;
    this.mediaPickerLauncherProvider = mediaPickerLauncherProvider;
    this.ariBuilderProvider = ariBuilderProvider;
    this.enableReactionsProvider = enableReactionsProvider;
    this.reactionsDetailOpenerProvider = reactionsDetailOpenerProvider;
    this.emojiPickerOpenerProvider = emojiPickerOpenerProvider;
    this.siteSettingsProvider = siteSettingsProvider;
    this.quickReactionsProvider = quickReactionsProvider;
  }

  @Override
  public InlineCommentThreadOneEditorFragment get() {
    // Every call resolves all twelve providers afresh and constructs a new fragment, passing loop
    // builder, profile card loader, message delegate, site config, bottom sheet controller, media
    // picker launcher provider, ARI builder, reactions flag, reactions detail opener, emoji picker
    // opener, site settings and quick reactions in that order.
    return newInstance(loopBuilderProvider.get(), profileCardLoaderProvider.get(), messageDelegateProvider.get(), siteConfigProvider.get(), bottomSheetControllerProvider.get(), mediaPickerLauncherProvider.get(), ariBuilderProvider.get(), enableReactionsProvider.get(), reactionsDetailOpenerProvider.get(), emojiPickerOpenerProvider.get(), siteSettingsProvider.get(), quickReactionsProvider.get());
  }

  public static InlineCommentThreadOneEditorFragment_Factory create(
      Provider<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> loopBuilderProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<MessageDelegate> messageDelegateProvider, Provider<SiteConfig> siteConfigProvider,
      Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider,
      Provider<MediaPickerLauncherProvider> mediaPickerLauncherProvider,
      Provider<AriBuilder> ariBuilderProvider, Provider<Boolean> enableReactionsProvider,
      Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider,
      Provider<EmojiPickerOpener> emojiPickerOpenerProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider,
      Provider<QuickReactionsProvider> quickReactionsProvider) {
    // Stores the twelve providers without calling any of them.
    return new InlineCommentThreadOneEditorFragment_Factory(loopBuilderProvider, profileCardLoaderProvider, messageDelegateProvider, siteConfigProvider, bottomSheetControllerProvider, mediaPickerLauncherProvider, ariBuilderProvider, enableReactionsProvider, reactionsDetailOpenerProvider, emojiPickerOpenerProvider, siteSettingsProvider, quickReactionsProvider);
  }

  public static InlineCommentThreadOneEditorFragment newInstance(
      Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> loopBuilder,
      ProfileCardLoader profileCardLoader, MessageDelegate messageDelegate,
      SiteConfig siteConfig, InlineCommentsBottomSheetController bottomSheetController,
      MediaPickerLauncherProvider mediaPickerLauncher, AriBuilder ariBuilder, boolean enableReactions,
      ReactionsDetailOpener reactionsDetailOpener, EmojiPickerOpener emojiPickerOpener,
      SiteSettingsProvider siteSettingsProvider, QuickReactionsProvider quickReactionsProvider) {
    // Takes already resolved values so a caller holding its own instances can build the fragment
    // without providers; here enableReactions is the primitive boolean that get unboxed.
    return new InlineCommentThreadOneEditorFragment(loopBuilder, profileCardLoader, messageDelegate, siteConfig, bottomSheetController, mediaPickerLauncher, ariBuilder, enableReactions, reactionsDetailOpener, emojiPickerOpener, siteSettingsProvider, quickReactionsProvider);
  }
}
