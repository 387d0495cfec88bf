/*
 * Exposes a DefaultMediaServicesConfiguration as the MediaServicesConfiguration binding. get()
 * takes the concrete configuration from implProvider and passes it, with the held
 * MediaSessionModule, to the static method. The static method calls the module's
 * provideUploadMediaServicesConfig and checks the result for null.
 */
package com.atlassian.android.confluence.core.common.internal.media.di;

import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionModule_ProvideUploadMediaServicesConfigFactory implements Factory<MediaServicesConfiguration> {
  private final MediaSessionModule module;

  private final Provider<DefaultMediaServicesConfiguration> implProvider;

  public MediaSessionModule_ProvideUploadMediaServicesConfigFactory(MediaSessionModule module,
      Provider<DefaultMediaServicesConfiguration> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaServicesConfiguration get() {
    // implProvider is asked on each call, so whether callers see one configuration object depends
    // on the scope of DefaultMediaServicesConfiguration.
    return provideUploadMediaServicesConfig(module, implProvider.get());
  }

  public static MediaSessionModule_ProvideUploadMediaServicesConfigFactory create(
      MediaSessionModule module, Provider<DefaultMediaServicesConfiguration> implProvider) {
    return new MediaSessionModule_ProvideUploadMediaServicesConfigFactory(module, implProvider);
  }

  public static MediaServicesConfiguration provideUploadMediaServicesConfig(MediaSessionModule instance,
      DefaultMediaServicesConfiguration impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so no
    // null configuration is ever returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadMediaServicesConfig(impl));
  }
}
