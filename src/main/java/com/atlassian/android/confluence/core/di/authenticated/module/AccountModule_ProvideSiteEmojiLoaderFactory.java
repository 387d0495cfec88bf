/*
 * Binds SiteEmojiLoader to whatever AccountModule.provideSiteEmojiLoader returns for a
 * DefaultSiteEmojiLoader. Each get call asks implProvider for the default loader, passes it
 * through the module, and null-checks the result. The factory keeps no loader between calls.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSiteEmojiLoader;
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideSiteEmojiLoaderFactory
    implements Factory<SiteEmojiLoader> {
  private final AccountModule module;

  private final Provider<DefaultSiteEmojiLoader> implProvider;

  public AccountModule_ProvideSiteEmojiLoaderFactory(AccountModule module,
      Provider<DefaultSiteEmojiLoader> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Requests the default loader only when the binding is asked for, not when the factory is
   * created.
   */
  @Override
  public SiteEmojiLoader get() {
    return provideSiteEmojiLoader(
        module,
        implProvider.get());
  }

  public static AccountModule_ProvideSiteEmojiLoaderFactory create(AccountModule module,
      Provider<DefaultSiteEmojiLoader> implProvider) {
    return new AccountModule_ProvideSiteEmojiLoaderFactory(module, implProvider);
  }

  /**
   * Static path shared with callers that have no factory; it raises NullPointerException if the
   * module returns null.
   */
  public static SiteEmojiLoader provideSiteEmojiLoader(AccountModule instance,
      DefaultSiteEmojiLoader impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteEmojiLoader(impl));
  }
}
