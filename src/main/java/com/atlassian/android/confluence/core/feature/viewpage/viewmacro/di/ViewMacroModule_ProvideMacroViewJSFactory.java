/*
 * Supplies a MacroViewJS by asking ViewMacroModule for one on every get(). Nothing is cached here,
 * so whether callers share one instance depends on how this factory is wrapped.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di;

import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewJS;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewMacroModule_ProvideMacroViewJSFactory implements Factory<MacroViewJS> {
  private final ViewMacroModule module;

  public ViewMacroModule_ProvideMacroViewJSFactory(ViewMacroModule module) {
    this.module = module;
  }

  @Override
  public MacroViewJS get() {
    return provideMacroViewJS(module);
  }

  public static ViewMacroModule_ProvideMacroViewJSFactory create(ViewMacroModule module) {
    return new ViewMacroModule_ProvideMacroViewJSFactory(module);
  }

  /**
   * Throws if the module method returns null, so a null never reaches an injection site such as
   * the native macro handler or the presenter.
   */
  public static MacroViewJS provideMacroViewJS(ViewMacroModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMacroViewJS());
  }
}
