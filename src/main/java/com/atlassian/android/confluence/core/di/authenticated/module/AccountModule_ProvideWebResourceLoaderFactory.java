/*
 * Yields a WebResourceLoader by calling AccountModule.provideWebResourceLoader with no inputs,
 * repeating that call on every get() since nothing is cached here.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.page.WebResourceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideWebResourceLoaderFactory implements Factory<WebResourceLoader> {
  private final AccountModule module;

  public AccountModule_ProvideWebResourceLoaderFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public WebResourceLoader get() {
    return provideWebResourceLoader(module);
  }

  public static AccountModule_ProvideWebResourceLoaderFactory create(AccountModule module) {
    return new AccountModule_ProvideWebResourceLoaderFactory(module);
  }

  public static WebResourceLoader provideWebResourceLoader(AccountModule instance) {
    // Null results from the module are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebResourceLoader());
  }
}
