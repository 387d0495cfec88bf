/*
 * Dagger factory that builds a RetrofitCreator from three providers. get() resolves the
 * MediaInterceptor, ProgressSupport and LoggingInterceptorCreator providers and hands them to
 * newInstance. create() wraps a set of providers in a factory, and newInstance() builds directly
 * from ready values.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitCreator_Factory implements Factory<RetrofitCreator> {
   /**
    * Providers are held, not their values, so each dependency is resolved only when get() runs.
    */
   private final Provider<MediaInterceptor> mediaInterceptorProvider;
   private final Provider<ProgressSupport> progressSupportProvider;
   private final Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider;

   public RetrofitCreator_Factory(Provider<MediaInterceptor> mediaInterceptorProvider, Provider<ProgressSupport> progressSupportProvider, Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider) {
      this.mediaInterceptorProvider = mediaInterceptorProvider;
      this.progressSupportProvider = progressSupportProvider;
      this.loggingInterceptorCreatorProvider = loggingInterceptorCreatorProvider;
   }

   /**
    * Each call asks all three providers again and constructs a new RetrofitCreator; nothing is
    * cached here.
    */
   public RetrofitCreator get() {
      return newInstance(this.mediaInterceptorProvider.get(), this.progressSupportProvider.get(), this.loggingInterceptorCreatorProvider.get());
   }

   public static RetrofitCreator_Factory create(Provider<MediaInterceptor> mediaInterceptorProvider, Provider<ProgressSupport> progressSupportProvider, Provider<LoggingInterceptorCreator> loggingInterceptorCreatorProvider) {
      return new RetrofitCreator_Factory(mediaInterceptorProvider, progressSupportProvider, loggingInterceptorCreatorProvider);
   }

   /**
    * Builds from values already in hand, skipping the providers.
    */
   public static RetrofitCreator newInstance(MediaInterceptor mediaInterceptor, ProgressSupport progressSupport, LoggingInterceptorCreator loggingInterceptorCreator) {
      return new RetrofitCreator(mediaInterceptor, progressSupport, loggingInterceptorCreator);
   }
}
