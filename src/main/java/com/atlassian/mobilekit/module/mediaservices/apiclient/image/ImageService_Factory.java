/*
 * Builds ImageService instances for Dagger from a context, a Retrofit creator and an image cache.
 * The providers are kept from construction and are read only when get runs.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image;

import android.content.Context;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageService_Factory implements Factory<ImageService> {
   private final Provider<Context> contextProvider;
   private final Provider<RetrofitCreator> retrofitCreatorProvider;
   private final Provider<ImageCache> imageCacheProvider;

   public ImageService_Factory(Provider<Context> contextProvider, Provider<RetrofitCreator> retrofitCreatorProvider, Provider<ImageCache> imageCacheProvider) {
      this.contextProvider = contextProvider;
      this.retrofitCreatorProvider = retrofitCreatorProvider;
      this.imageCacheProvider = imageCacheProvider;
   }

   /**
    * Each call reads all three providers, in this order, and returns a new ImageService, so this
    * factory shares no instance.
    */
   public ImageService get() {
      return newInstance(this.contextProvider.get(), this.retrofitCreatorProvider.get(), this.imageCacheProvider.get());
   }

   public static ImageService_Factory create(Provider<Context> contextProvider, Provider<RetrofitCreator> retrofitCreatorProvider, Provider<ImageCache> imageCacheProvider) {
      return new ImageService_Factory(contextProvider, retrofitCreatorProvider, imageCacheProvider);
   }

   /**
    * Builds directly from ready values and never touches the providers.
    */
   public static ImageService newInstance(Context context, RetrofitCreator retrofitCreator, ImageCache imageCache) {
      return new ImageService(context, retrofitCreator, imageCache);
   }
}
