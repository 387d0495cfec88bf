/*
 * Produces a kotlinx Flow of CommentReactionEvent.ExternalEmojiPicked events by handing an
 * EmojiPickerResultStreamProvider to PageCommentsModule.provideExternalEmojiPickedEventFlow.
 * Unlike the handler factories, the dependency here is a source that the module turns into a flow,
 * not an implementation bound to an interface. get() resolves the source, calls the module and
 * null-checks the returned Flow.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultStreamProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentReactionEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class PageCommentsModule_ProvideExternalEmojiPickedEventFlowFactory implements
    Factory<Flow<CommentReactionEvent.ExternalEmojiPicked>> {
  private final PageCommentsModule module;

  /**
   * A Provider of a provider: calling get() on it yields the EmojiPickerResultStreamProvider, not
   * the Flow.
   */
  private final Provider<EmojiPickerResultStreamProvider> providerProvider;

  public PageCommentsModule_ProvideExternalEmojiPickedEventFlowFactory(PageCommentsModule module,
      Provider<EmojiPickerResultStreamProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Flow<CommentReactionEvent.ExternalEmojiPicked> get() {
    // Nothing is cached here, so any sharing of one Flow across callers has to come from the
    // module or from the provider's scoping.
    return provideExternalEmojiPickedEventFlow(module, providerProvider.get());
  }

  public static PageCommentsModule_ProvideExternalEmojiPickedEventFlowFactory create(
      PageCommentsModule module,
      Provider<EmojiPickerResultStreamProvider> providerProvider) {
    return new PageCommentsModule_ProvideExternalEmojiPickedEventFlowFactory(module, providerProvider);
  }

  public static Flow<CommentReactionEvent.ExternalEmojiPicked> provideExternalEmojiPickedEventFlow(
      PageCommentsModule instance, EmojiPickerResultStreamProvider provider) {
    // Rejects a null Flow from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalEmojiPickedEventFlow(provider));
  }
}
