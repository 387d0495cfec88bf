/*
 * Supplies the EditorFactory interface by passing a DefaultEditorFactory, resolved from its
 * Provider on each get(), through FullPageEditorModule's provideEditorFactory. That module method
 * decides what is returned for the interface.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideEditorFactoryFactory implements Factory<EditorFactory> {
  private final FullPageEditorModule module;

  private final Provider<DefaultEditorFactory> implProvider;

  public FullPageEditorModule_ProvideEditorFactoryFactory(FullPageEditorModule module,
      Provider<DefaultEditorFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EditorFactory get() {
    // The implementation is resolved afresh through implProvider each time, and the module's
    // result is not stored, so repeated calls repeat the whole chain.
    return provideEditorFactory(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideEditorFactoryFactory create(FullPageEditorModule module,
      Provider<DefaultEditorFactory> implProvider) {
    return new FullPageEditorModule_ProvideEditorFactoryFactory(module, implProvider);
  }

  public static EditorFactory provideEditorFactory(FullPageEditorModule instance,
      DefaultEditorFactory impl) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEditorFactory(impl));
  }
}
