/*
 * Supplies EditPageMenuViewDelegate by passing a DefaultEditPageMenuViewDelegate through
 * FullPageEditorModule's provideMenuViewDelegate. The implementation comes from implProvider on
 * each get(). The static provide method, which get() calls and which also accepts a ready-made
 * delegate, rejects a null result with a NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.DefaultEditPageMenuViewDelegate;
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideMenuViewDelegateFactory implements Factory<EditPageMenuViewDelegate> {
  private final FullPageEditorModule module;

  private final Provider<DefaultEditPageMenuViewDelegate> implProvider;

  public FullPageEditorModule_ProvideMenuViewDelegateFactory(FullPageEditorModule module,
      Provider<DefaultEditPageMenuViewDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EditPageMenuViewDelegate get() {
    // Each call resolves a delegate and calls the module again. The returned delegate is not
    // remembered, so two calls can yield two delegates.
    return provideMenuViewDelegate(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideMenuViewDelegateFactory create(
      FullPageEditorModule module, Provider<DefaultEditPageMenuViewDelegate> implProvider) {
    return new FullPageEditorModule_ProvideMenuViewDelegateFactory(module, implProvider);
  }

  public static EditPageMenuViewDelegate provideMenuViewDelegate(FullPageEditorModule instance,
      DefaultEditPageMenuViewDelegate impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuViewDelegate(impl));
  }
}
