/*
 * Fills the injectable fields of an AbsAuthPresenter from eight Dagger providers. The constructor
 * or create captures the providers, and injectMembers then takes one value from each provider and
 * assigns it. The three scheduler fields belong to BasePresenter and are set through the static
 * helpers of BasePresenter_MembersInjector. The five auth fields are set by this class's own
 * static inject methods, which write straight to package-visible fields of AbsAuthPresenter. Each
 * provider's get runs once per injectMembers call, so whether presenters share an instance depends
 * on how that provider is bound.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class AbsAuthPresenter_MembersInjector<ViewType extends AuthMvpView> implements MembersInjector<AbsAuthPresenter<ViewType>> {
  /**
   * The three scheduler providers share the type Provider<Scheduler> and differ only by argument
   * position, so swapping two of them still compiles but injects the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Only stores the providers and calls no get, so no dependency is built until injectMembers
   * runs.
   */
  public AbsAuthPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, with ViewType inferred at the
   * call site.
   */
  public static <ViewType extends AuthMvpView> MembersInjector<AbsAuthPresenter<ViewType>> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider) {
    return new AbsAuthPresenter_MembersInjector<ViewType>(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider);
  }

  @Override
  public void injectMembers(AbsAuthPresenter<ViewType> instance) {
    // Values are fetched and assigned one after another in this order, so if a provider throws,
    // the fields after it stay unset.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
  }

  /**
   * The static setters can be called without an injector instance. They only assign, with no null
   * check, so a null argument leaves the field null.
   */
  public static <ViewType extends AuthMvpView> void injectMobileKitAuth(AbsAuthPresenter<ViewType> instance,
      MobileKitAuth mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  public static <ViewType extends AuthMvpView> void injectAuthInternal(AbsAuthPresenter<ViewType> instance,
      AuthInternalApi authInternal) {
    instance.authInternal = authInternal;
  }

  public static <ViewType extends AuthMvpView> void injectAuthAnalytics(
      AbsAuthPresenter<ViewType> instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  public static <ViewType extends AuthMvpView> void injectLoginUseCase(
      AbsAuthPresenter<ViewType> instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static <ViewType extends AuthMvpView> void injectAuthConfig(
      AbsAuthPresenter<ViewType> instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }
}
