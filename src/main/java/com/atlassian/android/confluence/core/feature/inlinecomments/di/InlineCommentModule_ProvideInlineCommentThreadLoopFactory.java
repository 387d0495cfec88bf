/*
 * Supplies, on each get(), a function that turns a consumer of InlineCommentViewEffect into a
 * Mobius loop factory for an inline comment thread. The constructor and create only store the
 * module and the seven providers. get() resolves every provider and hands the instances, with the
 * module, to the static provideInlineCommentThreadLoop. That method delegates to the module's
 * method of the same name and rejects a null result. Because nothing is resolved before get(),
 * whether two calls share instances depends only on how each provider is bound.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

/**
 * The product is itself a function, so the view-effect consumer is supplied when that function is
 * applied, not when this factory is built or get() is called.
 */
public final class InlineCommentModule_ProvideInlineCommentThreadLoopFactory implements Factory<Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>> {
  /**
   * Module whose provideInlineCommentThreadLoop does the real construction; it is passed
   * explicitly because that construction is reached through a static method.
   */
  private final InlineCommentModule module;

  private final Provider<Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> inlineCommentUpdaterProvider;

  /**
   * Handlers keyed by the InlineCommentEffect subclass each one accepts; the map is handed to the
   * module unchanged and never read here.
   */
  private final Provider<Map<Class<? extends InlineCommentEffect>, EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>>> effectHandlersProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider;

  private final Provider<CommentsCommunicator> commentsCommunicatorProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * Kotlin Flow of emoji picked outside the thread; this class only forwards it and never collects
   * it.
   */
  private final Provider<Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked>> emojiPickerResultStreamProvider;

  public InlineCommentModule_ProvideInlineCommentThreadLoopFactory(InlineCommentModule module,
      Provider<Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> inlineCommentUpdaterProvider,
      Provider<Map<Class<? extends InlineCommentEffect>, EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider,
      Provider<CommentsCommunicator> commentsCommunicatorProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked>> emojiPickerResultStreamProvider) {
    // Only assignments happen here; calling no provider keeps construction free of side effects
    // until get().
    this.module = module;
    this.inlineCommentUpdaterProvider = inlineCommentUpdaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.viewPageInteractionsPresenterProvider = viewPageInteractionsPresenterProvider;
    this.commentsCommunicatorProvider = commentsCommunicatorProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.emojiPickerResultStreamProvider = emojiPickerResultStreamProvider;
  }

  @Override
  public Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order
    // on every call and a fresh function is built each time with nothing cached.
    return provideInlineCommentThreadLoop(module, inlineCommentUpdaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get(), viewPageInteractionsPresenterProvider.get(), commentsCommunicatorProvider.get(), experienceTrackerProvider.get(), emojiPickerResultStreamProvider.get());
  }

  /**
   * Same result as the constructor; it lets callers build the factory without naming the class in
   * a new expression.
   */
  public static InlineCommentModule_ProvideInlineCommentThreadLoopFactory create(
      InlineCommentModule module,
      Provider<Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> inlineCommentUpdaterProvider,
      Provider<Map<Class<? extends InlineCommentEffect>, EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ViewPageInteractionsPresenter> viewPageInteractionsPresenterProvider,
      Provider<CommentsCommunicator> commentsCommunicatorProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked>> emojiPickerResultStreamProvider) {
    return new InlineCommentModule_ProvideInlineCommentThreadLoopFactory(module, inlineCommentUpdaterProvider, effectHandlersProvider, userTrackerProvider, viewPageInteractionsPresenterProvider, commentsCommunicatorProvider, experienceTrackerProvider, emojiPickerResultStreamProvider);
  }

  /**
   * Callers that already hold the instances can use this directly and skip the providers entirely.
   */
  public static Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> provideInlineCommentThreadLoop(
      InlineCommentModule instance,
      Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect> inlineCommentUpdater,
      Map<Class<? extends InlineCommentEffect>, EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> effectHandlers,
      ConnieUserTracker userTracker, ViewPageInteractionsPresenter viewPageInteractionsPresenter,
      CommentsCommunicator commentsCommunicator, ExperienceTracker experienceTracker,
      Flow<InlineCommentEvent.ReactionEvent.ExternalEmojiPicked> emojiPickerResultStream) {
    Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> provided=instance.provideInlineCommentThreadLoop(inlineCommentUpdater,
        effectHandlers,userTracker,viewPageInteractionsPresenter,commentsCommunicator,experienceTracker,emojiPickerResultStream);
    // checkNotNullFromProvides throws NullPointerException if the module returned null, so get()
    // never hands out a null function.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
