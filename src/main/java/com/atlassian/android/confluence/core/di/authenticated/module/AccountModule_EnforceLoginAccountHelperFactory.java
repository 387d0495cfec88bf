/*
 * Supplies the EnforceLoginAccountHelper binding by passing a DefaultEnforceLoginAccountHelper
 * from its provider through AccountModule.enforceLoginAccountHelper. The constructor and create
 * only store the module and provider, and all work happens on each get call. get delegates to the
 * static method so that the same checked path can be used without a factory object.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.mdm.DefaultEnforceLoginAccountHelper;
import com.atlassian.android.confluence.core.feature.mdm.EnforceLoginAccountHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_EnforceLoginAccountHelperFactory
    implements Factory<EnforceLoginAccountHelper> {
  private final AccountModule module;

  private final Provider<DefaultEnforceLoginAccountHelper> helperProvider;

  public AccountModule_EnforceLoginAccountHelperFactory(AccountModule module,
      Provider<DefaultEnforceLoginAccountHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public EnforceLoginAccountHelper get() {
    return enforceLoginAccountHelper(
        module,
        helperProvider.get());
  }

  public static AccountModule_EnforceLoginAccountHelperFactory create(AccountModule module,
      Provider<DefaultEnforceLoginAccountHelper> helperProvider) {
    return new AccountModule_EnforceLoginAccountHelperFactory(module, helperProvider);
  }

  /**
   * Dagger's Preconditions throws NullPointerException if the module method returns null, so a
   * null binding fails here rather than later in a consumer.
   */
  public static EnforceLoginAccountHelper enforceLoginAccountHelper(AccountModule instance,
      DefaultEnforceLoginAccountHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.enforceLoginAccountHelper(helper));
  }
}
