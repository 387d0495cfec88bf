/*
 * Builds MediaInterceptor instances for Dagger from user tracking and a media authenticator, each
 * drawn from its provider only when get runs.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaInterceptor_Factory implements Factory<MediaInterceptor> {
   private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;
   private final Provider<MediaAuthenticator> mediaAuthenticatorProvider;

   public MediaInterceptor_Factory(Provider<AtlassianUserTracking> atlassianUserTrackingProvider, Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
      this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
      this.mediaAuthenticatorProvider = mediaAuthenticatorProvider;
   }

   /**
    * Each call reads both providers, tracking first, and returns a new MediaInterceptor. This
    * factory keeps no instance.
    */
   public MediaInterceptor get() {
      return newInstance(this.atlassianUserTrackingProvider.get(), this.mediaAuthenticatorProvider.get());
   }

   public static MediaInterceptor_Factory create(Provider<AtlassianUserTracking> atlassianUserTrackingProvider, Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
      return new MediaInterceptor_Factory(atlassianUserTrackingProvider, mediaAuthenticatorProvider);
   }

   /**
    * Builds from ready values without touching either provider.
    */
   public static MediaInterceptor newInstance(AtlassianUserTracking atlassianUserTracking, MediaAuthenticator mediaAuthenticator) {
      return new MediaInterceptor(atlassianUserTracking, mediaAuthenticator);
   }
}
