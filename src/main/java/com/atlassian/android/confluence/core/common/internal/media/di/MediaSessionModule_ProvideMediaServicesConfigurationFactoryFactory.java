/*
 * Exposes a DefaultMediaServicesConfigurationFactory as the MediaServicesConfigurationFactory
 * binding. get() obtains the concrete factory from implProvider and hands it, with the held
 * MediaSessionModule, to the static method. That method calls the module and checks the result for
 * null.
 */
package com.atlassian.android.confluence.core.common.internal.media.di;

import com.atlassian.android.confluence.core.common.internal.media.DefaultMediaServicesConfigurationFactory;
import com.atlassian.android.confluence.core.common.internal.media.MediaServicesConfigurationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionModule_ProvideMediaServicesConfigurationFactoryFactory implements Factory<MediaServicesConfigurationFactory> {
  private final MediaSessionModule module;

  private final Provider<DefaultMediaServicesConfigurationFactory> implProvider;

  public MediaSessionModule_ProvideMediaServicesConfigurationFactoryFactory(
      MediaSessionModule module,
      Provider<DefaultMediaServicesConfigurationFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaServicesConfigurationFactory get() {
    // implProvider is consulted on every call, so whether one configuration factory is shared
    // depends on its scope, not on this class.
    return provideMediaServicesConfigurationFactory(module, implProvider.get());
  }

  public static MediaSessionModule_ProvideMediaServicesConfigurationFactoryFactory create(
      MediaSessionModule module,
      Provider<DefaultMediaServicesConfigurationFactory> implProvider) {
    return new MediaSessionModule_ProvideMediaServicesConfigurationFactoryFactory(module, implProvider);
  }

  public static MediaServicesConfigurationFactory provideMediaServicesConfigurationFactory(
      MediaSessionModule instance, DefaultMediaServicesConfigurationFactory impl) {
    // If the module method yields null, checkNotNullFromProvides throws a NullPointerException at
    // this point instead of letting the null reach an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaServicesConfigurationFactory(impl));
  }
}
