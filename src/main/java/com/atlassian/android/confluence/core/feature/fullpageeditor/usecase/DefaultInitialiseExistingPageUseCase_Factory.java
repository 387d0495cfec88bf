/*
 * Builds DefaultInitialiseExistingPageUseCase objects through Dagger's Factory contract. It keeps
 * one Provider for each of the two constructor dependencies, and every get() resolves both and
 * hands them to newInstance, which calls the constructor. create only stores the providers, so no
 * dependency is resolved until get() runs.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase;

import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInitialiseExistingPageUseCase_Factory implements Factory<DefaultInitialiseExistingPageUseCase> {
  private final Provider<EditPageProvider> editPageProvider;

  private final Provider<FullPageEditorIdProvider> fpeIdProvider;

  public DefaultInitialiseExistingPageUseCase_Factory(Provider<EditPageProvider> editPageProvider,
      Provider<FullPageEditorIdProvider> fpeIdProvider) {
    this.editPageProvider = editPageProvider;
    this.fpeIdProvider = fpeIdProvider;
  }

  @Override
  public DefaultInitialiseExistingPageUseCase get() {
    // Each call asks editPageProvider first, then fpeIdProvider, because Java evaluates arguments
    // left to right. It returns a new use case every time; whether the dependencies inside are
    // shared is up to those providers.
    return newInstance(editPageProvider.get(), fpeIdProvider.get());
  }

  public static DefaultInitialiseExistingPageUseCase_Factory create(
      Provider<EditPageProvider> editPageProvider, Provider<FullPageEditorIdProvider> fpeIdProvider) {
    return new DefaultInitialiseExistingPageUseCase_Factory(editPageProvider, fpeIdProvider);
  }

  public static DefaultInitialiseExistingPageUseCase newInstance(EditPageProvider editPageProvider,
      FullPageEditorIdProvider fpeIdProvider) {
    return new DefaultInitialiseExistingPageUseCase(editPageProvider, fpeIdProvider);
  }
}
