/*
 * A Dagger factory that exposes an AppUpdateStateResolverImpl as AppUpdateStateResolver. Each
 * get() takes an implementation from its provider and calls the module's resolver method with it.
 * It returns that same implementation after a null check.
 */
package com.atlassian.mobilekit.appupdateprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdatePromptModule_Resolver$app_update_prompt_releaseFactory implements Factory<AppUpdateStateResolver> {
  private final AppUpdatePromptModule module;

  private final Provider<AppUpdateStateResolverImpl> resolverProvider;

  public AppUpdatePromptModule_Resolver$app_update_prompt_releaseFactory(AppUpdatePromptModule module, Provider<AppUpdateStateResolverImpl> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public AppUpdateStateResolver get() {
    return resolver$app_update_prompt_release(module, resolverProvider.get());
  }

  public static AppUpdatePromptModule_Resolver$app_update_prompt_releaseFactory create(AppUpdatePromptModule module, Provider<AppUpdateStateResolverImpl> resolverProvider) {
    return new AppUpdatePromptModule_Resolver$app_update_prompt_releaseFactory(module, resolverProvider);
  }

  /**
   * The module call happens before the null check, and its return value is not used. The caller
   * always gets back the resolver argument, or an exception if it is null.
   */
  public static AppUpdateStateResolver resolver$app_update_prompt_release(AppUpdatePromptModule instance,
      AppUpdateStateResolverImpl resolver) {
    instance.resolver$app_update_prompt_release(resolver);
    return Preconditions.checkNotNullFromProvides(resolver);
  }
}
