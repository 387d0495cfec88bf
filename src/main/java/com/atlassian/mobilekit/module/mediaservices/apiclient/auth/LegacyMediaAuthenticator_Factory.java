/*
 * Dagger factory that builds LegacyMediaAuthenticator objects from a MediaServicesConfiguration
 * provider. Each get() pulls a configuration and constructs a new authenticator. create and
 * newInstance let callers build the factory or the object directly.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth;

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyMediaAuthenticator_Factory implements Factory<LegacyMediaAuthenticator> {
   private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

   public LegacyMediaAuthenticator_Factory(Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
      this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
   }

   /**
    * Asks the provider on every call, so whether the configuration is shared is up to the
    * provider.
    */
   public LegacyMediaAuthenticator get() {
      return newInstance(this.mediaServicesConfigurationProvider.get());
   }

   public static LegacyMediaAuthenticator_Factory create(Provider<MediaServicesConfiguration> provider) {
      return new LegacyMediaAuthenticator_Factory(provider);
   }

   public static LegacyMediaAuthenticator newInstance(MediaServicesConfiguration configuration) {
      return new LegacyMediaAuthenticator(configuration);
   }
}
