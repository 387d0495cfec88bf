/*
 * Supplies a TapMacroEventsListener by calling ViewPageModule.provideTapMacroEventsListener, which
 * takes no inputs. The macro promise handler factories in this package ask for such a listener
 * through a provider.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapMacroEventsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideTapMacroEventsListenerFactory implements Factory<TapMacroEventsListener> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideTapMacroEventsListenerFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public TapMacroEventsListener get() {
    return provideTapMacroEventsListener(module);
  }

  public static ViewPageModule_ProvideTapMacroEventsListenerFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideTapMacroEventsListenerFactory(module);
  }

  public static TapMacroEventsListener provideTapMacroEventsListener(ViewPageModule instance) {
    // A null listener from the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTapMacroEventsListener());
  }
}
