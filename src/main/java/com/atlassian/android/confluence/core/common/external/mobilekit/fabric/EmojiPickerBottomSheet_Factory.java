/*
 * Builds EmojiPickerBottomSheet objects from an emoji view model, a reaction view model, reaction
 * analytics and a result handler. The four providers are held until get, which resolves them and
 * passes the values to newInstance. Since no instance is retained, each get call creates a
 * separate bottom sheet object. Sharing of the view models across sheets depends entirely on what
 * their providers return.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.android.confluence.core.feature.reactions.ReactionAnalytics;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.reactions.ReactionViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiPickerBottomSheet_Factory implements Factory<EmojiPickerBottomSheet> {
  private final Provider<EmojiViewModel> emojiViewModelProvider;

  private final Provider<ReactionViewModel> reactionViewModelProvider;

  private final Provider<ReactionAnalytics> analyticsProvider;

  private final Provider<EmojiPickerResultHandler> resultHandlerProvider;

  public EmojiPickerBottomSheet_Factory(Provider<EmojiViewModel> emojiViewModelProvider,
      Provider<ReactionViewModel> reactionViewModelProvider,
      Provider<ReactionAnalytics> analyticsProvider,
      Provider<EmojiPickerResultHandler> resultHandlerProvider) {
    this.emojiViewModelProvider = emojiViewModelProvider;
    this.reactionViewModelProvider = reactionViewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public EmojiPickerBottomSheet get() {
    // Providers are resolved left to right: emoji view model, reaction view model, analytics, then
    // result handler. If one throws, the later ones are skipped.
    return newInstance(emojiViewModelProvider.get(), reactionViewModelProvider.get(), analyticsProvider.get(), resultHandlerProvider.get());
  }

  public static EmojiPickerBottomSheet_Factory create(
      Provider<EmojiViewModel> emojiViewModelProvider,
      Provider<ReactionViewModel> reactionViewModelProvider,
      Provider<ReactionAnalytics> analyticsProvider,
      Provider<EmojiPickerResultHandler> resultHandlerProvider) {
    return new EmojiPickerBottomSheet_Factory(emojiViewModelProvider, reactionViewModelProvider, analyticsProvider, resultHandlerProvider);
  }

  /**
   * This constructs the sheet object directly from already resolved dependencies, with the same
   * parameter order that get uses.
   */
  public static EmojiPickerBottomSheet newInstance(EmojiViewModel emojiViewModel,
      ReactionViewModel reactionViewModel, ReactionAnalytics analytics, EmojiPickerResultHandler resultHandler) {
    return new EmojiPickerBottomSheet(emojiViewModel, reactionViewModel, analytics, resultHandler);
  }
}
