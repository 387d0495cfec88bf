/*
 * Fills the device policy repository's dependencies by writing straight into its fields: the app
 * restrictions source, dispatcher provider, remote policy source, policy data API, analytics and
 * clock. Each static inject method sets exactly one field and nothing else. Callers must invoke
 * every one they need before the repository is used, and the order does not matter. The direct
 * assignments require those fields to be accessible from this package.
 */
package com.atlassian.mobilekit.devicepolicycore.repository;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.MembersInjector;

public final class DevicePolicyCoreRepository_MembersInjector implements MembersInjector<DevicePolicyCoreRepository> {
  @Override
  public void injectMembers(DevicePolicyCoreRepository instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * This overwrites any earlier value and does no null check, so a null argument is stored as is.
   */
  public static void injectAppRestrictionsDataSource(DevicePolicyCoreRepository instance,
      AppRestrictionsDataSource appRestrictionsDataSource) {
    instance.appRestrictionsDataSource = appRestrictionsDataSource;
  }

  public static void injectDispatcherProvider(DevicePolicyCoreRepository instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * This sets the remote policy source, which is separate from the app restrictions source set
   * above.
   */
  public static void injectAtlassianPolicyDataSource(DevicePolicyCoreRepository instance,
      AtlassianPolicyDataSource atlassianPolicyDataSource) {
    instance.atlassianPolicyDataSource = atlassianPolicyDataSource;
  }

  public static void injectDevicePolicyDataApi(DevicePolicyCoreRepository instance,
      DevicePolicyDataApi devicePolicyDataApi) {
    instance.devicePolicyDataApi = devicePolicyDataApi;
  }

  public static void injectAnalytics(DevicePolicyCoreRepository instance,
      DevicePolicyCoreAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Like the other setters, this replaces whatever clock the instance already held.
   */
  public static void injectClock(DevicePolicyCoreRepository instance, Clock clock) {
    instance.clock = clock;
  }
}
