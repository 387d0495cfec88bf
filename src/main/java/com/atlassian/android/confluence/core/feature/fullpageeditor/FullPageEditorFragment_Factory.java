/*
 * Builds the full-page editor fragment by gathering seventeen collaborators, each from its own
 * javax.inject Provider, and passing them to the fragment's constructor. The constructor and
 * create only store the providers, and nothing is resolved until get runs. get calls every
 * provider once, in a fixed order, and hands the results to newInstance. newInstance is the one
 * place that calls the fragment constructor, so the dependency graph and any direct caller build
 * the fragment the same way. Three of the collaborators are functions from a FragmentActivity to
 * an emoji object, and they are passed on here without being applied.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher;
import com.atlassian.android.confluence.core.common.ui.page.editor.collab.CollabConfigFactory;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuViewFactory;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorState;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorViewEffect;
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Implements dagger.internal.Factory, so the component gets a fragment by calling get. This object
 * holds only providers and keeps no fragment between calls.
 */
public final class FullPageEditorFragment_Factory implements Factory<FullPageEditorFragment> {
  /**
   * Supplies a function rather than a loop: given a Consumer of FullPageEditorViewEffect, it
   * yields a MobiusLoop.Factory over the editor's state, event and effect types. The consumer is
   * not known here, so the function is passed through unapplied and the fragment decides what to
   * give it.
   */
  private final Provider<Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>>> loopBuilderProvider;

  private final Provider<MediaViewerLauncher> mediaViewerLauncherProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<AccountMatcher> accountMatcherProvider;

  private final Provider<ProfileCardLoader> profileCardLoaderProvider;

  private final Provider<EditorFactory> editorFactoryProvider;

  private final Provider<EditPageMenuViewDelegate> menuViewDelegateProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<CollabConfigFactory> collabConfigFactoryProvider;

  private final Provider<LocationPickerLauncher> locationPickerLauncherProvider;

  private final Provider<RestrictionsScreenLauncher> restrictionsScreenLauncherProvider;

  private final Provider<EditPageMenuViewFactory> editPageMenuViewFactoryProvider;

  private final Provider<ViewPageActivityLauncher> viewPageActivityLauncherProvider;

  private final Provider<SiteEmojiLoader> siteEmojiLoaderProvider;

  /**
   * Like the two fields below, this supplies a function from FragmentActivity to an emoji type
   * rather than the emoji object itself. The object can therefore only be made once an activity is
   * available, and this factory never calls the function.
   */
  private final Provider<Function1<FragmentActivity, EmojiFactory>> emojiFactoryProvider;

  private final Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider;

  private final Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider;

  /**
   * Only stores the seventeen providers, each in the field of the same name. No provider is called
   * here, so building this factory does not create any collaborator.
   */
  public FullPageEditorFragment_Factory(
      Provider<Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>>> loopBuilderProvider,
      Provider<MediaViewerLauncher> mediaViewerLauncherProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<AccountMatcher> accountMatcherProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<EditorFactory> editorFactoryProvider,
      Provider<EditPageMenuViewDelegate> menuViewDelegateProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<CollabConfigFactory> collabConfigFactoryProvider,
      Provider<LocationPickerLauncher> locationPickerLauncherProvider,
      Provider<RestrictionsScreenLauncher> restrictionsScreenLauncherProvider,
      Provider<EditPageMenuViewFactory> editPageMenuViewFactoryProvider,
      Provider<ViewPageActivityLauncher> viewPageActivityLauncherProvider,
      Provider<SiteEmojiLoader> siteEmojiLoaderProvider,
      Provider<Function1<FragmentActivity, EmojiFactory>> emojiFactoryProvider,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider,
      Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider) {
    // The assignments keep the providers unresolved. Calling get on them here would fix one set of
    // collaborators for every fragment this factory produces.
    this.loopBuilderProvider = loopBuilderProvider;
    this.mediaViewerLauncherProvider = mediaViewerLauncherProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.accountMatcherProvider = accountMatcherProvider;
    this.profileCardLoaderProvider = profileCardLoaderProvider;
    this.editorFactoryProvider = editorFactoryProvider;
    this.menuViewDelegateProvider = menuViewDelegateProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.collabConfigFactoryProvider = collabConfigFactoryProvider;
    this.locationPickerLauncherProvider = locationPickerLauncherProvider;
    this.restrictionsScreenLauncherProvider = restrictionsScreenLauncherProvider;
    this.editPageMenuViewFactoryProvider = editPageMenuViewFactoryProvider;
    this.viewPageActivityLauncherProvider = viewPageActivityLauncherProvider;
    this.siteEmojiLoaderProvider = siteEmojiLoaderProvider;
    this.emojiFactoryProvider = emojiFactoryProvider;
    this.emojiViewModelProvider = emojiViewModelProvider;
    this.emojiGetterProvider = emojiGetterProvider;
  }

  /**
   * Calls get on every provider, in field order, each time it runs, so a provider that is not
   * scoped can return a fresh collaborator for every fragment. If any provider throws, the
   * exception propagates out of this method and no fragment is built.
   */
  @Override
  public FullPageEditorFragment get() {
    return newInstance(loopBuilderProvider.get(), mediaViewerLauncherProvider.get(), navigationHelperProvider.get(), accountMatcherProvider.get(), profileCardLoaderProvider.get(), editorFactoryProvider.get(), menuViewDelegateProvider.get(), messageDelegateProvider.get(), collabConfigFactoryProvider.get(), locationPickerLauncherProvider.get(), restrictionsScreenLauncherProvider.get(), editPageMenuViewFactoryProvider.get(), viewPageActivityLauncherProvider.get(), siteEmojiLoaderProvider.get(), emojiFactoryProvider.get(), emojiViewModelProvider.get(), emojiGetterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers can obtain the factory without
   * naming the constructor. Like the constructor, it resolves nothing.
   */
  public static FullPageEditorFragment_Factory create(
      Provider<Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>>> loopBuilderProvider,
      Provider<MediaViewerLauncher> mediaViewerLauncherProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<AccountMatcher> accountMatcherProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<EditorFactory> editorFactoryProvider,
      Provider<EditPageMenuViewDelegate> menuViewDelegateProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<CollabConfigFactory> collabConfigFactoryProvider,
      Provider<LocationPickerLauncher> locationPickerLauncherProvider,
      Provider<RestrictionsScreenLauncher> restrictionsScreenLauncherProvider,
      Provider<EditPageMenuViewFactory> editPageMenuViewFactoryProvider,
      Provider<ViewPageActivityLauncher> viewPageActivityLauncherProvider,
      Provider<SiteEmojiLoader> siteEmojiLoaderProvider,
      Provider<Function1<FragmentActivity, EmojiFactory>> emojiFactoryProvider,
      Provider<Function1<FragmentActivity, EmojiViewModel>> emojiViewModelProvider,
      Provider<Function1<FragmentActivity, EmojiGetter>> emojiGetterProvider) {
    return new FullPageEditorFragment_Factory(loopBuilderProvider, mediaViewerLauncherProvider, navigationHelperProvider, accountMatcherProvider, profileCardLoaderProvider, editorFactoryProvider, menuViewDelegateProvider, messageDelegateProvider, collabConfigFactoryProvider, locationPickerLauncherProvider, restrictionsScreenLauncherProvider, editPageMenuViewFactoryProvider, viewPageActivityLauncherProvider, siteEmojiLoaderProvider, emojiFactoryProvider, emojiViewModelProvider, emojiGetterProvider);
  }

  /**
   * Builds a fragment from values that are already resolved and adds no null checks of its own, so
   * it can also be called directly with hand-made collaborators.
   */
  public static FullPageEditorFragment newInstance(
      Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> loopBuilder,
      MediaViewerLauncher mediaViewerLauncher, NavigationHelper navigationHelper,
      AccountMatcher accountMatcher, ProfileCardLoader profileCardLoader,
      EditorFactory editorFactory, EditPageMenuViewDelegate menuViewDelegate,
      MessageDelegate messageDelegate, CollabConfigFactory collabConfigFactory,
      LocationPickerLauncher locationPickerLauncher,
      RestrictionsScreenLauncher restrictionsScreenLauncher,
      EditPageMenuViewFactory editPageMenuViewFactory,
      ViewPageActivityLauncher viewPageActivityLauncher, SiteEmojiLoader siteEmojiLoader,
      Function1<FragmentActivity, EmojiFactory> emojiFactory,
      Function1<FragmentActivity, EmojiViewModel> emojiViewModel,
      Function1<FragmentActivity, EmojiGetter> emojiGetter) {
    // Uses new on every call, so two calls never return the same fragment. The argument order must
    // follow the fragment constructor's parameter order. Because all seventeen parameter types
    // differ, swapping two arguments is a compile error rather than a wrong wiring.
    return new FullPageEditorFragment(loopBuilder, mediaViewerLauncher, navigationHelper, accountMatcher, profileCardLoader, editorFactory, menuViewDelegate, messageDelegate, collabConfigFactory, locationPickerLauncher, restrictionsScreenLauncher, editPageMenuViewFactory, viewPageActivityLauncher, siteEmojiLoader, emojiFactory, emojiViewModel, emojiGetter);
  }
}
