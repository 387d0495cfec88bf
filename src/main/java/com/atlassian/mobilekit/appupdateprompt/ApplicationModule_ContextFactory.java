/*
 * A Dagger factory that supplies the Context held by an ApplicationModule. Other factories here
 * consume it through their Context providers.
 */
package com.atlassian.mobilekit.appupdateprompt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static ApplicationModule_ContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ContextFactory(module);
  }

  /**
   * Throws via checkNotNullFromProvides if the module's context() returns null, so dependents
   * never receive a null Context.
   */
  public static Context context(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
