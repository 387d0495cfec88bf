/*
 * Dagger factory that exposes the Producer<WorkRunner> returned by
 * MobiusModule.provideEffectRunner. The module method takes no arguments, so the module is the
 * only state this factory holds.
 */
package com.atlassian.android.confluence.mobius.di;

import com.spotify.mobius.functions.Producer;
import com.spotify.mobius.runners.WorkRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobiusModule_ProvideEffectRunnerFactory implements Factory<Producer<WorkRunner>> {
  private final MobiusModule module;

  public MobiusModule_ProvideEffectRunnerFactory(MobiusModule module) {
    this.module = module;
  }

  @Override
  public Producer<WorkRunner> get() {
    return provideEffectRunner(module);
  }

  public static MobiusModule_ProvideEffectRunnerFactory create(MobiusModule module) {
    return new MobiusModule_ProvideEffectRunnerFactory(module);
  }

  public static Producer<WorkRunner> provideEffectRunner(MobiusModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null
    // producer.
    return Preconditions.checkNotNullFromProvides(instance.provideEffectRunner());
  }
}
