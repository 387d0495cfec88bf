/*
 * Exposes ViewPageModule's KeyboardView through Dagger's Factory interface. Each get calls the
 * module's no-argument method directly.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.keyboard.KeyboardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideKeyboardViewFactory implements Factory<KeyboardView> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideKeyboardViewFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public KeyboardView get() {
    // Nothing is cached, so repeated calls go back to the module each time.
    return provideKeyboardView(module);
  }

  public static ViewPageModule_ProvideKeyboardViewFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideKeyboardViewFactory(module);
  }

  public static KeyboardView provideKeyboardView(ViewPageModule module) {
    // A null KeyboardView from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideKeyboardView());
  }
}
