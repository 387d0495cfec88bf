/*
 * Builds InlineCommentThreadFragment objects by constructor injection from twelve dependencies.
 * create() captures one provider per dependency, and get() resolves all twelve on each call in the
 * constructor's order, then hands them to newInstance(), which constructs a new fragment. The
 * dependencies cover the Mobius loop setup, profile cards, site configuration and settings,
 * messages, the bottom sheet, media and emoji pickers, an AriBuilder and reactions. The factory
 * stores nothing but the providers, so all state lives in the fragment it returns.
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

public final class InlineCommentThreadFragment_Factory implements Factory<InlineCommentThreadFragment> {
  /**
   * Supplies a function that maps a Consumer of InlineCommentViewEffect to a Mobius loop factory
   * over InlineCommentState, InlineCommentEvent and InlineCommentEffect. The fragment receives the
   * function itself, not a loop factory; a loop factory only exists once a view-effect consumer is
   * applied to the function.
   */
  private final Provider<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> loopBuilderProvider;

  /**
   * Supplies the ProfileCardLoader, handed to the fragment as its second constructor argument.
   */
  private final Provider<ProfileCardLoader> profileCardLoaderProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  /**
   * Supplies the same controller type that the container fragment's factory uses. Whether both
   * fragments get one shared controller depends on the binding, not on either factory.
   */
  private final Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider;

  private final Provider<MediaPickerLauncherProvider> mediaPickerLauncherProvider;

  private final Provider<AriBuilder> ariBuilderProvider;

  /**
   * A provider of boxed Boolean values. get() unboxes the value into the boolean parameter of
   * newInstance(), so a provider that returns null would throw NullPointerException at that point
   * instead of producing a fragment.
   */
  private final Provider<Boolean> enableReactionsProvider;

  private final Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider;

  private final Provider<EmojiPickerOpener> emojiPickerOpenerProvider;

  /**
   * Supplies the SiteSettingsProvider, which is passed on as is. The factory reads no settings
   * itself.
   */
  private final Provider<SiteSettingsProvider> siteSettingsProvider;

  /**
   * Supplies the QuickReactionsProvider from the mobilekit reactions module, passed on unchanged
   * as the last constructor argument.
   */
  private final Provider<QuickReactionsProvider> quickReactionsProvider;

  public InlineCommentThreadFragment_Factory(
      Provider<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> loopBuilderProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider,
      Provider<MediaPickerLauncherProvider> mediaPickerLauncherProvider,
      Provider<AriBuilder> ariBuilderProvider, Provider<Boolean> enableReactionsProvider,
      Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider,
      Provider<EmojiPickerOpener> emojiPickerOpenerProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider,
      Provider<QuickReactionsProvider> quickReactionsProvider) {
    this.loopBuilderProvider = loopBuilderProvider;
    this.profileCardLoaderProvider = profileCardLoaderProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.messageDelegateProvider = messageDelegateProvider;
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
  public InlineCommentThreadFragment get() {
    // Resolves all twelve providers now, left to right in constructor order. An exception from any
    // provider stops the fragment from being built, and the providers after it are not called.
    // Nothing is cached, so each call returns a new fragment.
    return newInstance(loopBuilderProvider.get(), profileCardLoaderProvider.get(), siteConfigProvider.get(), messageDelegateProvider.get(), bottomSheetControllerProvider.get(), mediaPickerLauncherProvider.get(), ariBuilderProvider.get(), enableReactionsProvider.get(), reactionsDetailOpenerProvider.get(), emojiPickerOpenerProvider.get(), siteSettingsProvider.get(), quickReactionsProvider.get());
  }

  public static InlineCommentThreadFragment_Factory create(
      Provider<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> loopBuilderProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<InlineCommentsBottomSheetController> bottomSheetControllerProvider,
      Provider<MediaPickerLauncherProvider> mediaPickerLauncherProvider,
      Provider<AriBuilder> ariBuilderProvider, Provider<Boolean> enableReactionsProvider,
      Provider<ReactionsDetailOpener> reactionsDetailOpenerProvider,
      Provider<EmojiPickerOpener> emojiPickerOpenerProvider,
      Provider<SiteSettingsProvider> siteSettingsProvider,
      Provider<QuickReactionsProvider> quickReactionsProvider) {
    return new InlineCommentThreadFragment_Factory(loopBuilderProvider, profileCardLoaderProvider, siteConfigProvider, messageDelegateProvider, bottomSheetControllerProvider, mediaPickerLauncherProvider, ariBuilderProvider, enableReactionsProvider, reactionsDetailOpenerProvider, emojiPickerOpenerProvider, siteSettingsProvider, quickReactionsProvider);
  }

  /**
   * Takes resolved values rather than providers, so a fragment can be built directly without them.
   * enableReactions is a primitive here, so a caller cannot pass null for it, and each call
   * constructs a new fragment.
   */
  public static InlineCommentThreadFragment newInstance(
      Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> loopBuilder,
      ProfileCardLoader profileCardLoader, SiteConfig siteConfig, MessageDelegate messageDelegate,
      InlineCommentsBottomSheetController bottomSheetController,
      MediaPickerLauncherProvider mediaPickerLauncher, AriBuilder ariBuilder,
      boolean enableReactions, ReactionsDetailOpener reactionsDetailOpener,
      EmojiPickerOpener emojiPickerOpener, SiteSettingsProvider siteSettingsProvider,
      QuickReactionsProvider quickReactionsProvider) {
    return new InlineCommentThreadFragment(loopBuilder, profileCardLoader, siteConfig, messageDelegate, bottomSheetController, mediaPickerLauncher, ariBuilder, enableReactions, reactionsDetailOpener, emojiPickerOpener, siteSettingsProvider, quickReactionsProvider);
  }
}
