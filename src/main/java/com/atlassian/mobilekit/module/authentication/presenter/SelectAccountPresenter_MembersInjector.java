/*
 * Fills a SelectAccountPresenter's injectable fields from five providers. The constructor or
 * create only stores the providers. Each injectMembers call asks every provider for one value. The
 * three scheduler fields inherited from BasePresenter are set first through that class's injector.
 * The presenter's own mobileKitAuth and authInternal fields are set next through the static
 * helpers below.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SelectAccountPresenter_MembersInjector implements MembersInjector<SelectAccountPresenter> {
  /**
   * The three scheduler providers share one type and are told apart only by position: io, main,
   * computation.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Parameter order must match create and the field order. Swapping the same-typed scheduler
   * arguments would still compile but would inject the wrong schedulers.
   */
  public SelectAccountPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
  }

  /**
   * Builds the same injector as the constructor and returns it as a plain MembersInjector.
   */
  public static MembersInjector<SelectAccountPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    return new SelectAccountPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider);
  }

  @Override
  public void injectMembers(SelectAccountPresenter instance) {
    // Inherited fields go first through BasePresenter's injector, before any field this presenter
    // declares.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // Both remaining fields are declared on SelectAccountPresenter, so this class's own helpers
    // set them.
    injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
  }

  /**
   * Writes the package-visible field directly and stores whatever is passed, null included. Code
   * in the same package can call it without any provider.
   */
  public static void injectMobileKitAuth(SelectAccountPresenter instance,
      MobileKitAuth mobileKitAuth) {
    instance.mobileKitAuth = mobileKitAuth;
  }

  public static void injectAuthInternal(SelectAccountPresenter instance,
      AuthInternalApi authInternal) {
    instance.authInternal = authInternal;
  }
}
