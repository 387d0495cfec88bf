/*
 * Builds SaveDraftToDiskEffectHandler instances from a single draft-provider dependency. get()
 * resolves the provider on each call and hands the result to newInstance. create only stores the
 * provider, so nothing is built before then.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler;

import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDraftToDiskEffectHandler_Factory implements Factory<SaveDraftToDiskEffectHandler> {
  private final Provider<DraftProvider> draftProvider;

  public SaveDraftToDiskEffectHandler_Factory(Provider<DraftProvider> draftProvider) {
    this.draftProvider = draftProvider;
  }

  @Override
  public SaveDraftToDiskEffectHandler get() {
    // The draft provider is looked up at call time, not when the factory is built.
    return newInstance(draftProvider.get());
  }

  public static SaveDraftToDiskEffectHandler_Factory create(Provider<DraftProvider> draftProvider) {
    return new SaveDraftToDiskEffectHandler_Factory(draftProvider);
  }

  public static SaveDraftToDiskEffectHandler newInstance(DraftProvider draftProvider) {
    return new SaveDraftToDiskEffectHandler(draftProvider);
  }
}
