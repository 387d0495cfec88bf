/*
 * Exposes EditPageModule.provideContentIdProvider as a Dagger Factory that produces a
 * ContentIdProvider. The module receives the same kind of EditPageIdProvider dependency that the
 * draft id and remote page id factories use, and get() looks it up from the Provider on each call.
 * Whether every call gets the same EditPageIdProvider depends on how that Provider is bound.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_ProvideContentIdProviderFactory implements Factory<ContentIdProvider> {
  private final EditPageModule module;

  private final Provider<EditPageIdProvider> editPageIdProvider;

  public EditPageModule_ProvideContentIdProviderFactory(EditPageModule module,
      Provider<EditPageIdProvider> editPageIdProvider) {
    this.module = module;
    this.editPageIdProvider = editPageIdProvider;
  }

  @Override
  public ContentIdProvider get() {
    return provideContentIdProvider(module, editPageIdProvider.get());
  }

  public static EditPageModule_ProvideContentIdProviderFactory create(EditPageModule module,
      Provider<EditPageIdProvider> editPageIdProvider) {
    return new EditPageModule_ProvideContentIdProviderFactory(module, editPageIdProvider);
  }

  public static ContentIdProvider provideContentIdProvider(EditPageModule instance,
      EditPageIdProvider editPageIdProvider) {
    // checkNotNullFromProvides throws when the module returns null, which keeps null out of the
    // object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideContentIdProvider(editPageIdProvider));
  }
}
