/*
 * Supplies the PushNotificationDismissedEventHandler binding. It pulls a
 * DefaultPNDismissEventHandler from its provider and hands it to the authenticated module, which
 * decides what is exposed under the interface type. The result is checked for null before it is
 * returned. The get method and the static method share that path, so the static method can be used
 * when the handler is already at hand.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import com.atlassian.android.confluence.core.push.DefaultPNDismissEventHandler;
import com.atlassian.android.confluence.core.push.PushNotificationDismissedEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedPushNotificationModule_ProvidePushNotificationDismissEventHandlerFactory implements Factory<PushNotificationDismissedEventHandler> {
  private final AuthenticatedPushNotificationModule module;

  /**
   * Resolved lazily inside get rather than in the constructor, so building this factory does not
   * yet create a handler.
   */
  private final Provider<DefaultPNDismissEventHandler> implProvider;

  public AuthenticatedPushNotificationModule_ProvidePushNotificationDismissEventHandlerFactory(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultPNDismissEventHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushNotificationDismissedEventHandler get() {
    return providePushNotificationDismissEventHandler(module, implProvider.get());
  }

  public static AuthenticatedPushNotificationModule_ProvidePushNotificationDismissEventHandlerFactory create(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultPNDismissEventHandler> implProvider) {
    return new AuthenticatedPushNotificationModule_ProvidePushNotificationDismissEventHandlerFactory(module, implProvider);
  }

  public static PushNotificationDismissedEventHandler providePushNotificationDismissEventHandler(
      AuthenticatedPushNotificationModule module, DefaultPNDismissEventHandler impl) {
    // If the module returns null, a NullPointerException is thrown here instead of passing the
    // null on to dependents.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationDismissEventHandler(impl));
  }
}
