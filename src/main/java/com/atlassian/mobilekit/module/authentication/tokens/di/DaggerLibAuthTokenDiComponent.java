/*
 * Implements LibAuthTokenDiComponent as a Dagger graph. The Builder takes the one required
 * LibAuthTokenModule, and the constructor wires a DoubleCheck-wrapped provider for each binding.
 * Each binding is therefore created once, on its provider's first get(), and reused for the life
 * of the component. Data flows from the context and rest client into the network manager and use
 * case, then into the repository and the view models. Each inject method pulls ready objects from
 * these providers and writes them into the target's fields through the MembersInjector helpers.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.openid.OAuthViewModel;
import com.atlassian.mobilekit.module.authentication.openid.OAuthViewModel_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule_MembersInjector;
import com.atlassian.mobilekit.module.authentication.tokens.security.AndroidDeviceIntegrityReporter;
import com.atlassian.mobilekit.module.authentication.tokens.security.DeviceIntegrityStore;
import com.atlassian.mobilekit.module.authentication.tokens.security.SimpleRootChecker;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel;
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerLibAuthTokenDiComponent implements LibAuthTokenDiComponent {
  /**
   * Each provider field calls its factory only on the first get(); later calls return the same
   * cached object.
   */
  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<AuthTokenRestClient> provideAuthTokenBaseRestClientProvider;

  private Provider<AuthTokenAnalytics> provideAuthTokenAnalyticsProvider;

  private Provider<OAuthUseCase> provideOAuthUseCaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SimpleRootChecker> provideSimpleRootCheckerProvider;

  private Provider<AndroidDeviceIntegrityReporter> provideAndroidDeviceIntegrityReporterProvider;

  private Provider<AuthTokenConfig> provideAuthTokenConfigProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideMainSchedulerProvider;

  private Provider<OAuthRepository> provideOAuthRepositoryProvider;

  private Provider<DeviceIntegrityStore> provideDeviceIntegrityStoreProvider;

  private Provider<DevicePolicyApi> provideDevicePolicyProvider;

  private Provider<DeviceComplianceModuleApi> provideDeviceComplianceApiProvider;

  private Provider<MDMInfo> provideMDMInfoProvider;

  private Provider<ManageBrowserSessionRepo> provideManageBrowserSessionRepoProvider;

  private DaggerLibAuthTokenDiComponent(LibAuthTokenModule libAuthTokenModuleParam) {

    initialize(libAuthTokenModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any factory that takes it as an argument, because the
   * field's current value is passed. For example, provideContextProvider is set before the network
   * manager, root checker and integrity store factories receive it; reordering would hand them
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LibAuthTokenModule libAuthTokenModuleParam) {
    this.provideAuthTokenBaseRestClientProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideAuthTokenBaseRestClientFactory.create(libAuthTokenModuleParam));
    this.provideContextProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideContextFactory.create(libAuthTokenModuleParam));
    this.provideNetworkManagerProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideNetworkManagerFactory.create(libAuthTokenModuleParam, provideContextProvider));
    this.provideAuthTokenAnalyticsProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory.create(libAuthTokenModuleParam));
    // The use case depends on the rest client, network manager and analytics providers, so all
    // three are assigned above.
    this.provideOAuthUseCaseProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideOAuthUseCaseFactory.create(libAuthTokenModuleParam, provideAuthTokenBaseRestClientProvider, provideNetworkManagerProvider, provideAuthTokenAnalyticsProvider));
    this.provideSimpleRootCheckerProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideSimpleRootCheckerFactory.create(libAuthTokenModuleParam, provideContextProvider));
    this.provideDeviceIntegrityStoreProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideDeviceIntegrityStoreFactory.create(libAuthTokenModuleParam, provideContextProvider));
    // The reporter needs analytics, the root checker and the integrity store, which is why those
    // three come first.
    this.provideAndroidDeviceIntegrityReporterProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory.create(libAuthTokenModuleParam, provideAuthTokenAnalyticsProvider, provideSimpleRootCheckerProvider, provideDeviceIntegrityStoreProvider));
    this.provideAuthTokenConfigProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideAuthTokenConfigFactory.create(libAuthTokenModuleParam));
    // The io and main schedulers share the Scheduler type and are told apart only by the module
    // method each factory calls.
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideIoSchedulerFactory.create(libAuthTokenModuleParam));
    this.provideMainSchedulerProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideMainSchedulerFactory.create(libAuthTokenModuleParam));
    this.provideDevicePolicyProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideDevicePolicyFactory.create(libAuthTokenModuleParam));
    // The repository receives the use case, analytics, both schedulers and device policy, and all
    // of them are assigned above.
    this.provideOAuthRepositoryProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideOAuthRepositoryFactory.create(libAuthTokenModuleParam, provideOAuthUseCaseProvider, provideAuthTokenAnalyticsProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, provideDevicePolicyProvider));
    this.provideDeviceComplianceApiProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideDeviceComplianceApiFactory.create(libAuthTokenModuleParam));
    this.provideMDMInfoProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideMDMInfoFactory.create(libAuthTokenModuleParam));
    this.provideManageBrowserSessionRepoProvider =
        DoubleCheck.provider(LibAuthTokenModule_ProvideManageBrowserSessionRepoFactory.create(libAuthTokenModuleParam));
  }

  /**
   * Each public inject delegates to a private method that fills the target's fields and returns
   * the same instance.
   */
  @Override
  public void inject(AuthTokenModule authTokenModule) {
    injectAuthTokenModule(authTokenModule);
  }

  @Override
  public void inject(OAuthRepository oauthRepository) {
    injectOAuthRepository(oauthRepository);
  }

  @Override
  public void inject(OAuthViewModel oauthViewModel) {
    injectOAuthViewModel(oauthViewModel);
  }

  @Override
  public void inject(ManageBrowserSessionViewModel manageBrowserSessionViewModel) {
    injectManageBrowserSessionViewModel(manageBrowserSessionViewModel);
  }

  /**
   * Each get() may build its object on first use. The analytics given here is the same instance
   * already held by the use case and the integrity reporter.
   */
  private AuthTokenModule injectAuthTokenModule(AuthTokenModule instance) {
    AuthTokenModule_MembersInjector.injectOauthUseCase(instance, provideOAuthUseCaseProvider.get());
    AuthTokenModule_MembersInjector.injectAnalytics(instance, provideAuthTokenAnalyticsProvider.get());
    AuthTokenModule_MembersInjector.injectIntegrityReporter(instance, provideAndroidDeviceIntegrityReporterProvider.get());
    return instance;
  }

  /**
   * No members are injected into OAuthRepository here, so the instance is returned untouched. Its
   * collaborators reach it through the constructor call in provideOAuthRepository.
   */
  private OAuthRepository injectOAuthRepository(OAuthRepository instance) {
    return instance;
  }

  /**
   * The first call builds the repository, along with its use case, schedulers and device policy.
   * Injecting several view models gives all of them the same config, repository, analytics and
   * MDMInfo.
   */
  private OAuthViewModel injectOAuthViewModel(OAuthViewModel instance) {
    OAuthViewModel_MembersInjector.injectTokenConfig(instance, provideAuthTokenConfigProvider.get());
    OAuthViewModel_MembersInjector.injectRepo(instance, provideOAuthRepositoryProvider.get());
    OAuthViewModel_MembersInjector.injectAuthAnalytics(instance, provideAuthTokenAnalyticsProvider.get());
    OAuthViewModel_MembersInjector.injectDevicePolicy(instance, provideDevicePolicyProvider.get());
    OAuthViewModel_MembersInjector.injectDeviceComplianceModuleApi(instance, provideDeviceComplianceApiProvider.get());
    OAuthViewModel_MembersInjector.injectMdmInfo(instance, provideMDMInfoProvider.get());
    return instance;
  }

  /**
   * This view model shares the token config, MDMInfo and analytics instances with OAuthViewModel.
   * It also receives the single ManageBrowserSessionRepo of this component.
   */
  private ManageBrowserSessionViewModel injectManageBrowserSessionViewModel(ManageBrowserSessionViewModel instance) {
    ManageBrowserSessionViewModel_MembersInjector.injectRepo(instance, provideManageBrowserSessionRepoProvider.get());
    ManageBrowserSessionViewModel_MembersInjector.injectTokenConfig(instance, provideAuthTokenConfigProvider.get());
    ManageBrowserSessionViewModel_MembersInjector.injectMdmInfo(instance, provideMDMInfoProvider.get());
    ManageBrowserSessionViewModel_MembersInjector.injectAuthAnalytics(instance, provideAuthTokenAnalyticsProvider.get());
    return instance;
  }

  /**
   * Holds the one module this component requires until build() is called.
   */
  public static final class Builder {
    private LibAuthTokenModule libAuthTokenModule;

    private Builder() {
    }

    public Builder libAuthTokenModule(LibAuthTokenModule libAuthTokenModule) {
      // Throws NullPointerException at once when given null, rather than later during build().
      this.libAuthTokenModule = Preconditions.checkNotNull(libAuthTokenModule);
      return this;
    }

    public LibAuthTokenDiComponent build() {
      // Throws IllegalStateException when libAuthTokenModule was never called, so no component is
      // created without a module.
      Preconditions.checkBuilderRequirement(libAuthTokenModule, LibAuthTokenModule.class);
      return new DaggerLibAuthTokenDiComponent(libAuthTokenModule);
    }
  }
}
