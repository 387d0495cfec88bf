/*
 * Sets three fields of a LocalAuthViewModel (its repository, current status and analytics) from
 * three providers held since construction. injectMembers fetches one value from each provider and
 * passes it to the matching static setter, which assigns the field directly. The setters can also
 * be called one by one with ready values.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthViewModel_MembersInjector implements MembersInjector<LocalAuthViewModel> {
  private final Provider<LocalAuthRepo> repoProvider;

  private final Provider<LocalAuthCurrentStatus> currentStatusProvider;

  private final Provider<LocalAuthAnalytics> analyticsProvider;

  public LocalAuthViewModel_MembersInjector(Provider<LocalAuthRepo> repoProvider,
      Provider<LocalAuthCurrentStatus> currentStatusProvider,
      Provider<LocalAuthAnalytics> analyticsProvider) {
    this.repoProvider = repoProvider;
    this.currentStatusProvider = currentStatusProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Takes the providers in the same order as the constructor; a swapped repo, status or analytics
   * provider is rejected by their distinct types.
   */
  public static MembersInjector<LocalAuthViewModel> create(Provider<LocalAuthRepo> repoProvider,
      Provider<LocalAuthCurrentStatus> currentStatusProvider,
      Provider<LocalAuthAnalytics> analyticsProvider) {
    return new LocalAuthViewModel_MembersInjector(repoProvider, currentStatusProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LocalAuthViewModel instance) {
    // Order is fixed as repo, then current status, then analytics. If a provider throws, the
    // fields after it stay unset while the earlier ones are already written.
    injectRepo(instance, repoProvider.get());
    injectCurrentStatus(instance, currentStatusProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectRepo(LocalAuthViewModel instance, LocalAuthRepo repo) {
    instance.repo = repo;
  }

  public static void injectCurrentStatus(LocalAuthViewModel instance,
      LocalAuthCurrentStatus currentStatus) {
    instance.currentStatus = currentStatus;
  }

  public static void injectAnalytics(LocalAuthViewModel instance, LocalAuthAnalytics analytics) {
    instance.analytics = analytics;
  }
}
