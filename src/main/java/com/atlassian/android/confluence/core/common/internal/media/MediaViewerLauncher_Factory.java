/*
 * Supplies MediaViewerLauncher instances configured with a MediaServicesConfiguration drawn from
 * an injected provider. create merely holds the provider, and get resolves the configuration and
 * passes it to newInstance, which constructs the launcher.
 */
package com.atlassian.android.confluence.core.common.internal.media;

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerLauncher_Factory implements Factory<MediaViewerLauncher> {
  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  public MediaViewerLauncher_Factory(
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
  }

  @Override
  public MediaViewerLauncher get() {
    // Each call resolves the configuration again and returns a newly constructed launcher. This
    // method does not reuse earlier results.
    return newInstance(mediaServicesConfigurationProvider.get());
  }

  public static MediaViewerLauncher_Factory create(
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
    return new MediaViewerLauncher_Factory(mediaServicesConfigurationProvider);
  }

  public static MediaViewerLauncher newInstance(
      MediaServicesConfiguration mediaServicesConfiguration) {
    return new MediaViewerLauncher(mediaServicesConfiguration);
  }
}
