/*
 * Builds RefreshDraftFromDiskEffectHandler instances from two providers: one for the draft
 * provider and one for the full-page-editor id provider. get() resolves both, draft provider
 * first, and passes them to newInstance. create only stores the providers.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshDraftFromDiskEffectHandler_Factory implements Factory<RefreshDraftFromDiskEffectHandler> {
  private final Provider<DraftProvider> draftProvider;

  /**
   * Provider of the editor id source. It is resolved on each get() call alongside the draft
   * provider.
   */
  private final Provider<FullPageEditorIdProvider> fpeIdProvider;

  public RefreshDraftFromDiskEffectHandler_Factory(Provider<DraftProvider> draftProvider,
      Provider<FullPageEditorIdProvider> fpeIdProvider) {
    this.draftProvider = draftProvider;
    this.fpeIdProvider = fpeIdProvider;
  }

  @Override
  public RefreshDraftFromDiskEffectHandler get() {
    // Argument order follows the constructor: draft provider first, then the id provider.
    return newInstance(draftProvider.get(), fpeIdProvider.get());
  }

  public static RefreshDraftFromDiskEffectHandler_Factory create(
      Provider<DraftProvider> draftProvider, Provider<FullPageEditorIdProvider> fpeIdProvider) {
    return new RefreshDraftFromDiskEffectHandler_Factory(draftProvider, fpeIdProvider);
  }

  public static RefreshDraftFromDiskEffectHandler newInstance(DraftProvider draftProvider,
      FullPageEditorIdProvider fpeIdProvider) {
    return new RefreshDraftFromDiskEffectHandler(draftProvider, fpeIdProvider);
  }
}
