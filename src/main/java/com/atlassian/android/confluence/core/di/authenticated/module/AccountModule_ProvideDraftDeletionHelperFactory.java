/*
 * Creates the DraftDeletionHelper from a draft provider and an upload info provider by passing
 * both to AccountModule.provideDraftDeletionHelper. Both dependencies are resolved only when get()
 * is called, the draft provider first. Each call resolves them again, because this class stores
 * only the module and the two providers. The static provideDraftDeletionHelper lets code that
 * already holds both objects call the same module method directly.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Use this factory to inject an instance for {@link DraftDeletionHelper}
 */
public final class AccountModule_ProvideDraftDeletionHelperFactory implements Factory<DraftDeletionHelper> {
  private final AccountModule module;

  /**
   * Named draftProvider but holds a Provider of DraftProvider; call get() on it to obtain the
   * DraftProvider itself.
   */
  private final Provider<DraftProvider> draftProvider;

  private final Provider<UploadInfoProvider> uploadInfoProvider;

  public AccountModule_ProvideDraftDeletionHelperFactory(AccountModule module,
      Provider<DraftProvider> draftProvider, Provider<UploadInfoProvider> uploadInfoProvider) {
    this.module = module;
    this.draftProvider = draftProvider;
    this.uploadInfoProvider = uploadInfoProvider;
  }

  @Override
  public DraftDeletionHelper get() {
    return provideDraftDeletionHelper(module, draftProvider.get(), uploadInfoProvider.get());
  }

  public static AccountModule_ProvideDraftDeletionHelperFactory create(AccountModule module,
      Provider<DraftProvider> draftProvider, Provider<UploadInfoProvider> uploadInfoProvider) {
    return new AccountModule_ProvideDraftDeletionHelperFactory(module, draftProvider, uploadInfoProvider);
  }

  public static DraftDeletionHelper provideDraftDeletionHelper(AccountModule instance,
      DraftProvider draftProvider, UploadInfoProvider uploadInfoProvider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftDeletionHelper(draftProvider, uploadInfoProvider));
  }
}
