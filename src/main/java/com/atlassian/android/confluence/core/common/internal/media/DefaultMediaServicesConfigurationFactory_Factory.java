/*
 * Supplies DefaultMediaServicesConfigurationFactory instances from five injected providers: an
 * Android Context, user tracking, separate upload and download media session loaders, and a
 * coroutine scope. create stores the providers without resolving them. get resolves all five and
 * passes them to newInstance, which calls the constructor.
 */
package com.atlassian.android.confluence.core.common.internal.media;

import android.content.Context;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultMediaServicesConfigurationFactory_Factory implements Factory<DefaultMediaServicesConfigurationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  /**
   * The upload and download loaders share the type MediaSessionLoader, so only parameter position
   * tells them apart. Swapping the two arguments in the constructor, create or newInstance would
   * still compile but would hand each role the wrong loader.
   */
  private final Provider<MediaSessionLoader> uploadMediaSessionLoaderProvider;

  private final Provider<MediaSessionLoader> downloadMediaSessionLoaderProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DefaultMediaServicesConfigurationFactory_Factory(Provider<Context> contextProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<MediaSessionLoader> uploadMediaSessionLoaderProvider,
      Provider<MediaSessionLoader> downloadMediaSessionLoaderProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.uploadMediaSessionLoaderProvider = uploadMediaSessionLoaderProvider;
    this.downloadMediaSessionLoaderProvider = downloadMediaSessionLoaderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DefaultMediaServicesConfigurationFactory get() {
    // Resolves the providers left to right in the constructor's parameter order and builds a new
    // object on each call. This method keeps no reference to the result.
    return newInstance(contextProvider.get(), atlassianUserTrackingProvider.get(), uploadMediaSessionLoaderProvider.get(), downloadMediaSessionLoaderProvider.get(), scopeProvider.get());
  }

  public static DefaultMediaServicesConfigurationFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<MediaSessionLoader> uploadMediaSessionLoaderProvider,
      Provider<MediaSessionLoader> downloadMediaSessionLoaderProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new DefaultMediaServicesConfigurationFactory_Factory(contextProvider, atlassianUserTrackingProvider, uploadMediaSessionLoaderProvider, downloadMediaSessionLoaderProvider, scopeProvider);
  }

  /**
   * Takes ready-made dependencies so callers can skip the providers. The two loaders must come in
   * upload-then-download order to match the constructor.
   */
  public static DefaultMediaServicesConfigurationFactory newInstance(Context context,
      AtlassianUserTracking atlassianUserTracking, MediaSessionLoader uploadMediaSessionLoader,
      MediaSessionLoader downloadMediaSessionLoader, CoroutineScope scope) {
    return new DefaultMediaServicesConfigurationFactory(context, atlassianUserTracking, uploadMediaSessionLoader, downloadMediaSessionLoader, scope);
  }
}
