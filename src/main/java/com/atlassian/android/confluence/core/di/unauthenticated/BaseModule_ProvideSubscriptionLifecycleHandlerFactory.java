/*
 * Provides the LifecycleEventSubscriptionDisposer binding by passing a CompositeDisposableDisposer
 * from its provider to BaseModule.provideSubscriptionLifecycleHandler. get() resolves the disposer
 * and calls the static method, which rejects a null module result. The factory holds no disposer
 * between calls.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideSubscriptionLifecycleHandlerFactory implements Factory<LifecycleEventSubscriptionDisposer> {
  private final BaseModule module;

  /**
   * Whether successive get() calls share one disposer depends on this provider, since nothing is
   * cached here.
   */
  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  public BaseModule_ProvideSubscriptionLifecycleHandlerFactory(BaseModule module,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider) {
    this.module = module;
    this.disposableDisposerProvider = disposableDisposerProvider;
  }

  @Override
  public LifecycleEventSubscriptionDisposer get() {
    return provideSubscriptionLifecycleHandler(module, disposableDisposerProvider.get());
  }

  public static BaseModule_ProvideSubscriptionLifecycleHandlerFactory create(BaseModule module,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider) {
    return new BaseModule_ProvideSubscriptionLifecycleHandlerFactory(module, disposableDisposerProvider);
  }

  public static LifecycleEventSubscriptionDisposer provideSubscriptionLifecycleHandler(
      BaseModule instance, CompositeDisposableDisposer disposableDisposer) {
    // Throws NullPointerException when the module returns null; the disposer argument is passed in
    // unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionLifecycleHandler(disposableDisposer));
  }
}
