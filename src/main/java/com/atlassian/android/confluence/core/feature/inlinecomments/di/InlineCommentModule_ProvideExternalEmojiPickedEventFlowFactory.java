/*
 * Supplies a Flow of ExternalEmojiPicked reaction events, which the module builds from an
 * EmojiPickerResultStreamProvider. providerProvider is the injected source of that stream
 * provider. Each get() call takes the stream provider from it and passes it with the module to the
 * static provideExternalEmojiPickedEventFlow. What the flow emits, and how, is set by the module
 * method and not here.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResultStreamProvider;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class InlineCommentModule_ProvideExternalEmojiPickedEventFlowFactory implements Factory<Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked>> {
  private final InlineCommentModule module;

  private final Provider<EmojiPickerResultStreamProvider> providerProvider;

  public InlineCommentModule_ProvideExternalEmojiPickedEventFlowFactory(InlineCommentModule module,
      Provider<EmojiPickerResultStreamProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked> get() {
    // This asks for a new flow from the module on each get(), so whether callers share one flow
    // depends on the module and on how this factory is scoped.
    return provideExternalEmojiPickedEventFlow(module, providerProvider.get());
  }

  public static InlineCommentModule_ProvideExternalEmojiPickedEventFlowFactory create(
      InlineCommentModule module, Provider<EmojiPickerResultStreamProvider> providerProvider) {
    return new InlineCommentModule_ProvideExternalEmojiPickedEventFlowFactory(module, providerProvider);
  }

  public static Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked> provideExternalEmojiPickedEventFlow(
      InlineCommentModule instance, EmojiPickerResultStreamProvider provider) {
    // A null flow from the module makes checkNotNullFromProvides throw, so collectors never
    // receive a null Flow.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalEmojiPickedEventFlow(provider));
  }
}
