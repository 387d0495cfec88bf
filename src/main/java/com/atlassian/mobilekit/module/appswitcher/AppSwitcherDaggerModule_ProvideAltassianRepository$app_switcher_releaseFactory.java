/*
 * Supplies AtlassianAppsRepository, the only factory here with a dependency of its own. On each
 * get it first resolves a Context from contextProvider and then passes that Context to the
 * module's provideAltassianRepository$app_switcher_release. In the component, contextProvider is
 * the DoubleCheck-wrapped context factory, so every repository build sees the same Context.
 */
package com.atlassian.mobilekit.module.appswitcher;

import android.content.Context;

import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory implements Factory<AtlassianAppsRepository> {
  private final AppSwitcherDaggerModule module;

  // Held as a Provider rather than a Context, so the Context is only resolved when a repository is
  // actually built.
  private final Provider<Context> contextProvider;

  public AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory(
      AppSwitcherDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AtlassianAppsRepository get() {
    // The Context is fetched on each call, and with a memoizing provider that means the same
    // Context instance every time.
    return provideAltassianRepository$app_switcher_release(module, contextProvider.get());
  }

  public static AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory create(
      AppSwitcherDaggerModule module, Provider<Context> contextProvider) {
    return new AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory(module, contextProvider);
  }

  public static AtlassianAppsRepository provideAltassianRepository$app_switcher_release(
      AppSwitcherDaggerModule instance, Context context) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAltassianRepository$app_switcher_release(context));
  }
}
