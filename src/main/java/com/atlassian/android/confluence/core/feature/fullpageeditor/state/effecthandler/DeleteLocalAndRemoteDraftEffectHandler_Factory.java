/*
 * Assembles a DeleteLocalAndRemoteDraftEffectHandler from four dependencies, each held as a
 * Provider and resolved only when get() runs. The constructor and create() just store the
 * Providers, so building the factory touches none of them; each get() resolves all four afresh and
 * passes them to newInstance in the handler constructor's order.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorHandler;
import com.atlassian.android.confluence.core.feature.fullpageeditor.usecase.EditPageDeleteRemoteDraftUseCase;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocalAndRemoteDraftEffectHandler_Factory implements Factory<DeleteLocalAndRemoteDraftEffectHandler> {
  private final Provider<EditPageDeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider;

  /**
   * Named draftProvider, yet it is a Provider of DraftProvider; calling get() on it yields the
   * DraftProvider the handler receives.
   */
  private final Provider<DraftProvider> draftProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DeleteLocalAndRemoteDraftEffectHandler_Factory(
      Provider<EditPageDeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider,
      Provider<DraftProvider> draftProvider, Provider<SiteConfig> siteConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.deleteRemoteDraftUseCaseProvider = deleteRemoteDraftUseCaseProvider;
    this.draftProvider = draftProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeleteLocalAndRemoteDraftEffectHandler get() {
    // The four get() calls run left to right, so if one Provider throws, those after it are not
    // resolved and no handler is built.
    return newInstance(deleteRemoteDraftUseCaseProvider.get(), draftProvider.get(), siteConfigProvider.get(), errorHandlerProvider.get());
  }

  public static DeleteLocalAndRemoteDraftEffectHandler_Factory create(
      Provider<EditPageDeleteRemoteDraftUseCase> deleteRemoteDraftUseCaseProvider,
      Provider<DraftProvider> draftProvider, Provider<SiteConfig> siteConfigProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DeleteLocalAndRemoteDraftEffectHandler_Factory(deleteRemoteDraftUseCaseProvider, draftProvider, siteConfigProvider, errorHandlerProvider);
  }

  public static DeleteLocalAndRemoteDraftEffectHandler newInstance(
      EditPageDeleteRemoteDraftUseCase deleteRemoteDraftUseCase, DraftProvider draftProvider,
      SiteConfig siteConfig, ErrorHandler errorHandler) {
    // Arguments are forwarded as given, in the order the handler's constructor declares them.
    return new DeleteLocalAndRemoteDraftEffectHandler(deleteRemoteDraftUseCase, draftProvider, siteConfig, errorHandler);
  }
}
