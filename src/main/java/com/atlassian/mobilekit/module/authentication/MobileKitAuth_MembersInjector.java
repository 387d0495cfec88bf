/*
 * Fills five fields of a MobileKitAuth instance from javax.inject providers: a login use case, an
 * IO scheduler, a network manager, analytics and an account stats reporter. The constructor or
 * create captures the providers once. Each injectMembers call then pulls a value from every
 * provider and passes it to the matching static inject method, which assigns the field directly.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.di.Io;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class MobileKitAuth_MembersInjector implements MembersInjector<MobileKitAuth> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<Scheduler> ioProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  public MobileKitAuth_MembersInjector(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<Scheduler> ioProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.ioProvider = ioProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
  }

  public static MembersInjector<MobileKitAuth> create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<Scheduler> ioProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    return new MobileKitAuth_MembersInjector(loginUseCaseProvider, ioProvider, networkManagerProvider, authAnalyticsProvider, accountStatsReporterProvider);
  }

  @Override
  public void injectMembers(MobileKitAuth instance) {
    // get() runs on every injection, so whether two MobileKitAuth objects share a value depends on
    // each provider's scoping. Injection order is login use case, IO, network manager, analytics,
    // stats reporter.
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectIo(instance, ioProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
  }

  /**
   * The static setters write the fields with no checks. The MobileKitAuth fields must therefore be
   * visible from this package, and a null from a provider is stored as it is.
   */
  public static void injectLoginUseCase(MobileKitAuth instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  /**
   * An {@link Scheduler} that may be used for work that results in IO (like file system or network).
   */
  @Io
  public static void injectIo(MobileKitAuth instance, Scheduler io) {
    // Assigns the scheduler marked with @Io, keeping it apart from any other Scheduler binding.
    instance.io = io;
  }

  public static void injectNetworkManager(MobileKitAuth instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectAuthAnalytics(MobileKitAuth instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  public static void injectAccountStatsReporter(MobileKitAuth instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }
}
