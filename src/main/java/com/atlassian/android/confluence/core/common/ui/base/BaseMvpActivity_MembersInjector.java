/*
 * Injects three collaborators into a BaseMvpActivity: injectMembers fetches an ErrorDispatcher, a
 * MessageDelegate and a LogoutUseCase from their providers in that order and writes each straight
 * into the matching field through a public static setter. Each setter can also be called alone to
 * set one field on an existing activity.
 */
package com.atlassian.android.confluence.core.common.ui.base;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullAway.Init")
public final class BaseMvpActivity_MembersInjector<V extends MvpView, P extends MvpStatefulPresenter<V>> implements
    MembersInjector<BaseMvpActivity<V, P>> {
  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  /**
   * Holds the providers only; nothing is fetched until injectMembers.
   */
  public BaseMvpActivity_MembersInjector(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider) {
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
  }

  /**
   * Same argument order as the constructor; V and P only fix the generic type of the returned
   * injector.
   */
  public static <V extends MvpView, P extends MvpStatefulPresenter<V>> MembersInjector<BaseMvpActivity<V, P>> create(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider) {
    return new BaseMvpActivity_MembersInjector<V, P>(
        errorDispatcherProvider, messageDelegateProvider, maybeLogoutUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<V, P> instance) {
    // Each get() happens at injection time, so a provider that throws leaves the fields after it
    // unset.
    injectErrorDispatcher(instance, errorDispatcherProvider.get());
    injectMessageDelegate(instance, messageDelegateProvider.get());
    injectMaybeLogoutUseCase(instance, maybeLogoutUseCaseProvider.get());
  }

  public static <V extends MvpView, P extends MvpStatefulPresenter<V>> void injectErrorDispatcher(
      BaseMvpActivity<V, P> instance, ErrorDispatcher errorDispatcher) {
    instance.errorDispatcher = errorDispatcher;
  }

  public static <V extends MvpView, P extends MvpStatefulPresenter<V>> void injectMessageDelegate(
      BaseMvpActivity<V, P> instance, MessageDelegate messageDelegate) {
    instance.messageDelegate = messageDelegate;
  }

  /**
   * Assigns the value as given, with no null check, like the other two setters.
   */
  public static <V extends MvpView, P extends MvpStatefulPresenter<V>> void injectMaybeLogoutUseCase(
      BaseMvpActivity<V, P> instance, LogoutUseCase maybeLogoutUseCase) {
    instance.maybeLogoutUseCase = maybeLogoutUseCase;
  }
}
