/*
 * Fills the injectable fields of a SiteCreationActivityPresenter from ten stored Dagger Providers.
 * Construction, direct or through create, only keeps the providers; injectMembers later calls
 * get() on each one and hands the result to a setter. The order is fixed: BasePresenter schedulers
 * first, then AbsAuthPresenter members, then this presenter's own signUpUseCase and siteTracker
 * fields. The two static setters write those own fields and can be used without an injector
 * instance.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SiteCreationActivityPresenter_MembersInjector implements MembersInjector<SiteCreationActivityPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<SiteTracker> siteTrackerProvider;

  /**
   * Argument order must match the field it lands in. The three Provider<Scheduler> parameters have
   * identical types, so the compiler cannot catch io, main and computation being passed in the
   * wrong slots.
   */
  public SiteCreationActivityPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<SiteTracker> siteTrackerProvider) {
    // Storing references is all that happens here; values are fetched lazily inside injectMembers,
    // once per call.
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.siteTrackerProvider = siteTrackerProvider;
  }

  /**
   * Same parameters and order as the constructor; the result is typed as MembersInjector so
   * callers depend only on the interface.
   */
  public static MembersInjector<SiteCreationActivityPresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<SiteTracker> siteTrackerProvider) {
    return new SiteCreationActivityPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, signUpUseCaseProvider, siteTrackerProvider);
  }

  @Override
  public void injectMembers(SiteCreationActivityPresenter instance) {
    // Superclass members are set before subclass ones, scheduler fields from BasePresenter first
    // and then the AbsAuthPresenter group. Every provider's get() is invoked anew on each
    // injection, so instance sharing between presenters depends on how each provider behaves.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // The two fields declared on SiteCreationActivityPresenter itself come last, signUpUseCase
    // before siteTracker, each through its public static setter.
    injectSignUpUseCase(instance, signUpUseCaseProvider.get());
    injectSiteTracker(instance, siteTrackerProvider.get());
  }

  /**
   * Plain field write with no null check: a null use case is stored as is, and a null instance
   * throws NullPointerException. The field must be visible from this package for the assignment to
   * compile.
   */
  public static void injectSignUpUseCase(SiteCreationActivityPresenter instance,
      SignUpUseCase signUpUseCase) {
    instance.signUpUseCase = signUpUseCase;
  }

  /**
   * Same direct-assignment rule as injectSignUpUseCase: siteTracker must be package-visible, and
   * whatever value is passed, null included, is stored unchanged.
   */
  public static void injectSiteTracker(SiteCreationActivityPresenter instance,
      SiteTracker siteTracker) {
    instance.siteTracker = siteTracker;
  }
}
