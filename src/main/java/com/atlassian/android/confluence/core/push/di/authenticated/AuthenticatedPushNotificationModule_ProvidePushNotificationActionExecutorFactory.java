/*
 * Supplies the PushNotificationActionExecutor binding: it takes a DefaultPNActionExecutor from its
 * provider, passes it through the authenticated module's provider method, and rejects a null
 * result. The graph can build an instance with create and call get, or call the static method
 * directly with an executor it already holds.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import com.atlassian.android.confluence.core.push.DefaultPNActionExecutor;
import com.atlassian.android.confluence.core.push.PushNotificationActionExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedPushNotificationModule_ProvidePushNotificationActionExecutorFactory implements Factory<PushNotificationActionExecutor> {
  private final AuthenticatedPushNotificationModule module;

  /**
   * Queried on every get call, so whether callers share one executor or get a new one depends on
   * how this provider is scoped.
   */
  private final Provider<DefaultPNActionExecutor> implProvider;

  public AuthenticatedPushNotificationModule_ProvidePushNotificationActionExecutorFactory(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultPNActionExecutor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushNotificationActionExecutor get() {
    return providePushNotificationActionExecutor(module, implProvider.get());
  }

  public static AuthenticatedPushNotificationModule_ProvidePushNotificationActionExecutorFactory create(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultPNActionExecutor> implProvider) {
    return new AuthenticatedPushNotificationModule_ProvidePushNotificationActionExecutorFactory(module, implProvider);
  }

  public static PushNotificationActionExecutor providePushNotificationActionExecutor(
      AuthenticatedPushNotificationModule module, DefaultPNActionExecutor impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null executor is never handed out.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationActionExecutor(impl));
  }
}
