/*
 * Produces DefaultSpaceIdProvider objects from a content id provider and a page metadata provider.
 * Both are resolved lazily inside get and handed to the constructor through newInstance. A new
 * object results from each call.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSpaceIdProvider_Factory implements Factory<DefaultSpaceIdProvider> {
  private final Provider<ContentIdProvider> contentIdProvider;

  private final Provider<PageMetadataProvider> pageMetadataProvider;

  public DefaultSpaceIdProvider_Factory(Provider<ContentIdProvider> contentIdProvider,
      Provider<PageMetadataProvider> pageMetadataProvider) {
    this.contentIdProvider = contentIdProvider;
    this.pageMetadataProvider = pageMetadataProvider;
  }

  @Override
  public DefaultSpaceIdProvider get() {
    // The content id provider is resolved before the page metadata provider, matching the
    // constructor's parameter order.
    return newInstance(contentIdProvider.get(), pageMetadataProvider.get());
  }

  public static DefaultSpaceIdProvider_Factory create(
      Provider<ContentIdProvider> contentIdProvider,
      Provider<PageMetadataProvider> pageMetadataProvider) {
    return new DefaultSpaceIdProvider_Factory(contentIdProvider, pageMetadataProvider);
  }

  public static DefaultSpaceIdProvider newInstance(ContentIdProvider contentIdProvider,
      PageMetadataProvider pageMetadataProvider) {
    return new DefaultSpaceIdProvider(contentIdProvider, pageMetadataProvider);
  }
}
