/*
 * Exposes a ContentMediaCollectionRequest as the MediaCollectionRequest binding. get() takes the
 * concrete request from implProvider and passes it, with the held MediaCollectionModule, to the
 * static provide method. That method calls the module's method of the same name and rejects a null
 * result.
 */
package com.atlassian.android.confluence.core.common.internal.media.di;

import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaCollectionModule_ProvideContentMediaCollectionRequestFactory implements Factory<MediaCollectionRequest> {
  private final MediaCollectionModule module;

  private final Provider<ContentMediaCollectionRequest> implProvider;

  public MediaCollectionModule_ProvideContentMediaCollectionRequestFactory(
      MediaCollectionModule module,
      Provider<ContentMediaCollectionRequest> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaCollectionRequest get() {
    // The impl is resolved on every call, so whether callers share one request depends on how
    // ContentMediaCollectionRequest is scoped.
    return provideContentMediaCollectionRequest(module, implProvider.get());
  }

  public static MediaCollectionModule_ProvideContentMediaCollectionRequestFactory create(
      MediaCollectionModule module, Provider<ContentMediaCollectionRequest> implProvider) {
    return new MediaCollectionModule_ProvideContentMediaCollectionRequestFactory(module, implProvider);
  }

  public static MediaCollectionRequest provideContentMediaCollectionRequest(
      MediaCollectionModule instance, ContentMediaCollectionRequest impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of passing null on to whoever injected the request.
    return Preconditions.checkNotNullFromProvides(instance.provideContentMediaCollectionRequest(impl));
  }
}
