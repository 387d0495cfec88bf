/*
 * Dagger factory for the Producer<WorkRunner> that MobiusModule.provideEventRunner returns. The
 * method needs no inputs, so the module is the factory's only state.
 */
package com.atlassian.android.confluence.mobius.di;

import com.spotify.mobius.functions.Producer;
import com.spotify.mobius.runners.WorkRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobiusModule_ProvideEventRunnerFactory implements Factory<Producer<WorkRunner>> {
  private final MobiusModule module;

  public MobiusModule_ProvideEventRunnerFactory(MobiusModule module) {
    this.module = module;
  }

  @Override
  public Producer<WorkRunner> get() {
    return provideEventRunner(module);
  }

  public static MobiusModule_ProvideEventRunnerFactory create(MobiusModule module) {
    return new MobiusModule_ProvideEventRunnerFactory(module);
  }

  public static Producer<WorkRunner> provideEventRunner(MobiusModule instance) {
    // A null producer from the module shows up here as a NullPointerException rather than at the
    // point where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideEventRunner());
  }
}
