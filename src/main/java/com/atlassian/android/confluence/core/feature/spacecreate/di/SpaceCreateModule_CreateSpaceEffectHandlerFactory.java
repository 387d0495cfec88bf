/*
 * Provides the space-create effect handler binding: create stores the module and a provider of
 * CreateSpaceEffectHandler, and each get takes a handler from that provider and hands it to the
 * module's createSpaceEffectHandler method. The result is exposed under the wildcard EffectHandler
 * type, which matches the value type of the handler map that the space-create loop factory takes.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect;
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.CreateSpaceEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_CreateSpaceEffectHandlerFactory implements Factory<EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent>> {
  private final SpaceCreateModule module;

  private final Provider<CreateSpaceEffectHandler> implProvider;

  public SpaceCreateModule_CreateSpaceEffectHandlerFactory(SpaceCreateModule module,
      Provider<CreateSpaceEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent> get() {
    return createSpaceEffectHandler(module, implProvider.get());
  }

  public static SpaceCreateModule_CreateSpaceEffectHandlerFactory create(SpaceCreateModule module,
      Provider<CreateSpaceEffectHandler> implProvider) {
    return new SpaceCreateModule_CreateSpaceEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends SpaceCreateEffect, SpaceCreateEvent> createSpaceEffectHandler(
      SpaceCreateModule instance, CreateSpaceEffectHandler impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null handler.
    return Preconditions.checkNotNullFromProvides(instance.createSpaceEffectHandler(impl));
  }
}
