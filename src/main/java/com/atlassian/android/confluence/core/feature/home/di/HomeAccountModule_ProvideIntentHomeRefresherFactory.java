/*
 * Binds IntentHomeRefresher to the HomeRefresher interface via HomeAccountModule. Each get()
 * resolves the concrete refresher, lets the module's provideIntentHomeRefresher method return it
 * as a HomeRefresher, and null-checks the result before handing it out.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.account.settings.HomeRefresher;
import com.atlassian.android.confluence.core.feature.home.IntentHomeRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAccountModule_ProvideIntentHomeRefresherFactory implements Factory<HomeRefresher> {
  private final HomeAccountModule module;

  private final Provider<IntentHomeRefresher> implProvider;

  public HomeAccountModule_ProvideIntentHomeRefresherFactory(HomeAccountModule module,
      Provider<IntentHomeRefresher> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HomeRefresher get() {
    return provideIntentHomeRefresher(module, implProvider.get());
  }

  public static HomeAccountModule_ProvideIntentHomeRefresherFactory create(HomeAccountModule module,
      Provider<IntentHomeRefresher> implProvider) {
    return new HomeAccountModule_ProvideIntentHomeRefresherFactory(module, implProvider);
  }

  public static HomeRefresher provideIntentHomeRefresher(HomeAccountModule instance,
      IntentHomeRefresher impl) {
    // A null result from the module method raises a NullPointerException here, so consumers of
    // HomeRefresher never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideIntentHomeRefresher(impl));
  }
}
