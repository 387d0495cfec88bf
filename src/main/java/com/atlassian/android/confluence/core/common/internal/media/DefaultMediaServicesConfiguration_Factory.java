/*
 * Supplies DefaultMediaServicesConfiguration instances from four injected providers: an Android
 * Context, user tracking, and separate upload and download media session auth request handlers.
 * create wraps the providers without resolving them. get resolves all four and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence.core.common.internal.media;

import android.content.Context;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMediaServicesConfiguration_Factory implements Factory<DefaultMediaServicesConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  /**
   * Both handler fields have the type MediaSessionAuthRequestHandler, so the compiler cannot catch
   * the upload and download providers being passed in swapped positions. Keep upload before
   * download in the constructor, create and newInstance.
   */
  private final Provider<MediaSessionAuthRequestHandler> uploadMediaSessionAuthRequestHandlerProvider;

  private final Provider<MediaSessionAuthRequestHandler> downloadMediaSessionAuthRequestHandlerProvider;

  public DefaultMediaServicesConfiguration_Factory(Provider<Context> contextProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<MediaSessionAuthRequestHandler> uploadMediaSessionAuthRequestHandlerProvider,
      Provider<MediaSessionAuthRequestHandler> downloadMediaSessionAuthRequestHandlerProvider) {
    this.contextProvider = contextProvider;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.uploadMediaSessionAuthRequestHandlerProvider = uploadMediaSessionAuthRequestHandlerProvider;
    this.downloadMediaSessionAuthRequestHandlerProvider = downloadMediaSessionAuthRequestHandlerProvider;
  }

  @Override
  public DefaultMediaServicesConfiguration get() {
    // Each call resolves every provider again and constructs a fresh configuration. Any sharing of
    // a single instance therefore has to come from the providers themselves.
    return newInstance(contextProvider.get(), atlassianUserTrackingProvider.get(), uploadMediaSessionAuthRequestHandlerProvider.get(), downloadMediaSessionAuthRequestHandlerProvider.get());
  }

  public static DefaultMediaServicesConfiguration_Factory create(
      Provider<Context> contextProvider,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<MediaSessionAuthRequestHandler> uploadMediaSessionAuthRequestHandlerProvider,
      Provider<MediaSessionAuthRequestHandler> downloadMediaSessionAuthRequestHandlerProvider) {
    return new DefaultMediaServicesConfiguration_Factory(contextProvider, atlassianUserTrackingProvider, uploadMediaSessionAuthRequestHandlerProvider, downloadMediaSessionAuthRequestHandlerProvider);
  }

  /**
   * A direct construction path for callers that already hold the four dependencies. Argument order
   * matches the constructor, with the upload handler before the download handler.
   */
  public static DefaultMediaServicesConfiguration newInstance(Context context,
      AtlassianUserTracking atlassianUserTracking,
      MediaSessionAuthRequestHandler uploadMediaSessionAuthRequestHandler,
      MediaSessionAuthRequestHandler downloadMediaSessionAuthRequestHandler) {
    return new DefaultMediaServicesConfiguration(context, atlassianUserTracking, uploadMediaSessionAuthRequestHandler, downloadMediaSessionAuthRequestHandler);
  }
}
