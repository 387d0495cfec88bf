/*
 * Builds ViewPageReactionsEmojiPickerOpener, whose only dependency is a
 * QueuedAndroidNavController; get() resolves that controller's Provider and passes it through
 * newInstance() to the constructor.
 */
package com.atlassian.android.confluence.core.feature.viewpage.reactions;

import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPageReactionsEmojiPickerOpener_Factory implements Factory<ViewPageReactionsEmojiPickerOpener> {
  private final Provider<QueuedAndroidNavController> androidNavProvider;

  public ViewPageReactionsEmojiPickerOpener_Factory(
      Provider<QueuedAndroidNavController> androidNavProvider) {
    this.androidNavProvider = androidNavProvider;
  }

  @Override
  public ViewPageReactionsEmojiPickerOpener get() {
    // No state is kept between calls besides the Provider itself, so each get() constructs a
    // separate opener around whatever controller the Provider yields.
    return newInstance(androidNavProvider.get());
  }

  public static ViewPageReactionsEmojiPickerOpener_Factory create(
      Provider<QueuedAndroidNavController> androidNavProvider) {
    return new ViewPageReactionsEmojiPickerOpener_Factory(androidNavProvider);
  }

  public static ViewPageReactionsEmojiPickerOpener newInstance(
      QueuedAndroidNavController androidNav) {
    return new ViewPageReactionsEmojiPickerOpener(androidNav);
  }
}
