/*
 * Supplies the SiteSelectPrompt binding from UserModule.siteSelectPrompt, given an
 * AuthSiteSelectPrompt implementation. The implementation is fetched from the held Provider inside
 * get() and passed to the static helper. The module's return value is checked for null before it
 * is handed back.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteSelectPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.SiteSelectPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_SiteSelectPromptFactory implements Factory<SiteSelectPrompt> {
  private final UserModule module;

  private final Provider<AuthSiteSelectPrompt> implProvider;

  public UserModule_SiteSelectPromptFactory(UserModule module,
      Provider<AuthSiteSelectPrompt> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteSelectPrompt get() {
    // Each call fetches the implementation anew from the Provider; whether that is the same object
    // depends on how the Provider is bound.
    return siteSelectPrompt(module, implProvider.get());
  }

  public static UserModule_SiteSelectPromptFactory create(UserModule module,
      Provider<AuthSiteSelectPrompt> implProvider) {
    return new UserModule_SiteSelectPromptFactory(module, implProvider);
  }

  public static SiteSelectPrompt siteSelectPrompt(UserModule instance, AuthSiteSelectPrompt impl) {
    // A null prompt from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.siteSelectPrompt(impl));
  }
}
