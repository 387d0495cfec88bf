/*
 * Fills the injectable fields of an OAuthViewModel from six providers. A holder is built through
 * create or the constructor, then injectMembers pulls one value from every provider and writes it
 * into the matching field through the static inject helpers. The helpers are public and static, so
 * the same field writes can be made elsewhere with values already in hand. The fields are assigned
 * directly, so they cannot be private in OAuthViewModel and must be reachable from this package.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthViewModel_MembersInjector implements MembersInjector<OAuthViewModel> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until injectMembers
   * runs, and a later injection asks every provider again.
   */
  private final Provider<AuthTokenConfig> tokenConfigProvider;

  private final Provider<OAuthRepository> repoProvider;

  private final Provider<AuthTokenAnalytics> authAnalyticsProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  private final Provider<MDMInfo> mdmInfoProvider;

  /**
   * No argument is checked here; a null provider fails with a NullPointerException only when
   * injectMembers calls get on it.
   */
  public OAuthViewModel_MembersInjector(Provider<AuthTokenConfig> tokenConfigProvider, Provider<OAuthRepository> repoProvider, Provider<AuthTokenAnalytics> authAnalyticsProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider, Provider<MDMInfo> mdmInfoProvider) {
    this.tokenConfigProvider = tokenConfigProvider;
    this.repoProvider = repoProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.devicePolicyProvider = devicePolicyProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.mdmInfoProvider = mdmInfoProvider;
  }

  public static MembersInjector<OAuthViewModel> create(Provider<AuthTokenConfig> tokenConfigProvider,
      Provider<OAuthRepository> repoProvider, Provider<AuthTokenAnalytics> authAnalyticsProvider,
      Provider<DevicePolicyApi> devicePolicyProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<MDMInfo> mdmInfoProvider) {
    return new OAuthViewModel_MembersInjector(tokenConfigProvider, repoProvider, authAnalyticsProvider, devicePolicyProvider, deviceComplianceModuleApiProvider, mdmInfoProvider);
  }

  /**
   * Sets the fields in a fixed order, token config first and MDM info last; a provider that throws
   * stops the sequence and leaves the later fields unset on the instance.
   */
  public void injectMembers(OAuthViewModel instance) {
    injectTokenConfig(instance, tokenConfigProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectDevicePolicy(instance, devicePolicyProvider.get());
    injectDeviceComplianceModuleApi(instance, deviceComplianceModuleApiProvider.get());
    injectMdmInfo(instance, mdmInfoProvider.get());
  }

  /**
   * Writes the given value as it is, null included, and overwrites whatever the field held before.
   */
  public static void injectTokenConfig(OAuthViewModel instance, AuthTokenConfig tokenConfig) {
    instance.tokenConfig = tokenConfig;
  }

  public static void injectRepo(OAuthViewModel instance, OAuthRepository repo) {
    instance.repo = repo;
  }

  public static void injectAuthAnalytics(OAuthViewModel instance, AuthTokenAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  public static void injectDevicePolicy(OAuthViewModel instance, DevicePolicyApi devicePolicy) {
    instance.devicePolicy = devicePolicy;
  }

  public static void injectDeviceComplianceModuleApi(OAuthViewModel instance,
      DeviceComplianceModuleApi deviceComplianceModuleApi) {
    instance.deviceComplianceModuleApi = deviceComplianceModuleApi;
  }

  public static void injectMdmInfo(OAuthViewModel instance, MDMInfo mdmInfo) {
    instance.mdmInfo = mdmInfo;
  }
}
