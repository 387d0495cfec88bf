/*
 * Supplies the Android Context held by the module, calling its context method on each get. The
 * component wraps this factory in DoubleCheck so the value is shared.
 */
package com.atlassian.mobilekit.module.appswitcher;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSwitcherDaggerModule_ContextFactory implements Factory<Context> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_ContextFactory(AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static AppSwitcherDaggerModule_ContextFactory create(AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_ContextFactory(module);
  }

  public static Context context(AppSwitcherDaggerModule instance) {
    // If the module returns a null Context, this throws NullPointerException instead of handing
    // the null on.
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
