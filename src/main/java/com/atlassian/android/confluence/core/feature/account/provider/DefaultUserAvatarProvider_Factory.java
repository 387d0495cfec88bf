/*
 * Builds DefaultUserAvatarProvider objects from three providers: a Context, the signed-in account
 * provider and an ImageLoader. The constructor only stores the providers, and nothing is resolved
 * until get runs. get pulls one value from each provider and passes them to newInstance. create
 * wires a factory from providers, while newInstance builds the object directly from values already
 * in hand.
 */
package com.atlassian.android.confluence.core.feature.account.provider;

import android.content.Context;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserAvatarProvider_Factory implements Factory<DefaultUserAvatarProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SignedInAuthAccountProvider> accountProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public DefaultUserAvatarProvider_Factory(Provider<Context> contextProvider,
                                           Provider<SignedInAuthAccountProvider> accountProvider,
                                           Provider<ImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * The three values are fetched in argument order on every call and nothing is cached here, so
   * whether instances are reused depends on how the three providers are bound.
   */
  @Override
  public DefaultUserAvatarProvider get() {
    return newInstance(contextProvider.get(), accountProvider.get(), imageLoaderProvider.get());
  }

  public static DefaultUserAvatarProvider_Factory create(Provider<Context> contextProvider,
      Provider<SignedInAuthAccountProvider> accountProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new DefaultUserAvatarProvider_Factory(contextProvider, accountProvider, imageLoaderProvider);
  }

  public static DefaultUserAvatarProvider newInstance(Context context,
      SignedInAuthAccountProvider accountProvider, ImageLoader imageLoader) {
    return new DefaultUserAvatarProvider(context, accountProvider, imageLoader);
  }
}
