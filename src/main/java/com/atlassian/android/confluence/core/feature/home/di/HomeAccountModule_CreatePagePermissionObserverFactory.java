/*
 * Exposes the CreatePagePermissionObserver binding from HomeAccountModule to Dagger. On each get
 * it resolves a DefaultCreatePagePermissionObserver, passes it to the module's
 * createPagePermissionObserver method, and returns what the module hands back, so the module
 * decides which object callers actually see.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.home.CreatePagePermissionObserver;
import com.atlassian.android.confluence.core.feature.home.DefaultCreatePagePermissionObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAccountModule_CreatePagePermissionObserverFactory
    implements Factory<CreatePagePermissionObserver> {
  private final HomeAccountModule module;

  private final Provider<DefaultCreatePagePermissionObserver> implProvider;

  public HomeAccountModule_CreatePagePermissionObserverFactory(
      HomeAccountModule module, Provider<DefaultCreatePagePermissionObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CreatePagePermissionObserver get() {
    return createPagePermissionObserver(module, implProvider.get());
  }

  public static HomeAccountModule_CreatePagePermissionObserverFactory create(
      HomeAccountModule module, Provider<DefaultCreatePagePermissionObserver> implProvider) {
    return new HomeAccountModule_CreatePagePermissionObserverFactory(module, implProvider);
  }

  public static CreatePagePermissionObserver createPagePermissionObserver(
      HomeAccountModule instance, DefaultCreatePagePermissionObserver impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here instead of surfacing later in a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.createPagePermissionObserver(impl));
  }
}
