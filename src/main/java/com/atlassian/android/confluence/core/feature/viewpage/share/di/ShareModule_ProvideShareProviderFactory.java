/*
 * Supplies the IShareProvider by passing a RestShareClient to ShareModule.provideShareProvider.
 * get resolves the client from its provider on each call. The static provideShareProvider then
 * runs the module method under a null check. RestShareClient is the type produced by the
 * RestShareClient factory above.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.feature.viewpage.share.data.network.RestShareClient;
import com.atlassian.android.confluence.core.feature.viewpage.share.provider.IShareProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareProviderFactory implements Factory<IShareProvider> {
  private final ShareModule module;

  private final Provider<RestShareClient> restShareClientProvider;

  public ShareModule_ProvideShareProviderFactory(ShareModule module,
      Provider<RestShareClient> restShareClientProvider) {
    this.module = module;
    this.restShareClientProvider = restShareClientProvider;
  }

  @Override
  public IShareProvider get() {
    return provideShareProvider(module, restShareClientProvider.get());
  }

  public static ShareModule_ProvideShareProviderFactory create(ShareModule module,
      Provider<RestShareClient> restShareClientProvider) {
    return new ShareModule_ProvideShareProviderFactory(module, restShareClientProvider);
  }

  public static IShareProvider provideShareProvider(ShareModule instance,
      RestShareClient restShareClient) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than handing null to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideShareProvider(restShareClient));
  }
}
