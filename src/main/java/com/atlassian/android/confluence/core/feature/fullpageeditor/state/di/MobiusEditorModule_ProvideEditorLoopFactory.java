/*
 * Supplies the editor's Mobius loop builder, a function that takes a consumer of
 * FullPageEditorViewEffect and returns a MobiusLoop.Factory over editor state, events and effects.
 * get() resolves nine dependency providers in a fixed order and forwards their values, together
 * with the module, to the module's provideEditorLoop method. The static create and
 * provideEditorLoop methods let callers build the factory from providers or bypass the Provider
 * layer entirely. A null result from the module is rejected with a NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorState;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorViewEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource.MediaUploadEventSource;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.confluence.core.feature.contentsync.SubscriptionJoiner;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The provided value is a function, not a loop factory, so callers must apply it to a view-effect
 * consumer to obtain the MobiusLoop.Factory.
 */
public final class MobiusEditorModule_ProvideEditorLoopFactory implements Factory<Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>>> {
  private final MobiusEditorModule module;

  /**
   * Supplies the Mobius Update, which maps a state and an event to a Next holding any new state
   * and effects.
   */
  private final Provider<Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> updaterProvider;

  /**
   * The map is keyed by effect subclass, and each value is an EffectHandler that emits
   * FullPageEditorEvent values. Key and value use independent wildcards, so the compiler does not
   * check that a handler's effect type matches its key.
   */
  private final Provider<Map<Class<? extends FullPageEditorEffect>, EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>>> effectHandlersProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<MediaUploadEventSource> eventSourceProvider;

  private final Provider<SubscriptionJoiner> subscriptionJoinerProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * Like editPageProvider, this field is named after the type it wraps. Both are Provider
   * wrappers, resolved only inside get().
   */
  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<EditPageProvider> editPageProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only assigns fields and resolves none of the providers, so no dependency is created when the
   * factory itself is built.
   */
  public MobiusEditorModule_ProvideEditorLoopFactory(MobiusEditorModule module,
      Provider<Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> updaterProvider,
      Provider<Map<Class<? extends FullPageEditorEffect>, EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<MediaUploadEventSource> eventSourceProvider,
      Provider<SubscriptionJoiner> subscriptionJoinerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<EditPageProvider> editPageProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.updaterProvider = updaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.subscriptionJoinerProvider = subscriptionJoinerProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.editPageProvider = editPageProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> get(
      ) {
    // Resolves all nine providers on each call, in argument order, before the module runs. A
    // provider that throws stops the build before provideEditorLoop is ever invoked.
    return provideEditorLoop(module, updaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get(), eventSourceProvider.get(), subscriptionJoinerProvider.get(), experienceTrackerProvider.get(), signedInAuthAccountProvider.get(), editPageProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the module and the nine providers in
   * the same order.
   */
  public static MobiusEditorModule_ProvideEditorLoopFactory create(MobiusEditorModule module,
      Provider<Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> updaterProvider,
      Provider<Map<Class<? extends FullPageEditorEffect>, EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider, Provider<MediaUploadEventSource> eventSourceProvider,
      Provider<SubscriptionJoiner> subscriptionJoinerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<EditPageProvider> editPageProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MobiusEditorModule_ProvideEditorLoopFactory(module, updaterProvider, effectHandlersProvider, userTrackerProvider, eventSourceProvider, subscriptionJoinerProvider, experienceTrackerProvider, signedInAuthAccountProvider, editPageProvider, errorHandlerProvider);
  }

  public static Function<Consumer<FullPageEditorViewEffect>, MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>> provideEditorLoop(
      MobiusEditorModule instance,
      Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect> updater,
      Map<Class<? extends FullPageEditorEffect>, EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> effectHandlers,
      ConnieUserTracker userTracker, MediaUploadEventSource eventSource,
      SubscriptionJoiner subscriptionJoiner, ExperienceTracker experienceTracker,
      SignedInAuthAccountProvider signedInAuthAccountProvider, EditPageProvider editPageProvider,
      ErrorHandler errorHandler) {
    // Wraps the module's return in checkNotNullFromProvides, so a null function fails here with a
    // NullPointerException rather than later, when a caller tries to apply it.
    return Preconditions.checkNotNullFromProvides(instance.provideEditorLoop(updater, effectHandlers, userTracker, eventSource, subscriptionJoiner, experienceTracker, signedInAuthAccountProvider, editPageProvider, errorHandler));
  }
}
