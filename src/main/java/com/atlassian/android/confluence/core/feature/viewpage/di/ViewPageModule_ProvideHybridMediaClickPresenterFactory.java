/*
 * Lets the dependency graph build the hybrid renderer media-click presenter through Dagger's
 * Factory interface by delegating to ViewPageModule. It holds the module and three providers: a
 * media viewer launcher, a media services configuration and a body track-events logger. On each
 * get, all three are resolved and passed in a fixed order to the static provide method, which
 * calls the module and rejects a null result. The static methods let other wiring code build
 * either the factory or a presenter directly from already-resolved instances.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererMediaClickPresenter;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideHybridMediaClickPresenterFactory implements Factory<HybridRendererMediaClickPresenter> {
  private final ViewPageModule module;

  /**
   * Queried on every get call, so whether the same launcher is reused depends on how this provider
   * is scoped.
   */
  private final Provider<MediaViewerLauncher> mediaViewerLauncherProvider;

  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  private final Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider;

  public ViewPageModule_ProvideHybridMediaClickPresenterFactory(ViewPageModule module,
      Provider<MediaViewerLauncher> mediaViewerLauncherProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider) {
    this.module = module;
    this.mediaViewerLauncherProvider = mediaViewerLauncherProvider;
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
    this.bodyTrackEventsLoggerProvider = bodyTrackEventsLoggerProvider;
  }

  @Override
  public HybridRendererMediaClickPresenter get() {
    // The three dependencies are resolved in parameter order, launcher, configuration, then
    // logger, and must match the module method's signature.
    return provideHybridMediaClickPresenter(module, mediaViewerLauncherProvider.get(), mediaServicesConfigurationProvider.get(), bodyTrackEventsLoggerProvider.get());
  }

  public static ViewPageModule_ProvideHybridMediaClickPresenterFactory create(ViewPageModule module,
      Provider<MediaViewerLauncher> mediaViewerLauncherProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider) {
    return new ViewPageModule_ProvideHybridMediaClickPresenterFactory(module, mediaViewerLauncherProvider, mediaServicesConfigurationProvider, bodyTrackEventsLoggerProvider);
  }

  /**
   * This is usable without a factory instance when the caller already holds the three
   * dependencies, and it applies the same null check as get.
   */
  public static HybridRendererMediaClickPresenter provideHybridMediaClickPresenter(ViewPageModule module,
      MediaViewerLauncher mediaViewerLauncher, MediaServicesConfiguration mediaServicesConfiguration,
      BodyTrackEventsLogger bodyTrackEventsLogger) {
    // If the module returns null, a NullPointerException is thrown here instead of a null
    // presenter being injected.
    return Preconditions.checkNotNullFromProvides(module.provideHybridMediaClickPresenter(mediaViewerLauncher, mediaServicesConfiguration, bodyTrackEventsLogger));
  }
}
