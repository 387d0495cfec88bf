/*
 * Follows the same pattern for RemotePageIdProvider: get() fetches an EditPageIdProvider from its
 * Provider and routes it through the static pageIdProvider into EditPageModule.pageIdProvider.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPageModule_PageIdProviderFactory implements Factory<RemotePageIdProvider> {
  private final EditPageModule module;

  private final Provider<EditPageIdProvider> editPageIdProvider;

  public EditPageModule_PageIdProviderFactory(EditPageModule module,
      Provider<EditPageIdProvider> editPageIdProvider) {
    this.module = module;
    this.editPageIdProvider = editPageIdProvider;
  }

  @Override
  public RemotePageIdProvider get() {
    // The dependency is resolved inside each get() call, so constructing this factory triggers no
    // EditPageIdProvider lookup.
    return pageIdProvider(module, editPageIdProvider.get());
  }

  public static EditPageModule_PageIdProviderFactory create(EditPageModule module,
      Provider<EditPageIdProvider> editPageIdProvider) {
    return new EditPageModule_PageIdProviderFactory(module, editPageIdProvider);
  }

  public static RemotePageIdProvider pageIdProvider(EditPageModule instance,
      EditPageIdProvider editPageIdProvider) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.pageIdProvider(editPageIdProvider));
  }
}
