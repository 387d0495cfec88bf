/*
 * Supplies a String tag by calling AccountModule.provideSiteScopedWorkerTag with no other inputs,
 * so the tag depends only on the module instance.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideSiteScopedWorkerTagFactory implements Factory<String> {
  private final AccountModule module;

  public AccountModule_ProvideSiteScopedWorkerTagFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSiteScopedWorkerTag(module);
  }

  public static AccountModule_ProvideSiteScopedWorkerTagFactory create(AccountModule module) {
    return new AccountModule_ProvideSiteScopedWorkerTagFactory(module);
  }

  /**
   * A null tag from the module causes NullPointerException.
   */
  public static String provideSiteScopedWorkerTag(AccountModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteScopedWorkerTag());
  }
}
