/*
 * Supplies the EmojiPickerOpener binding for reactions. A ViewPageReactionsEmojiPickerOpener from
 * implProvider is handed to ViewPageModule, and its return value, after a null check, is what
 * Dagger injects wherever an EmojiPickerOpener is requested.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener;
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageReactionsEmojiPickerOpener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideReactionsEmojiPickerOpenerFactory implements Factory<EmojiPickerOpener> {
  private final ViewPageModule module;

  /**
   * Produces the view-page opener on each get(); whether the same opener is reused across calls
   * depends on this provider's own scoping.
   */
  private final Provider<ViewPageReactionsEmojiPickerOpener> implProvider;

  public ViewPageModule_ProvideReactionsEmojiPickerOpenerFactory(ViewPageModule module,
      Provider<ViewPageReactionsEmojiPickerOpener> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EmojiPickerOpener get() {
    return provideReactionsEmojiPickerOpener(module, implProvider.get());
  }

  public static ViewPageModule_ProvideReactionsEmojiPickerOpenerFactory create(ViewPageModule module,
      Provider<ViewPageReactionsEmojiPickerOpener> implProvider) {
    return new ViewPageModule_ProvideReactionsEmojiPickerOpenerFactory(module, implProvider);
  }

  public static EmojiPickerOpener provideReactionsEmojiPickerOpener(ViewPageModule instance,
      ViewPageReactionsEmojiPickerOpener impl) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionsEmojiPickerOpener(impl));
  }
}
