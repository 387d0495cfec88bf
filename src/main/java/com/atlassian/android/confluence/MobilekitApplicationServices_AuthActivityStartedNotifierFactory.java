/*
 * Provides an AuthFlowStartedNotifier obtained from the module's authActivityStartedNotifier
 * method, so the factory is named after that method rather than the returned type. get and the
 * static helper take the same route through checkNotNullFromProvides.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AuthActivityStartedNotifierFactory implements Factory<AuthFlowStartedNotifier> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AuthActivityStartedNotifierFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public AuthFlowStartedNotifier get() {
    return authActivityStartedNotifier(module);
  }

  public static MobilekitApplicationServices_AuthActivityStartedNotifierFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AuthActivityStartedNotifierFactory(module);
  }

  public static AuthFlowStartedNotifier authActivityStartedNotifier(
      MobilekitApplicationServices instance) {
    // Throws NullPointerException when the module returns null, so no null notifier is injected.
    return Preconditions.checkNotNullFromProvides(instance.authActivityStartedNotifier());
  }
}
