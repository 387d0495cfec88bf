/*
 * A Dagger factory that exposes an AppUpdatePromptRepositoryImpl as AppUpdatePromptRepository.
 * Each get() pulls an implementation from the provider and calls the module's repository method.
 * It then returns that same implementation after a null check.
 */
package com.atlassian.mobilekit.appupdateprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdatePromptBaseModule_Repository$app_update_prompt_releaseFactory implements Factory<AppUpdatePromptRepository> {
  private final AppUpdatePromptBaseModule module;

  private final Provider<AppUpdatePromptRepositoryImpl> repositoryProvider;

  public AppUpdatePromptBaseModule_Repository$app_update_prompt_releaseFactory(
      AppUpdatePromptBaseModule module,
      Provider<AppUpdatePromptRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppUpdatePromptRepository get() {
    return repository$app_update_prompt_release(module, repositoryProvider.get());
  }

  public static AppUpdatePromptBaseModule_Repository$app_update_prompt_releaseFactory create(
      AppUpdatePromptBaseModule module,
      Provider<AppUpdatePromptRepositoryImpl> repositoryProvider) {
    return new AppUpdatePromptBaseModule_Repository$app_update_prompt_releaseFactory(module, repositoryProvider);
  }

  /**
   * Any result from instance.repository$app_update_prompt_release is discarded, so the returned
   * value is the repository argument itself. A null argument reaches the module call before the
   * check throws.
   */
  public static AppUpdatePromptRepository repository$app_update_prompt_release(
      AppUpdatePromptBaseModule instance, AppUpdatePromptRepositoryImpl repository) {
    instance.repository$app_update_prompt_release(repository);
    return Preconditions.checkNotNullFromProvides(repository);
  }
}
