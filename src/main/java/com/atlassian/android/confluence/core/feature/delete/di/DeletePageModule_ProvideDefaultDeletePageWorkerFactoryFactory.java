/*
 * Supplies a DeletePageWorkerFactory by passing the Application from its provider to
 * DeletePageModule.provideDefaultDeletePageWorkerFactory. The Application is looked up on every
 * get, not at construction. The static method can also be called directly with an Application
 * already in hand.
 */
package com.atlassian.android.confluence.core.feature.delete.di;

import android.app.Application;

import com.atlassian.android.confluence.core.feature.delete.service.DeletePageWorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeletePageModule_ProvideDefaultDeletePageWorkerFactoryFactory implements Factory<DeletePageWorkerFactory> {
  private final DeletePageModule module;

  private final Provider<Application> applicationProvider;

  public DeletePageModule_ProvideDefaultDeletePageWorkerFactoryFactory(DeletePageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeletePageWorkerFactory get() {
    // Resolves the Application only now, so building this factory does not itself call the
    // Application provider.
    return provideDefaultDeletePageWorkerFactory(module, applicationProvider.get());
  }

  public static DeletePageModule_ProvideDefaultDeletePageWorkerFactoryFactory create(
      DeletePageModule module, Provider<Application> applicationProvider) {
    return new DeletePageModule_ProvideDefaultDeletePageWorkerFactoryFactory(module, applicationProvider);
  }

  public static DeletePageWorkerFactory provideDefaultDeletePageWorkerFactory(DeletePageModule instance,
      Application application) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // dependency handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDeletePageWorkerFactory(application));
  }
}
