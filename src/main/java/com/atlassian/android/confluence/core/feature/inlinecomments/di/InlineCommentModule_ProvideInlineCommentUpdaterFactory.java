/*
 * Supplies the Update that drives the inline comment loop. get() resolves a
 * DefaultInlineCommentUpdater, passes it to the module's provideInlineCommentUpdater and returns
 * whatever the module gives back, provided it is not null.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState;
import com.atlassian.android.confluence.core.feature.inlinecomments.updater.DefaultInlineCommentUpdater;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideInlineCommentUpdaterFactory implements Factory<Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect>> {
  private final InlineCommentModule module;

  /**
   * Source of the concrete updater; it is read only inside get(), never at construction.
   */
  private final Provider<DefaultInlineCommentUpdater> implProvider;

  public InlineCommentModule_ProvideInlineCommentUpdaterFactory(InlineCommentModule module,
      Provider<DefaultInlineCommentUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect> get() {
    // The provider is resolved again on every call, so any reuse of the updater comes from how
    // implProvider is bound, not from this class.
    return provideInlineCommentUpdater(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideInlineCommentUpdaterFactory create(
      InlineCommentModule module, Provider<DefaultInlineCommentUpdater> implProvider) {
    return new InlineCommentModule_ProvideInlineCommentUpdaterFactory(module, implProvider);
  }

  public static Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect> provideInlineCommentUpdater(
      InlineCommentModule instance, DefaultInlineCommentUpdater impl) {
    // The module alone decides the returned Update; this class adds no wrapping or state of its
    // own.
    Update<InlineCommentState, InlineCommentEvent, InlineCommentEffect> provided=instance.provideInlineCommentUpdater(impl);
    // A null from the module becomes a NullPointerException here instead of reaching the loop.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
