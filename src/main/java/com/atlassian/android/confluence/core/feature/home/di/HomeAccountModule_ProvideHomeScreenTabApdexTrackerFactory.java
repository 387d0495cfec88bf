/*
 * Exposes DefaultHomeScreenTabApdexTracker as the HomeScreenTabApdexTracker interface through
 * HomeAccountModule. On each get(), the factory resolves the concrete tracker from implProvider,
 * passes it to the module's provideHomeScreenTabApdexTracker method, and returns that method's
 * result after a null check.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.home.DefaultHomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory implements Factory<HomeScreenTabApdexTracker> {
  private final HomeAccountModule module;

  private final Provider<DefaultHomeScreenTabApdexTracker> implProvider;

  public HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory(HomeAccountModule module,
      Provider<DefaultHomeScreenTabApdexTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HomeScreenTabApdexTracker get() {
    return provideHomeScreenTabApdexTracker(module, implProvider.get());
  }

  public static HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory create(
      HomeAccountModule module, Provider<DefaultHomeScreenTabApdexTracker> implProvider) {
    return new HomeAccountModule_ProvideHomeScreenTabApdexTrackerFactory(module, implProvider);
  }

  public static HomeScreenTabApdexTracker provideHomeScreenTabApdexTracker(HomeAccountModule instance,
      DefaultHomeScreenTabApdexTracker impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null tracker fails here instead of reaching the classes that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeScreenTabApdexTracker(impl));
  }
}
