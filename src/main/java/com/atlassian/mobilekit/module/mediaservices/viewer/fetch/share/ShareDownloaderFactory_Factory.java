/*
 * Dagger factory for ShareDownloaderFactory. It keeps a BinaryService provider and, on each get(),
 * passes that provider unresolved into a new ShareDownloaderFactory.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share;

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDownloaderFactory_Factory implements Factory<ShareDownloaderFactory> {
  private final Provider<BinaryService> binaryServiceProvider;

  public ShareDownloaderFactory_Factory(Provider<BinaryService> binaryServiceProvider) {
    this.binaryServiceProvider = binaryServiceProvider;
  }

  @Override
  public ShareDownloaderFactory get() {
    // The provider itself is handed over, not its value, so no BinaryService is obtained while the
    // factory is built.
    return newInstance(binaryServiceProvider);
  }

  public static ShareDownloaderFactory_Factory create(
      Provider<BinaryService> binaryServiceProvider) {
    return new ShareDownloaderFactory_Factory(binaryServiceProvider);
  }

  public static ShareDownloaderFactory newInstance(Provider<BinaryService> binaryServiceProvider) {
    return new ShareDownloaderFactory(binaryServiceProvider);
  }
}
