/*
 * Supplies the File returned by ApolloModule.provideCacheDir for the injected Application. get()
 * resolves the Application, and the static helper calls the module, rejecting a null File.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApolloModule_ProvideCacheDirFactory implements Factory<File> {
  private final ApolloModule module;

  /**
   * The Application is read on each get() call and passed to the module unchanged.
   */
  private final Provider<Application> applicationProvider;

  public ApolloModule_ProvideCacheDirFactory(ApolloModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return provideCacheDir(module, applicationProvider.get());
  }

  public static ApolloModule_ProvideCacheDirFactory create(ApolloModule module,
      Provider<Application> applicationProvider) {
    return new ApolloModule_ProvideCacheDirFactory(module, applicationProvider);
  }

  public static File provideCacheDir(ApolloModule instance, Application application) {
    // A null directory from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDir(application));
  }
}
