/*
 * Supplies an ErrorProcessor to Dagger by asking the wrapped BaseModule for one on each request
 * and rejecting a null result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.processor.ErrorProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideErrorProcessorFactory implements Factory<ErrorProcessor> {
  private final BaseModule module;

  public BaseModule_ProvideErrorProcessorFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public ErrorProcessor get() {
    // Each call goes back to the module, so this factory itself caches nothing.
    return provideErrorProcessor(module);
  }

  public static BaseModule_ProvideErrorProcessorFactory create(BaseModule module) {
    return new BaseModule_ProvideErrorProcessorFactory(module);
  }

  public static ErrorProcessor provideErrorProcessor(BaseModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideErrorProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
