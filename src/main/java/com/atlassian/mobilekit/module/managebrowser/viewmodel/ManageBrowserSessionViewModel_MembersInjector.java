/*
 * Fills the four injected fields of an existing ManageBrowserSessionViewModel under Dagger's
 * MembersInjector contract. Each provider is held from construction. injectMembers draws one value
 * from every provider and hands it to the matching static setter, which writes the field directly.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageBrowserSessionViewModel_MembersInjector implements MembersInjector<ManageBrowserSessionViewModel> {
  private final Provider<ManageBrowserSessionRepo> repoProvider;

  private final Provider<AuthTokenConfig> tokenConfigProvider;

  private final Provider<MDMInfo> mdmInfoProvider;

  private final Provider<AuthTokenAnalytics> authAnalyticsProvider;

  /**
   * Providers are only stored here and not called, so values are fetched on each injection rather
   * than at construction.
   */
  public ManageBrowserSessionViewModel_MembersInjector(Provider<ManageBrowserSessionRepo> repoProvider, Provider<AuthTokenConfig> tokenConfigProvider, Provider<MDMInfo> mdmInfoProvider, Provider<AuthTokenAnalytics> authAnalyticsProvider) {
    this.repoProvider = repoProvider;
    this.tokenConfigProvider = tokenConfigProvider;
    this.mdmInfoProvider = mdmInfoProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  /**
   * Same as the constructor, offered as a static factory.
   */
  public static MembersInjector<ManageBrowserSessionViewModel> create(
      Provider<ManageBrowserSessionRepo> repoProvider, Provider<AuthTokenConfig> tokenConfigProvider,
      Provider<MDMInfo> mdmInfoProvider, Provider<AuthTokenAnalytics> authAnalyticsProvider) {
    return new ManageBrowserSessionViewModel_MembersInjector(repoProvider, tokenConfigProvider, mdmInfoProvider, authAnalyticsProvider);
  }

  @Override
  public void injectMembers(ManageBrowserSessionViewModel instance) {
    // Fields are set in this order: repo, tokenConfig, mdmInfo, authAnalytics. A provider that
    // throws leaves the later fields unset.
    injectRepo(instance, repoProvider.get());
    injectTokenConfig(instance, tokenConfigProvider.get());
    injectMdmInfo(instance, mdmInfoProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }

  /**
   * Writes the field directly, so repo must be visible from this package. Each static setter can
   * also be called alone to set just one field.
   */
  public static void injectRepo(ManageBrowserSessionViewModel instance, ManageBrowserSessionRepo repo) {
    instance.repo = repo;
  }

  public static void injectTokenConfig(ManageBrowserSessionViewModel instance, AuthTokenConfig tokenConfig) {
    instance.tokenConfig = tokenConfig;
  }

  public static void injectMdmInfo(ManageBrowserSessionViewModel instance, MDMInfo mdmInfo) {
    instance.mdmInfo = mdmInfo;
  }

  public static void injectAuthAnalytics(ManageBrowserSessionViewModel instance, AuthTokenAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
