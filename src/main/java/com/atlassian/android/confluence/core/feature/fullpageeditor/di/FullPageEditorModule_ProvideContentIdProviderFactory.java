/*
 * Supplies a ContentIdProvider for the editor by passing a FullPageEditorIdProvider to the
 * module's provideContentIdProvider method. The page-id factory in this package takes the same
 * FullPageEditorIdProvider type, so both outputs are derived from one kind of id source.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideContentIdProviderFactory implements Factory<ContentIdProvider> {
  private final FullPageEditorModule module;

  private final Provider<FullPageEditorIdProvider> fullPageEditorIdProvider;

  public FullPageEditorModule_ProvideContentIdProviderFactory(FullPageEditorModule module,
      Provider<FullPageEditorIdProvider> fullPageEditorIdProvider) {
    this.module = module;
    this.fullPageEditorIdProvider = fullPageEditorIdProvider;
  }

  @Override
  public ContentIdProvider get() {
    // Resolves the id provider on each call and hands it straight to the module; this factory does
    // no caching.
    return provideContentIdProvider(module, fullPageEditorIdProvider.get());
  }

  public static FullPageEditorModule_ProvideContentIdProviderFactory create(
      FullPageEditorModule module,
      Provider<FullPageEditorIdProvider> fullPageEditorIdProvider) {
    return new FullPageEditorModule_ProvideContentIdProviderFactory(module, fullPageEditorIdProvider);
  }

  public static ContentIdProvider provideContentIdProvider(FullPageEditorModule instance,
      FullPageEditorIdProvider fullPageEditorIdProvider) {
    // A null returned by the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContentIdProvider(fullPageEditorIdProvider));
  }
}
