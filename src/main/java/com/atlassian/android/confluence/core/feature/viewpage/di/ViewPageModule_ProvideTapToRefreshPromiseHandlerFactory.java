/*
 * Builds a TapToRefreshPromiseHandler from a TapMacroEventsListener and a
 * MacroFallbackEventsLogger. get takes one of each from its providers and passes them to the
 * static provide method. That method calls ViewPageModule.provideTapToRefreshPromiseHandler and
 * throws if the module returns null. It takes the same two inputs as the tap-to-view factory and,
 * unlike the tap-to-load one, no experience tracker.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapMacroEventsListener;
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToRefreshPromiseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideTapToRefreshPromiseHandlerFactory implements Factory<TapToRefreshPromiseHandler> {
  private final ViewPageModule module;

  private final Provider<TapMacroEventsListener> listenerProvider;

  private final Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider;

  public ViewPageModule_ProvideTapToRefreshPromiseHandlerFactory(ViewPageModule module,
      Provider<TapMacroEventsListener> listenerProvider,
      Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.macroFallbackEventsLoggerProvider = macroFallbackEventsLoggerProvider;
  }

  @Override
  public TapToRefreshPromiseHandler get() {
    // Both providers are queried on every call, listener before logger, so the module method runs
    // again each time.
    return provideTapToRefreshPromiseHandler(module, listenerProvider.get(), macroFallbackEventsLoggerProvider.get());
  }

  public static ViewPageModule_ProvideTapToRefreshPromiseHandlerFactory create(
      ViewPageModule module, Provider<TapMacroEventsListener> listenerProvider,
      Provider<MacroFallbackEventsLogger> macroFallbackEventsLoggerProvider) {
    return new ViewPageModule_ProvideTapToRefreshPromiseHandlerFactory(module, listenerProvider, macroFallbackEventsLoggerProvider);
  }

  public static TapToRefreshPromiseHandler provideTapToRefreshPromiseHandler(ViewPageModule instance,
      TapMacroEventsListener listener, MacroFallbackEventsLogger macroFallbackEventsLogger) {
    // checkNotNullFromProvides turns a null handler into a NullPointerException instead of passing
    // it on.
    return Preconditions.checkNotNullFromProvides(instance.provideTapToRefreshPromiseHandler(listener, macroFallbackEventsLogger));
  }
}
