/*
 * Builds MetadataService instances for Dagger from a Retrofit creator and a metadata cache, each
 * read from its provider only when get runs.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items;

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataService_Factory implements Factory<MetadataService> {
   private final Provider<RetrofitCreator> retrofitCreatorProvider;
   private final Provider<MetadataCache> metadataCacheProvider;

   public MetadataService_Factory(Provider<RetrofitCreator> retrofitCreatorProvider, Provider<MetadataCache> metadataCacheProvider) {
      this.retrofitCreatorProvider = retrofitCreatorProvider;
      this.metadataCacheProvider = metadataCacheProvider;
   }

   /**
    * Every call reads both providers and returns a new MetadataService. This factory keeps no
    * instance.
    */
   public MetadataService get() {
      return newInstance(this.retrofitCreatorProvider.get(), this.metadataCacheProvider.get());
   }

   public static MetadataService_Factory create(Provider<RetrofitCreator> retrofitCreatorProvider, Provider<MetadataCache> metadataCacheProvider) {
      return new MetadataService_Factory(retrofitCreatorProvider, metadataCacheProvider);
   }

   /**
    * Builds from ready values without touching the providers.
    */
   public static MetadataService newInstance(RetrofitCreator retrofitCreator, MetadataCache metadataCache) {
      return new MetadataService(retrofitCreator, metadataCache);
   }
}
