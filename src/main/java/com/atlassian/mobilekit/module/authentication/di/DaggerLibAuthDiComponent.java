/*
 * Wires the authentication library's objects together with Dagger. One LibAuthModule supplies
 * every dependency, and this component fills the fields of presenters, the MobileKitAuth entry
 * point and the AuthStateStore when asked. Callers get a component only through Builder, which
 * insists on the module; the constructor then runs initialize once. initialize wraps each module
 * factory in DoubleCheck, so each dependency is created lazily on its first get() and then reused
 * for the life of the component. Each public inject method hands off to a private helper that
 * calls the members injectors, base-class fields first, and every helper draws on the same cached
 * providers, so injected objects share one instance of each dependency.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth_MembersInjector;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.SelectAccountPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SelectAccountPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore_MembersInjector;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class DaggerLibAuthDiComponent implements LibAuthDiComponent {
  private final DaggerLibAuthDiComponent libAuthDiComponent = this;

  /**
   * The three scheduler providers feed the BasePresenter fields of every presenter helper below,
   * and the io one also feeds MobileKitAuth. Because they are DoubleCheck-wrapped, all those
   * objects get the same Scheduler instances.
   */
  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideMainSchedulerProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  /**
   * Supplies the MobileKitAuth instance that presenters receive, and it is also an input to the
   * site refresher. It is separate from the inject(MobileKitAuth) path, which fills fields on an
   * instance the caller passes in.
   */
  private Provider<MobileKitAuth> provideMobileKitAuthProvider;

  private Provider<AuthInternalApi> provideAuthInternalProvider;

  private Provider<AuthConfig> provideAuthConfigProvider;

  private Provider<AuthAnalytics> provideAuthAnalyticsProvider;

  private Provider<RestClient> provideRestClientProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<LoginUseCase> provideLoginUseCaseProvider;

  private Provider<AccountStatsReporter> provideAccountStatsReporterProvider;

  /**
   * SiteSwitcherPresenter is the only consumer of this provider. It receives MobileKitAuth wrapped
   * in an Observable rather than the instance held by provideMobileKitAuthProvider.
   */
  private Provider<Observable<MobileKitAuth>> provideMobileKitAuthObservableProvider;

  private Provider<AuthSiteRefresher> provideSiteRefresherProvider;

  private Provider<DevicePolicyApi> provideDevicePolicyProvider;

  private Provider<SignUpUseCase> provideSignUpUseCaseProvider;

  private Provider<SiteTracker> provideSiteTrackerProvider;

  private Provider<JoinableSiteTracker> provideJoinableSiteTrackerProvider;

  private Provider<DeviceComplianceModuleApi> provideDeviceComplianceProvider;

  /**
   * DataStore and AuthFile are needed only as inputs to the DataMigrator provider and for
   * AuthStateStore injection.
   */
  private Provider<DataStore> provideDataStoreProvider;

  private Provider<AuthFile> provideAuthFileProvider;

  private Provider<DataMigrator> provideDataMigratorProvider;

  /**
   * The module is kept beyond initialize because the device information dependency is not cached
   * in a provider. injectLoginPresenter asks the module for it directly each time.
   */
  private final LibAuthModule libAuthModule;

  /**
   * The constructor is private, so Builder.build is the only way in, and that path has already
   * checked that the module is non-null. initialize must finish here before any inject call,
   * because the helpers dereference provider fields that stay null until it runs.
   */
  private DaggerLibAuthDiComponent(LibAuthModule libAuthModuleParam) {
    libAuthModule = libAuthModuleParam;
    initialize(libAuthModuleParam);

  }

  /**
   * Returns a fresh Builder. Each component built from it gets its own set of cached providers, so
   * two components never share instances with each other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together and does not create any dependency. A module method runs the
   * first time its provider's get() is called from an inject helper. Statement order matters: a
   * provider handed to another factory's create must already be assigned, or that factory would
   * capture null.
   */
  private void initialize(final LibAuthModule libAuthModuleParam) {
    // DoubleCheck.provider memoizes the wrapped factory. The first get() calls the module and
    // stores the result, and later gets, from any thread, return that same object.
    provideIoSchedulerProvider = DoubleCheck.provider(
            LibAuthModule_ProvideIoSchedulerFactory.create(
                    libAuthModuleParam));
    provideMainSchedulerProvider = DoubleCheck.provider(
            LibAuthModule_ProvideMainSchedulerFactory.create(
                    libAuthModuleParam));
    provideComputationSchedulerProvider = DoubleCheck.provider(
            LibAuthModule_ProvideComputationSchedulerFactory.create(
                    libAuthModuleParam));
    provideMobileKitAuthProvider = DoubleCheck.provider(
            LibAuthModule_ProvideMobileKitAuthFactory.create(
                    libAuthModuleParam));
    provideAuthInternalProvider = DoubleCheck.provider(
            LibAuthModule_ProvideAuthInternalFactory.create(
                    libAuthModuleParam));
    provideAuthConfigProvider = DoubleCheck.provider(
            LibAuthModule_ProvideAuthConfigFactory.create(
                    libAuthModuleParam));
    provideAuthAnalyticsProvider = DoubleCheck.provider(
            LibAuthModule_ProvideAuthAnalyticsFactory.create(
                    libAuthModuleParam));
    provideRestClientProvider = DoubleCheck.provider(
            LibAuthModule_ProvideRestClientFactory.create(
                    libAuthModuleParam));
    provideNetworkManagerProvider = DoubleCheck.provider(
            LibAuthModule_ProvideNetworkManagerFactory.create(
                    libAuthModuleParam));
    // Depends on the RestClient, NetworkManager and AuthAnalytics providers, which are assigned
    // above. For example, the first inject(LoginPresenter) builds the LoginUseCase, which pulls
    // those three into existence, and a later inject(MobileKitAuth) reuses all four objects.
    provideLoginUseCaseProvider = DoubleCheck.provider(
            LibAuthModule_ProvideLoginUseCaseFactory.create(
                    libAuthModuleParam, provideRestClientProvider, provideNetworkManagerProvider,
                    provideAuthAnalyticsProvider));
    provideAccountStatsReporterProvider = DoubleCheck.provider(
            LibAuthModule_ProvideAccountStatsReporterFactory.create(
                    libAuthModuleParam));
    provideMobileKitAuthObservableProvider = DoubleCheck.provider(
            LibAuthModule_ProvideMobileKitAuthObservableFactory.create(
                    libAuthModuleParam));
    // Takes the MobileKitAuth and AuthInternalApi providers, not their values, so building the
    // site refresher does not force either to exist before the refresher itself is first
    // requested.
    provideSiteRefresherProvider = DoubleCheck.provider(
            LibAuthModule_ProvideSiteRefresherFactory.create(
                    libAuthModuleParam, provideMobileKitAuthProvider, provideAuthInternalProvider));
    provideDevicePolicyProvider = DoubleCheck.provider(
            LibAuthModule_ProvideDevicePolicyFactory.create(
                    libAuthModuleParam));
    // Built from the same three providers as the login use case. Because each of them is cached,
    // both use cases share one RestClient, one NetworkManager and one AuthAnalytics.
    provideSignUpUseCaseProvider = DoubleCheck.provider(
            LibAuthModule_ProvideSignUpUseCaseFactory.create(
                    libAuthModuleParam, provideRestClientProvider, provideNetworkManagerProvider,
                    provideAuthAnalyticsProvider));
    // Must come after provideSignUpUseCaseProvider, which it receives as a dependency. The site
    // tracker and SiteCreationActivityPresenter therefore end up holding the same SignUpUseCase.
    provideSiteTrackerProvider = DoubleCheck.provider(
            LibAuthModule_ProvideSiteTrackerFactory.create(
                    libAuthModuleParam, provideNetworkManagerProvider, provideSignUpUseCaseProvider, provideAuthInternalProvider));
    provideJoinableSiteTrackerProvider = DoubleCheck.provider(
            LibAuthModule_ProvideJoinableSiteTrackerFactory.create(
                    libAuthModuleParam));
    provideDeviceComplianceProvider = DoubleCheck.provider(
            LibAuthModule_ProvideDeviceComplianceFactory.create(
                    libAuthModuleParam));
    provideDataStoreProvider = DoubleCheck.provider(
            LibAuthModule_ProvideDataStoreFactory.create(
                    libAuthModuleParam));
    provideAuthFileProvider = DoubleCheck.provider(
            LibAuthModule_ProvideAuthFileFactory.create(
                    libAuthModuleParam));
    // Last in the chain because it needs both the DataStore and AuthFile providers assigned just
    // before it. AuthStateStore gets the same DataStore instance that was used to build the
    // migrator.
    provideDataMigratorProvider = DoubleCheck.provider(
            LibAuthModule_ProvideDataMigratorFactory.create(
                    libAuthModuleParam, provideDataStoreProvider, provideAuthFileProvider));
  }

  /**
   * Each public inject overload only forwards to its private helper and throws away the returned
   * instance. The helper fills fields on the object passed in and does not create a new one.
   */
  @Override
  public void inject(SelectSitesPresenter presenter) {
    injectSelectSitesPresenter(presenter);
  }

  @Override
  public void inject(SelectAccountPresenter presenter) {
    injectSelectAccountPresenter(presenter);
  }

  /**
   * Fills the given MobileKitAuth's fields; it does not go through provideMobileKitAuthProvider.
   * The login use case it receives is the same cached one the presenters get.
   */
  @Override
  public void inject(MobileKitAuth auth) {
    injectMobileKitAuth(auth);
  }

  @Override
  public void inject(SiteSwitcherPresenter siteSwitcherPresenter) {
    injectSiteSwitcherPresenter(siteSwitcherPresenter);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  @Override
  public void inject(ProcessInvitationPresenter processInvitationPresenter) {
    injectProcessInvitationPresenter(processInvitationPresenter);
  }

  @Override
  public void inject(ProcessVerifyEmailPresenter verifyEmailPresenter) {
    injectProcessVerifyEmailPresenter(verifyEmailPresenter);
  }

  @Override
  public void inject(SiteIsReadyEmailPresenter siteCreationEmailPresenter) {
    injectSiteIsReadyEmailPresenter(siteCreationEmailPresenter);
  }

  @Override
  public void inject(SiteCreationActivityPresenter siteCreationActivityPresenter) {
    injectSiteCreationActivityPresenter(siteCreationActivityPresenter);
  }

  @Override
  public void inject(SignupActivityPresenter signupActivityPresenter) {
    injectSignupActivityPresenter(signupActivityPresenter);
  }

  @Override
  public void inject(JoinableSitesPresenter joinableSitesPresenter) {
    injectJoinableSitesPresenter(joinableSitesPresenter);
  }

  /**
   * AuthStateStore is the only target here that is not a presenter and not MobileKitAuth. It needs
   * just storage and migration dependencies.
   */
  @Override
  public void inject(AuthStateStore authStateStore) {
    injectAuthStateStore(authStateStore);
  }

  /**
   * Sets the BasePresenter scheduler fields first, then the fields specific to
   * SelectSitesPresenter. Each value comes from a cached provider, so calling this twice on
   * different presenters gives them identical dependency objects.
   */
  private SelectSitesPresenter injectSelectSitesPresenter(SelectSitesPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    SelectSitesPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    SelectSitesPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    SelectSitesPresenter_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
    SelectSitesPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    return instance;
  }

  /**
   * Sets the same base schedulers as the other presenters. It adds only MobileKitAuth and
   * AuthInternalApi, and skips config and analytics.
   */
  private SelectAccountPresenter injectSelectAccountPresenter(SelectAccountPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    SelectAccountPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    SelectAccountPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    return instance;
  }

  /**
   * Sets five fields: login use case, io scheduler, network manager, analytics and account stats
   * reporter. Unlike the presenters, it gets no main or computation scheduler.
   */
  private MobileKitAuth injectMobileKitAuth(MobileKitAuth instance) {
    MobileKitAuth_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
    MobileKitAuth_MembersInjector.injectIo(instance, provideIoSchedulerProvider.get());
    MobileKitAuth_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
    MobileKitAuth_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    MobileKitAuth_MembersInjector.injectAccountStatsReporter(instance, provideAccountStatsReporterProvider.get());
    return instance;
  }

  /**
   * Apart from the base schedulers, it is given the Observable form of MobileKitAuth, analytics
   * and the site refresher.
   */
  private SiteSwitcherPresenter injectSiteSwitcherPresenter(SiteSwitcherPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    // The Observable provider is passed even though the setter is named injectMobileKitAuth, so
    // this presenter never receives the plain MobileKitAuth instance.
    SiteSwitcherPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthObservableProvider.get());
    SiteSwitcherPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    SiteSwitcherPresenter_MembersInjector.injectSitesRefresher(instance, provideSiteRefresherProvider.get());
    return instance;
  }

  /**
   * Runs three layers in order: BasePresenter schedulers, then the five AbsAuthPresenter fields,
   * then the fields specific to LoginPresenter. The same AbsAuthPresenter block is repeated in
   * every AbsAuthPresenter-based helper below.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
    LoginPresenter_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
    // Unlike every other dependency here, device information is fetched straight from the module
    // on each call rather than through a DoubleCheck provider. So two LoginPresenter injections
    // each trigger the module method, and they may receive separate objects.
    LoginPresenter_MembersInjector.injectDeviceInformation(instance, LibAuthModule_ProvideDeviceInformationFactory.provideDeviceInformation(libAuthModule));
    LoginPresenter_MembersInjector.injectAccountStatsReporter(instance, provideAccountStatsReporterProvider.get());
    return instance;
  }

  /**
   * Fills the shared base and AbsAuthPresenter fields, then adds the account stats reporter and
   * the device policy API. The device policy instance is the same cached one used by the
   * verify-email and joinable-sites presenters.
   */
  private ProcessInvitationPresenter injectProcessInvitationPresenter(
      ProcessInvitationPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
    ProcessInvitationPresenter_MembersInjector.injectAccountStatsReporter(instance, provideAccountStatsReporterProvider.get());
    ProcessInvitationPresenter_MembersInjector.injectDevicePolicy(instance, provideDevicePolicyProvider.get());
    return instance;
  }

  /**
   * Injects the same set of dependencies as the invitation flow: shared base and AbsAuthPresenter
   * fields, plus the account stats reporter and device policy.
   */
  private ProcessVerifyEmailPresenter injectProcessVerifyEmailPresenter(
      ProcessVerifyEmailPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
    ProcessVerifyEmailPresenter_MembersInjector.injectAccountStatsReporter(instance, provideAccountStatsReporterProvider.get());
    ProcessVerifyEmailPresenter_MembersInjector.injectDevicePolicy(instance, provideDevicePolicyProvider.get());
    return instance;
  }

  /**
   * Fills the shared base and AbsAuthPresenter fields, and adds only the account stats reporter.
   */
  private SiteIsReadyEmailPresenter injectSiteIsReadyEmailPresenter(
      SiteIsReadyEmailPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
    SiteIsReadyEmailPresenter_MembersInjector.injectAccountStatsReporter(instance, provideAccountStatsReporterProvider.get());
    return instance;
  }

  /**
   * Adds the sign-up use case and the site tracker to the shared fields. The tracker was itself
   * built from the same sign-up use case provider, so both references point to one object.
   */
  private SiteCreationActivityPresenter injectSiteCreationActivityPresenter(
      SiteCreationActivityPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
    SiteCreationActivityPresenter_MembersInjector.injectSignUpUseCase(instance, provideSignUpUseCaseProvider.get());
    SiteCreationActivityPresenter_MembersInjector.injectSiteTracker(instance, provideSiteTrackerProvider.get());
    return instance;
  }

  /**
   * Fills the shared base and AbsAuthPresenter fields, then the account stats reporter. It gets no
   * sign-up use case, although it does get the login use case through AbsAuthPresenter.
   */
  private SignupActivityPresenter injectSignupActivityPresenter(SignupActivityPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
    SignupActivityPresenter_MembersInjector.injectAccountStatsReporter(instance, provideAccountStatsReporterProvider.get());
    return instance;
  }

  /**
   * Adds the joinable site tracker, device compliance and device policy to the shared fields. It
   * is the only helper that asks for the joinable site tracker and device compliance providers, so
   * those two are never created unless this runs.
   */
  private JoinableSitesPresenter injectJoinableSitesPresenter(JoinableSitesPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, provideIoSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, provideMainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, provideComputationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, provideMobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
    JoinableSitesPresenter_MembersInjector.injectJoinableSiteTracker(instance, provideJoinableSiteTrackerProvider.get());
    JoinableSitesPresenter_MembersInjector.injectDeviceComplianceModuleApi(instance, provideDeviceComplianceProvider.get());
    JoinableSitesPresenter_MembersInjector.injectDevicePolicyApi(instance, provideDevicePolicyProvider.get());
    return instance;
  }

  /**
   * The first call forces the DataStore into existence and then the DataMigrator, which reuses
   * that DataStore and creates the AuthFile if it does not already exist.
   */
  private AuthStateStore injectAuthStateStore(AuthStateStore instance) {
    AuthStateStore_MembersInjector.injectDataStore(instance, provideDataStoreProvider.get());
    AuthStateStore_MembersInjector.injectDataMigrator(instance, provideDataMigratorProvider.get());
    return instance;
  }

  /**
   * Holds the single required module until build. A Builder can be used to call build more than
   * once, and each call yields an independent component built around the same module object.
   */
  public static final class Builder {
    private LibAuthModule libAuthModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException, so an unset
     * module and an explicit null fail at different points.
     */
    public Builder libAuthModule(LibAuthModule libAuthModule) {
      this.libAuthModule = Preconditions.checkNotNull(libAuthModule);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement throws IllegalStateException if libAuthModule was
     * never set. This is the only place a missing module is caught, before the constructor and
     * initialize would use it.
     */
    public LibAuthDiComponent build() {
      Preconditions.checkBuilderRequirement(libAuthModule, LibAuthModule.class);
      return new DaggerLibAuthDiComponent(libAuthModule);
    }
  }
}
