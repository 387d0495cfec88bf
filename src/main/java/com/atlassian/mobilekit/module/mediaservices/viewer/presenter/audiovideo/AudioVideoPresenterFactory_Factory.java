/*
 * Supplies AudioVideoPresenterFactory objects to Dagger. It holds seven providers for the
 * presenter's collaborators. On get it passes the providers themselves to the new factory rather
 * than resolving them, so no Context, LayoutInflater or player helper is created when the factory
 * is built. Resolution is deferred to AudioVideoPresenterFactory.create, which calls each provider
 * once per presenter, and null checks happen in AudioVideoPresenterFactory's constructor rather
 * than here.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.content.Context;
import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AudioVideoPresenterFactory_Factory implements Factory<AudioVideoPresenterFactory> {
  // The seven fields follow the same order as the AudioVideoPresenterFactory constructor
  // parameters, which newInstance relies on.
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider;

  private final Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider;

  private final Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider;

  private final Provider<ExoPlayerCreator> exoPlayerCreatorProvider;

  private final Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

  public AudioVideoPresenterFactory_Factory(Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider,
      Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider,
      Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider,
      Provider<ExoPlayerCreator> exoPlayerCreatorProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider) {
    // Stores references only; a null provider is accepted here and rejected later by
    // AudioVideoPresenterFactory, which reports its position, from 1 for the context through 7 for
    // the URI builder.
    this.contextProvider = contextProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.exoPlayerFullscreenHelperProvider = exoPlayerFullscreenHelperProvider;
    this.analyticsEventListenerFactoryProvider = analyticsEventListenerFactoryProvider;
    this.executeOnceOnReadyProvider = executeOnceOnReadyProvider;
    this.exoPlayerCreatorProvider = exoPlayerCreatorProvider;
    this.authenticatedUriBuilderProvider = authenticatedUriBuilderProvider;
  }

  @Override
  public AudioVideoPresenterFactory get() {
    // Each get returns a new AudioVideoPresenterFactory, but all of them wrap the same seven
    // provider objects held by this instance.
    return newInstance(contextProvider, layoutInflaterProvider, exoPlayerFullscreenHelperProvider, analyticsEventListenerFactoryProvider, executeOnceOnReadyProvider, exoPlayerCreatorProvider, authenticatedUriBuilderProvider);
  }

  // Returns a new instance on each call; nothing is cached.
  public static AudioVideoPresenterFactory_Factory create(Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider,
      Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider,
      Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider,
      Provider<ExoPlayerCreator> exoPlayerCreatorProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider) {
    return new AudioVideoPresenterFactory_Factory(contextProvider, layoutInflaterProvider, exoPlayerFullscreenHelperProvider, analyticsEventListenerFactoryProvider, executeOnceOnReadyProvider, exoPlayerCreatorProvider, authenticatedUriBuilderProvider);
  }

  // Takes providers, not values, so a caller outside Dagger must wrap each collaborator in a
  // Provider.
  public static AudioVideoPresenterFactory newInstance(Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider,
      Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider,
      Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider,
      Provider<ExoPlayerCreator> exoPlayerCreatorProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider) {
    return new AudioVideoPresenterFactory(contextProvider, layoutInflaterProvider, exoPlayerFullscreenHelperProvider, analyticsEventListenerFactoryProvider, executeOnceOnReadyProvider, exoPlayerCreatorProvider, authenticatedUriBuilderProvider);
  }
}
