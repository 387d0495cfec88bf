/*
 * Assembles DefaultMentionProviderDelegate objects from five providers: content id, space id, site
 * config, cloud config and a coroutine scope. The providers are stored at construction time and
 * resolved only inside get, in the same order as the constructor's parameters. Nothing is cached,
 * so two get calls give two delegates. The two static methods let callers build either the factory
 * or the delegate directly.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.mobilekit.fabric.common.CloudConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultMentionProviderDelegate_Factory implements Factory<DefaultMentionProviderDelegate> {
  private final Provider<ContentIdProvider> contentIdProvider;

  private final Provider<SpaceIdProvider> spaceIdProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<CloudConfig> hybridCloudConfigProvider;

  /**
   * The delegate receives whatever scope this provider yields at get time. Work tied to that scope
   * ends when the scope is cancelled, not when the factory goes away.
   */
  private final Provider<CoroutineScope> viewModelScopeProvider;

  public DefaultMentionProviderDelegate_Factory(Provider<ContentIdProvider> contentIdProvider,
      Provider<SpaceIdProvider> spaceIdProvider, Provider<SiteConfig> siteConfigProvider,
      Provider<CloudConfig> hybridCloudConfigProvider,
      Provider<CoroutineScope> viewModelScopeProvider) {
    this.contentIdProvider = contentIdProvider;
    this.spaceIdProvider = spaceIdProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.hybridCloudConfigProvider = hybridCloudConfigProvider;
    this.viewModelScopeProvider = viewModelScopeProvider;
  }

  @Override
  public DefaultMentionProviderDelegate get() {
    // All five providers are resolved left to right before construction. A failure in, for
    // example, the space id provider leaves the site config, cloud config and scope providers
    // untouched.
    return newInstance(contentIdProvider.get(), spaceIdProvider.get(), siteConfigProvider.get(), hybridCloudConfigProvider.get(), viewModelScopeProvider.get());
  }

  public static DefaultMentionProviderDelegate_Factory create(
      Provider<ContentIdProvider> contentIdProvider, Provider<SpaceIdProvider> spaceIdProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<CloudConfig> hybridCloudConfigProvider,
      Provider<CoroutineScope> viewModelScopeProvider) {
    return new DefaultMentionProviderDelegate_Factory(contentIdProvider, spaceIdProvider, siteConfigProvider, hybridCloudConfigProvider, viewModelScopeProvider);
  }

  /**
   * The argument order must match the delegate's constructor exactly. Content id and space id come
   * first, and the coroutine scope comes last.
   */
  public static DefaultMentionProviderDelegate newInstance(ContentIdProvider contentIdProvider,
      SpaceIdProvider spaceIdProvider, SiteConfig siteConfig, CloudConfig hybridCloudConfig,
      CoroutineScope viewModelScope) {
    return new DefaultMentionProviderDelegate(contentIdProvider, spaceIdProvider, siteConfig, hybridCloudConfig, viewModelScope);
  }
}
