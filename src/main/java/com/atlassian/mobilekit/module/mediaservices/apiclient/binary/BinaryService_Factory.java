/*
 * Dagger factory that assembles a BinaryService from three providers: Context, RetrofitCreator and
 * BinaryCache. get() resolves all three and hands them to newInstance, which calls the
 * constructor. create only wraps the providers and resolves nothing.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BinaryService_Factory implements Factory<BinaryService> {
   private final Provider<Context> contextProvider;
   private final Provider<RetrofitCreator> retrofitCreatorProvider;
   private final Provider<BinaryCache> binaryCacheProvider;

   public BinaryService_Factory(Provider<Context> contextProvider, Provider<RetrofitCreator> retrofitCreatorProvider, Provider<BinaryCache> binaryCacheProvider) {
      this.contextProvider = contextProvider;
      this.retrofitCreatorProvider = retrofitCreatorProvider;
      this.binaryCacheProvider = binaryCacheProvider;
   }

   public BinaryService get() {
      // The providers are resolved in the order context, creator, cache on every call. This
      // factory holds no cache, so sharing is set by binaryCacheProvider; for example, a
      // BinaryCache_Factory yields a fresh cache each time.
      return newInstance(this.contextProvider.get(), this.retrofitCreatorProvider.get(), this.binaryCacheProvider.get());
   }

   public static BinaryService_Factory create(Provider<Context> contextProvider, Provider<RetrofitCreator> retrofitCreatorProvider, Provider<BinaryCache> binaryCacheProvider) {
      return new BinaryService_Factory(contextProvider, retrofitCreatorProvider, binaryCacheProvider);
   }

   public static BinaryService newInstance(Context context, RetrofitCreator creator, BinaryCache cache) {
      return new BinaryService(context, creator, cache);
   }
}
