/*
 * Exposes the module's context() through Provider, and each get() calls the module again. The
 * component caches the first result with DoubleCheck.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ContextFactory implements Factory<Context> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ContextFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static LocalAuthDaggerModule_ContextFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ContextFactory(module);
  }

  /**
   * A null from context() raises NullPointerException here instead of later during injection.
   */
  public static Context context(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
