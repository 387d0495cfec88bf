/*
 * Supplies a ShareDisplayStrategy to Dagger's object graph. It takes a MetadataStore,
 * PageIdProvider, Site and ShareLauncher from their providers and passes them to ShareModule's
 * provideShareDisplayStrategy method. Each get call resolves the four providers again and hands
 * the result to the static helper, which rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareDisplayStrategy;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareLauncher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareDisplayStrategyFactory
    implements Factory<ShareDisplayStrategy> {
  /**
   * The module whose provider method builds the strategy; every get call uses this same instance.
   */
  private final ShareModule module;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<Site> siteProvider;

  private final Provider<ShareLauncher> shareLauncherProvider;

  public ShareModule_ProvideShareDisplayStrategyFactory(
      ShareModule module,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<Site> siteProvider,
      Provider<ShareLauncher> shareLauncherProvider) {
    this.module = module;
    this.metadataStoreProvider = metadataStoreProvider;
    this.pageIdProvider = pageIdProvider;
    this.siteProvider = siteProvider;
    this.shareLauncherProvider = shareLauncherProvider;
  }

  @Override
  public ShareDisplayStrategy get() {
    // Dependencies are fetched in parameter order when get is called. Whether instances are shared
    // between calls therefore depends on each provider's own scoping.
    return provideShareDisplayStrategy(
        module,
        metadataStoreProvider.get(),
        pageIdProvider.get(),
        siteProvider.get(),
        shareLauncherProvider.get());
  }

  /**
   * Wraps the module and providers without resolving any of them; nothing is fetched until get
   * runs.
   */
  public static ShareModule_ProvideShareDisplayStrategyFactory create(
      ShareModule module,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<Site> siteProvider,
      Provider<ShareLauncher> shareLauncherProvider) {
    return new ShareModule_ProvideShareDisplayStrategyFactory(
        module, metadataStoreProvider, pageIdProvider, siteProvider, shareLauncherProvider);
  }

  public static ShareDisplayStrategy provideShareDisplayStrategy(
      ShareModule instance,
      MetadataStore metadataStore,
      PageIdProvider pageIdProvider,
      Site site,
      ShareLauncher shareLauncher) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of passing null on to callers.
    return Preconditions.checkNotNull(
        instance.provideShareDisplayStrategy(metadataStore, pageIdProvider, site, shareLauncher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
