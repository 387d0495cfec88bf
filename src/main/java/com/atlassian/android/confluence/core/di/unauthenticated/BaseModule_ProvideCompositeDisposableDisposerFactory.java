/*
 * Supplies a CompositeDisposableDisposer created solely by
 * BaseModule.provideCompositeDisposableDisposer(), which has no inputs, with the result checked
 * for null on every get().
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideCompositeDisposableDisposerFactory
    implements Factory<CompositeDisposableDisposer> {

  /**
   * Module asked again on every get(); this factory caches nothing, so how many instances exist
   * follows from the module method and any scoping around this factory.
   */
  private final BaseModule module;

  public BaseModule_ProvideCompositeDisposableDisposerFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposableDisposer get() {
    return provideCompositeDisposableDisposer(module);
  }

  public static BaseModule_ProvideCompositeDisposableDisposerFactory create(
      BaseModule module) {
    return new BaseModule_ProvideCompositeDisposableDisposerFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException instead of reaching consumers.
   */
  public static CompositeDisposableDisposer provideCompositeDisposableDisposer(
      BaseModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideCompositeDisposableDisposer());
  }
}
