/*
 * Dagger factory that turns a Context provider into BinaryCache instances. Each get() fetches a
 * Context and builds a new cache, and the factory keeps no instance of its own.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BinaryCache_Factory implements Factory<BinaryCache> {
   private final Provider<Context> contextProvider;

   public BinaryCache_Factory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public BinaryCache get() {
      return newInstance(this.contextProvider.get());
   }

   public static BinaryCache_Factory create(Provider<Context> provider) {
      return new BinaryCache_Factory(provider);
   }

   /**
    * Builds a cache straight from a Context, without a provider.
    */
   public static BinaryCache newInstance(Context context) {
      return new BinaryCache(context);
   }
}
