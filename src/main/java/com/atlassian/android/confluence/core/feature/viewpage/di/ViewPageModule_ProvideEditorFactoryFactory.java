/*
 * Supplies the EditorFactory interface by asking ViewPageModule.provideEditorFactory to expose a
 * DefaultEditorFactory resolved from its provider; each get call resolves that provider again and
 * rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultEditorFactory;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideEditorFactoryFactory implements Factory<EditorFactory> {
  private final ViewPageModule module;

  private final Provider<DefaultEditorFactory> implProvider;

  public ViewPageModule_ProvideEditorFactoryFactory(ViewPageModule module,
      Provider<DefaultEditorFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EditorFactory get() {
    // The implementation is fetched from its provider on every call, so reuse depends entirely on
    // how implProvider is scoped.
    return provideEditorFactory(module, implProvider.get());
  }

  public static ViewPageModule_ProvideEditorFactoryFactory create(ViewPageModule module,
      Provider<DefaultEditorFactory> implProvider) {
    return new ViewPageModule_ProvideEditorFactoryFactory(module, implProvider);
  }

  public static EditorFactory provideEditorFactory(ViewPageModule instance,
      DefaultEditorFactory impl) {
    // Throws a NullPointerException if the module returns null instead of passing null to
    // consumers of EditorFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideEditorFactory(impl));
  }
}
