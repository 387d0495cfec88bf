/*
 * Turns a LoadInitialStateEffectHandler into an EffectHandler that takes some subtype of
 * SettingsEffect and emits SettingsEvent, by way of SettingsModule.loadInitialStateEffectHandler.
 * get pulls the concrete handler from implProvider and passes it, with the stored module, to the
 * static method, which null-checks what the module returns. The wildcard in the return type lets
 * handlers for different effect subtypes share one declared binding type.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadInitialStateEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_LoadInitialStateEffectHandlerFactory implements Factory<EffectHandler<? extends SettingsEffect, SettingsEvent>> {
  private final SettingsModule module;

  private final Provider<LoadInitialStateEffectHandler> implProvider;

  public SettingsModule_LoadInitialStateEffectHandlerFactory(SettingsModule module,
                                                             Provider<LoadInitialStateEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends SettingsEffect, SettingsEvent> get() {
    return loadInitialStateEffectHandler(module, implProvider.get());
  }

  public static SettingsModule_LoadInitialStateEffectHandlerFactory create(SettingsModule module,
      Provider<LoadInitialStateEffectHandler> implProvider) {
    return new SettingsModule_LoadInitialStateEffectHandlerFactory(module, implProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException here,
   * so a null handler never reaches the caller.
   */
  public static EffectHandler<? extends SettingsEffect, SettingsEvent> loadInitialStateEffectHandler(
      SettingsModule instance, LoadInitialStateEffectHandler impl) {
    return Preconditions.checkNotNullFromProvides(instance.loadInitialStateEffectHandler(impl));
  }
}
