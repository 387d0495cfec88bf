/*
 * Supplies a LoadingPresenterFactory through Dagger's Factory interface from a LayoutInflater
 * Provider and a FullscreenManager Provider. get passes the Providers rather than their values, so
 * neither dependency is resolved here; when and how often they are resolved is up to
 * LoadingPresenterFactory. Each get builds a new LoadingPresenterFactory. newInstance lets a
 * caller build one directly from Providers it already has.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingPresenterFactory_Factory implements Factory<LoadingPresenterFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public LoadingPresenterFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    // Stored without null checks, so a null Provider is forwarded unchanged to
    // LoadingPresenterFactory when get runs.
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  @Override
  public LoadingPresenterFactory get() {
    return newInstance(layoutInflaterProvider, fullscreenManagerProvider);
  }

  public static LoadingPresenterFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new LoadingPresenterFactory_Factory(layoutInflaterProvider, fullscreenManagerProvider);
  }

  public static LoadingPresenterFactory newInstance(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new LoadingPresenterFactory(layoutInflaterProvider, fullscreenManagerProvider);
  }
}
