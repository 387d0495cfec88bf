/*
 * Builds a TapToViewMacroPromiseHandler from a TapMacroEventsListener and a
 * MacroFallbackEventsLogger, in the same shape as the tap-to-refresh factory. get draws one value
 * from each provider and hands them to the static provide method. That method calls
 * ViewPageModule.provideTapToViewMacroPromiseHandler and rejects a null result. The factory holds
 * only the module and the two providers, so none of its own state changes between calls.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapMacroEventsListener;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToViewMacroPromiseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideTapToViewMacroPromiseHandlerFactory implements Factory<TapToViewMacroPromiseHandler> {
  private final ViewPageModule module;

  private final Provider<TapMacroEventsListener> listenerProvider;

  private final Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider;

  public ViewPageModule_ProvideTapToViewMacroPromiseHandlerFactory(ViewPageModule module,
      Provider<TapMacroEventsListener> listenerProvider,
      Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.macroFallbackEventsLoggerProvider = macroFallbackEventsLoggerProvider;
  }

  @Override
  public TapToViewMacroPromiseHandler get() {
    // Each call asks both providers again, the listener first and then the logger. An exception
    // from either stops the module method from running.
    return provideTapToViewMacroPromiseHandler(module, listenerProvider.get(), macroFallbackEventsLoggerProvider.get());
  }

  public static ViewPageModule_ProvideTapToViewMacroPromiseHandlerFactory create(
      ViewPageModule module, Provider<TapMacroEventsListener> listenerProvider,
      Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider) {
    return new ViewPageModule_ProvideTapToViewMacroPromiseHandlerFactory(module, listenerProvider, macroFallbackEventsLoggerProvider);
  }

  public static TapToViewMacroPromiseHandler provideTapToViewMacroPromiseHandler(
      ViewPageModule instance, TapMacroEventsListener listener,
      MacroFallbackEventsLogger macroFallbackEventsLogger) {
    // A null handler from the module raises a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTapToViewMacroPromiseHandler(listener, macroFallbackEventsLogger));
  }
}
