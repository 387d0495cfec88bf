/*
 * Supplies the SpaceBreadcrumbIconProvider binding through AccountModule.provideScopeIconLoader,
 * feeding it a DefaultSpaceBreadcrumbIconProvider. The factory and module method names say
 * ScopeIconLoader while the type is SpaceBreadcrumbIconProvider, so search by the type when
 * tracing the binding. Each get call pulls a fresh default instance from spaceIconProvider.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.location.DefaultSpaceBreadcrumbIconProvider;
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideScopeIconLoaderFactory
    implements Factory<SpaceBreadcrumbIconProvider> {
  private final AccountModule module;

  /**
   * A Provider of the default implementation rather than the interface, so the module receives the
   * concrete type.
   */
  private final
      Provider<DefaultSpaceBreadcrumbIconProvider> spaceIconProvider;

  public AccountModule_ProvideScopeIconLoaderFactory(AccountModule module,
      Provider<DefaultSpaceBreadcrumbIconProvider> spaceIconProvider) {
    this.module = module;
    this.spaceIconProvider = spaceIconProvider;
  }

  @Override
  public SpaceBreadcrumbIconProvider get() {
    return provideScopeIconLoader(
        module,
        spaceIconProvider.get());
  }

  public static AccountModule_ProvideScopeIconLoaderFactory create(AccountModule module,
      Provider<DefaultSpaceBreadcrumbIconProvider> spaceIconProvider) {
    return new AccountModule_ProvideScopeIconLoaderFactory(module, spaceIconProvider);
  }

  /**
   * A null from the module fails with NullPointerException instead of being injected.
   */
  public static SpaceBreadcrumbIconProvider provideScopeIconLoader(AccountModule instance,
      DefaultSpaceBreadcrumbIconProvider spaceIconProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideScopeIconLoader(spaceIconProvider));
  }
}
