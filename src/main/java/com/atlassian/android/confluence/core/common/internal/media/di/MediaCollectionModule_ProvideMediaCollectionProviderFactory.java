/*
 * Exposes a DefaultMediaCollectionProvider as the MediaCollectionProvider binding. get() resolves
 * the concrete provider through implProvider and passes it, with the held MediaCollectionModule,
 * to the static method. That method delegates to the module and refuses a null return.
 */
package com.atlassian.android.confluence.core.common.internal.media.di;

import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider;
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaCollectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaCollectionModule_ProvideMediaCollectionProviderFactory implements Factory<MediaCollectionProvider> {
  private final MediaCollectionModule module;

  private final Provider<DefaultMediaCollectionProvider> implProvider;

  public MediaCollectionModule_ProvideMediaCollectionProviderFactory(
      MediaCollectionModule module, Provider<DefaultMediaCollectionProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaCollectionProvider get() {
    // Resolution happens on each call, so any single shared instance depends on the scope of
    // DefaultMediaCollectionProvider, not on this factory.
    return provideMediaCollectionProvider(module, implProvider.get());
  }

  public static MediaCollectionModule_ProvideMediaCollectionProviderFactory create(
      MediaCollectionModule module, Provider<DefaultMediaCollectionProvider> implProvider) {
    return new MediaCollectionModule_ProvideMediaCollectionProviderFactory(module, implProvider);
  }

  public static MediaCollectionProvider provideMediaCollectionProvider(
      MediaCollectionModule instance, DefaultMediaCollectionProvider impl) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaCollectionProvider(impl));
  }
}
