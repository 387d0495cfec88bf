/*
 * Supplies DefaultInitialiseExistingDraftUseCase instances through Dagger's Factory interface. The
 * factory keeps two javax.inject Providers, and each get() call reads both and hands the values to
 * newInstance, which calls the constructor. The static create builds the factory itself, while
 * newInstance builds the use case from dependencies that are already resolved.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.usecase;

import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInitialiseExistingDraftUseCase_Factory implements Factory<DefaultInitialiseExistingDraftUseCase> {
  private final Provider<EditPageProvider> editPageProvider;

  private final Provider<FullPageEditorIdProvider> fpeIdProvider;

  public DefaultInitialiseExistingDraftUseCase_Factory(
      Provider<EditPageProvider> editPageProvider,
      Provider<FullPageEditorIdProvider> fpeIdProvider) {
    this.editPageProvider = editPageProvider;
    this.fpeIdProvider = fpeIdProvider;
  }

  @Override
  public DefaultInitialiseExistingDraftUseCase get() {
    // The providers are read in constructor-argument order on every call, and nothing is cached
    // here, so whether repeated get() calls share dependencies depends on the Providers supplied.
    return newInstance(editPageProvider.get(), fpeIdProvider.get());
  }

  public static DefaultInitialiseExistingDraftUseCase_Factory create(
      Provider<EditPageProvider> editPageProvider,
      Provider<FullPageEditorIdProvider> fpeIdProvider) {
    return new DefaultInitialiseExistingDraftUseCase_Factory(editPageProvider, fpeIdProvider);
  }

  public static DefaultInitialiseExistingDraftUseCase newInstance(EditPageProvider editPageProvider,
      FullPageEditorIdProvider fpeIdProvider) {
    return new DefaultInitialiseExistingDraftUseCase(editPageProvider, fpeIdProvider);
  }
}
