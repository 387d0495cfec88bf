/*
 * Creates DefaultPushUnregistrationOnSiteClosureUseCase objects for Dagger from five providers: a
 * PushRegistrationDbUniqueKeyProvider, a CoroutinePushRegistrationEntityDao, an ErrorDispatcher, a
 * CoroutineScope and a CoroutineDispatcher. The factory only stores these. Each get() resolves
 * them in declaration order and passes the results through newInstance to the use case
 * constructor, so a new use case is built per call.
 */
package com.atlassian.android.confluence.core.push.usecase;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao;
import com.atlassian.android.confluence.core.push.provider.PushRegistrationDbUniqueKeyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultPushUnregistrationOnSiteClosureUseCase_Factory implements Factory<DefaultPushUnregistrationOnSiteClosureUseCase> {
  /**
   * This field holds a Dagger Provider of a PushRegistrationDbUniqueKeyProvider. Each factory
   * get() calls get() on it once to obtain the key provider itself.
   */
  private final Provider<PushRegistrationDbUniqueKeyProvider> registrationEntityUniqueKeyProvider;

  private final Provider<CoroutinePushRegistrationEntityDao> daoProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultPushUnregistrationOnSiteClosureUseCase_Factory(
      Provider<PushRegistrationDbUniqueKeyProvider> registrationEntityUniqueKeyProvider,
      Provider<CoroutinePushRegistrationEntityDao> daoProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.registrationEntityUniqueKeyProvider = registrationEntityUniqueKeyProvider;
    this.daoProvider = daoProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultPushUnregistrationOnSiteClosureUseCase get() {
    // No instance is cached here, so each call returns a distinct use case. Each provider decides
    // on its own whether the value it hands back is new.
    return newInstance(registrationEntityUniqueKeyProvider.get(), daoProvider.get(), errorDispatcherProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get());
  }

  public static DefaultPushUnregistrationOnSiteClosureUseCase_Factory create(
      Provider<PushRegistrationDbUniqueKeyProvider> registrationEntityUniqueKeyProvider,
      Provider<CoroutinePushRegistrationEntityDao> daoProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultPushUnregistrationOnSiteClosureUseCase_Factory(registrationEntityUniqueKeyProvider, daoProvider, errorDispatcherProvider, coroutineScopeProvider, dispatcherProvider);
  }

  /**
   * The parameter registrationEntityUniqueKeyProvider is an already-resolved
   * PushRegistrationDbUniqueKeyProvider, not a Dagger Provider, even though it shares its name
   * with the field.
   */
  public static DefaultPushUnregistrationOnSiteClosureUseCase newInstance(
      PushRegistrationDbUniqueKeyProvider registrationEntityUniqueKeyProvider,
      CoroutinePushRegistrationEntityDao dao, ErrorDispatcher errorDispatcher,
      CoroutineScope coroutineScope, CoroutineDispatcher dispatcher) {
    return new DefaultPushUnregistrationOnSiteClosureUseCase(registrationEntityUniqueKeyProvider, dao, errorDispatcher, coroutineScope, dispatcher);
  }
}
