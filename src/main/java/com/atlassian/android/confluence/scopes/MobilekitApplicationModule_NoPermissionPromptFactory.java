/*
 * Binds NoPermissionPrompt by passing a DialogNoPermissionPrompt through the module's
 * noPermissionPrompt method. get() resolves the dialog implementation, then the static helper
 * invokes the module and null-checks the returned prompt. Nothing is cached here.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.DialogNoPermissionPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.NoPermissionPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the DialogNoPermissionPrompt to MobilekitApplicationModule.noPermissionPrompt on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_NoPermissionPromptFactory implements Factory<NoPermissionPrompt> {
  private final MobilekitApplicationModule module;

  /**
   * The concrete prompt implementation; only the module decides whether it is returned as is.
   */
  private final Provider<DialogNoPermissionPrompt> implProvider;

  public MobilekitApplicationModule_NoPermissionPromptFactory(MobilekitApplicationModule module, Provider<DialogNoPermissionPrompt> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NoPermissionPrompt get() {
    return noPermissionPrompt(module, implProvider.get());
  }

  public static MobilekitApplicationModule_NoPermissionPromptFactory create(MobilekitApplicationModule module, Provider<DialogNoPermissionPrompt> implProvider) {
    return new MobilekitApplicationModule_NoPermissionPromptFactory(module, implProvider);
  }

  /**
   * Static entry point for callers that already hold a resolved DialogNoPermissionPrompt.
   */
  public static NoPermissionPrompt noPermissionPrompt(MobilekitApplicationModule instance, DialogNoPermissionPrompt impl) {
    return Preconditions.checkNotNullFromProvides(instance.noPermissionPrompt(impl));
  }
}
