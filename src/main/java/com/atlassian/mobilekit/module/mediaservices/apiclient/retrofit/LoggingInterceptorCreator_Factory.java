/*
 * Builds LoggingInterceptorCreator for Dagger. It needs no dependencies, so get, create and
 * newInstance each just construct a new object.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingInterceptorCreator_Factory implements Factory<LoggingInterceptorCreator> {
   public LoggingInterceptorCreator_Factory() {
   }

   public LoggingInterceptorCreator get() {
      return newInstance();
   }

   public static LoggingInterceptorCreator_Factory create() {
      return new LoggingInterceptorCreator_Factory();
   }

   public static LoggingInterceptorCreator newInstance() {
      return new LoggingInterceptorCreator();
   }
}
