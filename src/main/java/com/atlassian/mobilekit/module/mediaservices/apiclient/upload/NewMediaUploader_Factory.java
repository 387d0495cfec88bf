/*
 * Dagger factory for NewMediaUploader, which takes eight dependencies. The constructor or create()
 * stores one Provider per dependency. Each get() then asks every provider for a value and passes
 * the values to newInstance(), which calls the NewMediaUploader constructor directly. The factory
 * holds no uploader of its own, so each get() builds a fresh uploader. Whether the dependencies
 * themselves are shared or rebuilt depends only on how each Provider was bound.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMediaUploader_Factory implements Factory<NewMediaUploader> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaCollectionRequest> collectionRequestProvider;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<FileChunker> fileChunkerProvider;

  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  private final Provider<MediaUploadItemTransformer> itemTransformerProvider;

  private final Provider<MediaUploader.UploaderListener> listenerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public NewMediaUploader_Factory(Provider<Context> contextProvider,
      Provider<MediaCollectionRequest> collectionRequestProvider,
      Provider<UploadService> uploadServiceProvider, Provider<FileChunker> fileChunkerProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<MediaUploadItemTransformer> itemTransformerProvider,
      Provider<MediaUploader.UploaderListener> listenerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.collectionRequestProvider = collectionRequestProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.fileChunkerProvider = fileChunkerProvider;
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
    this.itemTransformerProvider = itemTransformerProvider;
    this.listenerProvider = listenerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewMediaUploader get() {
    // The providers are read in the same order as the constructor parameters, and each is read
    // exactly once per call. Swapping two arguments of the same type would compile but wire the
    // wrong values.
    return newInstance(contextProvider.get(), collectionRequestProvider.get(), uploadServiceProvider.get(), fileChunkerProvider.get(), mediaServicesConfigurationProvider.get(), itemTransformerProvider.get(), listenerProvider.get(), dispatcherProvider.get());
  }

  public static NewMediaUploader_Factory create(Provider<Context> contextProvider,
      Provider<MediaCollectionRequest> collectionRequestProvider,
      Provider<UploadService> uploadServiceProvider, Provider<FileChunker> fileChunkerProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<MediaUploadItemTransformer> itemTransformerProvider,
      Provider<MediaUploader.UploaderListener> listenerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Unlike the no-argument factories, this returns a new factory on every call, because each one
    // captures its own set of providers.
    return new NewMediaUploader_Factory(contextProvider, collectionRequestProvider, uploadServiceProvider, fileChunkerProvider, mediaServicesConfigurationProvider, itemTransformerProvider, listenerProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold concrete dependencies, such as
   * tests or manual wiring.
   */
  public static NewMediaUploader newInstance(Context context,
      MediaCollectionRequest collectionRequest, UploadService uploadService, FileChunker fileChunker,
      MediaServicesConfiguration mediaServicesConfiguration,
      MediaUploadItemTransformer itemTransformer, MediaUploader.UploaderListener listener,
      DispatcherProvider dispatcherProvider) {
    return new NewMediaUploader(context, collectionRequest, uploadService, fileChunker, mediaServicesConfiguration, itemTransformer, listener, dispatcherProvider);
  }
}
