/*
 * Produces a MediaViewerLauncher from a MediaServicesConfiguration rather than from a concrete
 * implementation type. get() resolves the configuration, hands it to
 * ViewPageModule.provideMediaViewerLauncher and null-checks the launcher that comes back.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMediaViewerLauncherFactory implements Factory<MediaViewerLauncher> {
  private final ViewPageModule module;

  /**
   * This is the only dependency. Whatever configuration this provider yields at the moment of each
   * get() call is what the module receives.
   */
  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  public ViewPageModule_ProvideMediaViewerLauncherFactory(ViewPageModule module,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
    this.module = module;
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
  }

  @Override
  public MediaViewerLauncher get() {
    // Resolves the configuration again on every call instead of reading a stored copy.
    return provideMediaViewerLauncher(module, mediaServicesConfigurationProvider.get());
  }

  public static ViewPageModule_ProvideMediaViewerLauncherFactory create(ViewPageModule module,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
    return new ViewPageModule_ProvideMediaViewerLauncherFactory(module, mediaServicesConfigurationProvider);
  }

  public static MediaViewerLauncher provideMediaViewerLauncher(ViewPageModule instance,
      MediaServicesConfiguration mediaServicesConfiguration) {
    // A null launcher from the module causes a NullPointerException here rather than a null
    // return.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaViewerLauncher(mediaServicesConfiguration));
  }
}
