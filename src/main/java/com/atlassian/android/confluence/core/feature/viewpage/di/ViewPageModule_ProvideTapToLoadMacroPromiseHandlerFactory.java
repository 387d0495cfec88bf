/*
 * Builds a TapToLoadMacroPromiseHandler from a TapMacroEventsListener, a MacroFallbackEventsLogger
 * and a MacroLoadExperienceTracker. get fetches one of each from its provider and passes them
 * through the static provide method to ViewPageModule.provideTapToLoadMacroPromiseHandler. That
 * method also rejects a null result. Unlike the tap-to-refresh and tap-to-view factories, this one
 * also takes the load experience tracker.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.MacroLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapMacroEventsListener;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideTapToLoadMacroPromiseHandlerFactory implements Factory<TapToLoadMacroPromiseHandler> {
  private final ViewPageModule module;

  /**
   * The listener is handed to the module together with the logger and the tracker, and it is
   * fetched again from this provider on every get call.
   */
  private final Provider<TapMacroEventsListener> listenerProvider;

  private final Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider;

  private final Provider<MacroLoadExperienceTracker> macroLoadExperienceTrackerProvider;

  public ViewPageModule_ProvideTapToLoadMacroPromiseHandlerFactory(ViewPageModule module,
      Provider<TapMacroEventsListener> listenerProvider,
      Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider,
      Provider<MacroLoadExperienceTracker> macroLoadExperienceTrackerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.macroFallbackEventsLoggerProvider = macroFallbackEventsLoggerProvider;
    this.macroLoadExperienceTrackerProvider = macroLoadExperienceTrackerProvider;
  }

  @Override
  public TapToLoadMacroPromiseHandler get() {
    // Arguments are resolved left to right, listener first, then logger, then tracker. A failure
    // in any provider stops the handler from being built.
    return provideTapToLoadMacroPromiseHandler(module, listenerProvider.get(), macroFallbackEventsLoggerProvider.get(), macroLoadExperienceTrackerProvider.get());
  }

  public static ViewPageModule_ProvideTapToLoadMacroPromiseHandlerFactory create(
      ViewPageModule module, Provider<TapMacroEventsListener> listenerProvider,
      Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider,
      Provider<MacroLoadExperienceTracker> macroLoadExperienceTrackerProvider) {
    return new ViewPageModule_ProvideTapToLoadMacroPromiseHandlerFactory(module, listenerProvider, macroFallbackEventsLoggerProvider, macroLoadExperienceTrackerProvider);
  }

  public static TapToLoadMacroPromiseHandler provideTapToLoadMacroPromiseHandler(ViewPageModule instance,
      TapMacroEventsListener listener, MacroFallbackEventsLogger macroFallbackEventsLogger,
      MacroLoadExperienceTracker macroLoadExperienceTracker) {
    // The module receives the listener, logger and tracker in that order. A null handler from it
    // raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTapToLoadMacroPromiseHandler(listener, macroFallbackEventsLogger, macroLoadExperienceTracker));
  }
}
