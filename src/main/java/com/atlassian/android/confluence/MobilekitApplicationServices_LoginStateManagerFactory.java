/*
 * Supplies the LoginStateManager from the module's loginStateManager method. The factory is built
 * with the constructor or create, and get then routes through the static loginStateManager helper
 * with the stored module.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_LoginStateManagerFactory implements Factory<LoginStateManager> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_LoginStateManagerFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public LoginStateManager get() {
    return loginStateManager(module);
  }

  public static MobilekitApplicationServices_LoginStateManagerFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_LoginStateManagerFactory(module);
  }

  public static LoginStateManager loginStateManager(MobilekitApplicationServices instance) {
    // Each call re-asks the module and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.loginStateManager());
  }
}
