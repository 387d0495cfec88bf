/*
 * Supplies a Store of UserContext to Dagger by passing a UserContextProvider and an
 * ApplicationScopedDisposable, each pulled from its provider, to the module's
 * provideUserContextStore. Nothing is cached here, so each get resolves both providers and builds
 * a new store through the module unless the component scopes this binding. The disposable handed
 * over is application scoped, so whatever the module ties to it lives as long as that object.
 */
package com.atlassian.android.confluence.core.common.internal.user.di;

import com.atlassian.android.confluence.core.common.internal.store.Store;
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext;
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserContextModule_ProvideUserContextStoreFactory implements Factory<Store<UserContext>> {
  private final UserContextModule module;

  private final Provider<UserContextProvider> userContextProvider;

  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  public UserContextModule_ProvideUserContextStoreFactory(UserContextModule module,
      Provider<UserContextProvider> userContextProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider) {
    // The providers are kept unresolved so that building this factory never creates the user
    // context provider or the disposable.
    this.module = module;
    this.userContextProvider = userContextProvider;
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
  }

  @Override
  public Store<UserContext> get() {
    // The user context provider is resolved before the disposable. If either provider throws, no
    // store is built.
    return provideUserContextStore(module, userContextProvider.get(), applicationScopedDisposableProvider.get());
  }

  public static UserContextModule_ProvideUserContextStoreFactory create(UserContextModule module,
      Provider<UserContextProvider> userContextProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider) {
    // create is a static entry point that builds a factory from the same three values as the
    // constructor.
    return new UserContextModule_ProvideUserContextStoreFactory(module, userContextProvider, applicationScopedDisposableProvider);
  }

  public static Store<UserContext> provideUserContextStore(UserContextModule instance,
      UserContextProvider userContextProvider,
      ApplicationScopedDisposable applicationScopedDisposable) {
    // checkNotNullFromProvides turns a null store from the module into an immediate failure at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUserContextStore(userContextProvider, applicationScopedDisposable));
  }
}
