/*
 * Builds ContentMediaCollectionRequest objects for Dagger from three injected providers: one for
 * the content ID provider, one for the media collection provider and one for the coroutine scope.
 * create only stores the providers, so no dependency is resolved until get runs. get then resolves
 * all three and hands them to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence.core.common.internal.media;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaCollectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ContentMediaCollectionRequest_Factory implements Factory<ContentMediaCollectionRequest> {
  /**
   * All three provider fields are kept unresolved, and each is asked for its value again on every
   * call to get.
   */
  private final Provider<ContentIdProvider> contentIdProvider;

  private final Provider<MediaCollectionProvider> mediaCollectionProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ContentMediaCollectionRequest_Factory(Provider<ContentIdProvider> contentIdProvider,
      Provider<MediaCollectionProvider> mediaCollectionProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contentIdProvider = contentIdProvider;
    this.mediaCollectionProvider = mediaCollectionProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ContentMediaCollectionRequest get() {
    // The providers are resolved left to right in constructor order, and a new request is built on
    // each call. This method keeps no reference to what it returns.
    return newInstance(contentIdProvider.get(), mediaCollectionProvider.get(), scopeProvider.get());
  }

  public static ContentMediaCollectionRequest_Factory create(
      Provider<ContentIdProvider> contentIdProvider,
      Provider<MediaCollectionProvider> mediaCollectionProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ContentMediaCollectionRequest_Factory(contentIdProvider, mediaCollectionProvider, scopeProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers entirely.
   */
  public static ContentMediaCollectionRequest newInstance(ContentIdProvider contentIdProvider,
      MediaCollectionProvider mediaCollectionProvider, CoroutineScope scope) {
    return new ContentMediaCollectionRequest(contentIdProvider, mediaCollectionProvider, scope);
  }
}
