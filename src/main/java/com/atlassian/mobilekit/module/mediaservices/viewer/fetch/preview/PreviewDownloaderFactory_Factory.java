/*
 * Dagger factory for PreviewDownloaderFactory that holds an ImageService provider and a
 * BinaryService provider. get() hands both providers, still unresolved, to a new
 * PreviewDownloaderFactory. Neither service is fetched while the factory or its product is being
 * built.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview;

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewDownloaderFactory_Factory implements Factory<PreviewDownloaderFactory> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<BinaryService> binaryServiceProvider;

  public PreviewDownloaderFactory_Factory(Provider<ImageService> imageServiceProvider,
      Provider<BinaryService> binaryServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.binaryServiceProvider = binaryServiceProvider;
  }

  @Override
  public PreviewDownloaderFactory get() {
    // Providers are passed as they are, so each get() returns a new PreviewDownloaderFactory that
    // shares the same two providers.
    return newInstance(imageServiceProvider, binaryServiceProvider);
  }

  public static PreviewDownloaderFactory_Factory create(
      Provider<ImageService> imageServiceProvider, Provider<BinaryService> binaryServiceProvider) {
    return new PreviewDownloaderFactory_Factory(imageServiceProvider, binaryServiceProvider);
  }

  /**
   * Image provider first, binary provider second; the PreviewDownloaderFactory constructor takes
   * them in this order.
   */
  public static PreviewDownloaderFactory newInstance(Provider<ImageService> imageServiceProvider,
      Provider<BinaryService> binaryServiceProvider) {
    return new PreviewDownloaderFactory(imageServiceProvider, binaryServiceProvider);
  }
}
