/*
 * Turns the HomeScreenDisplayState store into an RxJava Observable for Dagger. On each get it
 * fetches the BaseStore from its provider and asks HomeModule's provideHomeDisplayStateStream to
 * derive the stream, so subscribers see whatever the module builds from that store.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.common.internal.store.BaseStore;
import com.atlassian.android.confluence.core.feature.home.HomeScreenDisplayState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeDisplayStateStreamFactory
    implements Factory<Observable<HomeScreenDisplayState>> {
  private final HomeModule module;

  /**
   * The same BaseStore binding also feeds HomeScreenTabMonitor, so the stream and the monitor work
   * from whatever store that binding supplies.
   */
  private final Provider<BaseStore<HomeScreenDisplayState>> stateProvider;

  public HomeModule_ProvideHomeDisplayStateStreamFactory(
      HomeModule module, Provider<BaseStore<HomeScreenDisplayState>> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Observable<HomeScreenDisplayState> get() {
    return provideHomeDisplayStateStream(module, stateProvider.get());
  }

  public static HomeModule_ProvideHomeDisplayStateStreamFactory create(
      HomeModule module, Provider<BaseStore<HomeScreenDisplayState>> stateProvider) {
    return new HomeModule_ProvideHomeDisplayStateStreamFactory(module, stateProvider);
  }

  public static Observable<HomeScreenDisplayState> provideHomeDisplayStateStream(
      HomeModule instance, BaseStore<HomeScreenDisplayState> state) {
    // A null Observable from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHomeDisplayStateStream(state));
  }
}
