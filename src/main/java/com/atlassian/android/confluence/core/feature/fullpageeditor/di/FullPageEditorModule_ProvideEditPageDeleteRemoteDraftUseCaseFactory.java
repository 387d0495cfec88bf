/*
 * Builds an EditPageDeleteRemoteDraftUseCase by handing a RemotePageIdProvider and a
 * DeleteRemoteDraftUseCase to FullPageEditorModule's provide method. Both dependencies are held as
 * Providers and are resolved only when get() runs, so nothing is built at construction time. The
 * static provide method is the single route to the module: get() uses it, and so can any caller
 * that already holds the two dependencies.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider;
import com.atlassian.android.confluence.core.feature.drafts.usecase.DeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.EditPageDeleteRemoteDraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideEditPageDeleteRemoteDraftUseCaseFactory implements Factory<EditPageDeleteRemoteDraftUseCase> {
  private final FullPageEditorModule module;

  private final Provider<RemotePageIdProvider> remotePageIdProvider;

  private final Provider<DeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider;

  public FullPageEditorModule_ProvideEditPageDeleteRemoteDraftUseCaseFactory(
      FullPageEditorModule module, Provider<RemotePageIdProvider> remotePageIdProvider,
      Provider<DeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider) {
    this.module = module;
    this.remotePageIdProvider = remotePageIdProvider;
    this.deleteRemoteDraftUseCaseProvider = deleteRemoteDraftUseCaseProvider;
  }

  @Override
  public EditPageDeleteRemoteDraftUseCase get() {
    // Arguments are evaluated left to right, so the page id provider is resolved before the delete
    // use case. No result is cached, so every call asks the module again.
    return provideEditPageDeleteRemoteDraftUseCase(module, remotePageIdProvider.get(), deleteRemoteDraftUseCaseProvider.get());
  }

  public static FullPageEditorModule_ProvideEditPageDeleteRemoteDraftUseCaseFactory create(
      FullPageEditorModule module, Provider<RemotePageIdProvider> remotePageIdProvider,
      Provider<DeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider) {
    return new FullPageEditorModule_ProvideEditPageDeleteRemoteDraftUseCaseFactory(module, remotePageIdProvider, deleteRemoteDraftUseCaseProvider);
  }

  public static EditPageDeleteRemoteDraftUseCase provideEditPageDeleteRemoteDraftUseCase(
      FullPageEditorModule instance, RemotePageIdProvider remotePageIdProvider,
      DeleteRemoteDraftUseCase deleteRemoteDraftUseCase) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so null never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideEditPageDeleteRemoteDraftUseCase(remotePageIdProvider, deleteRemoteDraftUseCase));
  }
}
