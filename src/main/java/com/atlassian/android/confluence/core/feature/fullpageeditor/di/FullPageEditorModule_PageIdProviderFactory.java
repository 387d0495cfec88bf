/*
 * Exposes a RemotePageIdProvider for the editor by handing a FullPageEditorIdProvider to the
 * module's pageIdProvider method. What is returned for that input is decided by the module, not by
 * this factory.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_PageIdProviderFactory implements Factory<RemotePageIdProvider> {
  private final FullPageEditorModule module;

  private final Provider<FullPageEditorIdProvider> fpeIdProvider;

  public FullPageEditorModule_PageIdProviderFactory(FullPageEditorModule module,
      Provider<FullPageEditorIdProvider> fpeIdProvider) {
    this.module = module;
    this.fpeIdProvider = fpeIdProvider;
  }

  @Override
  public RemotePageIdProvider get() {
    // Resolves the FullPageEditorIdProvider on each call, so two calls may see different instances
    // if its binding is not scoped.
    return pageIdProvider(module, fpeIdProvider.get());
  }

  public static FullPageEditorModule_PageIdProviderFactory create(FullPageEditorModule module,
      Provider<FullPageEditorIdProvider> fpeIdProvider) {
    return new FullPageEditorModule_PageIdProviderFactory(module, fpeIdProvider);
  }

  public static RemotePageIdProvider pageIdProvider(FullPageEditorModule instance,
      FullPageEditorIdProvider fpeIdProvider) {
    // Turns a null result from the module method into a NullPointerException here instead of
    // letting the null reach consumers.
    return Preconditions.checkNotNullFromProvides(instance.pageIdProvider(fpeIdProvider));
  }
}
