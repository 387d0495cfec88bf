/*
 * Produces a DeletePageProvider from a Retrofit instance through
 * DeletePageModule.provideDeletePageProvider. get takes Retrofit from retrofitProvider and calls
 * the static provide method, which null-checks the module's result before returning it.
 */
package com.atlassian.android.confluence.core.feature.delete.di;

import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeletePageModule_ProvideDeletePageProviderFactory implements Factory<DeletePageProvider> {
  private final DeletePageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DeletePageModule_ProvideDeletePageProviderFactory(DeletePageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeletePageProvider get() {
    // Retrofit is requested on each call, so each get uses whatever the bound Retrofit provider
    // yields at that moment.
    return provideDeletePageProvider(module, retrofitProvider.get());
  }

  public static DeletePageModule_ProvideDeletePageProviderFactory create(DeletePageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DeletePageModule_ProvideDeletePageProviderFactory(module, retrofitProvider);
  }

  public static DeletePageProvider provideDeletePageProvider(DeletePageModule instance,
      Retrofit retrofit) {
    // A null from the module fails here with NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDeletePageProvider(retrofit));
  }
}
