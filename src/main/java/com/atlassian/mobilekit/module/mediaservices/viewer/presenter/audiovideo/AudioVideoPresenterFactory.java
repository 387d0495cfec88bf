/*
 * Creates an AudioVideoPresenter for each MediaViewerItem by combining that item with seven
 * collaborators fetched from providers at creation time. The constructor null-checks the
 * providers. create then null-checks every fetched value and the item, numbering them 1 to 8 in
 * constructor order so that a failure message names the missing argument. Because each create call
 * asks the providers afresh, two presenters share a collaborator only if its provider returns the
 * same instance.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.content.Context;
import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;

import javax.inject.Provider;

public final class AudioVideoPresenterFactory {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider;

  private final Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider;

  private final Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider;

  private final Provider<ExoPlayerCreator> exoPlayerCreatorProvider;

  private final Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

  public AudioVideoPresenterFactory(Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider,
      Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider,
      Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider,
      Provider<ExoPlayerCreator> exoPlayerCreatorProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider) {
    // Indexes 1 to 7 here match the position of each provider, and create reuses the same numbers
    // for the values those providers yield.
    this.contextProvider = checkNotNull(contextProvider, 1);
    this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 2);
    this.exoPlayerFullscreenHelperProvider = checkNotNull(exoPlayerFullscreenHelperProvider, 3);
    this.analyticsEventListenerFactoryProvider = checkNotNull(analyticsEventListenerFactoryProvider, 4);
    this.executeOnceOnReadyProvider = checkNotNull(executeOnceOnReadyProvider, 5);
    this.exoPlayerCreatorProvider = checkNotNull(exoPlayerCreatorProvider, 6);
    this.authenticatedUriBuilderProvider = checkNotNull(authenticatedUriBuilderProvider, 7);
  }

  /**
   * Example: if exoPlayerCreatorProvider.get returns null, arguments 1 to 5 pass their checks,
   * then construction stops with a NullPointerException whose message ends in "Argument index: 6",
   * before any presenter is built.
   */
  public AudioVideoPresenter create(MediaViewerItem mediaViewerItem) {
    return new AudioVideoPresenter(
        checkNotNull(contextProvider.get(), 1),
        checkNotNull(layoutInflaterProvider.get(), 2),
        checkNotNull(exoPlayerFullscreenHelperProvider.get(), 3),
        checkNotNull(analyticsEventListenerFactoryProvider.get(), 4),
        checkNotNull(executeOnceOnReadyProvider.get(), 5),
        checkNotNull(exoPlayerCreatorProvider.get(), 6),
        checkNotNull(authenticatedUriBuilderProvider.get(), 7),
        checkNotNull(mediaViewerItem, 8));
  }

  /**
   * Returns the reference unchanged when it is non-null, so each check can be used inline as a
   * constructor argument.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
