/*
 * Dagger factory that builds an UploadService from a RetrofitCreator. create() wraps the given
 * provider in a new factory, and newInstance() takes a ready RetrofitCreator directly.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload;

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadService_Factory implements Factory<UploadService> {
  private final Provider<RetrofitCreator> retrofitCreatorProvider;

  public UploadService_Factory(Provider<RetrofitCreator> retrofitCreatorProvider) {
    this.retrofitCreatorProvider = retrofitCreatorProvider;
  }

  @Override
  public UploadService get() {
    // Reads the provider on every call, so each UploadService gets whatever RetrofitCreator the
    // binding supplies at that moment.
    return newInstance(retrofitCreatorProvider.get());
  }

  public static UploadService_Factory create(Provider<RetrofitCreator> retrofitCreatorProvider) {
    return new UploadService_Factory(retrofitCreatorProvider);
  }

  public static UploadService newInstance(RetrofitCreator retrofitCreator) {
    return new UploadService(retrofitCreator);
  }
}
