/*
 * Supplies AccountLauncherController instances through Dagger's Factory interface. An Android
 * Context Provider and a UserAvatarProvider Provider are stored at construction. Each get() reads
 * both and passes them to newInstance, which calls the controller's constructor.
 */
package com.atlassian.android.confluence.core.feature.home;

import android.content.Context;

import com.atlassian.android.confluence.core.feature.account.provider.UserAvatarProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLauncherController_Factory implements Factory<AccountLauncherController> {
  private final Provider<Context> contextProvider;

  private final Provider<UserAvatarProvider> userAvatarProvider;

  public AccountLauncherController_Factory(Provider<Context> contextProvider,
      Provider<UserAvatarProvider> userAvatarProvider) {
    this.contextProvider = contextProvider;
    this.userAvatarProvider = userAvatarProvider;
  }

  @Override
  public AccountLauncherController get() {
    // Context is resolved at call time rather than stored, so the Context the controller receives
    // is whatever the Provider returns when get() runs, and a new controller is built on each
    // call.
    return newInstance(contextProvider.get(), userAvatarProvider.get());
  }

  public static AccountLauncherController_Factory create(Provider<Context> contextProvider,
      Provider<UserAvatarProvider> userAvatarProvider) {
    return new AccountLauncherController_Factory(contextProvider, userAvatarProvider);
  }

  public static AccountLauncherController newInstance(Context context,
      UserAvatarProvider userAvatarProvider) {
    return new AccountLauncherController(context, userAvatarProvider);
  }
}
