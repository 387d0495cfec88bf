/*
 * Supplies ApplicationInitializer by passing a DefaultApplicationInitializer from its provider to
 * ConfluenceModule.provideApplicationInitializer. get() resolves the initializer first, then the
 * static method runs the module call and rejects a null result.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.app.ApplicationInitializer;
import com.atlassian.android.confluence.core.app.DefaultApplicationInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideApplicationInitializerFactory implements Factory<ApplicationInitializer> {
  private final ConfluenceModule module;

  /**
   * Held as a Provider so no initializer is built until get() is called.
   */
  private final Provider<DefaultApplicationInitializer> initializerProvider;

  public ConfluenceModule_ProvideApplicationInitializerFactory(ConfluenceModule module,
      Provider<DefaultApplicationInitializer> initializerProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public ApplicationInitializer get() {
    return provideApplicationInitializer(module, initializerProvider.get());
  }

  public static ConfluenceModule_ProvideApplicationInitializerFactory create(ConfluenceModule module,
      Provider<DefaultApplicationInitializer> initializerProvider) {
    return new ConfluenceModule_ProvideApplicationInitializerFactory(module, initializerProvider);
  }

  public static ApplicationInitializer provideApplicationInitializer(ConfluenceModule instance,
      DefaultApplicationInitializer initializer) {
    // NullPointerException is thrown if the module returns null. Because nothing is cached, each
    // call repeats the module call.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInitializer(initializer));
  }
}
