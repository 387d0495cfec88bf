/*
 * Exposes ValuePropInternalModule.effectHandlers as a Dagger factory. The map it returns goes from
 * each ValuePropEffect subclass to the EffectHandler that consumes that effect and emits
 * ValuePropEvent values. get delegates to the static effectHandlers, which calls the module and
 * rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.di;

import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ValuePropInternalModule_EffectHandlersFactory implements Factory<Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>>> {
  /**
   * Held directly rather than through a Provider; each get calls the module's effectHandlers
   * method again.
   */
  private final ValuePropInternalModule module;

  public ValuePropInternalModule_EffectHandlersFactory(ValuePropInternalModule module) {
    this.module = module;
  }

  @Override
  public Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>> get() {
    return effectHandlers(module);
  }

  public static ValuePropInternalModule_EffectHandlersFactory create(ValuePropInternalModule module) {
    return new ValuePropInternalModule_EffectHandlersFactory(module);
  }

  public static Map<Class<? extends ValuePropEffect>, EffectHandler<? extends ValuePropEffect, ValuePropEvent>> effectHandlers(
      ValuePropInternalModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers never receive a null map.
    return Preconditions.checkNotNull(instance.effectHandlers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
