/*
 * Supplies a SimpleRootChecker that the module's provideSimpleRootChecker makes from an Android
 * Context. Like the other Context-based factories here, it keeps the Context Provider and asks it
 * for a value only inside get(). Each get() call therefore resolves a Context and calls the module
 * again.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.tokens.security.SimpleRootChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideSimpleRootCheckerFactory implements Factory<SimpleRootChecker> {
  private final LibAuthTokenModule module;

  private final Provider<Context> contextProvider;

  public LibAuthTokenModule_ProvideSimpleRootCheckerFactory(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleRootChecker get() {
    return provideSimpleRootChecker(module, contextProvider.get());
  }

  public static LibAuthTokenModule_ProvideSimpleRootCheckerFactory create(LibAuthTokenModule module,
      Provider<Context> contextProvider) {
    return new LibAuthTokenModule_ProvideSimpleRootCheckerFactory(module, contextProvider);
  }

  public static SimpleRootChecker provideSimpleRootChecker(LibAuthTokenModule instance,
      Context context) {
    // The module must return a non-null checker, otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleRootChecker(context));
  }
}
