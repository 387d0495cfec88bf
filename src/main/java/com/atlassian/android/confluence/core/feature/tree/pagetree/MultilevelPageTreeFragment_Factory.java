/*
 * Builds MultilevelPageTreeFragment objects through constructor injection with seven dependencies
 * covering component building, page opening, navigation, the app bar, messages, page creation and
 * emoji loading. Only providers are stored; get() resolves all seven at call time and passes them
 * to newInstance in constructor order. Each get() creates a new fragment, and the dependencies are
 * shared between fragments only when their providers return the same object.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.tree.TreeAppBarHandle;
import com.atlassian.android.confluence.core.feature.tree.nav.PageTreeNavigator;
import com.atlassian.android.confluence.core.feature.tree.page.CreatePageOpener;
import com.atlassian.android.confluence.core.feature.tree.page.PageOpener;
import com.atlassian.android.confluence.core.feature.tree.pagetree.di.MultilevelPageTreeComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultilevelPageTreeFragment_Factory implements Factory<MultilevelPageTreeFragment> {
  /**
   * Provides a component Builder rather than a built component, so the fragment gets a builder
   * instead of a ready component.
   */
  private final Provider<MultilevelPageTreeComponent.Builder> componentBuilderProvider;

  private final Provider<PageOpener> pageOpenerProvider;

  private final Provider<PageTreeNavigator> navigatorProvider;

  private final Provider<TreeAppBarHandle> appBarHandleProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  /**
   * Kept apart from pageOpenerProvider; the two have distinct types, so swapping them in
   * newInstance would not compile.
   */
  private final Provider<CreatePageOpener> createPageOpenerProvider;

  private final Provider<SiteEmojiLoader> emojiLoaderProvider;

  public MultilevelPageTreeFragment_Factory(
      Provider<MultilevelPageTreeComponent.Builder> componentBuilderProvider,
      Provider<PageOpener> pageOpenerProvider, Provider<PageTreeNavigator> navigatorProvider,
      Provider<TreeAppBarHandle> appBarHandleProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<CreatePageOpener> createPageOpenerProvider,
      Provider<SiteEmojiLoader> emojiLoaderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.pageOpenerProvider = pageOpenerProvider;
    this.navigatorProvider = navigatorProvider;
    this.appBarHandleProvider = appBarHandleProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.createPageOpenerProvider = createPageOpenerProvider;
    this.emojiLoaderProvider = emojiLoaderProvider;
  }

  @Override
  public MultilevelPageTreeFragment get() {
    // Seven provider calls in constructor order; one throwing aborts the build before later
    // dependencies are resolved.
    return newInstance(componentBuilderProvider.get(), pageOpenerProvider.get(), navigatorProvider.get(), appBarHandleProvider.get(), messageDelegateProvider.get(), createPageOpenerProvider.get(), emojiLoaderProvider.get());
  }

  public static MultilevelPageTreeFragment_Factory create(
      Provider<MultilevelPageTreeComponent.Builder> componentBuilderProvider,
      Provider<PageOpener> pageOpenerProvider, Provider<PageTreeNavigator> navigatorProvider,
      Provider<TreeAppBarHandle> appBarHandleProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<CreatePageOpener> createPageOpenerProvider,
      Provider<SiteEmojiLoader> emojiLoaderProvider) {
    return new MultilevelPageTreeFragment_Factory(componentBuilderProvider, pageOpenerProvider, navigatorProvider, appBarHandleProvider, messageDelegateProvider, createPageOpenerProvider, emojiLoaderProvider);
  }

  /**
   * Parameter order mirrors the MultilevelPageTreeFragment constructor and the order of provider
   * calls in get().
   */
  public static MultilevelPageTreeFragment newInstance(
      MultilevelPageTreeComponent.Builder componentBuilder, PageOpener pageOpener,
      PageTreeNavigator navigator, TreeAppBarHandle appBarHandle, MessageDelegate messageDelegate,
      CreatePageOpener createPageOpener, SiteEmojiLoader emojiLoader) {
    return new MultilevelPageTreeFragment(componentBuilder, pageOpener, navigator, appBarHandle, messageDelegate, createPageOpener, emojiLoader);
  }
}
