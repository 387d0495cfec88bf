/*
 * Makes a SiteReadyPrompt available by giving an AuthSiteReadyPrompt to the module's
 * siteReadyPrompt method. get() retrieves the prompt implementation from implProvider and
 * delegates to the static helper, which calls the module and fails fast on a null return.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.AuthSiteReadyPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_SiteReadyPromptFactory implements Factory<SiteReadyPrompt> {
  private final MobilekitApplicationModule module;

  /**
   * Supplies the AuthSiteReadyPrompt argument; invoked on every get() since nothing is cached
   * here.
   */
  private final Provider<AuthSiteReadyPrompt> implProvider;

  public MobilekitApplicationModule_SiteReadyPromptFactory(MobilekitApplicationModule module,
      Provider<AuthSiteReadyPrompt> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteReadyPrompt get() {
    return siteReadyPrompt(module, implProvider.get());
  }

  public static MobilekitApplicationModule_SiteReadyPromptFactory create(
      MobilekitApplicationModule module, Provider<AuthSiteReadyPrompt> implProvider) {
    return new MobilekitApplicationModule_SiteReadyPromptFactory(module, implProvider);
  }

  /**
   * The module's return value is null-checked; a null throws rather than reaching the caller.
   */
  public static SiteReadyPrompt siteReadyPrompt(MobilekitApplicationModule instance,
      AuthSiteReadyPrompt impl) {
    return Preconditions.checkNotNullFromProvides(instance.siteReadyPrompt(impl));
  }
}
